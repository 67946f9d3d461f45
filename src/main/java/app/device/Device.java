package app.device;

import app.model.UnitKey;

/**
 * An entry of one of the apartment's address books.
 */
public class Device {
    public String id;
    public String name;
    public String vipAddr;
    public String subAddress;
    public boolean virtual;
    /** Made from an action or an extra entry of the configuration rather than listed in a book. */
    public boolean generated;

    /** Fills the entry; false when it has no address. */
    protected final boolean assign(String name, String address, String subAddress, int module, int output) {
        this.name = name;
        this.vipAddr = address;
        this.subAddress = subAddress;
        if (address == null || address.isEmpty()) {
            return false;
        }
        this.id = UnitKey.of(subAddress == null ? address : address + subAddress, name, module, output, false);
        return true;
    }
}
