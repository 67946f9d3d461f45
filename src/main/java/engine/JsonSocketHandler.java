/*
 * Opens a local server socket for the engine's JSON connection and manages the threads around it.
 * call first clears any earlier state through requestStop, binds a new socket to a port the system
 * chooses, and starts a SocketAcceptLoop thread. That thread later fills reader and readerThread
 * for the accepted client. requestStop undoes this in order: listener, accept thread, client
 * socket, reader thread.
 */
package engine;

import android.util.Log;

import androidx.appcompat.widget.w_2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import protocol.MessageSink;
import core.EngineContext;

public class JsonSocketHandler implements Callable {

    public static enum HandlerState {
        CLOSED,
        OPENED;
    }

    public final EngineContext context;
    public final MessageSink sink;
    public final w_2 bus;
    public final w_2 eventBus;

    public Thread acceptThread;
    public Thread readerThread;
    /**
     * Shared with the accept loop, which keeps accepting only while this is true and clears it
     * itself.
     */
    public boolean running = false;
    public ServerSocket serverSocket;
    public JsonSocketReader reader;

    public JsonSocketHandler(EngineContext context, MessageSink sink, w_2 bus) {
        this.context = context;
        this.sink = sink;
        this.bus = bus;
        this.eventBus = bus;
    }

    public w_2 bus() {
        return bus;
    }

    public void requestStop() {
        Log.i("JsonSocketHandler", "request stop started");
        this.running = false;
        try {
            if(serverSocket!=null) {
                // Closing the listener makes a blocked accept in the accept thread throw, which
                // lets that thread finish before the join below.
                serverSocket.close();
                serverSocket = null;

                Log.i("JsonSocketHandler", "server socket closed");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(acceptThread!=null) {
            try {
                // Waits at most 1000 ms. The field is cleared even if the thread is still running
                // by then.
                acceptThread.join(1000);
                acceptThread = null;
                Log.i("JsonSocketHandler", "thread accept stopped");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(reader!=null) {
            reader.stopped = true;
            try {
                reader.socket.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
            Log.i("JsonSocketReader", "Terminated... " + reader.toString());
            reader = null;

            Log.i("JsonSocketHandler", "socket reader stopped");
        }

        try {
            if(readerThread!=null) {
                // Interrupts the reader thread, then waits at most 1000 ms for it. The field is
                // cleared afterwards whether or not the thread has ended.
                readerThread.interrupt();
                readerThread.join(1000);
                readerThread = null;
                Log.i("JsonSocketHandler", "socket reader thread stopped");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.i("JsonSocketHandler", "request stop completed");
    }

    @Override
    public Object call() throws Exception {
        requestStop();

        Log.i("JsonSocketHandler", "request start started");
        try {
            this.serverSocket = new ServerSocket();
            this.serverSocket.setReuseAddress(true);
            // Port 0 lets the system pick a free port on all local addresses, and EngineStartTask
            // later reads it with getLocalPort. Address reuse is set before bind so that it takes
            // effect.
            this.serverSocket.bind(new InetSocketAddress(0));

        } catch (IOException e) {
            e.printStackTrace();

            Log.i("JsonSocketHandler", "request start completed with error on socket");
            return HandlerState.CLOSED;
        }
        this.running = true;

        acceptThread = new Thread(new SocketAcceptLoop(this));
        acceptThread.start();

        Log.i("JsonSocketHandler", "request start completed");
        return HandlerState.OPENED;
    }
}
