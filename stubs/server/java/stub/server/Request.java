/*
 * Part of the replacement server (stand-in, see StubServer): one request, with its query, form,
 * JSON and multipart values read alike through param().
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    /** One file of a multipart body. */
    public static class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The URL path, with repeated slashes folded and the API's leading /a dropped. */
    public final String path;
    public final byte[] body;
    /** The body as JSON when it is a JSON object, else an empty object. */
    public final JSONObject json;
    public final Map<String, String> values = new HashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/a/", "/");
        body = readAll(exchange.getRequestBody());
        readPairs(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JSONObject parsed = null;
        if (type.startsWith("multipart/")) {
            readMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.startsWith("{")) {
            parsed = JSON.parseObject(text);
        } else if (type.contains("x-www-form-urlencoded")) {
            readPairs(text);
        }
        json = parsed != null ? parsed : new JSONObject();
    }

    /** A value from the query, the form, the multipart text parts or the JSON body; null if absent. */
    public String param(String name) {
        String value = values.get(name);
        if (value == null && json.containsKey(name) && json.get(name) != null) {
            Object v = json.get(name);
            value = v instanceof String ? (String) v : JSON.toJSONString(v);
        }
        return value;
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The value, or a Fail with code 400 when it is missing or empty. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.Fail(400, "缺少参数 " + name);
        }
        return value;
    }

    private void readPairs(String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            values.put(key, value);
        }
    }

    private void readMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String contentType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring(13).trim();
                    }
                }
                files.put(name, new Part(filename, contentType, content));
            } else if (name != null) {
                values.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
