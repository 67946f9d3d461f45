/*
 * Lets Glide read a ByteBuffer again from its start. The nested factory answers for ByteBuffer
 * data and wraps each buffer it is given in a rewinder. rewindAndGet resets the position to zero
 * and hands back that same buffer.
 */
package app.image;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public static class Factory2 implements DataRewinder.Factory {
        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        public DataRewinder build(Object data) {
            // The cast relies on the caller passing data that matches getDataClass; any other type
            // throws ClassCastException.
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferRewinder(buffer);
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public void cleanup() {
    }

    @Override // com.bumptech.glide.load.data.DataRewinder
    public Object rewindAndGet() throws IOException {
        ((Buffer) this.buffer).position(0);
        // Only the position is reset and the limit is left as it is, so each read sees the same
        // bytes. Repeated calls return the same instance, not a copy.
        return this.buffer;
    }
}
