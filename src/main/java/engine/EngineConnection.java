/*
 * Pairs an engine with the socket handler that feeds it, and tears both down on request.
 * requestStop stops the engine only while it reports itself alive, always destroys its instance
 * and re-initialises the library, then stops the handler's sockets and threads.
 */
package engine;

import android.util.Log;

import com.bratetix.vipcomelit.VipComelitEngine;

import java.security.SecureRandom;

import core.EngineContext;

public abstract class EngineConnection<T extends EngineApi> {
    public static enum StartResult {
        ENGINE_STARTED,
        ERROR;
    }

    public T engine;
    public final JsonSocketHandler handler;
    public final EngineContext context;
    public boolean verbose;
    public String label = "";

    public EngineConnection(T engine, JsonSocketHandler handler, boolean verbose, String label) {
        this.engine = engine;
        this.handler = handler;
        // The handler must be non-null at construction, because its context is read here.
        this.context = handler.context;
        this.verbose = verbose;
        this.label = label;
    }

    public void requestStop() {
        Log.i("EngineConn", "request stop started");
        if(this.engine!=null) {
            // stop the engine thread
            if(this.engine.isEngineAlive()) {
                this.engine.stop();
                Log.i("EngineConn", "engine stopped");
            }
            // Runs whenever the engine is set, alive or not. The cast that follows needs the
            // engine to be a VipComelitEngine at runtime, and the seed it passes is a SecureRandom
            // int from 0 to Integer.MAX_VALUE - 1.
            this.engine.destroyInstance();
            // reinitialize the native library
            ((VipComelitEngine) this.engine).initLibrary(
                    new SecureRandom().nextInt(Integer.MAX_VALUE));
        }
        if(this.handler!=null) {
            // stop the socket
            this.handler.requestStop();
            Log.i("EngineConn", "socket handler stopped");
        }
        Log.i("EngineConn", "request stop completed");
    }
}
