package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (plain Java, loopback only). It holds no logic and no answers of
 * its own: for a request to /a/b it answers the file a/b.json (or a/b itself) of the folder given at
 * start, as it is; a path with no file gets an empty success. Every request is kept (method, path,
 * form, query and multipart fields, multipart part names) for the run to read.
 *
 * Start: java stubserver.StubServer FOLDER [PORT]  (PORT 0 or none: a free one)
 */
public class StubServer {

    /** What a path with no file answers: success with no data. */
    public static final String EMPTY_SUCCESS = "{\"status\":0,\"message\":\"\"}";

    /** One request as it came. */
    public static class Request {
        public final String method;
        /** Without the leading slash, e.g. team/teamList */
        public final String path;
        /** Query, form-urlencoded and multipart text fields */
        public final Map<String, String> fields;
        /** Names of all multipart parts (text and file) */
        public final List<String> parts;
        /** The raw body as UTF-8 text */
        public final String body;

        Request(String method, String path, Map<String, String> fields, List<String> parts, String body) {
            this.method = method;
            this.path = path;
            this.fields = Collections.unmodifiableMap(fields);
            this.parts = Collections.unmodifiableList(parts);
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + (parts.isEmpty() ? "" : " parts=" + parts);
        }
    }

    private volatile File root;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private boolean log;

    public StubServer(File root) {
        this.root = root;
    }

    /** Starts on loopback; port 0 takes a free port. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** host:port as BaseConfig.ip takes it */
    public String getAddress() {
        return server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public File getRoot() {
        return root;
    }

    /** Answers from another folder from now on (the run's server data changed, e.g. after a sign-in). */
    public void setRoot(File root) {
        this.root = root;
    }

    public List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> fields = new LinkedHashMap<>();
            List<String> parts = new ArrayList<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), fields);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type, body, fields, parts);
            }
            Request request = new Request(ex.getRequestMethod(), path, fields, parts, new String(body, StandardCharsets.UTF_8));
            requests.add(request);
            if (log) {
                System.out.println("stub-server: " + request);
            }

            byte[] answer;
            String answerType = "application/json; charset=utf-8";
            File file = new File(root, path);
            if (!path.isEmpty() && file.isFile()) {
                answer = Files.readAllBytes(file.toPath());
                String guessed = Files.probeContentType(file.toPath());
                if (guessed != null && !path.endsWith(".json")) {
                    answerType = guessed;
                }
            } else if (new File(root, path + ".json").isFile()) {
                answer = Files.readAllBytes(new File(root, path + ".json").toPath());
            } else {
                answer = EMPTY_SUCCESS.getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", answerType);
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"");

    /** Text parts go to fields (UTF-8); every part's name goes to parts. */
    private static void parseMultipart(String type, byte[] body, Map<String, String> fields, List<String> parts) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) {
            return;
        }
        // ISO-8859-1 keeps one char per byte, so part contents can be cut out and turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            Matcher name = NAME.matcher(head);
            if (!name.find()) {
                continue;
            }
            String partName = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            parts.add(partName);
            if (!FILENAME.matcher(head).find()) {
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                fields.put(partName, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer FOLDER [PORT]");
            System.exit(2);
        }
        StubServer server = new StubServer(new File(args[0]));
        server.log = true;
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stub-server: serving " + server.getRoot().getAbsolutePath() + " on " + server.getAddress());
    }
}
