// Stand-in for the building's intercom and the native engine library that talks to it (which can't be had).
package stubs.intercom;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The intercom as the app's engine sees it, with its data from stubs/intercom/config.json (another file by
 * -Dintercom.config=...). Like the native engine it reports to the app's JSON event port, one JSON object a
 * line: it answers channel opens and the viper requests (server-info, user-activation, access,
 * get-configuration, push-info), reports the apartment unit registered, acknowledges door and actuator
 * commands with their status events, and plays the building's side of calls: entrance panels that answer
 * at once, a panel that rings the apartment ({@link #ring}), call states, capabilities and releases, a 440 Hz
 * tone and a colour-bar picture as the panel's audio and video, and it takes the apartment's audio.
 */
public final class IntercomDevice {
    private static IntercomDevice instance;

    /** The device, created with its data on first use. */
    public static synchronized IntercomDevice get() {
        if (instance == null) {
            instance = new IntercomDevice(readData());
        }
        return instance;
    }

    private static JSONObject readData() {
        try {
            return new JSONObject(Files.readString(Path.of(System.getProperty("intercom.config", "stubs/intercom/config.json"))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("intercom stand-in: cannot read its data file", e);
        }
    }

    static final int WIDTH = 160;
    static final int HEIGHT = 120;

    private volatile JSONObject config;
    private final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "intercom-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Set<String> userTokens = ConcurrentHashMap.newKeySet();
    private final Set<Integer> authenticated = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final AtomicInteger registrations = new AtomicInteger();
    private final List<String> doorsOpened = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger audioPacketsIn = new AtomicInteger();
    private final AtomicInteger audioPacketsOut = new AtomicInteger();
    private volatile int audioPeakIn;
    private volatile Socket socket;
    private volatile Writer out;
    private volatile boolean alive;
    private volatile int aptSystem = -1;
    private volatile int aptUnit = -1;
    /** The push registration the app sent last: device-token, bundle-id, profile-id. */
    public volatile JSONObject pushRegistration;

    private IntercomDevice(JSONObject config) {
        this.config = config;
    }

    /** One call of the apartment unit (or an RTSP camera view), by its FSM id. */
    static final class Call {
        final int system;
        final int unit;
        final int fsm;
        final String address;
        final String name;
        final int role;
        final boolean rtsp;
        volatile boolean connected;
        volatile boolean ended;
        long nextAudio;
        long nextFrame;
        int sequence;

        Call(int system, int unit, int fsm, String address, String name, int role, boolean rtsp) {
            this.system = system;
            this.unit = unit;
            this.fsm = fsm;
            this.address = address;
            this.name = name;
            this.role = role;
            this.rtsp = rtsp;
        }
    }

    // ---- engine life ----

    int init(int port) {
        // a new engine instance: nothing of an earlier one's calls or logins is left
        stop();
        try {
            Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
            out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            socket = s;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    void start() {
        alive = true;
    }

    /** Whether the engine runs (between the app's engine start and stop). */
    public boolean isAlive() {
        return alive;
    }

    void stop() {
        alive = false;
        for (Call call : calls.values()) {
            call.ended = true;
        }
        calls.clear();
        authenticated.clear();
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed by the app
            }
        }
    }

    void libraryStatus() {
        JSONObject units = new JSONObject();
        put(units, "unit_id", String.valueOf(aptUnit));
        put(units, "alive", aptUnit >= 0);
        JSONObject system = new JSONObject();
        put(system, "vip_units_info", new JSONArray().put(units));
        JSONObject info = new JSONObject();
        put(info, "gen_lib_info", object("engine_alive", alive, "ip_addr", "127.0.0.1", "net_mask", "255.0.0.0", "bcast_lim", ""));
        put(info, "sys_info", object("systems_info", new JSONArray().put(system)));
        send(0, 4, aptSystem, 0, info, 0);
    }

    // ---- systems and units ----

    int createViperSystem(String address, int tcpPort) {
        JSONObject system = config.optJSONObject("system");
        if (system == null || !system.optString("address").equals(address) || system.optInt("port") != tcpPort) {
            return -1;
        }
        return nextId.getAndIncrement();
    }

    int createSystem() {
        return nextId.getAndIncrement();
    }

    int createVipUnit(int system, String aptAddress, String aptSubAddress) {
        int unit = nextId.getAndIncrement();
        JSONObject vip = vip();
        boolean ours = vip.optString("apt-address").equals(aptAddress) && vip.optString("apt-subaddress").equals(aptSubAddress);
        if (ours) {
            aptSystem = system;
            aptUnit = unit;
            registrations.incrementAndGet();
        }
        send(1, 3, system, unit, object("state_id", ours ? 2 : 1), 20);
        return unit;
    }

    /** How many times the apartment unit has registered (once per connection of the app). */
    public int registrations() {
        return registrations.get();
    }

    int createRtspUnit() {
        return nextId.getAndIncrement();
    }

    // ---- viper channels ----

    void openChannel(int system, int channel) {
        send(0, 2, system, 0, object("channel", channel, "result", 1), 5);
    }

    int sendOnChannel(int system, int channel, String message) {
        JSONObject request;
        try {
            request = new JSONObject(message);
        } catch (JSONException e) {
            return -1;
        }
        String type = request.optString("message");
        JSONObject reply = new JSONObject();
        int code;
        switch (type) {
            case "server-info":
                reply = copy(config.optJSONObject("server-info"));
                code = 200;
                break;
            case "user-activation":
                if (config.optString("activation-code").equals(request.optString("activation-code"))) {
                    String token = "user-" + UUID.randomUUID();
                    userTokens.add(token);
                    put(reply, "user-token", token);
                    code = 200;
                } else {
                    code = 401;
                }
                break;
            case "access":
                code = userTokens.contains(request.optString("user-token")) ? 200 : 403;
                if (code == 200) {
                    authenticated.add(system);
                }
                break;
            case "get-configuration":
                code = authenticated.contains(system) ? 200 : 401;
                if (code == 200) {
                    reply = copy(config.optJSONObject("configuration"));
                }
                break;
            case "push-info":
                code = authenticated.contains(system) ? 200 : 401;
                if (code == 200) {
                    pushRegistration = request;
                }
                break;
            default:
                code = 404;
                break;
        }
        put(reply, "message", type);
        put(reply, "message-type", "response");
        put(reply, "message-id", request.optInt("message-id"));
        put(reply, "response-code", code);
        send(0, 0, system, 0, object("channel", channel, "data", reply.toString()), 10);
        return 0;
    }

    /**
     * The installer takes the named entry out of an address book; the app is told on its configuration
     * channel that the configuration changed.
     */
    public void removeEntry(String book, String name) {
        JSONArray entries = vip().optJSONObject("user-parameters").optJSONArray(book);
        for (int i = entries.length() - 1; i >= 0; i--) {
            if (entries.optJSONObject(i).optString("name").equals(name)) {
                entries.remove(i);
            }
        }
        if (aptSystem >= 0) {
            String notice = object("message-type", "notification", "message", "configuration-changed").toString();
            send(0, 0, aptSystem, 0, object("channel", 3, "data", notice), 5);
        }
    }

    /** Back to the data file's configuration. */
    public void restoreConfiguration() {
        config = readData();
    }

    // ---- doors and actuators ----

    int openDoor(int system, int unit, String address, int relay) {
        if (findEntry("opendoor-address-book", address, relay) == null) {
            return -1;
        }
        doorsOpened.add(address + "/" + relay);
        doorEvents(system, unit, address, relay);
        return 0;
    }

    private void doorEvents(int system, int unit, String address, int relay) {
        send(1, 4, system, unit, object("fsm_id", 0, "event_id", 3, "address", address, "relay", relay, "status_id", 1), 10);
        send(1, 4, system, unit, object("fsm_id", 0, "event_id", 3, "address", address, "relay", relay, "status_id", 0), 1000);
        send(1, 4, system, unit, object("fsm_id", 0, "event_id", 0, "address", address, "relay", relay), 1000);
    }

    int actuate(int system, int unit, String address, int module, int output) {
        for (JSONObject entry : book("actuator-address-book")) {
            if (entry.optString("apt-address").equals(address) && entry.optInt("module-index") == module
                    && entry.optInt("output-index") == output) {
                doorsOpened.add(address + "/" + module + "/" + output);
                send(1, 5, system, unit, object("fsm_id", 0, "address", address, "value", 1), 10);
                send(1, 5, system, unit, object("fsm_id", 0, "address", address, "value", 0), 1000);
                return 0;
            }
        }
        return -1;
    }

    /** Forgets what it recorded (doors opened, audio taken and sent, the push registration), for a new run. */
    public void clearRecords() {
        doorsOpened.clear();
        audioPacketsIn.set(0);
        audioPacketsOut.set(0);
        audioPeakIn = 0;
        pushRegistration = null;
    }

    /** Doors and actuator outputs opened so far, as "address/output" and "address/module/output". */
    public List<String> openedDoors() {
        synchronized (doorsOpened) {
            return new ArrayList<>(doorsOpened);
        }
    }

    // ---- calls ----

    /** The entrance panel of that name rings the apartment; returns the call's FSM id, -1 if no such panel. */
    public int ring(String panelName) {
        for (JSONObject entry : book("entrance-address-book")) {
            if (entry.optString("name").equals(panelName) && aptUnit >= 0) {
                Call call = new Call(aptSystem, aptUnit, nextId.getAndIncrement(), entry.optString("apt-address"), panelName, 0, false);
                calls.put(call.fsm, call);
                callState(call, 3, 0, 5);
                capabilities(call, 10);
                return call.fsm;
            }
        }
        return -1;
    }

    int call(int system, int unit, String address, String subAddress) {
        String[][] books = {{"entrance-address-book", "0"}, {"apt-address-book", "1"}, {"switchboard-address-book", "2"},
                {"camera-address-book", "4"}};
        for (String[] book : books) {
            for (JSONObject entry : book(book[0])) {
                if (entry.optString("apt-address").equals(address) && entry.optString("apt-subaddress").equals(subAddress)) {
                    Call call = new Call(system, unit, nextId.getAndIncrement(), address, entry.optString("name"),
                            Integer.parseInt(book[1]), false);
                    calls.put(call.fsm, call);
                    callState(call, 1, 1, 5);
                    capabilities(call, 10);
                    if (call.role == 0 || call.role == 4) {
                        // panels and cameras take a call at once
                        call.connected = true;
                        callState(call, 2, 1, 300);
                    }
                    return 0;
                }
            }
        }
        return -1;
    }

    /** Calls in progress (ringing or talking). */
    public int activeCalls() {
        return calls.size();
    }

    int answer(int fsm) {
        Call call = calls.get(fsm);
        if (call == null || call.ended) {
            return -1;
        }
        call.connected = true;
        callState(call, 2, 0, 5);
        return 0;
    }

    int release(int fsm) {
        Call call = calls.remove(fsm);
        if (call == null) {
            return -1;
        }
        call.ended = true;
        if (call.rtsp) {
            send(5, 0, call.system, call.unit, object("fsm_id", call.fsm, "rtsp_fsm_status_id", 6), 5);
        } else {
            send(1, 1, call.system, call.unit, object("fsm_id", call.fsm, "event_id", 0, "release_cause_id", 0), 5);
            callState(call, 5, 0, 5);
        }
        return 0;
    }

    int openDoorOnCall(int fsm, int relay) {
        Call call = calls.get(fsm);
        if (call == null || call.role != 0) {
            return -1;
        }
        doorsOpened.add(call.address + "/" + relay);
        doorEvents(call.system, call.unit, call.address, relay);
        return 0;
    }

    int startRtsp(int system, int unit, String url, String user, String password) {
        for (JSONObject entry : book("rtsp-camera-address-book")) {
            if (entry.optString("rtsp-url").equals(url) && entry.optString("rtsp-user").equals(user)
                    && entry.optString("rtsp-password").equals(password)) {
                Call call = new Call(system, unit, nextId.getAndIncrement(), url, entry.optString("name"), 7, true);
                call.connected = true;
                calls.put(call.fsm, call);
                send(5, 0, system, unit, object("fsm_id", call.fsm, "rtsp_fsm_status_id", 1), 5);
                return 0;
            }
        }
        return -1;
    }

    private void callState(Call call, int status, int direction, long delayMs) {
        send(1, 0, call.system, call.unit, object("fsm_id", call.fsm, "call_fsm_status_id", status, "call_type_id", 0,
                "call_direction_id", direction, "role_id", call.role, "peer_logaddr", call.address + "@" + call.name), delayMs);
    }

    private void capabilities(Call call, long delayMs) {
        JSONArray features = new JSONArray();
        if (call.role != 4) {
            features.put("AUDIO_SRC").put("AUDIO_DST");
        }
        if (call.role == 0 || call.role == 4) {
            features.put("VIDEO_SRC");
        }
        if (call.role == 0) {
            features.put("OPENDOOR");
        }
        send(1, 1, call.system, call.unit, object("fsm_id", call.fsm, "event_id", 1, "features", features, "role_id", call.role), delayMs);
    }

    // ---- media of a call ----

    /** Stream 1 (from the building) runs while the call lasts; stream 2 (to it) once it is answered. */
    boolean onSource(int fsm, int stream, int timeoutMs) {
        Call call = calls.get(fsm);
        boolean ready = call != null && !call.ended && (stream != 2 || call.connected);
        if (!ready) {
            sleep(Math.min(timeoutMs, 20));
        }
        return ready;
    }

    /** The panel's voice: 20 ms of a 440 Hz tone at 8 kHz, one packet per 20 ms once answered. */
    short[] audioPacket(int fsm, int[] sequence, int[] timestamp, int[] status) {
        Call call = calls.get(fsm);
        if (call == null || !call.connected || call.ended) {
            status[0] = 1;
            return null;
        }
        pace(call, true, 20);
        short[] samples = new short[160];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (call.sequence * 160 + i) / 8000.0));
        }
        audioPacketsOut.incrementAndGet();
        sequence[0] = call.sequence++;
        timestamp[0] = sequence[0] * 160;
        status[0] = 0;
        return samples;
    }

    void audioFromApartment(short[] samples, int length) {
        audioPacketsIn.incrementAndGet();
        int peak = 0;
        for (int i = 0; i < Math.min(length, samples.length); i++) {
            peak = Math.max(peak, Math.abs(samples[i]));
        }
        audioPeakIn = Math.max(audioPeakIn, peak);
    }

    /** Packets of apartment audio taken so far, and their loudest sample. */
    public int audioPacketsIn() {
        return audioPacketsIn.get();
    }

    /** Packets of the panel's audio the app has taken. */
    public int audioPacketsOut() {
        return audioPacketsOut.get();
    }

    public int audioPeakIn() {
        return audioPeakIn;
    }

    int streamInfo(int fsm, int[] width, int[] height, int[] bitrate, int[] fps) {
        Call call = calls.get(fsm);
        if (call == null || call.ended || call.role == 1 || call.role == 2) {
            return -1;
        }
        width[0] = WIDTH;
        height[0] = HEIGHT;
        bitrate[0] = 256;
        fps[0] = 10;
        return 1;
    }

    /** The panel's camera: colour bars in RGB 565, ten frames a second. */
    byte[] picture(int fsm, int[] width, int[] height) {
        Call call = calls.get(fsm);
        if (call == null || call.ended) {
            return null;
        }
        pace(call, false, 100);
        int[] bars = {0xFFFF, 0xFFE0, 0x07FF, 0x07E0, 0xF81F, 0xF800, 0x001F, 0x0000};
        byte[] frame = new byte[WIDTH * HEIGHT * 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int pixel = bars[x * bars.length / WIDTH];
                frame[(y * WIDTH + x) * 2] = (byte) pixel;
                frame[(y * WIDTH + x) * 2 + 1] = (byte) (pixel >> 8);
            }
        }
        width[0] = WIDTH;
        height[0] = HEIGHT;
        return frame;
    }

    int startRecording(String path, int[] status) {
        try {
            Path file = Path.of(path);
            Files.createDirectories(file.getParent());
            Files.write(file, "RIFF\0\0\0\0AVI LIST".getBytes(StandardCharsets.US_ASCII));
            status[0] = 0;
            return 0;
        } catch (IOException e) {
            status[0] = -1;
            return -1;
        }
    }

    // ---- helpers ----

    private void pace(Call call, boolean audio, long periodMs) {
        long now = System.currentTimeMillis();
        long due;
        synchronized (call) {
            due = Math.max(now, audio ? call.nextAudio : call.nextFrame);
            if (audio) {
                call.nextAudio = due + periodMs;
            } else {
                call.nextFrame = due + periodMs;
            }
        }
        sleep(due - now);
    }

    private static void sleep(long ms) {
        if (ms <= 0) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private JSONObject vip() {
        return config.optJSONObject("configuration").optJSONObject("vip");
    }

    private List<JSONObject> book(String name) {
        List<JSONObject> entries = new ArrayList<>();
        JSONArray array = vip().optJSONObject("user-parameters").optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            entries.add(array.optJSONObject(i));
        }
        return entries;
    }

    private JSONObject findEntry(String name, String address, int output) {
        for (JSONObject entry : book(name)) {
            if (entry.optString("apt-address").equals(address) && entry.optInt("output-index") == output) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Sends one event to the app's port after delayMs (events keep their order), on the connection of the engine
     * instance it belongs to: one still due when a new engine starts is dropped.
     */
    private void send(int unitType, int msgType, int system, int unit, JSONObject data, long delayMs) {
        JSONObject event = object("unit_type_id", unitType, "msg_type_id", msgType, "system_id", system, "unit_id", unit);
        put(event, "msg_data", data);
        String line = event + "\n";
        Writer writer = out;
        events.schedule(() -> {
            if (writer == null || writer != out) {
                return;
            }
            try {
                synchronized (writer) {
                    writer.write(line);
                    writer.flush();
                }
            } catch (IOException e) {
                out = null;
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private static JSONObject copy(JSONObject source) {
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject object(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            put(json, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
