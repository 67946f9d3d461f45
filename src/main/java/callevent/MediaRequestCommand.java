package callevent;

/**
 * The peer's media are ready on the given system and unit.
 */
public class MediaRequestCommand {
    public final int systemId;
    public final int unitId;

    public MediaRequestCommand(int systemId, int unitId) {
        this.systemId = systemId;
        this.unitId = unitId;
    }
}
