package app.image;

import java.util.Objects;

import cache.RecyclableResource;

public class ByteArrayResource implements RecyclableResource<byte[]> {

    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // A null array is rejected here, so get and getSize never see null.
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override // cache.RecyclableResource
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // cache.RecyclableResource
    public byte[] get() {
        return this.data;
    }

    /**
     * Size is the array length in bytes. recycle releases nothing, and get returns the stored
     * array itself.
     */
    @Override // cache.RecyclableResource
    public int getSize() {
        return this.data.length;
    }

    @Override // cache.RecyclableResource
    public void recycle() {
    }
}
