/*
 * Plain holder of the values ConnectTask copies into the ModuleService start intent: host, port,
 * activation code, listener, push token, UI and decode flags, timeouts and audio settings.
 */
package app.call2;

public class ConnectParams {
  public String host;
  public int port;
  public String actCode;
  public ConnectionListener listener;
  public String pushToken;
  public boolean withUI;
  public int connectionTimeForExt;
  public int closeTime;
  public AudioSettings audioSettings;
  // Flag to enable/disable software decode
  public boolean enableSwDecode;

  /**
   * Keeps the references as given. audioSettings may be null, and ConnectTask then adds no audio
   * bundle.
   */
  public ConnectParams(String host, int port, String actCode, ConnectionListener listener, String pushToken,
    boolean withUI, boolean enableSwDecode, int connectionTimeForInt, int connectionTimeForExt,
    int alertTime, int closeTime,  AudioSettings audioSettings) {
    this.host = host;
    this.port = port;
    this.actCode = actCode;
    this.listener = listener;
    this.pushToken = pushToken;
    this.withUI = withUI;
    this.enableSwDecode = enableSwDecode;
    this.connectionTimeForExt = connectionTimeForExt;
    this.closeTime = closeTime;
    this.audioSettings = audioSettings;
  }
}
