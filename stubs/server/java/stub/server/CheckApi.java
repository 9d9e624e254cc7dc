/*
 * Part of the replacement server (stand-in, see StubServer): the paths of acceptance check.
 * Seed data: stubs/server/data/check.json (check orders, one per signed delivery, keyed by signId:
 * checkStatus 0 waiting to be assigned, 1 assigned to executorId with devices to check, 2 all its
 * devices checked; each order's installed devices: checkStatus 1 to check, 2 checked). The staff an
 * order may be given to are equipment sign's (sign.json employees).
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves the acceptance-check routes from the seeded orders kept in orders, which install must
 * load (storing each device's three seeded photos as file ids) before any route runs. list counts
 * the caller's orders per status, matching status-0 orders by province and the rest by executorId,
 * and pages those of the asked status. saveExecutor gives a status-0 order to an employee listed
 * in the sign seed and sets it to 1; only that executor may then list or check its devices.
 * saveCheck moves one device from 1 to 2 and closes the order once every device is at 2.
 */
public final class CheckApi {

    private static final int PAGE_SIZE = 10;
    /** The reason buttons of the check screen: reasonList holds one entry per button, blank when unchosen. */
    private static final int REASONS = 9;
    private static final String[] ORDER_KEYS = {"signId", "taskId", "taskDefKey", "procInsId", "partnerName",
            "dotName", "dotStreet", "equipmentNum", "signTime"};
    private static final String[] DEVICE_KEYS = {"id", "taskId", "taskDefKey", "procInsId", "deviceNum",
            "deviceLocation", "finalDeviceLocation", "checkTime"};
    private static final String[] PHOTOS = {"checkPhotos", "scenePhotos", "otherPhotos"};

    private static JSONArray orders;

    private CheckApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        orders = Data.seed("check").getJSONArray("orders");
        for (Object o : orders) {
            for (Object d : ((JSONObject) o).getJSONArray("devices")) {
                JSONObject device = (JSONObject) d;
                for (String key : PHOTOS) {
                    device.put(key, storePhoto(device.getString("id") + "_" + key, device.getString(key)));
                }
            }
        }
        StubServer.route("/cylinderInstallCheck/list", CheckApi::list);
        StubServer.route("/cylinderInstallCheck/saveExecutor", CheckApi::saveExecutor);
        StubServer.route("/cylinderInstallCheck/deviceList", CheckApi::deviceList);
        StubServer.route("/cylinderInstallCheck/getCheckDetail", CheckApi::detail);
        StubServer.route("/cylinderInstallCheck/saveCheck", CheckApi::saveCheck);
    }

    /** One page of the user's orders of checkStatus, and the three counts (all searched alike). */
    private static Object list(Request request) {
        String userId = request.required("userId");
        String province = AccountApi.user(userId).getString("provinceId");
        String status = request.required("checkStatus");
        String text = request.param("searchContent");
        int[] counts = new int[3];
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            String s = order.getString("checkStatus");
            boolean mine = "0".equals(s) ? province.equals(order.getString("provinceId"))
                    : userId.equals(order.getString("executorId"));
            if (!mine || !Data.matches(order, text, "partnerName", "dotName", "dotStreet") && !hasDevice(order, text)) {
                continue;
            }
            counts[Integer.parseInt(s)]++;
            if (s.equals(status)) {
                rows.add(row(order));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", Data.page(rows, request.intParam("pageNo", 1), PAGE_SIZE));
        data.put("unAllotNum", counts[0]);
        data.put("unCheckNum", counts[1]);
        data.put("checkNum", counts[2]);
        return data;
    }

    /** Gives a waiting order (status 0) to the employee tuId: its devices wait for that one's check. */
    private static Object saveExecutor(Request request) {
        request.required("userId");
        String employee = request.required("tuId");
        boolean known = false;
        for (Object e : Data.seed("sign").getJSONArray("employees")) {
            known |= ((JSONObject) e).getString("id").equals(employee);
        }
        if (!known) {
            throw new StubServer.Fail(400, "没有该人员");
        }
        JSONObject order = order(request.required("signId"));
        if (!"0".equals(order.getString("checkStatus"))) {
            throw new StubServer.Fail(400, "该任务已分配");
        }
        order.put("executorId", employee);
        order.put("checkStatus", "1");
        order.put("taskDefKey", "check");
        return "";
    }

    /** The devices of the executor's order in checkStatus (1 to check, 2 checked), with the order's counts. */
    private static Object deviceList(Request request) {
        JSONObject order = executorsOrder(request.required("signId"), request.required("userId"));
        String status = request.required("checkStatus");
        JSONArray rows = new JSONArray();
        int unchecked = 0;
        for (Object d : order.getJSONArray("devices")) {
            JSONObject device = (JSONObject) d;
            if ("1".equals(device.getString("checkStatus"))) {
                unchecked++;
            }
            if (status.equals(device.getString("checkStatus"))) {
                JSONObject row = new JSONObject(true);
                for (String key : DEVICE_KEYS) {
                    row.put(key, device.get(key));
                }
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("list", rows);
        data.put("unCheckNum", unchecked);
        data.put("checkNum", order.getJSONArray("devices").size() - unchecked);
        return data;
    }

    /** A device's install record and its check record (the point and code to check against; once checked, what was sent). */
    private static Object detail(Request request) {
        JSONObject device = device(request.required("id"));
        JSONObject order = orderOf(device);
        JSONObject install = new JSONObject(true);
        for (String key : new String[]{"signId", "partnerName", "dotName", "dotStreet"}) {
            install.put(key, order.get(key));
        }
        for (String key : new String[]{"id", "procInsId", "deviceNum", "deviceLocation", "finalDeviceLocation", "installTime"}) {
            install.put(key, device.get(key));
        }
        JSONObject check = new JSONObject(true);
        check.putAll(install);
        for (String key : new String[]{"taskId", "taskDefKey", "checkStatus", "checkTime", "checkResult", "reasonList", "remark"}) {
            check.put(key, device.get(key));
        }
        for (String key : PHOTOS) {
            check.put(key, FilesApi.url(device.getString(key)));
        }
        if (order.getString("executorId") != null) {
            JSONObject executor = new JSONObject();
            executor.put("id", order.getString("executorId"));
            check.put("executor", executor);
        }
        JSONObject data = new JSONObject(true);
        data.put("sdyCylinderInstall", install);
        data.put("sdyCylinderInstallCheck", check);
        return data;
    }

    /**
     * The executor checks a device (status 1 to 2): the code must be the device's, check and scene
     * photos (base64) are required, the other photo optional; an abnormal result (1) needs a reason.
     * The last device checked closes its order (status 2).
     */
    private static Object saveCheck(Request request) {
        JSONObject device = device(request.required("id"));
        JSONObject order = executorsOrder(orderOf(device), request.required("userId"));
        String taskId = request.param("taskId");
        String taskDefKey = request.param("taskDefKey");
        if (!"1".equals(device.getString("checkStatus"))
                || taskId != null && !taskId.isEmpty() && !taskId.equals(device.getString("taskId"))
                || taskDefKey != null && !taskDefKey.isEmpty() && !taskDefKey.equals(device.getString("taskDefKey"))) {
            throw new StubServer.Fail(400, "该设备不在待验收状态");
        }
        if (!device.getString("deviceNum").equals(request.param("deviceNum"))) {
            throw new StubServer.Fail(400, "设备编码不一致");
        }
        String result = request.required("checkResult");
        JSONArray reasons = request.json.getJSONArray("reasonList");
        if (reasons == null || reasons.size() != REASONS) {
            throw new StubServer.Fail(400, "异常原因有误");
        }
        boolean anyReason = false;
        for (Object reason : reasons) {
            anyReason |= reason != null && !reason.toString().isEmpty();
        }
        if (!"0".equals(result) && !"1".equals(result) || "1".equals(result) && !anyReason) {
            throw new StubServer.Fail(400, "1".equals(result) ? "请选择异常原因" : "验收结果有误");
        }
        String id = device.getString("id");
        String check = storePhoto(id + "_check", request.param("checkPhotos"));
        String scene = storePhoto(id + "_scene", request.param("scenePhotos"));
        if (check == null) {
            throw new StubServer.Fail(400, "验收单照片不能为空");
        }
        if (scene == null) {
            throw new StubServer.Fail(400, "现场摆放照片不能为空");
        }
        device.put("checkPhotos", check);
        device.put("scenePhotos", scene);
        device.put("otherPhotos", storePhoto(id + "_other", request.param("otherPhotos")));
        device.put("checkResult", result);
        device.put("reasonList", reasons);
        device.put("remark", request.param("remark", ""));
        device.put("checkTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        device.put("checkStatus", "2");
        device.put("taskDefKey", "end");
        boolean allChecked = true;
        for (Object d : order.getJSONArray("devices")) {
            allChecked &= "2".equals(((JSONObject) d).getString("checkStatus"));
        }
        if (allChecked) {
            order.put("checkStatus", "2");
            order.put("taskDefKey", "end");
        }
        return "";
    }

    private static JSONObject order(String signId) {
        for (Object o : orders) {
            if (((JSONObject) o).getString("signId").equals(signId)) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Fail(400, "没有该任务");
    }

    /** The order, when it is given to this user. */
    private static JSONObject executorsOrder(String signId, String userId) {
        return executorsOrder(order(signId), userId);
    }

    private static JSONObject executorsOrder(JSONObject order, String userId) {
        if (!userId.equals(order.getString("executorId"))) {
            throw new StubServer.Fail(400, "您不是该任务的验收人");
        }
        return order;
    }

    private static JSONObject device(String id) {
        for (Object o : orders) {
            for (Object d : ((JSONObject) o).getJSONArray("devices")) {
                if (((JSONObject) d).getString("id").equals(id)) {
                    return (JSONObject) d;
                }
            }
        }
        throw new StubServer.Fail(400, "没有该设备");
    }

    private static JSONObject orderOf(JSONObject device) {
        for (Object o : orders) {
            if (((JSONObject) o).getJSONArray("devices").contains(device)) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Fail(400, "没有该任务");
    }

    private static boolean hasDevice(JSONObject order, String text) {
        for (Object d : order.getJSONArray("devices")) {
            if (Data.matches((JSONObject) d, text, "deviceNum")) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject row(JSONObject order) {
        JSONObject row = new JSONObject(true);
        for (String key : ORDER_KEYS) {
            row.put(key, order.get(key));
        }
        int unchecked = 0;
        JSONArray devices = order.getJSONArray("devices");
        for (Object d : devices) {
            if ("1".equals(((JSONObject) d).getString("checkStatus"))) {
                unchecked++;
            }
        }
        row.put("id", order.getString("signId"));
        row.put("distributeNumber", "0".equals(order.getString("checkStatus")) ? devices.size() : 0);
        row.put("installedNumber", devices.size());
        row.put("checkNumber", String.valueOf(unchecked));
        row.put("checkedNumber", String.valueOf(devices.size() - unchecked));
        return row;
    }

    /** Keeps a base64 photo (line breaks allowed) as a file; its id, or null when there is none. */
    private static String storePhoto(String name, String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        byte[] bytes = FilesApi.decodePhoto(base64);
        return bytes.length == 0 ? null : FilesApi.store(name + ".jpg", bytes);
    }
}
