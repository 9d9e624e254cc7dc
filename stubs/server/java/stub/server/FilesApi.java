/*
 * Part of the replacement server (stand-in, see StubServer): uploaded files. common/upfile stores
 * the multipart part fileObj and answers {fileId}; /files/ID serves a stored file back.
 */
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class FilesApi {

    private static final Map<String, Request.Part> files = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger();

    private FilesApi() {
    }

    public static void install() {
        files.clear();
        StubServer.route("/common/upfile", request -> {
            Request.Part part = request.files.get("fileObj");
            if (part == null || part.bytes.length == 0) {
                throw new StubServer.Fail(400, "没有文件");
            }
            JSONObject data = new JSONObject();
            data.put("fileId", store(part));
            return data;
        });
        StubServer.routeRaw("/files", (request, exchange) -> {
            Request.Part part = files.get(request.param("id", ""));
            if (part == null) {
                StubServer.send(exchange, 404, "text/plain", new byte[0]);
            } else {
                StubServer.send(exchange, 200, part.contentType == null ? "image/jpeg" : part.contentType, part.bytes);
            }
        });
    }

    /** Keeps a file and answers its id. */
    public static String store(Request.Part part) {
        String id = "f" + nextId.incrementAndGet();
        files.put(id, part);
        return id;
    }

    /** Keeps bytes (a base64 photo, say) as a file and answers its id. */
    public static String store(String filename, byte[] bytes) {
        return store(new Request.Part(filename, "image/jpeg", bytes));
    }

    /**
     * A photo the app sent as Base64 text (line breaks allowed), decoded strictly: text that is not
     * Base64, such as a file path, is refused with 400.
     */
    public static byte[] decodePhoto(String base64) {
        try {
            return Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException notBase64) {
            throw new StubServer.Fail(400, "照片数据有误");
        }
    }

    /** The URL the app fetches a stored file from. */
    public static String url(String id) {
        return id == null || id.isEmpty() ? null : "http://api.company.example/files?id=" + id;
    }

    public static boolean exists(String id) {
        return id != null && files.containsKey(id);
    }
}
