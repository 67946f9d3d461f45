/*
 * Switchboard entry: init keeps the emergency-call flag, then assign fills the entry; the -1
 * values keep module and output out of the id.
 */
package app.device;

/**
 * A switchboard (porter's station).
 */
public class Cps extends Device {
    public boolean emergencyCall;

    public boolean init(String name, String address, boolean emergencyCall) {
        this.emergencyCall = emergencyCall;
        return assign(name, address, null, -1, -1);
    }

    public void set(String name, String address, boolean emergencyCall) {
        init(name, address, emergencyCall);
    }
}
