/*
 * Stand-in for org.videolan.libvlc.interfaces.AbstractVLCEvent of org.videolan.android:libvlc-all
 * (its native player can't load on the JVM): an event with its type, and the listener shape.
 */
package org.videolan.libvlc.interfaces;

public abstract class AbstractVLCEvent {
    public final int type;

    public AbstractVLCEvent(int type) {
        this.type = type;
    }

    public interface Listener<T extends AbstractVLCEvent> {
        void onEvent(T event);
    }
}
