/*
 * Starts a local HTTP server on a free port. The test checks that downloadFile follows a 302
 * redirect to the file and writes its bytes to the target path, and that it returns false for a
 * path the server does not serve.
 */
package com.qualara.uitools.developerworks.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class LotusConnectionConnectorTest {

    @Test
    void downloadsThroughRedirectsAndReportsFailure(@TempDir Path dir) throws Exception {
        byte[] bundle = "PK bundle bytes".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bundle.spe", ex -> {
            // The declared length equals the body length, so the client reads the whole bundle.
            ex.sendResponseHeaders(200, bundle.length);
            ex.getResponseBody().write(bundle);
            ex.close();
        });
        server.createContext("/latest", ex -> {
            ex.getResponseHeaders().add("Location", "/bundle.spe");
            // A length of -1 sends the redirect with no body.
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Path target = dir.resolve("download.spe");
            // Proxy.NO_PROXY makes the client connect directly to the local server.
            assertTrue(LotusConnectionConnector.downloadFile(base + "/latest", target.toString(), Proxy.NO_PROXY));
            assertArrayEquals(bundle, Files.readAllBytes(target));

            // No context matches /missing.spe, so the server answers 404; this call also passes a
            // null proxy.
            assertFalse(LotusConnectionConnector.downloadFile(base + "/missing.spe",
                    dir.resolve("missing.spe").toString(), null));
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }
}
