package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's remote back end: serves the files under its root (configuration,
 * start-up, styles, languages, analytics map, feeds, images) on 127.0.0.1, with the address
 * "http://localhost:8080" in text files replaced by its own, and the dates "@TODAY@" and
 * "@YESTERDAY@" by today's and yesterday's and "@NOW@" by a minute ago; paths under /streams/ answer
 * a short WAV tone; the paths in unanswered answer 404. Under /api/ it stands in for the web SSO
 * server (sign-in service): its login page, whose form takes any email and password and sends the
 * browser to the callback URI with a code; the code gives tokens, a refresh token gives a new
 * access token, an access token gives its user's profile, and logout ends the token.
 */
public class LocalServer {

    public static final String PLACEHOLDER = "http://localhost:8080";
    public static final File FILES = new File("stubs/localserver/files");

    private final HttpServer server;
    /** The file served as /startup.json: another one switches the start-up (e.g. its theme). */
    public String startup = "/startup.json";
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Paths that get no answer (404), as a back end that is down. */
    public final java.util.Set<String> unanswered = new java.util.HashSet<>();

    public LocalServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            if (path.startsWith("/api/")) {
                // SSO parameters are read from the URL query alone, so a form sent as a POST body
                // is not seen; an OAuth 2.0 token request carries them in the POST body.
                sso(exchange, path.substring(5), query(exchange.getRequestURI().getRawQuery()));
                return;
            }
            byte[] body = unanswered.contains(path) ? null : content(root, path.equals("/startup.json") ? startup : path, baseUrl());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** The SSO server's users by code, access token and refresh token. */
    private final Map<String, String> codes = new ConcurrentHashMap<>(), accessTokens = new ConcurrentHashMap<>(), refreshTokens = new ConcurrentHashMap<>();

    private void sso(HttpExchange exchange, String call, Map<String, String> q) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization"), cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String body, user;
        int status = 200;
        if (call.equals("authorize")) {
            body = "<html><body><form action=\"/api/login\"><input type=\"hidden\" name=\"redirect_uri\" value=\"" + q.get("redirect_uri")
                    + "\"/><input name=\"email\" type=\"email\"/><input name=\"password\" type=\"password\"/><button>Connexion</button></form></body></html>";
        } else if (call.equals("login") && q.get("email") != null && q.get("redirect_uri") != null) {
            String code = UUID.randomUUID().toString();
            codes.put(code, q.get("email"));
            exchange.getResponseHeaders().set("Location", q.get("redirect_uri") + "?code=" + code);
            status = 302;
            body = "";
        } else if (call.equals("token") && (user = "refresh_token".equals(q.get("grant_type")) ? refreshTokens.get("" + q.get("refresh_token")) : codes.remove("" + q.get("code"))) != null) {
            String access = UUID.randomUUID().toString(), refresh = "refresh_token".equals(q.get("grant_type")) ? q.get("refresh_token") : UUID.randomUUID().toString();
            accessTokens.put(access, user);
            refreshTokens.put(refresh, user);
            // expires_in says 3600 seconds, but the access token stays valid here until logout or
            // stop; a real server refuses it after that time.
            body = "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh + "\",\"expires_in\":3600,\"token_type\":\"Bearer\"}";
        } else if (call.equals("profile") && auth != null && (user = accessTokens.get(auth.replace("Bearer ", ""))) != null) {
            body = "{\"id\":\"" + Integer.toHexString(user.hashCode()) + "\",\"email\":\"" + user + "\"}";
        } else if (call.equals("logout") && cookie != null && accessTokens.remove(cookie.replace("_nine_login=", "")) != null) {
            body = "{\"success\":true}";
        } else {
            status = 400;
            body = "{\"error\":\"invalid_request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The body served for path, null when there is none. */
    public static byte[] content(File root, String path, String baseUrl) throws IOException {
        if (path.startsWith("/streams/")) return tone();
        File file = new File(root, path);
        if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) return null;
        byte[] bytes = Files.readAllBytes(file.toPath());
        return path.matches(".*\\.(json|xml|html)$") ? rewrite(bytes, baseUrl) : bytes;
    }

    public static byte[] rewrite(byte[] text, String baseUrl) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return new String(text, StandardCharsets.UTF_8).replace(PLACEHOLDER, baseUrl)
                .replace("@NOW@", java.time.LocalDateTime.now().minusMinutes(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                .replace("@TODAY@", today.toString()).replace("@YESTERDAY@", today.minusDays(1).toString()).getBytes(StandardCharsets.UTF_8);
    }

    /** Two seconds of a 440 Hz tone, 8 kHz mono 16-bit PCM. */
    private static byte[] tone() {
        int samples = 16000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return wav.array();
    }
}
