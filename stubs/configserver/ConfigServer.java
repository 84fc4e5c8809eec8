// Stand-in for the app's config servers (config.example, api.config.example), which cannot be reached here.
// It serves each request path from a file under its root folder; runs and tests point Java's
// http and https proxy settings at it on 127.0.0.1, so the app's own URLs stay as they are.
// An https request tunnels (CONNECT) to its TLS side, whose certificate for the config hosts keytool
// makes at construction and which this JVM's HTTPS connections trust while it runs (the https
// tracking request ends here too: its host is not on the certificate).
package configserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class ConfigServer {
    public final HttpServer server;
    public final HttpsServer tlsServer;
    public final ServerSocket tunnel;
    public final SSLContext tls;
    private SSLSocketFactory previousFactory;

    public ConfigServer(File root) throws IOException {
        HttpHandler files = exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(root, path == null ? "" : path);
            boolean found = path != null && file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", files);
        tls = certificate();
        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        tlsServer.createContext("/", files);
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** A key and a self-signed certificate for the config hosts, made by the JDK's keytool. */
    private static SSLContext certificate() throws IOException {
        File store = new File(Files.createTempDirectory("configserver").toFile(), "tls.p12");
        char[] password = "configserver".toCharArray();
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(password),
                    "-alias", "config", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=config.example",
                    "-ext", "SAN=dns:config.example,dns:api.config.example").redirectErrorStream(true).start();
            keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trustManagers.init(keys);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            store.delete();
            store.getParentFile().delete();
        }
    }

    /** Answers each tunnel request (CONNECT host:443) and joins the client to the TLS side. */
    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> {
                    try (client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
                        InputStream in = client.getInputStream();
                        // The request's head ends with an empty line.
                        for (int c, last = 0; (c = in.read()) != -1 && !(c == '\n' && last == '\n'); ) {
                            last = c == '\r' ? last : c;
                        }
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        daemon(() -> {
                            try {
                                in.transferTo(backend.getOutputStream());
                                backend.shutdownOutput();
                            } catch (IOException ignored) {
                            }
                        });
                        backend.getInputStream().transferTo(client.getOutputStream());
                    } catch (IOException ignored) {
                    }
                });
            } catch (IOException closed) {
                return;
            }
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts serving and points Java's HTTP and HTTPS proxy settings at this server. */
    public ConfigServer start() {
        server.start();
        tlsServer.start();
        daemon(this::acceptTunnels);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return this;
    }

    public void stop() {
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        tlsServer.stop(0);
        server.stop(0);
    }
}
