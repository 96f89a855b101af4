/*
 * Stand-in for the publisher's server (online config values, the cross-promotion game list, and
 * the promoted games' images and pages). Config and game list are answered in-process from its own
 * data file, publisher.json beside this class on the class path; each top-level member of that
 * file is one resource the server serves. The images and pages, in site/ beside it, are served
 * over HTTP on this machine's loopback, on an ephemeral port taken on first use; "${server}" in
 * the answers stands for that server's address.
 */
package com.lorrolix.publisher;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class PublisherServer {
    private static JsonValue data;
    private static String address;

    /**
     * The body the server gives for the resource ("onlineConfig", "adGames"), as JSON text; null
     * when it has no such resource.
     */
    public static synchronized String get(String resource) {
        if (data == null) {
            InputStream in = PublisherServer.class.getResourceAsStream("publisher.json");
            if (in == null) {
                return null;
            }
            data = new JsonReader().parse(in);
        }
        JsonValue value = data.get(resource);
        if (value == null) {
            return null;
        }
        // Only an answer that names the HTTP server starts it.
        String json = value.toJson(JsonWriter.OutputType.json);
        return json.contains("${server}") ? json.replace("${server}", address()) : json;
    }

    /** The HTTP server's address, "http://127.0.0.1:port"; the server starts on the first call. */
    private static String address() {
        if (address == null) {
            try {
                final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", PublisherServer::serve);
                // The server's thread takes the daemon flag of the thread that starts it, so the
                // server never keeps the game's process alive.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                address = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("publisher server did not start", e);
            }
        }
        return address;
    }

    /** GET of a file under site/; 404 for anything else. */
    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        InputStream in = PublisherServer.class.getResourceAsStream("site" + path);
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
