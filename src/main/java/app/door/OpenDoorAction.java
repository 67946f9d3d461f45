package app.door;

/**
 * What the open-door button of a call does: type 1 opens output outputIndex of the calling unit
 * (PEER), type 2 opens the door entry entryId.
 */
public class OpenDoorAction {
    public int type;
    public int outputIndex;
    public String entryId;
}
