// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served): only the members
// the app calls. It reads the stand-in backend's realtime feed (GET <backend.url>rtdb/<path>) instead of a
// Firebase database; the database URL the app names is only the instance's key.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import config.BackendUrl;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    /** A value listener on a path, with the last value it was given. */
    static final class Registration {
        final String path;
        final ValueEventListener listener;
        String lastValue;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean online = true;
    private Thread poller;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return INSTANCES.computeIfAbsent(url, u -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Stops reading the feed until goOnline(); listeners stay registered. */
    public void goOffline() {
        online = false;
    }

    public void goOnline() {
        online = true;
    }

    synchronized void add(Registration registration) {
        registrations.add(registration);
        if (poller == null) {
            poller = new Thread(this::poll, "realtime-database-poller");
            poller.setDaemon(true);
            poller.start();
        }
    }

    /** About once a second, reads each listened path; a new value (the first one too) goes to onDataChange on the main thread. */
    private void poll() {
        while (true) {
            if (online) for (Registration r : registrations) {
                String value = read(r.path);
                if (value != null && !value.equals(r.lastValue)) {
                    r.lastValue = value;
                    DataSnapshot snapshot = new DataSnapshot(value);
                    mainHandler.post(() -> {
                        if (registrations.contains(r)) r.listener.onDataChange(snapshot);
                    });
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The feed's JSON at the path; null when the backend can't be reached (the next round tries again). */
    private static String read(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BackendUrl.INSTANCE.getValue() + "rtdb/" + path).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
