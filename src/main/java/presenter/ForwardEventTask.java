/*
 * OtpFragmentBinding posts one of these for each event on its main-thread handler, so the bus
 * receives the events on the main looper.
 */
package presenter;

/**
 * Posts one call event on the bus.
 */
public class ForwardEventTask implements Runnable {
    public final OtpFragmentBinding proxy;
    public final Object event;

    public ForwardEventTask(OtpFragmentBinding proxy, Object event) {
        this.proxy = proxy;
        this.event = event;
    }

    @Override
    public void run() {
        proxy.bus.post(event);
    }
}
