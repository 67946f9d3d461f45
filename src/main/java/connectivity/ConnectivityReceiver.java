/*
 * Answers availability from the active network, read afresh on each call; a broadcast only logs
 * both answers. isLocalAvailable needs a connected Wi-Fi or Ethernet network, while
 * isRemoteAvailable accepts any connected one. So whenever local is true, remote is true too.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Watches the network: the viper server is tried on the local network only over Wi-Fi or Ethernet,
 * and remotely over any connection.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final Context context;
    public boolean registered;

    /**
     * This stored context serves the service lookups; onReceive's context argument is not used for
     * them.
     */
    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ConnectivityReceiver", "network changed, local: " + isLocalAvailable() + ", remote: " + isRemoteAvailable());
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null, which both checks treat as unavailable.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean isLocalAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    public boolean isRemoteAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }
}
