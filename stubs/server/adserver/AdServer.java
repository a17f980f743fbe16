package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's ad server, on 127.0.0.1, for the start and the tests. load answers the
 * unit given for the request's class, channel and type ("class/channel/type") with a new tid, or
 * code 40304 when it has none; showed and clicked are recorded with their tid, ecpm and platform.
 */
public class AdServer {
    /** Every request in order: "load class/channel/type", "showed tid=.. ecpm=.. platformname=..". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> units;
    private final AtomicInteger lastTid = new AtomicInteger();
    private final HttpServer server;

    public AdServer(int port, Map<String, String> units) throws IOException {
        this.units = units;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v2/ads/action/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        String action = path.substring(path.lastIndexOf('/') + 1);
        String answer;
        if (action.equals("load")) {
            String key = query.get("class") + "/" + query.get("channel") + "/" + query.get("type");
            requests.add("load " + key);
            String unit = units.get(key);
            answer = unit == null ? "{\"code\":40304,\"msg\":\"no ad unit for " + key + "\"}"
                    : "{\"code\":200,\"aid\":\"" + unit + "\",\"tid\":\"" + lastTid.incrementAndGet() + "\"}";
        } else if (action.equals("showed") || action.equals("clicked")) {
            requests.add(action + " tid=" + query.get("tid") + " ecpm=" + query.get("ecpm")
                    + " platformname=" + query.get("platformname"));
            answer = "{\"code\":200}";
        } else {
            answer = "{\"code\":404,\"msg\":\"no action " + action + "\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
