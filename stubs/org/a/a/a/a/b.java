package org.a.a.a.a;

// Stand-in for a class of an obfuscated outside library that can't be had: a Writer whose
// toString() gives what was written, handing the work on to commons-io.
public class b extends org.apache.commons.io.output.StringBuilderWriter
{
	public b(int capacity)
	{
		super(capacity);
	}
}
