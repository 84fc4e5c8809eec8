package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads LF-terminated lines from a stream through a byte buffer and drops a CR that directly
 * precedes the LF. Every public call locks on the stream.
 */
public class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;
    public byte[] buf;
    public int pos;
    /**
     * Unread bytes are buf[pos, end). While a line spans buffers, end is -1.
     */
    public int end;

    public LineReader(InputStream stream, Charset charset) {
        this(stream, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null)
            throw new NullPointerException();

        if (capacity < 0)
            throw new IllegalArgumentException("capacity <= 0");

        // Rejects any charset but US-ASCII.
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = in;
            this.charset = charset;
            this.buf = new byte[capacity];
        }
    }

    /**
     * Overwrites the whole buffer from index 0. At end of stream it throws EOFException and leaves
     * pos and end unchanged.
     */
    public final void fillBuffer() throws IOException {
        int result = this.stream.read(this.buf, 0, this.buf.length);
        if (result == -1)
            throw new EOFException();
        this.pos = 0;
        this.end = result;
    }

    public void close() throws IOException {
        synchronized (this.stream) {
            // A null buf marks the reader as closed, so a second close does not close the stream
            // again.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }

            return;
        }
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buf == null)
                throw new IOException("LineReader is closed");

            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fillBuffer()} throw
            // again if that happens; thus we need to handle end == -1 as well as end == pos.
            if (this.pos >= this.end) this.fillBuffer();
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = this.pos; i != this.end; ++i)
                if (this.buf[i] == 10) {
                    // The check i != pos keeps buf[i - 1] inside the current line. For example,
                    // "ab\r\n" read from pos 0 finds LF at 3, sets lineEnd to 2, returns "ab" and
                    // moves pos to 4.
                    int lineEnd = i != this.pos && buf[i - 1] == '\r' ? i - 1 : i;
                    String res = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return res;
                }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                public String toString() {
                    // A CR left at the end of one buffer, with its LF at the start of the next,
                    // ends up as the last byte here and is stripped.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                this.end = -1;
                // At end of stream the EOFException propagates, so a final line with no LF is
                // never returned.
                this.fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = this.pos; i != this.end; ++i) {
                    if (this.buf[i] == 10) {
                        if (i != this.pos)
                            out.write(this.buf, this.pos, i - this.pos);
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
