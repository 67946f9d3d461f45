/*
 * Runs on the handler's accept thread. It waits for a connection on the handler's server socket
 * and refuses peers that aren't on this device. The first local client goes to a new
 * JsonSocketReader running on its own thread, and both are stored back on the handler.
 */
package engine;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class SocketAcceptLoop implements Runnable {
    public final JsonSocketHandler handler;

    public SocketAcceptLoop(JsonSocketHandler jsonSocketHandler) {
        this.handler = jsonSocketHandler;
    }

    @Override
    public void run() {
        // accept a client and start its reader thread
        while (this.handler.running) {
            try {
                ServerSocket server = this.handler.serverSocket;
                Socket accept = server.accept();
                // Non-local connections are closed, and accept is called again until a local peer
                // arrives.
                while (!isLocalPeer(accept)) {
                    Log.w("JsonSocketHandler", "connection from non-local peer refused");
                    try {
                        accept.close();
                    } catch (IOException ignored) {
                        // nothing to do
                    }
                    accept = server.accept();
                }
                Log.d("JsonSocketHandler", "### CLIENT ACCEPTED: " + accept.getLocalAddress().getCanonicalHostName() + " ###");
                this.handler.reader = new JsonSocketReader(accept, this.handler.sink, this.handler.bus);
                this.handler.readerThread = new Thread(this.handler.reader);
                this.handler.readerThread.start();
            } catch (IOException e) {
                // socket closed
                Log.i("JsonSocketHandler", "socket closed");
            } finally {
                // Clearing running after every pass ends the outer loop after one iteration, so
                // each handler start serves at most one client. An IOException, such as the
                // listener being closed, ends the loop the same way.
                this.handler.running = false;
            }


        }
    }

    private static boolean isLocalPeer(Socket socket) {
        InetAddress peer = socket.getInetAddress();
        if (peer == null) {
            return false;
        }
        if (peer.isLoopbackAddress()) {
            return true;
        }
        try {
            // A non-loopback peer counts as local only when an interface of this device owns its
            // address, for example a connection made to the device's own LAN address.
            return NetworkInterface.getByInetAddress(peer) != null;
        } catch (SocketException e) {
            return false;
        }
    }
}
