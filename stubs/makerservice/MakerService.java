/*
 * Stand-in for the app maker's version and app-list service (api.collage.example / apps.example,
 * which cannot be reached). A JDK HttpsServer on the loopback address answers
 * POST /service/version/format/json with version.json and POST /service/appList/format/json with
 * appList.json, read from a data folder (stubs/makerservice by default) on every request. Its
 * certificate, for those two host names, is the self-signed one in makerservice.p12 (password
 * "makerservice"). The app keeps its https URLs and reaches this server through the stand-in's
 * proxy port, which answers CONNECT by tunnelling to it: the JVM proxy setting
 * https.proxyHost=127.0.0.1 / https.proxyPort=<port>, with a client that trusts context().
 * By hand: java -cp target/classes makerservice.MakerService [port] [dataDir]
 */
package makerservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class MakerService {
    private static final Path KEY_STORE = Paths.get("stubs/makerservice/makerservice.p12");
    private static final char[] PASSWORD = "makerservice".toCharArray();

    private final HttpsServer server;
    private final ServerSocket proxy;
    private final Path dataDir;
    private final AtomicInteger answered = new AtomicInteger();

    /** Starts serving the files of dataDir on the loopback address; port 0 takes a free port. */
    public MakerService(Path dataDir, int port) throws IOException, GeneralSecurityException {
        this.dataDir = dataDir;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context()));
        server.createContext("/service/version/format/json", exchange -> answer(exchange, "version.json"));
        server.createContext("/service/appList/format/json", exchange -> answer(exchange, "appList.json"));
        server.start();
        proxy = new ServerSocket(port, 50, loopback);
        Thread acceptor = new Thread(this::acceptTunnels, "maker-service-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** TLS with the stand-in's certificate: the server's key, and trust in it for a client. */
    public static SSLContext context() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** The proxy port. */
    public int port() {
        return proxy.getLocalPort();
    }

    /** How many requests have been answered from the data files. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
    }

    /** Each CONNECT, whatever host it names, is tunnelled to the HTTPS server. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                Thread tunnel = new Thread(() -> tunnel(client), "maker-service-tunnel");
                tunnel.setDaemon(true);
                tunnel.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (client; Socket target = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            String head = readHead(in);
            OutputStream out = client.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Thread back = new Thread(() -> relay(target, client), "maker-service-tunnel-back");
            back.setDaemon(true);
            back.start();
            relay(client, target);
            back.join();
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** The request line and headers, up to the empty line. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            head.append((char) b);
            if (head.toString().endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString();
    }

    /** Copies from one socket to the other until the first ends, then ends the other's output. */
    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private void answer(HttpExchange exchange, String file) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_METHOD, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(dataDir.resolve(file));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/makerservice");
        MakerService service = new MakerService(dir, port);
        System.out.println("maker service stand-in on 127.0.0.1:" + service.port()
                + " (call it through that address as an HTTPS proxy)");
    }
}
