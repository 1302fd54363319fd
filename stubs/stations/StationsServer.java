package stations;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;

import javax.net.ssl.*;

/**
 * Stand-in for the stations API on stations.example: answers get_category_posts from
 * stations.json beside this file, over HTTPS on 127.0.0.1:443 with the trust store's key.
 */
public final class StationsServer {

    /** Starts the server; the caller stops it. */
    public static HttpsServer start() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/get_category_posts/", StationsServer::categoryPosts);
        server.start();
        return server;
    }

    /** The posts of category_id, at most count, with only the fields that include and custom_fields name. */
    private static void categoryPosts(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
        }
        int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : Integer.MAX_VALUE;
        List<String> include = query.containsKey("include") ? Arrays.asList(query.get("include").split(",")) : null;
        List<String> customFields = Arrays.asList(query.getOrDefault("custom_fields", "").split(","));
        JsonArray posts = new JsonArray();
        for (JsonElement element : JsonParser.parseString(Files.readString(Paths.get("stubs/stations/stations.json"))).getAsJsonArray()) {
            JsonObject post = element.getAsJsonObject();
            if (posts.size() == count) {
                break;
            }
            if (!post.getAsJsonArray("categories").contains(new JsonPrimitive(Long.parseLong(query.get("category_id"))))) {
                continue;
            }
            JsonObject answer = new JsonObject();
            for (String field : post.keySet()) {
                if (include == null || include.contains(field)) {
                    answer.add(field, post.get(field));
                }
            }
            if (answer.has("custom_fields")) {
                answer.getAsJsonObject("custom_fields").keySet().retainAll(customFields);
            }
            posts.add(answer);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        body.addProperty("count", posts.size());
        body.add("posts", posts);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
