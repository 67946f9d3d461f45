/*
 * Wraps a non-null byte array as a Glide Resource so raw bytes can move through Glide's resource
 * pipeline. Its reported size is the array length, and recycling releases nothing, so the array
 * stays with whoever supplied it.
 */
package app.image;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array fails here with NullPointerException instead of failing later in getSize or
        // get.
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public byte[] get() {
        return this.data;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public int getSize() {
        return this.data.length;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public void recycle() {
    }
}
