/*
 * Apartment entry: init stores the emergency-call flag, then assign builds the id from the address
 * joined with the sub-address, with no module or output part; false when there is no address.
 */
package app.device;

/**
 * An apartment (internal unit) of the building.
 */
public class ExternalUnitRecord extends Device {
    public boolean emergencyCall;

    public boolean init(String name, String address, String subAddress, boolean emergencyCall) {
        this.emergencyCall = emergencyCall;
        return assign(name, address, subAddress, -1, -1);
    }

    public void set(String name, String address, String subAddress, boolean emergencyCall) {
        init(name, address, subAddress, emergencyCall);
    }
}
