/*
 * Stand-in for the effects server (its real address and key come from libethink and are not
 * known). JDK only; also runs as its own program:
 *     java stubs/effects/EffectsServer.java <folder of .gif files> <port> <authorization value>
 * GET /effects answers {"data":[{id,name,preview,gif}]} built from the folder's GIFs (id = 1, 2, ...
 * in name order; name = file name without .gif; preview = <name>.png or .jpg beside it if there is
 * one, else the GIF), with every URL pointing back at this server, and refuses (401) a request
 * whose Authorization header is not the configured value. GET /files/<file> serves the folder's
 * files.
 */
package effects;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class EffectsServer {
    private EffectsServer() {}

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]), args[2]);
        System.out.println("effects list: http://127.0.0.1:" + server.getAddress().getPort() + "/effects");
    }

    /** Starts on 127.0.0.1:port (0 = any free port); stop it with server.stop(0). */
    public static HttpServer start(File folder, int port, String authorization) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/effects", exchange -> {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json", list(folder, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
            if (!file.isFile() || !file.getParentFile().equals(folder)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            String name = file.getName();
            send(exchange, 200, name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
        });
        server.start();
        return server;
    }

    static String list(File folder, String base) {
        String[] gifs = folder.list((dir, name) -> name.endsWith(".gif"));
        Arrays.sort(gifs);
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < gifs.length; i++) {
            String name = gifs[i].substring(0, gifs[i].length() - 4);
            String preview = gifs[i];
            for (String still : new String[]{name + ".png", name + ".jpg"}) {
                if (new File(folder, still).isFile()) preview = still;
            }
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1)
                    .append("\",\"name\":\"").append(name)
                    .append("\",\"preview\":\"").append(base).append(preview)
                    .append("\",\"gif\":\"").append(base).append(gifs[i]).append("\"}");
        }
        return json.append("]}").toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
