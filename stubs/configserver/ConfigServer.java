// Stand-in for the app's config servers (config.example, api.config.example), which cannot be reached here.
// It serves each request path from a file under its root folder; runs and tests point Java's
// http and https proxy settings at it on 127.0.0.1, so the app's own URLs stay as they are
// (and the https tracking request ends here, unanswered, instead of leaving the machine).
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ConfigServer {
    public final HttpServer server;

    public ConfigServer(File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A tunnel request (CONNECT host:443) has no path: nothing answers https here.
            String path = exchange.getRequestURI().getPath();
            File file = new File(root, path == null ? "" : path);
            boolean found = path != null && file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Starts serving and points Java's HTTP and HTTPS proxy settings at this server. */
    public ConfigServer start() {
        server.start();
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getAddress().getPort()));
        }
        return this;
    }

    public void stop() {
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        server.stop(0);
    }
}
