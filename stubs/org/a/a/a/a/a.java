package org.a.a.a.a;

// Stand-in for a class of an obfuscated outside library that can't be had: an OutputStream
// that keeps what is written, handing the work on to commons-io.
public class a extends org.apache.commons.io.output.ByteArrayOutputStream
{
	/** @return the bytes written so far. */
	public byte[] a()
	{
		return toByteArray();
	}
}
