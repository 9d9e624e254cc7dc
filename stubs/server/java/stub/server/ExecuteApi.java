/*
 * Part of the replacement server (stand-in, see StubServer): the paths of executing and
 * accepting equipment changes. Seed data: stubs/server/data/execute.json (the option lists of a
 * new device, the acceptance checklist, cabinets with scannable 9-digit numbers, and applications in
 * states 7 and 9 of each kind, added to ChangeApi's applications).
 *
 * On the EQUIPCHANGE base: operation/findApply, operation/findExecutionAdd, device/insert,
 * operation/executionEquipmentAdd, operation/executionEquipment (7 -> 9), apply/getAlseCheck,
 * apply/updateElseCheck (9 -> 10). Kinds (changeType/opType): 1/1 whole-set add, 1/2 whole-set
 * reduce, 1/3 change of position, 2/1 parts add, 2/2 parts reduce.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExecuteApi {

    private static final String[] OPTION_LISTS = {"equipmentVersionList", "networkTypeList", "routePlanList",
            "routeTypeList", "simTypeList"};

    private static JSONObject options;
    private static JSONArray checklist;
    private static JSONArray cabinets;
    /** Devices made by device/insert, by the applyId they were made for. */
    private static Map<String, JSONObject> devices;
    private static int nextDevice;

    private ExecuteApi() {
    }

    /**
     * Seeds this module's data and registers its routes. Runs after ChangeApi.install (StubServer's
     * module order), so the seeded applications join that install's list.
     */
    public static void install() {
        JSONObject seed = Data.seed("execute");
        options = seed.getJSONObject("options");
        checklist = seed.getJSONArray("checklist");
        cabinets = seed.getJSONArray("cabinets");
        devices = new LinkedHashMap<>();
        nextDevice = 3001;
        for (Object o : seed.getJSONArray("applications")) {
            JSONObject a = (JSONObject) o;
            JSONObject reason = a.getJSONObject("entity").getJSONObject("reason");
            for (String field : new String[]{"house", "deviceLocation"}) {
                if ("@photo".equals(reason.getString(field))) {
                    reason.put(field, FilesApi.store(field + ".jpg", photo()));
                }
            }
            if ("@photo".equals(a.getString("execute"))) {
                a.put("execute", FilesApi.store("execute.jpg", photo()));
            }
            JSONObject apply = a.getJSONObject("entity").getJSONObject("apply");
            String changeType = apply.getString("changeType");
            String opType = apply.getString("opType");
            a.put("changeTypeId", changeType);
            a.put("changeType", "1".equals(changeType) ? "整套变更" : "散件变更");
            a.put("opTypeId", opType);
            a.put("opType", ("1".equals(changeType) ? new String[]{"增加", "减少", "变位"}
                    : new String[]{"加挂副柜", "撤离副柜"})[Integer.parseInt(opType) - 1]);
            a.put("name", a.getString("changeType") + "-" + a.getString("opType"));
            a.put("deviceId", apply.getString("deviceId"));
            state(a, a.getString("nowStateId"));
            ChangeApi.applications().add(a);
        }
        ChangeApi.applications().sort((x, y) -> y.getString("createDate").compareTo(x.getString("createDate")));

        StubServer.route("/operation/findApply", ExecuteApi::findApply);
        StubServer.route("/operation/findExecutionAdd", request -> options);
        StubServer.route("/device/insert", ExecuteApi::insert);
        StubServer.route("/operation/executionEquipmentAdd", ExecuteApi::executeAdd);
        StubServer.route("/operation/executionEquipment", ExecuteApi::execute);
        StubServer.route("/apply/getAlseCheck", ExecuteApi::getCheck);
        StubServer.route("/apply/updateElseCheck", ExecuteApi::updateCheck);
    }

    /** The assets an application awaiting execution works on, with its device and place. */
    private static Object findApply(Request request) {
        JSONObject a = application(request.required("applyId"), "7", "该申请不在待执行状态");
        JSONObject apply = a.getJSONObject("entity").getJSONObject("apply");
        JSONArray items = new JSONArray();
        for (JSONObject cabinet : assets(a)) {
            JSONObject item = new JSONObject(true);
            item.put("assetNo", cabinet.getString("assetNo"));
            item.put("assetType", cabinet.getIntValue("assetType"));
            item.put("assetModel", cabinet.getIntValue("assetModel"));
            item.put("dotName", a.getString("dotName"));
            items.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("deviceId", a.getString("deviceId"));
        data.put("dotName", a.getString("dotName"));
        data.put("putLocation", apply.getString("putLocation"));
        data.put("items", items);
        return data;
    }

    /** Makes (or, asked again, updates) the device of a whole-set add and answers its deviceId. */
    private static Object insert(Request request) {
        request.required("updateBy");
        JSONObject a = application(request.required("applyId"), "7", "该申请不在待执行状态");
        kind(a, true);
        option("equipmentVersionList", request.required("hardwareVersion"));
        option("networkTypeList", request.required("network"));
        option("routeTypeList", request.required("routerType"));
        option("simTypeList", request.required("networkType"));
        if (!request.required("sim").startsWith("1")) {
            throw new StubServer.Fail(400, "SIM卡号有误");
        }
        request.required("ip");
        JSONObject device = devices.get(a.getString("applyId"));
        if (device == null) {
            device = new JSONObject(true);
            device.put("deviceId", "SZ" + nextDevice++);
            devices.put(a.getString("applyId"), device);
        }
        for (String field : new String[]{"hardwareVersion", "network", "routerType", "networkType", "sim", "ip"}) {
            device.put(field, request.param(field));
        }
        JSONObject data = new JSONObject();
        data.put("deviceId", device.getString("deviceId"));
        return data;
    }

    /** Executes a whole-set add: its cabinets make up the device made for it; 7 -> 9. */
    private static Object executeAdd(Request request) {
        request.required("updateBy");
        JSONObject a = application(request.required("applyId"), "7", "该申请不在待执行状态");
        kind(a, true);
        JSONObject device = devices.get(a.getString("applyId"));
        if (device == null || !device.getString("deviceId").equals(request.param("deviceId"))) {
            throw new StubServer.Fail(400, "设备未录入");
        }
        JSONObject content = request.json.getJSONObject("equipmentContent");
        JSONArray array = content == null ? null : content.getJSONArray("array");
        if (array == null || array.size() != OPTION_LISTS.length) {
            throw new StubServer.Fail(400, "缺少设备参数");
        }
        for (int i = 0; i < OPTION_LISTS.length; i++) {
            option(OPTION_LISTS[i], array.getJSONObject(i) == null ? null : array.getJSONObject(i).getString("value"));
        }
        JSONArray debug = request.json.getJSONArray("debugContent");
        if (debug == null || debug.size() != options.getJSONArray("installDebuggingList").size()) {
            throw new StubServer.Fail(400, "缺少调试内容");
        }
        photo(request, "execute");
        for (JSONObject cabinet : assets(a)) {
            cabinet.put("devicesNo", device.getString("deviceId"));
        }
        a.put("equipmentContent", content);
        a.put("debugContent", debug);
        a.getJSONObject("entity").getJSONObject("apply").put("deviceId", device.getString("deviceId"));
        a.put("deviceId", device.getString("deviceId"));
        a.put("execute", request.param("execute"));
        state(a, "9");
        return "";
    }

    /** Executes any other kind: its cabinets leave or join the device group; 7 -> 9. */
    private static Object execute(Request request) {
        request.required("updateBy");
        JSONObject a = application(request.required("applyId"), "7", "该申请不在待执行状态");
        kind(a, false);
        photo(request, "execute");
        String opType = a.getString("opTypeId");
        for (JSONObject cabinet : assets(a)) {
            if ("2".equals(opType)) {
                cabinet.remove("devicesNo");
            } else if ("1".equals(opType)) {
                cabinet.put("devicesNo", a.getString("deviceId"));
            }
        }
        a.put("execute", request.param("execute"));
        state(a, "9");
        return "";
    }

    /** What an acceptance shows: the application's and the execution's photos, and the checklist. */
    private static Object getCheck(Request request) {
        JSONObject a = application(request.required("applyId"), "9", "该申请不在待验收状态");
        JSONObject reason = a.getJSONObject("entity").getJSONObject("reason");
        JSONObject pic = new JSONObject(true);
        pic.put("house", FilesApi.url(reason.getString("house")));
        pic.put("deviceLocation", FilesApi.url(reason.getString("deviceLocation")));
        pic.put("deviceScreen", FilesApi.url(a.getString("execute")));
        JSONArray list = new JSONArray();
        for (Object o : checklist) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            item.put("isSelect", "0");
            list.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("pic", pic);
        data.put("operateOpenList", list);
        return data;
    }

    /**
     * Accepts an executed change; 9 -> 10. A whole-set reduce takes the photo of the emptied place
     * (deviceEvacuatePic); the others take three photos and the checklist (checkContent, a JSON list
     * of {name, value}).
     */
    private static Object updateCheck(Request request) {
        request.required("userId");
        JSONObject a = application(request.required("applyId"), "9", "该申请不在待验收状态");
        JSONObject check = new JSONObject(true);
        if ("1".equals(a.getString("changeTypeId")) && "2".equals(a.getString("opTypeId"))) {
            check.put("deviceEvacuatePic", photo(request, "deviceEvacuatePic"));
        } else {
            for (String field : new String[]{"housePic", "deviceLocationPic", "deviceScreenPic"}) {
                check.put(field, photo(request, field));
            }
            JSONArray content;
            try {
                content = JSON.parseArray(request.required("checkContent"));
            } catch (RuntimeException e) {
                throw new StubServer.Fail(400, "验收内容有误");
            }
            if (content.size() != checklist.size()) {
                throw new StubServer.Fail(400, "验收内容有误");
            }
            check.put("checkContent", content);
        }
        a.put("check", check);
        state(a, "10");
        JSONObject data = new JSONObject();
        data.put("deviceId", a.getString("deviceId"));
        return data;
    }

    /** The user's application in this state, or a Fail with the message. */
    private static JSONObject application(String applyId, String state, String message) {
        JSONObject a = ChangeApi.application(applyId);
        if (a == null) {
            throw new StubServer.Fail(400, "变更申请不存在");
        }
        if (!state.equals(a.getString("nowStateId"))) {
            throw new StubServer.Fail(400, message);
        }
        return a;
    }

    /** Fails unless the application is (wholeAdd true) or is not (false) a whole-set add. */
    private static void kind(JSONObject a, boolean wholeAdd) {
        boolean isWholeAdd = "1".equals(a.getString("changeTypeId")) && "1".equals(a.getString("opTypeId"));
        if (isWholeAdd != wholeAdd) {
            throw new StubServer.Fail(400, "变更类型有误");
        }
    }

    private static void option(String list, String value) {
        for (Object o : options.getJSONArray(list)) {
            if (((JSONObject) o).getString("value").equals(value)) {
                return;
            }
        }
        throw new StubServer.Fail(400, "设备参数有误");
    }

    /** The stored photo a field names, or a Fail. */
    private static String photo(Request request, String field) {
        String id = request.param(field);
        if (!FilesApi.exists(id)) {
            throw new StubServer.Fail(400, "图片未上传");
        }
        return id;
    }

    /**
     * The cabinets a change works on: those named by the application (whole-set add, parts), or all
     * of its device group (whole-set reduce, change of position). Found among this module's cabinets
     * and ChangeApi's.
     */
    private static List<JSONObject> assets(JSONObject a) {
        JSONObject entity = a.getJSONObject("entity");
        List<JSONObject> all = new ArrayList<>();
        for (JSONArray list : new JSONArray[]{cabinets, ChangeApi.cabinets()}) {
            for (Object o : list) {
                all.add((JSONObject) o);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        boolean wholeGroup = "1".equals(a.getString("changeTypeId")) && !"1".equals(a.getString("opTypeId"));
        if (wholeGroup) {
            for (JSONObject c : all) {
                if (a.getString("deviceId") != null && a.getString("deviceId").equals(c.getString("devicesNo"))) {
                    found.add(c);
                }
            }
            return found;
        }
        List<Object> named = new ArrayList<>();
        if (entity.getJSONObject("mainCabinet") != null) {
            named.add(entity.getJSONObject("mainCabinet"));
        }
        if (entity.getJSONArray("minorCabinets") != null) {
            named.addAll(entity.getJSONArray("minorCabinets"));
        }
        for (Object o : named) {
            String assetNo = ((JSONObject) o).getString("assetNo");
            for (JSONObject c : all) {
                if (assetNo != null && assetNo.equals(c.getString("assetNo"))) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    private static void state(JSONObject a, String state) {
        a.put("nowStateId", state);
        a.put("nowState", "7".equals(state) ? "待执行" : "9".equals(state) ? "待验收" : "已完成");
    }

    /** A small JPEG for the photos of the seeded applications. */
    private static byte[] photo() {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
