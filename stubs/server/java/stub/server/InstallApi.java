/*
 * Part of the replacement server (stand-in, see StubServer): the paths of equipment install.
 * Seed data: stubs/server/data/install.json: the cabinet codes the server knows ("devices"), and the
 * install orders of signed deliveries (key signId): installStatus 0 waiting for an installer (seen
 * by the staff of its province), 1 given to executorId. Each order holds its device slots, 1 to
 * install, 2 installed (with the record sent by saveInstall). An order is listed under 待安装 while
 * a slot of it waits, and under 已安装 once a slot of it is installed.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class InstallApi {

    private static final int PAGE_SIZE = 10;
    private static final String[] ROW_KEYS = {"id", "signId", "taskId", "taskDefKey", "procInsId", "partnerName",
            "dotName", "dotStreet", "equipmentNum", "signTime"};
    private static final String[] DEMO_PHOTOS = {"leftPhotoSpot", "frontPhotoSpot", "rightPhotoSpot"};
    private static final String[] PHOTOS = {"fixedPhotos", "otherPhotos", "weightPhotos", "scenePhotos",
            "installDebugPhotos", "linePhotos"};
    private static final String[] RECORD_KEYS = {"deviceNum", "finalDeviceLocation", "finalFieldType", "latitude",
            "longitude", "installDebugStatus", "installStatus", "remark", "reasonList"};

    private static JSONArray devices;
    private static JSONArray orders;
    private static JSONArray staff;

    private InstallApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        JSONObject seed = Data.seed("install");
        devices = seed.getJSONArray("devices");
        orders = seed.getJSONArray("orders");
        staff = Data.seed("sign").getJSONArray("employees");
        for (JSONObject order : all()) {
            for (JSONObject slot : slots(order)) {
                slot.put("taskId", "t" + slot.getString("id"));
                slot.put("taskDefKey", "install");
                slot.put("procInsId", order.getString("procInsId"));
                for (String key : DEMO_PHOTOS) {
                    slot.put(key, store(slot.getString("id") + "_" + key, slot.getString(key)));
                }
                JSONObject record = slot.getJSONObject("record");
                if (record != null) {
                    for (String key : PHOTOS) {
                        record.put(key, store(slot.getString("id") + "_" + key, record.getString(key)));
                    }
                }
            }
        }
        StubServer.route("/cylinderInstall/list", InstallApi::list);
        StubServer.route("/cylinderInstall/saveExecutor", InstallApi::saveExecutor);
        StubServer.route("/cylinderInstall/deviceList", InstallApi::deviceList);
        StubServer.route("/cylinderInstall/getInstallDetail", InstallApi::detail);
        StubServer.route("/cylinderInstall/validateInstall", InstallApi::validate);
        StubServer.route("/cylinderInstall/saveInstall", InstallApi::saveInstall);
        StubServer.route("/device/openSendBagBox", InstallApi::open);
        StubServer.route("/device/openEntry", InstallApi::open);
        StubServer.route("/device/openExport", InstallApi::open);
    }

    /** One page of the user's orders of installStatus (0, 1 to install, 2 installed) and the three counts. */
    private static Object list(Request request) {
        String userId = request.required("userId");
        String province = AccountApi.user(userId).getString("provinceId");
        String status = request.required("installStatus");
        String text = request.param("searchContent");
        int[] counts = new int[3];
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : all()) {
            boolean waiting = "0".equals(order.getString("installStatus"));
            boolean mine = waiting ? province.equals(order.getString("provinceId")) : userId.equals(order.getString("executorId"));
            if (!mine || !Data.matches(order, text, "partnerName", "dotName", "dotStreet")) {
                continue;
            }
            int toInstall = count(order, "1");
            int installed = count(order, "2");
            boolean[] in = {waiting, !waiting && toInstall > 0, !waiting && installed > 0};
            for (int i = 0; i < 3; i++) {
                if (in[i]) {
                    counts[i]++;
                }
            }
            if (in[Integer.parseInt(status)]) {
                JSONObject row = new JSONObject(true);
                for (String key : ROW_KEYS) {
                    row.put(key, order.get(key));
                }
                row.put("unInstallNumber", toInstall);
                row.put("installedNumber", installed);
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Data.page(rows, request.intParam("pageNo", 1), PAGE_SIZE));
        data.put("unAllotNum", counts[0]);
        data.put("unInstallNum", counts[1]);
        data.put("installNum", counts[2]);
        return data;
    }

    /** Gives a waiting order (signId) to the installer tuId, one of the staff of the order's province. */
    private static Object saveExecutor(Request request) {
        request.required("userId");
        JSONObject order = order(request.required("signId"));
        String tuId = request.required("tuId");
        JSONObject installer = null;
        for (Object e : staff) {
            if (((JSONObject) e).getString("id").equals(tuId)) {
                installer = (JSONObject) e;
            }
        }
        if (installer == null || !installer.getString("provinceId").equals(order.getString("provinceId"))) {
            throw new StubServer.Fail(400, "没有该人员");
        }
        if (!"0".equals(order.getString("installStatus"))) {
            throw new StubServer.Fail(400, "该任务已分配");
        }
        order.put("executorId", tuId);
        order.put("installStatus", "1");
        order.put("taskDefKey", "install");
        return "";
    }

    /** The slots of an order of the user's in a state (1 to install, 2 installed). */
    private static Object deviceList(Request request) {
        JSONObject order = mine(order(request.required("signId")), request.required("userId"));
        String status = request.required("installStatus");
        JSONArray list = new JSONArray();
        for (JSONObject slot : slots(order)) {
            if (status.equals(slot.getString("installStatus"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"id", "taskId", "taskDefKey", "procInsId", "deviceLocation", "installTime"}) {
                    row.put(key, slot.get(key));
                }
                for (String key : DEMO_PHOTOS) {
                    row.put(key, FilesApi.url(slot.getString(key)));
                }
                JSONObject record = slot.getJSONObject("record");
                if (record != null) {
                    row.put("deviceNum", record.get("deviceNum"));
                    row.put("finalDeviceLocation", record.get("finalDeviceLocation"));
                    row.put("finalFieldType", record.get("finalFieldType"));
                }
                list.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** A slot's install form: the planned location and field type, and once installed its record (photos as URLs). */
    private static Object detail(Request request) {
        JSONObject[] found = slot(request);
        JSONObject order = found[0];
        JSONObject slot = found[1];
        JSONObject form = new JSONObject(true);
        for (String key : new String[]{"id", "taskId", "taskDefKey", "procInsId", "deviceLocation", "fieldType",
                "installTime"}) {
            form.put(key, slot.get(key));
        }
        for (String key : new String[]{"partnerName", "dotName", "dotStreet", "equipmentNum", "signTime"}) {
            form.put(key, order.get(key));
        }
        form.put("signId", order.getString("signId"));
        JSONObject record = slot.getJSONObject("record");
        if (record != null) {
            for (String key : RECORD_KEYS) {
                form.put(key, record.get(key));
            }
            for (String key : PHOTOS) {
                form.put(key, FilesApi.url(record.getString(key)));
            }
        }
        JSONObject data = new JSONObject();
        data.put("sdyCylinderInstall", form);
        return data;
    }

    /** A cabinet code may be installed when the server knows it and no slot has it yet. */
    private static Object validate(Request request) {
        known(request.required("deviceId"));
        return null;
    }

    /** The ports of a cabinet the server knows open (it answers what a device answers: done). */
    private static Object open(Request request) {
        if (!devices.contains(request.required("deviceId"))) {
            throw new StubServer.Fail(500, "设备不存在");
        }
        return null;
    }

    /** The installer's record of a waiting slot: it keeps what was sent and the slot is installed. */
    private static Object saveInstall(Request request) {
        JSONObject[] found = slot(request);
        JSONObject slot = found[1];
        mine(found[0], request.required("userId"));
        if (!"1".equals(slot.getString("installStatus"))) {
            throw new StubServer.Fail(400, "该点位已安装");
        }
        known(request.required("deviceNum"));
        String type = request.required("finalFieldType");
        request.required("finalDeviceLocation");
        request.required("latitude");
        request.required("longitude");
        request.required("installDebugStatus");
        String status = request.required("installStatus");
        JSONArray reasons = request.json.getJSONArray("reasonList");
        boolean reason = false;
        for (int i = 0; reasons != null && i < reasons.size(); i++) {
            reason |= !reasons.getString(i).isEmpty();
        }
        if ("1".equals(status) && !reason) {
            throw new StubServer.Fail(400, "请选择异常原因");
        }
        JSONObject record = new JSONObject(true);
        for (String key : RECORD_KEYS) {
            record.put(key, request.json.get(key));
        }
        for (String key : PHOTOS) {
            record.put(key, store(slot.getString("id") + "_" + key, request.param(key)));
        }
        String[] needed = {"0".equals(type) ? "otherPhotos" : "fixedPhotos", "weightPhotos", "scenePhotos",
                "installDebugPhotos", "linePhotos"};
        for (String key : needed) {
            if (record.getString(key) == null) {
                throw new StubServer.Fail(400, "缺少照片 " + key);
            }
        }
        slot.put("record", record);
        slot.put("installStatus", "2");
        slot.put("taskDefKey", "end");
        slot.put("installTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return "";
    }

    private static void known(String code) {
        if (!devices.contains(code)) {
            throw new StubServer.Fail(500, "设备编码不存在");
        }
        for (JSONObject order : all()) {
            for (JSONObject slot : slots(order)) {
                JSONObject record = slot.getJSONObject("record");
                if (record != null && code.equals(record.getString("deviceNum"))) {
                    throw new StubServer.Fail(500, "该设备已安装");
                }
            }
        }
    }

    private static List<JSONObject> all() {
        return rows(orders);
    }

    private static List<JSONObject> slots(JSONObject order) {
        return rows(order.getJSONArray("devices"));
    }

    private static List<JSONObject> rows(JSONArray array) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : array) {
            rows.add((JSONObject) o);
        }
        return rows;
    }

    private static int count(JSONObject order, String status) {
        int n = 0;
        for (JSONObject slot : slots(order)) {
            n += status.equals(slot.getString("installStatus")) ? 1 : 0;
        }
        return n;
    }

    private static JSONObject order(String signId) {
        for (JSONObject order : all()) {
            if (order.getString("signId").equals(signId)) {
                return order;
            }
        }
        throw new StubServer.Fail(400, "没有该任务");
    }

    private static JSONObject mine(JSONObject order, String userId) {
        if (!userId.equals(order.getString("executorId"))) {
            throw new StubServer.Fail(400, "您不是该任务的安装人");
        }
        return order;
    }

    /** The order and slot named by id; a stale taskId / taskDefKey (when sent) fails. */
    private static JSONObject[] slot(Request request) {
        String id = request.required("id");
        String taskId = request.param("taskId");
        String taskDefKey = request.param("taskDefKey");
        for (JSONObject order : all()) {
            for (JSONObject slot : slots(order)) {
                if (slot.getString("id").equals(id)) {
                    if (taskId != null && !taskId.isEmpty() && !taskId.equals(slot.getString("taskId"))
                            || taskDefKey != null && !taskDefKey.isEmpty() && !taskDefKey.equals(slot.getString("taskDefKey"))) {
                        throw new StubServer.Fail(400, "该任务已处理");
                    }
                    return new JSONObject[]{order, slot};
                }
            }
        }
        throw new StubServer.Fail(400, "没有该点位");
    }

    /** Keeps a base64 photo as a file; its id, or null when there is none. */
    private static String store(String name, String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        byte[] bytes = FilesApi.decodePhoto(base64);
        return bytes.length == 0 ? null : FilesApi.store(name + ".jpg", bytes);
    }
}
