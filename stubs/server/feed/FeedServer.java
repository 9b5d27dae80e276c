// Stand-in for the two outside sites the app reads, which can't be reached from here: the day's
// city price feed (GET /prices serves prices.json) and Shell's price page (GET /shell serves
// shell.html). It listens on this machine's loopback only. From the project's root:
//     java stubs/server/feed/FeedServer.java [port]      (port 8080 by default, Sett.priceFeed's)
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedServer {
    private static final Path DATA = Paths.get("stubs", "server", "feed");

    /** Starts serving on the given port, 0 for any free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        serve(server, "/prices", "prices.json", "application/json");
        serve(server, "/shell", "shell.html", "text/html");
        server.start();
        return server;
    }

    private static void serve(HttpServer server, String path, String file, String type) {
        server.createContext(path, exchange -> {
            byte[] body = Files.readAllBytes(DATA.resolve(file));
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        int port = server.getAddress().getPort();
        System.out.println("Serving http://localhost:" + port + "/prices and http://localhost:" + port + "/shell");
    }
}
