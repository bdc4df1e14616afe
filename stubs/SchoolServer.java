/*
 * Stand-in for the school's server, for runs of the app by hand (not the real server): plain JDK,
 * started from the repository's root as `java stubs/SchoolServer.java [port]` (8080 by default).
 * GET /<endpoint> answers stubs/data/<endpoint>.json as application/json in UTF-8; an endpoint with
 * no such file answers 404. {thisMonth} in a file stands for the current month (yyyy-MM), so that
 * the calendar's events fall in the month on show.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.YearMonth;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String endpoint = exchange.getRequestURI().getPath().substring(1);
            Path file = Path.of("stubs", "data", endpoint + ".json");
            boolean found = endpoint.matches("\\w+") && Files.isRegularFile(file);
            byte[] body = found ? Files.readString(file).replace("{thisMonth}", YearMonth.now().toString()).getBytes(UTF_8) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
            System.out.println("GET /" + endpoint + " " + (found ? 200 : 404));
        });
        server.start();
        System.out.println("School server stand-in on http://127.0.0.1:" + port + "/");
    }
}
