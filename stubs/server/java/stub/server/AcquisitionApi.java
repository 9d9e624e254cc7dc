/*
 * Part of the replacement server (stand-in, see StubServer): the paths of equipment info collection.
 * Tasks (stubs/server/data/acquisition.json) are either waiting to be collected (status "1", list
 * type 1) or collected (status "2", list type 2). acquisition/add and acquisition/edit (for tasks sent
 * back, taskSource 2) store what was sent and move the task to the collected list; new service
 * points named on the way are added to the points acquisition/getDotByAddress searches.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public final class AcquisitionApi {

    /** Fields the collection screens require before they submit; the server requires them too. */
    private static final String[] REQUIRED = {"equipmentFormat", "communityName", "communityType",
            "communityAddress", "equipmentLocation", "siteType", "isSideCabinet", "equipmentStatus",
            "advertisingScreen", "grade", "bitInformation", "bitNo", "equipmentLatitude", "equipmentLongitude"};

    private static final List<JSONObject> tasks = new ArrayList<>();
    private static final List<JSONObject> dots = new ArrayList<>();
    private static int pageSize;
    private static int nextId;

    private AcquisitionApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() throws Exception {
        String photo = FilesApi.url(FilesApi.store("seed.jpg", sampleJpeg()));
        JSONObject seed = JSON.parseObject(JSON.toJSONString(Data.seed("acquisition")).replace("{seedPhoto}", photo));
        pageSize = seed.getIntValue("pageSize");
        tasks.clear();
        dots.clear();
        nextId = 0;
        for (Object o : seed.getJSONArray("tasks")) {
            tasks.add((JSONObject) o);
        }
        for (Object o : seed.getJSONArray("dots")) {
            dots.add((JSONObject) o);
        }
        StubServer.route("/acquisition/list", AcquisitionApi::list);
        StubServer.route("/acquisition/getDotByAddress", AcquisitionApi::dotsByAddress);
        StubServer.route("/acquisition/add", request -> save(request, false));
        StubServer.route("/acquisition/edit", request -> save(request, true));
    }

    private static synchronized Object list(Request request) {
        request.required("userId");
        String status = "2".equals(request.param("type")) ? "2" : "1";
        String text = request.param("searchContent");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject task : tasks) {
            if (status.equals(task.getString("status"))
                    && Data.matches(task, text, "equipmentId", "communityName", "communityAddress")) {
                rows.add(task);
            }
        }
        if ("2".equals(status)) {
            rows.sort(Comparator.comparing((JSONObject t) -> t.getString("acqDate")).reversed());
        }
        JSONObject data = new JSONObject();
        data.put("list", Data.page(rows, request.intParam("pageNo", 1), pageSize));
        data.put("total", rows.size());
        return data;
    }

    private static synchronized Object dotsByAddress(Request request) {
        String name = request.required("dotName");
        String district = request.required("distinctId");
        JSONArray list = new JSONArray();
        for (JSONObject dot : dots) {
            if (district.equals(dot.getString("areaId")) && Data.matches(dot, name, "dotName")) {
                list.add(dot);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return data;
    }

    private static synchronized Object save(Request request, boolean edit) throws Exception {
        request.required("userId");
        JSONObject sent = request.json.getJSONObject("sdyEquipmentAcquisition");
        if (sent == null) {
            throw new StubServer.Fail(400, "缺少参数 sdyEquipmentAcquisition");
        }
        for (String field : REQUIRED) {
            if (sent.getString(field) == null || sent.getString(field).trim().isEmpty()) {
                throw new StubServer.Fail(400, "缺少参数 " + field);
            }
        }
        JSONObject task;
        if ("1".equals(sent.getString("type"))) {
            task = find(sent.getString("taskId"));
            if (task == null) {
                throw new StubServer.Fail(400, "任务不存在");
            }
            if ("2".equals(task.getString("status"))) {
                throw new StubServer.Fail(400, "该任务已采集");
            }
            if (edit != (task.getIntValue("taskSource") == 2)) {
                throw new StubServer.Fail(400, edit ? "该任务不是驳回任务" : "驳回任务请修改后提交");
            }
        } else if (edit) {
            throw new StubServer.Fail(400, "任务不存在");
        } else {
            task = new JSONObject();
            task.put("id", "N" + (++nextId));
            task.put("taskSource", 3);
            tasks.add(task);
        }
        JSONObject acquisition = new JSONObject();
        JSONObject before = task.getJSONObject("sdyEquipmentAcquisition");
        if (before != null) {
            acquisition.putAll(before);
        }
        acquisition.putAll(sent);
        acquisition.put("equipmentId", task.getString("equipmentId"));
        areaNames(acquisition);
        acquisition.put("dotIdNew", dot(sent, task));
        task.put("sdyEquipmentAcquisition", acquisition);
        task.put("assetList", request.json.getJSONArray("assetList"));
        task.put("picList", photos(request.json.getJSONArray("picList")));
        task.put("communityName", sent.getString("communityName"));
        task.put("communityAddress", sent.getString("communityAddress"));
        task.put("equipmentLocation", sent.getString("equipmentLocation"));
        task.put("acqDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        task.put("status", "2");
        JSONObject data = new JSONObject();
        data.put("id", task.getString("id"));
        return data;
    }

    /**
     * The chosen service point's id: a known one (isNewDot "2"), or one made from the name ("1"). The
     * app blanks a pick of the task's own point, so "2" with no id keeps the task's dotIdOld.
     */
    private static String dot(JSONObject sent, JSONObject task) {
        if ("2".equals(sent.getString("isNewDot"))) {
            String id = sent.getString("dotIdNew");
            if ((id == null || id.isEmpty()) && task.getString("dotIdOld") != null) {
                return id;
            }
            for (JSONObject dot : dots) {
                if (dot.getString("id").equals(id)) {
                    return dot.getString("id");
                }
            }
            throw new StubServer.Fail(400, "点位不存在");
        }
        if ("1".equals(sent.getString("isNewDot"))) {
            JSONObject dot = new JSONObject();
            dot.put("id", "DN" + (++nextId));
            dot.put("dotName", sent.getString("communityName"));
            dot.put("dotStreet", sent.getString("communityAddress"));
            dot.put("areaId", sent.getString("distinctId"));
            dot.put("cityId", sent.getString("cityId"));
            dot.put("provinceId", sent.getString("provinceId"));
            dots.add(dot);
            return dot.getString("id");
        }
        return sent.getString("dotIdNew");
    }

    /** Four photos: kept when already a URL, else the Base64 JPEG is stored and its URL kept. */
    private static JSONArray photos(JSONArray sent) {
        if (sent == null || sent.size() != 4) {
            throw new StubServer.Fail(400, "请上传4张照片");
        }
        JSONArray kept = new JSONArray();
        for (Object o : sent) {
            JSONObject pic = (JSONObject) o;
            String url = pic.getString("picUrl");
            if (url == null || url.isEmpty()) {
                throw new StubServer.Fail(400, "照片为空");
            }
            if (!url.startsWith("http")) {
                byte[] bytes = FilesApi.decodePhoto(url);
                if (bytes.length == 0) {
                    throw new StubServer.Fail(400, "照片为空");
                }
                url = FilesApi.url(FilesApi.store("pic" + pic.getString("picType") + ".jpg", bytes));
            }
            JSONObject row = new JSONObject();
            row.put("equipmentId", pic.getString("equipmentId"));
            row.put("picType", pic.getString("picType"));
            row.put("picUrl", url);
            kept.add(row);
        }
        return kept;
    }

    /** Fills provinceName, cityName and distinctName from the app's own region file. */
    private static void areaNames(JSONObject acquisition) throws Exception {
        File file = new File("src/main/res/raw/areas.json");
        JSONArray provinces = JSON.parseObject(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getJSONArray("list");
        for (Object p : provinces) {
            JSONObject province = (JSONObject) p;
            if (!province.getString("id").equals(acquisition.getString("provinceId"))) {
                continue;
            }
            acquisition.put("provinceName", province.getString("name"));
            for (Object c : province.getJSONArray("childList")) {
                JSONObject city = (JSONObject) c;
                if (city.getString("id").equals(acquisition.getString("cityId"))) {
                    acquisition.put("cityName", city.getString("name"));
                    for (Object d : city.getJSONArray("childList")) {
                        JSONObject district = (JSONObject) d;
                        if (district.getString("id").equals(acquisition.getString("distinctId"))) {
                            acquisition.put("distinctName", district.getString("name"));
                        }
                    }
                }
            }
        }
    }

    private static JSONObject find(String id) {
        for (JSONObject task : tasks) {
            if (task.getString("id").equals(id)) {
                return task;
            }
        }
        return null;
    }

    private static byte[] sampleJpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
