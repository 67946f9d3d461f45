package androidx.appcompat.widget;

import org.greenrobot.eventbus.EventBus;

import app.actuator.AdditionalActuator;
import app.analytics.AnalyticsParams;
import app.audio.AudioQueueConsumer;
import cleanup.Cleanable;
import stream.AudioCallback;

/**
 * The app's own class under a shrunk name (not AppCompat's): two merged classes share it. Built with
 * an int it is the call engine's event bus (p its cache cleaner). Built with an AudioCallback it is the
 * microphone bridge: packetQueue takes the captured packets, p the consumer that feeds them to the callback.
 */
public class w_2 {
    public final EventBus bus;
    public Object packetQueue;
    public Object p;

    public w_2(int classId) {
        this.bus = new EventBus();
        this.p = (Cleanable) EventBus::clearCaches;
    }

    public w_2(AudioCallback callback) {
        this.bus = null;
        AdditionalActuator queue = new AdditionalActuator();
        this.packetQueue = new AnalyticsParams(queue);
        this.p = new AudioQueueConsumer(queue, callback);
    }

    public void registerSubscriber(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregisterSubscriber(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void postEvent(Object event) {
        bus.post(event);
    }

    public void removeStickyEvent(Object event) {
        bus.removeStickyEvent(event);
    }

    public void removeAllStickyEvents() {
        bus.removeAllStickyEvents();
    }

    public void register(Object subscriber) {
        registerSubscriber(subscriber);
    }

    public void unregister(Object subscriber) {
        unregisterSubscriber(subscriber);
    }

    public void post(Object event) {
        postEvent(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    public <T> T getSticky(Class<T> type) {
        return bus.getStickyEvent(type);
    }

    public void removeSticky(Object event) {
        removeStickyEvent(event);
    }
}
