package app.device;

/**
 * An entrance panel.
 */
public class ExternalUnit extends Device {
    /** Last door status reported for it. */
    public String status;

    public boolean init(String name, String address) {
        return assign(name, address, null, -1, -1);
    }

    public void set(String name, String address) {
        init(name, address);
    }
}
