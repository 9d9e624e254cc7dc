/*
 * Part of the replacement server (stand-in, see StubServer): reads the seed data files in
 * stubs/server/data and pages lists.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public final class Data {

    private Data() {
    }

    /** The seed file stubs/server/data/NAME.json, read afresh each call (keys keep their order). */
    public static JSONObject seed(String name) {
        File file = new File(System.getProperty("stub.dir", "stubs"), "server/data/" + name + ".json");
        try {
            return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    Feature.OrderedField);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /** Rows of page pageNo (1-based) of size pageSize. */
    public static JSONArray page(List<?> rows, int pageNo, int pageSize) {
        JSONArray page = new JSONArray();
        int from = Math.max(pageNo - 1, 0) * pageSize;
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** True when text is empty or some field's value contains it. */
    public static boolean matches(JSONObject row, String text, String... fields) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = row.getString(field);
            if (value != null && value.contains(text.trim())) {
                return true;
            }
        }
        return false;
    }
}
