/*
 * Part of the replacement server (stand-in, see StubServer): the paths of service-point maintenance.
 * Seeded from stubs/server/data/dot.json: each dot has "state" 1 (pending) or 2 (processed), its
 * list fields, and once filled in, "part" (the sdyDotAcquisitionPartVo) and "competeList".
 * dot/add files a pending dot as processed with what was sent; base64 photos become stored files.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public final class DotApi {

    private static final int PAGE_SIZE = 10;
    /** The fields a list row carries. */
    private static final String[] ROW = {"id", "dotType", "dotName", "dotStreet", "grade", "auditStatus",
            "isScene", "auditOpinion", "commitDate"};
    private static final String[] PART = {"dotPhotos", "operationType", "houseHolds", "openedTimeString",
            "estatePrice", "advertiseType", "advertiseContent", "advConLimType", "limContent", "content",
            "picLongitude", "picLatitude", "picAddress", "submitLongitude", "submitLatitude", "submitAddress",
            "acquisitionDevice"};

    private static JSONArray dots;

    private DotApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() throws Exception {
        dots = Data.seed("dot").getJSONArray("dots");
        String gate = FilesApi.url(FilesApi.store("gate.jpg", image(0x3366cc)));
        String compete = FilesApi.url(FilesApi.store("compete.jpg", image(0xcc6633)));
        for (Object o : dots) {
            JSONObject dot = (JSONObject) o;
            JSONObject part = dot.getJSONObject("part");
            if (part != null && "seed:gate".equals(part.getString("dotPhotos"))) {
                part.put("dotPhotos", gate);
            }
            for (Object c : list(dot.getJSONArray("competeList"))) {
                ((JSONObject) c).put("picUrl", compete);
            }
        }
        StubServer.route("/dot/list", DotApi::list);
        StubServer.route("/dot/detail", DotApi::detail);
        StubServer.route("/dot/add", DotApi::add);
    }

    /** {userId, pageNo, type 1 pending / 2 processed, searchContent} -> {total, list}. */
    private static Object list(Request request) {
        request.required("userId");
        int state = request.intParam("type", 1);
        List<JSONObject> found = new ArrayList<>();
        for (Object o : dots) {
            JSONObject dot = (JSONObject) o;
            if (dot.getIntValue("state") == state
                    && Data.matches(dot, request.param("searchContent"), "dotName", "dotStreet")) {
                found.add(row(dot));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", found.size());
        data.put("list", Data.page(found, request.intParam("pageNo", 1), PAGE_SIZE));
        return data;
    }

    /** {userId, id} -> {sdyDotAcquisitionVo: the dot with sdyDotAcquisitionPartVo and competeList}. */
    private static Object detail(Request request) {
        request.required("userId");
        JSONObject dot = dot(request.required("id"));
        JSONObject vo = row(dot);
        JSONObject part = new JSONObject(true);
        part.put("id", dot.getString("id"));
        part.put("dotType", dot.getString("dotType"));
        part.put("dotName", dot.getString("dotName"));
        part.put("dotStreet", dot.getString("dotStreet"));
        part.put("grade", dot.getString("grade"));
        if (dot.getJSONObject("part") != null) {
            part.putAll(dot.getJSONObject("part"));
        }
        vo.put("sdyDotAcquisitionPartVo", part);
        vo.put("competeList", list(dot.getJSONArray("competeList")));
        JSONObject data = new JSONObject(true);
        data.put("sdyDotAcquisitionVo", vo);
        return data;
    }

    /** {userId, sdyDotAcquisitionPartVo, competeList}: files a pending dot as processed. */
    private static Object add(Request request) {
        request.required("userId");
        JSONObject sent = request.json.getJSONObject("sdyDotAcquisitionPartVo");
        if (sent == null) {
            throw new StubServer.Fail(400, "缺少参数 sdyDotAcquisitionPartVo");
        }
        JSONObject dot = dot(sent.getString("id"));
        if (dot.getIntValue("state") != 1) {
            throw new StubServer.Fail(400, "该网点已提交");
        }
        if (empty(sent.getString("dotPhotos")) || empty(sent.getString("operationType"))
                || empty(sent.getString("houseHolds"))) {
            throw new StubServer.Fail(400, "网点信息不完整");
        }
        JSONObject part = new JSONObject(true);
        for (String field : PART) {
            part.put(field, sent.getString(field));
        }
        part.put("dotPhotos", photo(part.getString("dotPhotos"), "gate.jpg"));
        part.put("openedTimeString", date(part.getString("openedTimeString")));
        JSONArray competes = new JSONArray();
        for (Object o : list(request.json.getJSONArray("competeList"))) {
            JSONObject in = (JSONObject) o;
            JSONObject compete = new JSONObject(true);
            for (String field : new String[]{"count", "brand", "type", "location"}) {
                compete.put(field, in.getString(field));
            }
            compete.put("picUrl", photo(in.getString("picUrl"), "compete.jpg"));
            competes.add(compete);
        }
        dot.put("part", part);
        dot.put("competeList", competes);
        dot.put("state", 2);
        dot.put("auditStatus", 1);
        dot.put("commitDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return null;
    }

    private static JSONObject dot(String id) {
        for (Object o : dots) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Fail(400, "网点不存在");
    }

    private static JSONObject row(JSONObject dot) {
        JSONObject row = new JSONObject(true);
        for (String field : ROW) {
            row.put(field, dot.get(field));
        }
        return row;
    }

    private static JSONArray list(JSONArray array) {
        return array == null ? new JSONArray() : array;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A URL stays; base64 JPEG text is stored and answered as its URL. */
    private static String photo(String value, String name) {
        if (empty(value) || value.contains("http")) {
            return value;
        }
        return FilesApi.url(FilesApi.store(name, FilesApi.decodePhoto(value)));
    }

    /** The app sends the opening date as epoch milliseconds; it is kept and answered as yyyy-MM-dd. */
    private static String date(String millis) {
        if (empty(millis)) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    private static byte[] image(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
