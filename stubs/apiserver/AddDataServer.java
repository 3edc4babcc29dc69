package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's registration server (the one that Constants.BASE_URL names), which can't be
 * had here. It listens on 127.0.0.1, takes the form posts sent to .../add_data, keeps what each one
 * carried and answers with a small JSON status. Point the app at it with the system property
 * voicerecorder.base_url=http://127.0.0.1:PORT/API/Api_voicerecorder/ (the build sets it for tests).
 * Run alone: java -cp target/classes apiserver.AddDataServer [port]
 */
public class AddDataServer {
  private final HttpServer server;
  private final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

  public AddDataServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  private void handle(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    boolean addData = "POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith("/add_data");
    if (addData) {
      Map<String, String> fields = new LinkedHashMap<>();
      for (String pair : body.split("&")) {
        if (pair.isEmpty()) continue;
        int eq = pair.indexOf('=');
        String key = eq < 0 ? pair : pair.substring(0, eq);
        String value = eq < 0 ? "" : pair.substring(eq + 1);
        fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
      received.add(fields);
      System.out.println("add_data: " + fields);
    }
    byte[] reply = (addData ? "{\"status\":1,\"message\":\"saved\"}" : "{\"status\":0,\"message\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(addData ? 200 : 404, reply.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(reply);
    }
  }

  /** The fields of each add_data post received so far, oldest first. */
  public List<Map<String, String>> received() {
    synchronized (received) {
      return new ArrayList<>(received);
    }
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
    new AddDataServer(port);
    System.out.println("add_data server on http://127.0.0.1:" + port + "/API/Api_voicerecorder/add_data");
  }
}
