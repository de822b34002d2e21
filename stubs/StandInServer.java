/*
 * Stand-in for the app's own server, which is not part of this project. It keeps the notices and
 * news of stubs/notices.tsv in memory, answers GET /notice/detial?id=ID with that record as JSON
 * ({"code":0,"data":{...}}, counting each read in its readcount) or {"code":1,"msg":...} for an
 * unknown id, and serves the files of stubs/images under /images/.
 * Start: java stubs/StandInServer.java [port]   (default 8090, from the project's root)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, Paths.get("stubs"));
        System.out.println("stand-in server on http://localhost:" + server.getAddress().getPort());
    }

    public static HttpServer start(int port, Path dir) throws IOException {
        List<String> lines = Files.readAllLines(dir.resolve("notices.tsv"), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        Map<String, Map<String, String>> records = new HashMap<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t");
            Map<String, String> record = new HashMap<>();
            for (int i = 0; i < names.length; i++)
                record.put(names[i], values[i]);
            records.put(record.get("id"), record);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/notice/detial", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String id = query != null && query.startsWith("id=") ? URLDecoder.decode(query.substring(3), "UTF-8") : "";
            String reply;
            synchronized (records) {
                Map<String, String> record = records.get(id);
                if (record == null) {
                    reply = "{\"code\":1,\"msg\":\"no notice " + json(id) + "\"}";
                } else {
                    record.put("readcount", String.valueOf(Integer.parseInt(record.get("readcount")) + 1));
                    StringBuilder data = new StringBuilder();
                    for (String name : names)
                        data.append(data.length() == 0 ? "{" : ",").append('"').append(name).append("\":")
                                .append(name.equals("readcount") ? record.get(name) : '"' + json(record.get(name)) + '"');
                    reply = "{\"code\":0,\"data\":" + data.append("}") + "}";
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            Path file = dir.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(file))
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            else
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
