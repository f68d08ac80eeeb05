// Stand-in for the app's servers, which cannot be had: a local HTTP server that answers each
// request path with the JSON file of that path in a folder its caller names (path "a/b"
// answers with a/b.json, 404 when there is none), and records the requests it got.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer implements AutoCloseable {

    /** A request as it came: method, path, query and body. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Recorded(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    public final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final File dir;
    private final HttpServer server;

    public BackendServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The server's base URL, for HostConfig's host settings. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Points every host of HostConfig at this server. */
    public BackendServer serveHosts(String... names) {
        for (String name : names) {
            System.setProperty("host." + name, url());
        }
        return this;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Recorded(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        File file = new File(dir, path + ".json");
        byte[] answer = file.isFile() && file.getCanonicalPath().startsWith(dir.getCanonicalPath())
                ? Files.readAllBytes(file.toPath()) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (answer != null) out.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
