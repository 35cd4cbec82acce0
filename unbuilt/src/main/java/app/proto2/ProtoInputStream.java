/*
 * Presents one protobuf message as an InputStream and serializes it only when first read. State
 * moves one way. The message is held until a read, then either written straight into the caller's
 * array or turned into a ByteArrayInputStream buffer, and the message reference is dropped. After
 * that, reads come from the buffer until it is drained, and -1 is returned once neither the
 * message nor the buffer is present.
 */
package app.proto2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.o_2;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import stream.ClosableStream;
import stream.ProtoStreamable;

public final class ProtoInputStream extends InputStream implements ProtoStreamable, ClosableStream {

    public ByteArrayInputStream buffer;

    /**
     * Non-null only until a read moves its bytes out, then set to null.
     */
    public com.google.protobuf.AbstractMessageLite message;

    public final Parser parser;

    public ProtoInputStream(com.google.protobuf.AbstractMessageLite message, Parser parser) {
       this.message = message;
       this.parser = parser;

    }

    @Override
    public final int available() {
       com.google.protobuf.AbstractMessageLite message = this.message;
       // Before serialization the count comes from the message's a(null); afterwards it comes from
       // the buffer, and it is 0 when both are gone.
       return message != null ? ((GeneratedMessageLite) message).a(null) : (this.buffer != null ? this.buffer.available() : 0);
    }

    @Override
    public final int read() {
       // The first single-byte read serializes the whole message into the buffer, so later reads
       // only walk that buffer.
       if (this.message != null) {
          this.buffer = new ByteArrayInputStream(this.message.toByteArray());
          this.message = null;
       }

       return this.buffer != null ? this.buffer.read() : -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
       com.google.protobuf.AbstractMessageLite message = this.message;
       int size;
       if (message != null) {
          size = ((GeneratedMessageLite) message).a(null);
          // A zero from a(null) ends the stream at once: both references are cleared and -1 is
          // returned.
          if (size == 0) {
             this.message = null;
             this.buffer = null;
             return -1;
          }

          // Enough room: serialize the message straight into the caller's array
          if (length >= size) {
             Logger logger = CodedOutputStream.logger;
             o_2 encoder = new o_2(bytes, offset, size);
             this.message.writeTo(encoder);
             // Any nonzero spaceLeft result is treated as a write mismatch and aborts the read.
             if (encoder.spaceLeft() != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
             }

             // Clearing both references makes the next read return -1 without touching the message
             // again.
             this.message = null;
             this.buffer = null;
             return size;
          }

          // The caller's array is too small, so the message is serialized once into the buffer and
          // each call copies at most length bytes; with length 10 and a 25-byte buffer, calls
          // return 10, 10, 5, then -1.
          this.buffer = new ByteArrayInputStream(this.message.toByteArray());
          this.message = null;
       }

       ByteArrayInputStream buffer = this.buffer;
       size = -1;
       if (buffer != null) {
          size = buffer.read(bytes, offset, length);
       }

       return size;
    }
}
