package app.calltime;

/**
 * Call timing in seconds (table call_time): ringing, outgoing set-up, conversation with an
 * entrance panel, with an apartment, with a switchboard (also the camera view time), the close
 * delay and the proceeding time.
 */
public class CallTimes {
    public final int alertTime;
    public final int initiatedTime;
    public final int connectionTimeForExt;
    public final int connectionTimeForInt;
    public final int slConnectedTime;
    public final int closeTime;
    public final int proceedingTime;

    public CallTimes(int alertTime, int initiatedTime, int connectionTimeForExt, int connectionTimeForInt,
                     int slConnectedTime, int closeTime, int proceedingTime) {
        this.alertTime = alertTime;
        this.initiatedTime = initiatedTime;
        this.connectionTimeForExt = connectionTimeForExt;
        this.connectionTimeForInt = connectionTimeForInt;
        this.slConnectedTime = slConnectedTime;
        this.closeTime = closeTime;
        this.proceedingTime = proceedingTime;
    }
}
