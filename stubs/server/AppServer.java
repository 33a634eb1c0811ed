/*
 * Stand-in for the app's backend, which can't be had: a small working replacement on the JDK's HTTP
 * server. It answers the form posts of HttpRequester (<base>/<method>.htm) in the shapes the app's
 * parsers read (JSON wrapped as null(...), which AppUtils.removeFunctionWrapper strips), keeps what
 * is posted in memory and answers from it. Operator data (columns, adverts, courses, news ...) comes
 * from the seed file beside it.
 *
 *   java server.AppServer PORT [SEED]     (the README gives the Maven command)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppServer {

    private final HttpServer http;
    private final Store store;

    private AppServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 takes a free port) with the given seed file. */
    public static AppServer start(int port, String seedPath) throws Exception {
        Store store = new Store();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        if (seedPath != null && new File(seedPath).exists()) {
            // the seed names the operator's pictures under {base}, this server's own address
            store.seed(new JSONObject(new String(Files.readAllBytes(new File(seedPath).toPath()),
                    StandardCharsets.UTF_8).replace("{base}", "http://127.0.0.1:" + http.getAddress().getPort())));
        }
        AppServer server = new AppServer(http, store);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's "ip" setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        AppServer server = start(port, seed);
        System.out.println("serving on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] answer;
        if (method.startsWith("files/")) {
            answer = store.file(method.substring("files/".length()));
            if (answer == null && method.startsWith("files/art-")) {
                // the operator's pictures the seed names: plain one-colour placeholders
                ByteArrayOutputStream art = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(320, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", art);
                answer = art.toByteArray();
            }
            if (answer == null) {
                reply(exchange, 404, new byte[0]);
                return;
            }
        } else {
            String upload = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                upload = Multipart.parse(body, type, params, store);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Object result;
            try {
                synchronized (store) {
                    String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                    result = new Api(store, upload, base).call(method, params);
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
            answer = ("null(" + result + ")").getBytes(StandardCharsets.UTF_8);
        }
        reply(exchange, 200, answer);
    }

    private static void reply(HttpExchange exchange, int code, byte[] answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
