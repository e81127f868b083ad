// Stand-in for the app's own API server: keeps each user's status and answers a search with a random
// other user whose status is "1", or with none. Start: java stubs/server/ApiServer.java [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    public static final Map<String, String> statuses = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            params.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        String userId = params.get("user_id");
        String body = "{}";
        if (exchange.getRequestURI().getPath().equals("/status")) {
            statuses.put(userId, params.get("status"));
        } else {
            List<String> online = new ArrayList<>();
            statuses.forEach((id, status) -> {
                if (status.equals("1") && !id.equals(userId)) {
                    online.add(id);
                }
            });
            if (!online.isEmpty()) {
                body = "{\"id\":\"" + online.get((int) (Math.random() * online.size())) + "\"}";
            }
        }
        exchange.sendResponseHeaders(200, body.length());
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }
}
