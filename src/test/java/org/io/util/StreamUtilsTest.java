/*
 * Checks StreamUtils. copy must return the number of bytes it moved and write all of them, and
 * return -1 once that count passes Integer.MAX_VALUE. toByteArray must return a stream's full
 * contents, and LINE_SEPARATOR must match what PrintWriter.println writes.
 */
package org.io.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class StreamUtilsTest
{
	/**
	 * getBytes uses the platform charset, but this text is ASCII, so it gives eight bytes either
	 * way.
	 */
	private final byte[] data = "malinews".getBytes();

	@Test
	public void copyReturnsTheCountAndDeliversTheBytes() throws Exception
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		assertEquals(data.length, StreamUtils.copy(new ByteArrayInputStream(data), output));
		assertArrayEquals(data, output.toByteArray());
	}

	@Test
	public void copyReturnsMinusOneBeyondIntRange() throws Exception
	{
		InputStream huge = new InputStream()
		{
			// Reports Integer.MAX_VALUE + 1 bytes, one more than an int count can hold, without
			// allocating them; the buffer is never written.
			private long left = Integer.MAX_VALUE + 1L;

			@Override
			public int read()
			{
				// The one-byte read reports end of stream at once, so the test relies on copy
				// using the array read.
				return -1;
			}

			@Override
			public int read(byte[] buffer, int offset, int length)
			{
				// Each call claims up to length bytes until left reaches zero, then signals end of
				// stream with -1.
				int n = (int) Math.min(length, left);
				left -= n;
				return n == 0 ? -1 : n;
			}
		};
		// nullOutputStream discards everything, so only the returned count is checked.
		assertEquals(-1, StreamUtils.copy(huge, OutputStream.nullOutputStream()));
	}

	@Test
	public void toByteArrayGivesBackTheStreamsBytes() throws Exception
	{
		assertArrayEquals(data, StreamUtils.toByteArray(new ByteArrayInputStream(data)));
	}

	@Test
	public void lineSeparatorIsWhatPrintWriterWrites()
	{
		StringWriter written = new StringWriter();
		new PrintWriter(written).println();
		assertEquals(written.toString(), StreamUtils.LINE_SEPARATOR);
	}
}
