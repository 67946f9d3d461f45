package app.model;

/**
 * The id under which a device of the address books is stored: its ViP address, then the module and
 * output indices when it has them, then "@name" for the name-qualified form.
 */
public final class UnitKey {
    private UnitKey() {
    }

    public static String of(String address, String name, int module, int output, boolean byName) {
        StringBuilder key = new StringBuilder(address);
        if (module >= 0) {
            key.append('/').append(module);
        }
        if (output >= 0) {
            key.append('/').append(output);
        }
        if (byName) {
            key.append('@').append(name);
        }
        return key.toString();
    }
}
