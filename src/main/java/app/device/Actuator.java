package app.device;

/**
 * An output of an actuator module (a parcel box, a light, a gate motor).
 */
public class Actuator extends Device {
    public int relayNumber;
    public int expansionIndex;

    public boolean init(String name, String address, int relayNumber, int expansionIndex) {
        this.relayNumber = relayNumber;
        this.expansionIndex = expansionIndex;
        return assign(name, address, null, expansionIndex, relayNumber);
    }

    public void set(String name, String address, int relayNumber, int expansionIndex) {
        init(name, address, relayNumber, expansionIndex);
    }
}
