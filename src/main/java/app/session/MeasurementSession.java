/*
 * Implements MeasurementApi by turning each call except logEvent into a task run on the client's
 * executor. Start and stop tracking, sendBundle and applyBundle only queue their task. The query
 * methods pass a BundleWaiter into the task and block the caller until an answer arrives or the
 * timeout passes. Several of them then substitute a fixed default when no answer comes back.
 * logEvent alone calls the client directly on the caller's thread.
 */
package app.session;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import api.MeasurementApi;

import client.ApplyBundleTask;
import client.BundleTask;
import client.BundleWaiter;
import client.CountQueryTask;
import client.MeasurementClient;
import client.QueryTask;
import client.StringActionTask;
import client.ValuesQueryTask;

/**
 * Runs each call as a task on the client's executor and, where a result is
 * needed, waits for it with a timeout.
 */
public final class MeasurementSession implements MeasurementApi {
    public final MeasurementClient service;

    @Override
    public final void startTracking(String str) {
        MeasurementClient client = this.service;
        // Fails with NullPointerException before any task is queued if the session holds a null
        // client; every executor-based method repeats this check.
        Objects.requireNonNull(client);
        // The final argument selects the action: startTracking passes 1 and stopTracking passes 2
        // to the same task type.
        client.executor.execute(new StringActionTask(client, str, 1));
    }

    @Override
    public final long generateId() {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        // generateId passes code 2 to QueryTask; requestName, requestNameQuickly, requestLabel and
        // requestTag use codes 0, 1, 3 and 4.
        client.executor.execute(new QueryTask(client, waiter, 2));
        Long value = BundleWaiter.extract(waiter.awaitBundle(500L), Long.class);
        if (value == null) {
            // With no id returned, one is made locally from a Random seeded with nanoTime XOR
            // currentTimeMillis, plus the client's counter incremented first, so two calls with an
            // equal seed still return values one apart.
            return new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++client.idCounter;
        }
        return value.longValue();
    }

    @Override
    public final void sendBundle(String str, String str2, Bundle bundle) {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        client.executor.execute(new BundleTask(client, str, str2, bundle));
    }

    @Override
    public final List<Bundle> getBundles(String str, String str2) {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.executor.execute(new BundleTask(client, str, str2, waiter));
        // A missing result becomes an empty immutable list, so null is never returned.
        List<Bundle> list = BundleWaiter.extract(waiter.awaitBundle(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final String requestNameQuickly() {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.executor.execute(new QueryTask(client, waiter, 1));
        // Uses a timeout of 50, a tenth of the 500 used by requestName, so the caller blocks for
        // less time.
        return waiter.awaitString(50L);
    }

    @Override
    public final Map<String, Object> getValues(String str, String str2, boolean flag) {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.executor.execute(new ValuesQueryTask(client, str, str2, flag, waiter));
        Bundle result = waiter.awaitBundle(5000L);
        // An absent or empty bundle yields an empty immutable map.
        if (result == null || result.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(result.size());
        for (String str3 : result.keySet()) {
            Object obj = result.get(str3);
            // Only Double, Long and String values are kept; a key holding an Integer or a nested
            // Bundle is dropped from the map.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(str3, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final String requestTag() {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.executor.execute(new QueryTask(client, waiter, 4));
        return waiter.awaitString(500L);
    }

    @Override
    public final void stopTracking(String str) {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        client.executor.execute(new StringActionTask(client, str, 2));
    }

    @Override
    public final String requestLabel() {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.executor.execute(new QueryTask(client, waiter, 3));
        return waiter.awaitString(500L);
    }

    @Override
    public final String requestName() {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.executor.execute(new QueryTask(client, waiter, 0));
        return waiter.awaitString(500L);
    }

    @Override
    public final int getMaxCount(String str) {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        BundleWaiter waiter = new BundleWaiter();
        client.executor.execute(new CountQueryTask(client, str, waiter));
        // This is the longest wait, with a timeout of 10000, and it reports 25 when no Integer
        // comes back.
        Integer value = BundleWaiter.extract(waiter.awaitBundle(10000L), Integer.class);
        if (value == null) {
            return 25;
        }
        return value.intValue();
    }

    @Override
    public final void applyBundle(Bundle bundle) {
        MeasurementClient client = this.service;
        Objects.requireNonNull(client);
        client.executor.execute(new ApplyBundleTask(client, bundle));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // Passes two true flags and a null final argument straight to the client without an
        // executor hop.
        this.service.logEvent(str, str2, bundle, true, true, null);
    }

    public MeasurementSession(MeasurementClient client) {
        // The client is not checked here; a null client surfaces as a NullPointerException on the
        // first call.
        this.service = client;
    }
}
