/*
 * Replacement server (stand-in) for the app's company servers, which can't be had here. Every host
 * the app names resolves to it through the hosts file the build writes (target/hosts), so the app's
 * URLs stay as written. It serves plain http on port 80 and https on 443 (the certificate is made
 * at build time, target/stub.jks), keeps its data in memory seeded from stubs/server/data/*.json,
 * and answers in the app's envelope {code, msg, data}, 200 meaning success.
 *
 * Each job's paths live in one module class (AccountApi, ProtocolApi, ...): its install() loads
 * its seed data and registers its routes. Routes match the URL path alone, whatever the host.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** A route's work: returns the envelope's data, or throws Fail for another code. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A route that writes its own answer (files, downloads). */
    public interface RawHandler {
        void handle(Request request, HttpExchange exchange) throws Exception;
    }

    /** Ends a request with the given code and message in the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The modules, one a job; each has a static install(). */
    private static final String[] MODULES = {
            "stub.server.FilesApi",
            "stub.server.AccountApi",
            "stub.server.ActivationApi",
            "stub.server.ProtocolApi",
            "stub.server.AcquisitionApi",
            "stub.server.SignApi",
            "stub.server.InstallApi",
            "stub.server.CheckApi",
            "stub.server.DeviceApi",
            "stub.server.DotApi",
            "stub.server.AssetApi",
            "stub.server.ChangeApi",
            "stub.server.ExecuteApi",
    };

    private static final Map<String, Object> routes = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static HttpsServer https;

    private StubServer() {
    }

    /** Registers a path; a leading /a is dropped, as Request drops it. */
    public static void route(String path, Handler handler) {
        routes.put(path.replaceFirst("^/a/", "/"), handler);
    }

    public static void routeRaw(String path, RawHandler handler) {
        routes.put(path.replaceFirst("^/a/", "/"), handler);
    }

    /** The loopback address the server binds; the hosts file maps every app host to it. */
    public static String ip() {
        return System.getProperty("stub.ip", "127.0.0.1");
    }

    /** Starts the server once per process and seeds its data. */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        reset();
        http = HttpServer.create(new InetSocketAddress(ip(), Integer.getInteger("stub.port", 80)), 50);
        http.createContext("/", StubServer::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        https = HttpsServer.create(new InetSocketAddress(ip(), Integer.getInteger("stub.sslport", 443)), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", StubServer::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /** Drops all data and routes and seeds them again from the data files. */
    public static synchronized void reset() throws Exception {
        routes.clear();
        for (String module : MODULES) {
            Class.forName(module).getMethod("install").invoke(null);
        }
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub.jks"))) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Object route = routes.get(request.path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + request.path).getBytes(StandardCharsets.UTF_8));
            } else if (route instanceof RawHandler) {
                ((RawHandler) route).handle(request, exchange);
            } else {
                JSONObject envelope = new JSONObject(true);
                try {
                    Object data = ((Handler) route).handle(request);
                    envelope.put("code", 200);
                    envelope.put("msg", "成功");
                    envelope.put("data", data);
                } catch (Fail fail) {
                    envelope.put("code", fail.code);
                    envelope.put("msg", fail.getMessage());
                }
                byte[] body = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "application/json;charset=UTF-8", body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
