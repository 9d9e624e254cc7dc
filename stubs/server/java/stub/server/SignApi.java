/*
 * Part of the replacement server (stand-in, see StubServer): the paths of equipment sign.
 * Seed data: stubs/server/data/sign.json (the staff who can be given an order, by province, and the
 * delivery orders: signStatus 0 waiting to be assigned, 1 assigned to executorId and waiting to be
 * signed, 2 signed). cylinderSign/getCylinderUser also serves the assignment screens of equipment install and acceptance check.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SignApi {

    private static final int PAGE_SIZE = 10;
    /** Row keys the app reads (EquipmentList.Equipment); the rest stays on the server. */
    private static final String[] ROW_KEYS = {"id", "taskId", "taskDefKey", "procInsId", "partnerName",
            "dotName", "dotStreet", "equipmentNum", "protocolDotId", "applyDeliverTime", "signTime", "signNumActual"};
    private static final String[] PHOTOS = {"signPhotos", "scenePhotos", "otherPhotos"};

    private static JSONArray employees;
    private static JSONArray orders;

    private SignApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        JSONObject seed = Data.seed("sign");
        employees = seed.getJSONArray("employees");
        orders = seed.getJSONArray("orders");
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            for (String key : PHOTOS) {
                order.put(key, storePhoto(order.getString("id") + "_" + key, order.getString(key)));
            }
        }
        StubServer.route("/cylinderSign/list", SignApi::list);
        StubServer.route("/cylinderSign/getCylinderUser", SignApi::employees);
        StubServer.route("/cylinderSign/saveExecutor", SignApi::saveExecutor);
        StubServer.route("/cylinderSign/signSave", SignApi::signSave);
        StubServer.route("/cylinderSign/getSdyCylinderSign", SignApi::record);
    }

    /** One page of the user's orders of signStatus, and the three counts (all searched alike). */
    private static Object list(Request request) {
        String userId = request.required("userId");
        String province = AccountApi.user(userId).getString("provinceId");
        String status = request.required("signStatus");
        String text = request.param("searchContent");
        int[] counts = new int[3];
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            String s = order.getString("signStatus");
            boolean mine = "0".equals(s) ? province.equals(order.getString("provinceId"))
                    : userId.equals(order.getString("executorId"));
            if (!mine || !Data.matches(order, text, "partnerName", "dotName", "dotStreet")) {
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
        data.put("unSignNum", counts[1]);
        data.put("signNum", counts[2]);
        return data;
    }

    /** The staff of the user's province, searched by name, number or mobile (key serachContent), paged. */
    private static Object employees(Request request) {
        String province = AccountApi.user(request.required("userId")).getString("provinceId");
        String text = request.param("serachContent");
        List<JSONObject> rows = new ArrayList<>();
        for (Object e : employees) {
            JSONObject employee = (JSONObject) e;
            if (province.equals(employee.getString("provinceId")) && Data.matches(employee, text, "name", "no", "mobile")) {
                JSONObject row = new JSONObject(true);
                row.putAll(employee);
                row.remove("provinceId");
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("count", rows.size());
        data.put("list", Data.page(rows, request.intParam("pageNo", 1), request.intParam("pageSize", PAGE_SIZE)));
        return data;
    }

    /** Gives a waiting order (status 0) to the employee userId: it waits for that one's signature. */
    private static Object saveExecutor(Request request) {
        String userId = request.required("userId");
        JSONObject employee = null;
        for (Object e : employees) {
            if (((JSONObject) e).getString("id").equals(userId)) {
                employee = (JSONObject) e;
            }
        }
        if (employee == null) {
            throw new StubServer.Fail(400, "没有该人员");
        }
        JSONObject order = current(request, "0", "该任务已分配");
        order.put("executorId", employee.getString("id"));
        order.put("signStatus", "1");
        order.put("taskDefKey", "sign");
        return "";
    }

    /** The executor signs an order (status 1): sign and scene photos (base64) required, other photo optional. */
    private static Object signSave(Request request) {
        JSONObject order = current(request, "1", "该任务不在待签收状态");
        if (!order.getString("executorId").equals(request.param("userId"))) {
            throw new StubServer.Fail(400, "您不是该任务的签收人");
        }
        String sign = storePhoto(order.getString("id") + "_sign", request.param("signPhotos"));
        String scene = storePhoto(order.getString("id") + "_scene", request.param("scenePhotos"));
        if (sign == null) {
            throw new StubServer.Fail(400, "签收单照片不能为空");
        }
        if (scene == null) {
            throw new StubServer.Fail(400, "现场摆放照片不能为空");
        }
        order.put("signPhotos", sign);
        order.put("scenePhotos", scene);
        order.put("otherPhotos", storePhoto(order.getString("id") + "_other", request.param("otherPhotos")));
        order.put("remark", request.param("remark", ""));
        order.put("signNumActual", order.getString("equipmentNum"));
        order.put("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("signStatus", "2");
        order.put("taskDefKey", "end");
        return "";
    }

    /** The sign record of a signed order, its photos as URLs served by FilesApi. */
    private static Object record(Request request) {
        JSONObject order = find(request.required("id"));
        if (!"2".equals(order.getString("signStatus"))) {
            throw new StubServer.Fail(400, "该任务尚未签收");
        }
        JSONObject sign = new JSONObject(true);
        for (String key : new String[]{"id", "taskId", "taskDefKey", "procInsId", "partnerName", "signTime",
                "signNumActual", "remark"}) {
            sign.put(key, order.get(key));
        }
        sign.put("userId", order.getString("executorId"));
        for (String key : PHOTOS) {
            sign.put(key, FilesApi.url(order.getString(key)));
        }
        JSONObject data = new JSONObject();
        data.put("SdyCylinderSign", sign);
        return data;
    }

    private static JSONObject find(String id) {
        for (Object o : orders) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Fail(400, "没有该任务");
    }

    /** The order named by id, in the given status; a stale taskId / taskDefKey (when sent) fails too. */
    private static JSONObject current(Request request, String status, String otherwise) {
        JSONObject order = find(request.required("id"));
        String taskId = request.param("taskId");
        String taskDefKey = request.param("taskDefKey");
        if (!status.equals(order.getString("signStatus"))
                || taskId != null && !taskId.isEmpty() && !taskId.equals(order.getString("taskId"))
                || taskDefKey != null && !taskDefKey.isEmpty() && !taskDefKey.equals(order.getString("taskDefKey"))) {
            throw new StubServer.Fail(400, otherwise);
        }
        return order;
    }

    private static JSONObject row(JSONObject order) {
        JSONObject row = new JSONObject(true);
        for (String key : ROW_KEYS) {
            row.put(key, order.get(key));
        }
        return row;
    }

    /** Keeps a base64 photo as a file; its id, or null when there is none. */
    private static String storePhoto(String name, String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        byte[] bytes = FilesApi.decodePhoto(base64);
        return bytes.length == 0 ? null : FilesApi.store(name + ".jpg", bytes);
    }
}
