package app.system;

/**
 * An entry of table global_system; the selected one is the system the app works with.
 */
public class GlobalSystem {
    public final UserRecord system;
    public boolean selected;
    public String name;
    public final int id;

    public GlobalSystem(UserRecord system, boolean selected, String name, int id) {
        this.system = system;
        this.selected = selected;
        this.name = name;
        this.id = id;
    }
}
