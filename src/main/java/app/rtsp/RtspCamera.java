package app.rtsp;

import app.device.Device;

/**
 * An IP camera reached over RTSP; stored under its name.
 */
public class RtspCamera extends Device {
    public final String remoteUrl;
    public final String localUrl;
    public final String username;
    public final String password;

    public RtspCamera(String name, String remoteUrl, String localUrl, String username, String password) {
        this.id = name;
        this.name = name;
        this.remoteUrl = remoteUrl;
        this.localUrl = localUrl;
        this.username = username;
        this.password = password;
    }
}
