/*
 * Stand-in for the ad SDK's server (not served): a small HTTPS server on loopback. It answers the
 * app-key check, the preload priority list, the zone serving lists (a zone given as a string is
 * served as the zone it names), the test tool's ARPM areas and figures and the Coupang product feed
 * from its data file (sdk-server.json beside this class), serves the product images, and records
 * the event-log POSTs and impression pings. Its TLS key (sdk-server.p12) and the matching trust
 * store (sdk-trust.p12) are made by the build with keytool.
 */
package com.prilatec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SdkServer {
    public static final int DEFAULT_PORT = 18443;
    static final String PASSWORD = "sdkstub";

    private final HttpsServer server;
    private final JsonObject data;
    private final String base;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private boolean print;

    private SdkServer(int port) throws Exception {
        try (InputStream in = resource("sdk-server.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = resource("sdk-server.p12")) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sdk-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        base = "https://127.0.0.1:" + server.getAddress().getPort();
    }

    private static InputStream resource(String name) {
        InputStream in = SdkServer.class.getResourceAsStream(name);
        if (in == null) throw new IllegalStateException(name + " missing beside " + SdkServer.class.getName() + " (made by the stubs build)");
        return in;
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static SdkServer start(int port) throws Exception {
        SdkServer s = new SdkServer(port);
        s.server.start();
        return s;
    }

    /**
     * Makes this JVM trust the server's key: the build's trust store becomes javax.net.ssl.trustStore
     * (read by OkHttp) and the default of HttpsURLConnection.
     */
    public static void installTrust() throws Exception {
        File store = File.createTempFile("sdk-trust", ".p12");
        store.deleteOnExit();
        try (InputStream in = resource("sdk-trust.p12")) {
            Files.copy(in, store.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store.toPath())) {
            trust.load(in, PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public String url() {
        return base + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request so far, as "METHOD path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The bodies of the event-log POSTs so far (JSON objects). */
    public List<String> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String line = ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query);
            requests.add(line);
            if (print) System.out.println(line);
            Map<String, String> q = params(query);
            switch (path) {
                case "/api/authCheck.php": {
                    JsonElement app = member("apps", q.get("sid"));
                    json(ex, app == null ? status("401", new JsonObject()) : status("200", app));
                    break;
                }
                case "/api/priorityInfo.php": {
                    JsonElement site = member("priority", q.get("sid"));
                    JsonObject none = new JsonObject();
                    none.addProperty("priority_yn", "N");
                    json(ex, status("200", site == null ? none : site));
                    break;
                }
                case "/api/zoneInfo.php": {
                    JsonElement zone = member("zones", q.get("zoneid"));
                    if (zone != null && zone.isJsonPrimitive()) zone = member("zones", zone.getAsString());
                    JsonObject noads = new JsonObject();
                    noads.addProperty("ads", "noads");
                    json(ex, zone == null ? noads : zone);
                    break;
                }
                case "/api/bidmadArpmArea.php": {
                    JsonElement areas = member("arpmAreas", q.get("sid"));
                    JsonObject zones = new JsonObject();
                    zones.add("zones", areas == null ? new JsonArray() : areas);
                    json(ex, status("200", zones));
                    break;
                }
                case "/api/bidmadArpmInfo.php": {
                    JsonElement info = member("arpmInfo", q.get("aidx"));
                    JsonObject answer = info == null ? new JsonObject() : info.getAsJsonObject().deepCopy();
                    answer.addProperty("status", info == null ? "404" : "200");
                    json(ex, answer);
                    break;
                }
                case "/api/log.php": {
                    try (InputStream in = ex.getRequestBody()) {
                        logs.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        if (print) System.out.println("  " + logs.get(logs.size() - 1));
                    }
                    json(ex, new JsonObject());
                    break;
                }
                case "/ad": {
                    JsonElement products = member("coupang", q.get("subid"));
                    JsonObject feed = new JsonObject();
                    feed.addProperty("Message", products == null ? "fail" : "success");
                    feed.add("data", products == null ? new JsonArray() : JsonParser.parseString(products.toString().replace("{server}", base)));
                    json(ex, feed);
                    break;
                }
                case "/imp":
                    json(ex, new JsonObject());
                    break;
                default:
                    if (path.startsWith("/img/")) {
                        send(ex, 200, "image/png", image(path.hashCode()));
                    } else {
                        send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private JsonElement member(String table, String key) {
        JsonObject t = data.getAsJsonObject(table);
        return t == null || key == null ? null : t.get(key);
    }

    private static JsonObject status(String code, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.add("result", result);
        return o;
    }

    private static Map<String, String> params(String query) throws Exception {
        Map<String, String> map = new HashMap<>();
        if (query == null) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static void json(HttpExchange ex, JsonElement body) throws Exception {
        send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain product picture: a coloured square with a frame. */
    private static byte[] image(int seed) throws Exception {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(seed & 0xFFFFFF).brighter());
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(10, 10, 179, 179);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Runs the server by hand: java ... com.prilatec.stub.SdkServer [port]; each request is printed. */
    public static void main(String[] args) throws Exception {
        SdkServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.print = true;
        System.out.println("SDK server stand-in at " + s.url());
        Thread.currentThread().join();
    }
}
