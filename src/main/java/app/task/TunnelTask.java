/*
 * Tries to open a system connection from AuthInfo, first locally through host and port, then
 * remotely through region, and returns the engine's result as the Callable value. A non-negative
 * local result skips the remote attempt, and any negative outcome is normalized to -1.
 */
package app.task;

import android.content.Context;
import android.util.Log;

import codes.ActionCodes;

import app.auth.AuthInfo;

import app.context.AppContext;

import connectivity.ConnectivityReceiver;

import app.event.connection.ConnectionEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.Callable;

public class TunnelTask implements Callable {
    public AppContext engine;
    public ConnectivityReceiver checker;
    public AuthInfo connectionData;

    public TunnelTask(AuthInfo connectionData, AppContext engine, ConnectivityReceiver checker, Context context) {
        this.connectionData = connectionData;
        this.engine = engine;
        this.checker = checker;
    }

    @Override
    public Object call() throws Exception {
        Log.i("TASK-TUNNEL", "startPlayer viper tunnel task");
        // Starts negative, so a run where neither attempt is allowed still fails.
        int connectionResult = -1;
        if (connectionData == null) {
            Log.i("TASK-TUNNEL", "invalid connection data, exit with error");
            return connectionResult;
        } else {
            Log.i("TASK-TUNNEL", "valid connection data, try to connect");
            // The local attempt needs a non-null, non-empty host and a true isLocalAvailable().
            if (connectionData.host!=null && !connectionData.host.equalsIgnoreCase("") && checker.isLocalAvailable()) {
                Log.i("TASK-TUNNEL", "try local connection");
                connectionResult = engine.engine.createViperSystem(
                        connectionData.host, connectionData.port, connectionData.maxRetries, 2);
            }
            // The remote attempt runs only if the local one was skipped or returned a negative
            // value, and it needs a non-empty region and a true isRemoteAvailable().
            if (connectionResult < 0) {
                if (connectionData.region!=null && !connectionData.region.equalsIgnoreCase("") && checker.isRemoteAvailable()) {
                    Log.i("TASK-TUNNEL", "try remote connection");
                    connectionResult = engine.engine.createViperSystem(
                            connectionData.region, connectionData.flags, connectionData.timeout, 3);
                }
            }
            // Example: local returns -3 and remote is unavailable, so the result becomes -1; if
            // local returns 5, this block is skipped and 5 is returned.
            if (connectionResult < 0) {
                if (connectionData != null &&connectionData.endpoint!=null && connectionData.roleArn!=null
                        && connectionData.sessionToken!=null
                        && connectionData.sessionToken.length() >= 1
                        && connectionData.scopes != null
                        && connectionData.scopes.size() > 0) {
                    // no further connection attempt is made here
                }
                // any failed attempt is reported as -1
                connectionResult = -1;
            }
        }
        return connectionResult;
    }

    @Subscribe
    public void handleConnectionEvent(ConnectionEvent connectionEvent) {
        ActionCodes.handle(connectionEvent.action);
        throw null;
    }
}
