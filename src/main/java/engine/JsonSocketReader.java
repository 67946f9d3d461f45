package engine;

import android.util.Log;

import androidx.appcompat.widget.w_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.call.CallInfo;
import app.cfp.CfpEvent;
import app.message.SystemMessage;
import callevent.CapabilityReportEvent;
import protocol.MessageSink;
import rtsp.call.RtspCallStatusMessage;

/**
 * Reads the engine's events from its socket: one JSON object per line (UTF-8, newline-terminated).
 * Each becomes a message through the sink and goes onto the bus. Call states, CFP calls and
 * capability reports stay on the bus as sticky events, so a call screen that comes later still gets
 * them.
 */
public class JsonSocketReader implements Runnable {
    public final Socket socket;
    public final MessageSink sink;
    public final w_2 bus;
    public volatile boolean stopped = false;

    public JsonSocketReader(Socket socket, MessageSink sink, w_2 bus) {
        this.socket = socket;
        this.sink = sink;
        this.bus = bus;
    }

    @Override
    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while (!stopped && (line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                SystemMessage message;
                try {
                    message = sink.create(new JSONObject(line));
                } catch (JSONException e) {
                    Log.w("JsonSocketReader", "bad engine event: " + e.getMessage());
                    continue;
                }
                if (message instanceof CallInfo || message instanceof CfpEvent
                        || message instanceof RtspCallStatusMessage || message instanceof CapabilityReportEvent) {
                    bus.postSticky(message);
                } else if (message != null) {
                    bus.post(message);
                }
            }
        } catch (IOException e) {
            Log.i("JsonSocketReader", "engine socket closed");
        }
    }
}
