/*
 * Door-lock entry whose relay number becomes the id's output part: relay 2 at address X gives id
 * X/2.
 */
package app.device;

/**
 * A door lock output of a unit.
 */
public class OpenDoorEntry extends Device {
    public int relayNumber;

    public boolean init(String name, String address, int relayNumber) {
        this.relayNumber = relayNumber;
        return assign(name, address, null, -1, relayNumber);
    }

    public void set(String name, String address, int relayNumber) {
        init(name, address, relayNumber);
    }
}
