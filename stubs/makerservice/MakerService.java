/*
 * Stand-in for the app maker's version and app-list service (api.collage.example / apps.example,
 * which cannot be reached). A plain JDK HttpServer on the loopback address answers
 * POST /service/version/format/json with version.json and POST /service/appList/format/json with
 * appList.json, read from a data folder (stubs/makerservice by default) on every request. The app
 * keeps its URLs and reaches this server through the JVM proxy setting
 * http.proxyHost=127.0.0.1 / http.proxyPort=<port>.
 * By hand: java -cp target/classes makerservice.MakerService [port] [dataDir]
 */
package makerservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class MakerService {
    private final HttpServer server;
    private final Path dataDir;
    private final AtomicInteger answered = new AtomicInteger();

    /** Starts serving the files of dataDir on the loopback address; port 0 takes a free port. */
    public MakerService(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/service/version/format/json", exchange -> answer(exchange, "version.json"));
        server.createContext("/service/appList/format/json", exchange -> answer(exchange, "appList.json"));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many requests have been answered from the data files. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String file) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(dataDir.resolve(file));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/makerservice");
        MakerService service = new MakerService(dir, port);
        System.out.println("maker service stand-in on 127.0.0.1:" + service.port()
                + " (call it through that address as an HTTP proxy)");
    }
}
