package com.zentedex.service.testing;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zentedex.auditserver.AuditServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: the stand-in audit server (stubs/) in-process, and waiting for replies on the main looper. */
public final class StandIn {

    private static AuditServer server;
    private static HttpServer relay;
    private static volatile String failing;

    private StandIn() {
    }

    /**
     * Starts the stand-in audit server on 127.0.0.1 (once per test class loader), reloads its seed data so each
     * test starts from it, and points the app's server address setting (dss.server) at it.
     */
    public static synchronized AuditServer server() throws IOException {
        if (server == null) {
            server = AuditServer.start(0, new File(AuditServer.DEFAULT_SEED));
        } else {
            server.reset();
        }
        System.setProperty("dss.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * As server(), but dss.server points at a relay on 127.0.0.1 that passes each request on to the stand-in,
     * except that a request whose path ends with failingPath gets the stand-in's FAILURE reply shape
     * ({"status":"FAILURE","msg":...}) instead.
     */
    public static synchronized AuditServer serverFailing(String failingPath) throws IOException {
        AuditServer s = server();
        if (relay == null) {
            relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            relay.createContext("/", StandIn::relay);
            relay.start();
        }
        failing = failingPath;
        System.setProperty("dss.server", "http://127.0.0.1:" + relay.getAddress().getPort());
        return s;
    }

    private static void relay(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply = path.endsWith(failing)
                ? "{\"status\":\"FAILURE\",\"msg\":\"Service unavailable\"}".getBytes(StandardCharsets.UTF_8)
                : post("http://127.0.0.1:" + server.port() + path, readAll(exchange.getRequestBody()));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** POSTs a JSON body to an endpoint ("webservice/NAME") at the server address setting (dss.server); the reply. */
    public static JSONObject ask(String endpoint, JSONObject body) throws Exception {
        byte[] reply = post(System.getProperty("dss.server") + "/dss_service/" + endpoint,
                body.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(reply, StandardCharsets.UTF_8));
    }

    /** POSTs a JSON body to the url and returns the reply's body. */
    public static byte[] post(String url, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the main looper until done returns true (Volley and AsyncTask deliver there); fails after 20 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            Thread.sleep(20);
        }
    }
}
