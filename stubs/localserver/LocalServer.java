package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stands in for the app's remote back end: serves the files under its root (configuration,
 * start-up, styles, languages, analytics map, feeds, images) on 127.0.0.1, with the address
 * "http://localhost:8080" in text files replaced by its own, and the dates "@TODAY@" and
 * "@YESTERDAY@" by today's and yesterday's and "@NOW@" by a minute ago; paths under /streams/ answer a short WAV tone; the
 * paths in unanswered answer 404.
 */
public class LocalServer {

    public static final String PLACEHOLDER = "http://localhost:8080";
    public static final File FILES = new File("stubs/localserver/files");

    private final HttpServer server;
    /** The file served as /startup.json: another one switches the start-up (e.g. its theme). */
    public String startup = "/startup.json";
    /** Paths that get no answer (404), as a back end that is down. */
    public final java.util.Set<String> unanswered = new java.util.HashSet<>();

    public LocalServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = unanswered.contains(path) ? null : content(root, path.equals("/startup.json") ? startup : path, baseUrl());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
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
