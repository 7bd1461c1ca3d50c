// Replacement for the app's signup server (VPNforClient/signup.php): it keeps the POSTed form of each
// name, answering "Successfully" for a new name and "Updated" for a known one. Argument: the port.
package signup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SignupServer {
    public final Map<String, Map<String, String>> records = new ConcurrentHashMap<>();
    private final HttpServer server;

    public SignupServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/VPNforClient/signup.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                form.put(URLDecoder.decode(pair[0], UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], UTF_8) : "");
            }
            byte[] answer = (records.put(form.getOrDefault("name", ""), form) == null ? "Successfully" : "Updated").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new SignupServer(Integer.parseInt(args[0]));
        System.out.println("Signup server on localhost:" + args[0]);
    }
}
