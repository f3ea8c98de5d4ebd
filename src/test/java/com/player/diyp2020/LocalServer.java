package com.player.diyp2020;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** Test helper: an HTTP server on 127.0.0.1 that answers each request's URI, or 404 for null. */
public class LocalServer implements AutoCloseable {
    /**
     * Synchronized because server threads add to the list while tests read it.
     */
    public final List<URI> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public LocalServer(Function<URI, byte[]> answer) throws IOException {
        // Port 0 lets the system choose a free port, and url reads that port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI());
            byte[] body = answer.apply(exchange.getRequestURI());
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
