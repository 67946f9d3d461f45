/*
 * Camera entry: assign fills name, address and sub-address, and the id joins address and
 * sub-address.
 */
package app.device;

/**
 * A camera of the intercom system.
 */
public class Palip extends Device {
    public boolean init(String name, String address, String subAddress) {
        return assign(name, address, subAddress, -1, -1);
    }

    public void set(String name, String address, String subAddress) {
        init(name, address, subAddress);
    }
}
