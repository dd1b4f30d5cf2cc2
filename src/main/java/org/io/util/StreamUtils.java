/*
 * Copies every byte from an input stream to an output stream through a reusable buffer and counts
 * them. copyLarge supplies a 4096-byte buffer to copyWithBuffer, copy narrows that count to an
 * int, and toByteArray gathers a whole stream in memory through copy.
 */
package org.io.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.io.output.StringBuilderWriter;

public class StreamUtils
{
	public static final char SEPARATOR_CHAR = File.separatorChar;

	// line separator as written by PrintWriter
	static {
		StringBuilderWriter output = new StringBuilderWriter(4);
		PrintWriter writer = new PrintWriter( output );
		writer.println();
		LINE_SEPARATOR = output.toString();
		writer.close();
	}

	public static final String LINE_SEPARATOR;

	public static int copy(InputStream input, OutputStream output) throws IOException
	{
		long count = copyLarge(input, output);
		// Counts above the int range give -1 instead of a wrapped value: 3,000,000,000 bytes would
		// otherwise cast to -1,294,967,296.
		if (count > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) count;
	}

	public static long copyWithBuffer(InputStream input, OutputStream output, byte[] buffer)
		throws IOException
	{
		long count = 0;
		for ( ;; ) {
			int n = input.read( buffer );
			// A return of -1 marks end of stream; reads may fill less than the buffer, so only n
			// bytes get written.
			if (-1 == n) {
				break;
			}
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	public static byte[] toByteArray(final InputStream input) throws IOException
	{
		final ByteArrayOutputStream output = new ByteArrayOutputStream();
		// The count is ignored here, so a -1 overflow result never loses collected bytes.
		copy(input, output);
		return output.toByteArray();
	}

	public static long copyLarge(InputStream input, OutputStream output) throws IOException
	{
		byte[] buffer = new byte[4096];
		return copyWithBuffer(input, output, buffer);
	}
}
