// Stand-in for the app's REST backend (which can't be had): the server, on this machine.
package stubs.backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's REST paths from stubs/backend/seed.json (another file by -Dbackend.seed=...), keeping
 * every change in memory. Run alone: {@code mvn -q test-compile exec:java@backend} (port 8080, or the first
 * argument), then start the app with -Dbackend.url=<the URL it prints> .
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;

    private BackendServer(int port) throws IOException {
        Store store = new Store(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        Router router = new Router(store);
        for (Routes routes : List.of(
                new LoginRoutes(),
                new TrustedDeviceRoutes(),
                new SmartDeviceRoutes(),
                new CameraRoutes(),
                new RealtimeRoutes(),
                new TestSupportRoutes(),
                new IntercomRoutes()))
            routes.register(router, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", router);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        String host = http.getAddress().getAddress().getHostAddress();
        url = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/";
        store.setBaseUrl(url);
    }

    /** Starts a server on the port (0: any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, ending in "/": the value for -Dbackend.url. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.url());
    }
}
