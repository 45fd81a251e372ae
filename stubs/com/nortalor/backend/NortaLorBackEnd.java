package com.nortalor.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tracker's back end, which can't be had here: an HTTP server on 127.0.0.1 that
 * takes the tracker's JSON posts, refuses one without appId or type, and keeps the rest in the
 * order they came for its caller to read.
 */
public class NortaLorBackEnd {

    private final HttpServer server;
    private final List<JSONObject> received = new ArrayList<>();

    public NortaLorBackEnd() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                receive(exchange);
            }
        });
        server.start();
    }

    /** The URL a game declares as its meta-data NORTALOR_SERVER_URL. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
    }

    /** Waits until count posts have arrived or millis have passed, then returns what arrived. */
    public synchronized List<JSONObject> await(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (received.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void receive(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer = "{\"code\":0,\"msg\":\"ok\"}";
        try {
            JSONObject report = new JSONObject(read(exchange.getRequestBody()));
            if (!"POST".equals(exchange.getRequestMethod()) || !report.has("appId") || !report.has("type")) {
                status = 400;
                answer = "{\"code\":400,\"msg\":\"appId and type are required\"}";
            } else {
                synchronized (this) {
                    received.add(report);
                    notifyAll();
                }
            }
        } catch (JSONException e) {
            status = 400;
            answer = "{\"code\":400,\"msg\":\"not json\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
