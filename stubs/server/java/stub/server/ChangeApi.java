/*
 * Part of the replacement server (stand-in, see StubServer): the paths of equipment
 * change applications. Seed data: stubs/server/data/change.json (service points, device groups,
 * cabinets, destinations, the yearly budget and the applications already made).
 *
 * On the EQUIPCHANGE base: apply/applyList, apply/dotList, apply/devicesList, apply/assetDetails,
 * apply/getAssetGotos, apply/changeInfo/getByParams, apply/getRemainder, apply/change/save. On
 * BASE_URL: idle/cabinetList, for the change screens and for asset collection's SearchDeviceActivity alike.
 *
 * An application keeps the saved entity (apply, reason, mainCabinet, minorCabinets) as sent.
 * States (nowStateId): 1 under review, 7 to execute, 9 to accept, 10 finished, 99 rejected; every
 * state but 10 is pending. Saving a new application or resubmitting a rejected one puts it in 1.
 * Cabinets: a row with devicesNo belongs to that device group, one with placeId stands at that idle
 * site (idle collection), any other is idle stock. Model filter values are 0-based; MODEL_ALL means any model.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChangeApi {

    /** The 0-based index of "全部" in the app's cabinet_type and side_cabinet_type arrays. */
    static final String MODEL_ALL = "4";
    private static final String[] FILE_FIELDS = {"house", "deviceLocation", "deviceHint", "positionFine",
            "positionLow", "propertyCertificate", "emergencies", "naturalDisaster"};
    private static final Map<String, String> STATES = new LinkedHashMap<>();

    static {
        STATES.put("1", "待审核");
        STATES.put("7", "待执行");
        STATES.put("9", "待验收");
        STATES.put("10", "已完成");
        STATES.put("99", "已驳回");
    }

    private static int budget;
    private static JSONArray dots;
    private static JSONArray groups;
    private static JSONArray gotos;
    private static JSONArray cabinets;
    /** Newest first. */
    private static List<JSONObject> applications;
    private static int nextId;

    private ChangeApi() {
    }

    /** The applications (newest first), for the execution and acceptance paths of equipment change. */
    public static List<JSONObject> applications() {
        return applications;
    }

    /** One application by its applyId, or null. */
    public static JSONObject application(String applyId) {
        for (JSONObject a : applications) {
            if (a.getString("applyId").equals(applyId)) {
                return a;
            }
        }
        return null;
    }

    /** All cabinets; the idle collection may add the assets it records at a site (with placeId). */
    public static JSONArray cabinets() {
        return cabinets;
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        JSONObject seed = Data.seed("change");
        budget = seed.getIntValue("budget");
        dots = seed.getJSONArray("dots");
        groups = seed.getJSONArray("groups");
        gotos = seed.getJSONArray("gotos");
        cabinets = seed.getJSONArray("cabinets");
        applications = new ArrayList<>();
        nextId = 2000;
        byte[] photo = photo();
        for (Object o : seed.getJSONArray("applications")) {
            JSONObject a = (JSONObject) o;
            JSONObject reason = a.getJSONObject("entity").getJSONObject("reason");
            for (String field : FILE_FIELDS) {
                if ("@photo".equals(reason.getString(field))) {
                    reason.put(field, FilesApi.store(field + ".jpg", photo));
                }
            }
            describe(a);
            applications.add(a);
        }
        applications.sort((x, y) -> y.getString("createDate").compareTo(x.getString("createDate")));

        StubServer.route("/apply/applyList", ChangeApi::applyList);
        StubServer.route("/apply/dotList", request -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : dots) {
                if (Data.matches((JSONObject) o, request.param("searchContent"), "dotName", "dotStreet", "partnerName")) {
                    rows.add(o);
                }
            }
            return page(rows, request);
        });
        StubServer.route("/apply/devicesList", request -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : groups) {
                if (Data.matches((JSONObject) o, request.param("searchContent"), "devicesNo", "dotName", "equipmentLocation")) {
                    rows.add(o);
                }
            }
            return page(rows, request);
        });
        StubServer.route("/apply/assetDetails", ChangeApi::assetDetails);
        StubServer.route("/apply/getAssetGotos", request -> {
            group(request.required("devicesNo"));
            JSONObject data = new JSONObject();
            data.put("list", gotos);
            return data;
        });
        StubServer.route("/apply/changeInfo/getByParams", ChangeApi::getByParams);
        StubServer.route("/apply/getRemainder", request -> {
            request.required("userId");
            JSONObject data = new JSONObject();
            data.put("remainder", String.valueOf(remainder(null)));
            return data;
        });
        StubServer.route("/apply/change/save", ChangeApi::save);
        StubServer.route("/idle/cabinetList", ChangeApi::cabinetList);
    }

    /** showType 1: the user's pending applications, 2: all of them; searched, paged by 10. */
    private static Object applyList(Request request) {
        String userId = request.required("userId");
        boolean pending = !"2".equals(request.param("showType"));
        int waitCount = 0;
        int allCount = 0;
        List<Object> rows = new ArrayList<>();
        for (JSONObject a : applications) {
            if (!userId.equals(a.getString("userId"))) {
                continue;
            }
            allCount++;
            boolean open = !"10".equals(a.getString("nowStateId"));
            if (open) {
                waitCount++;
            }
            if ((open || !pending) && Data.matches(a, request.param("searchContent"),
                    "dotName", "deviceId", "changeType", "opType", "nowState", "applyId")) {
                JSONObject row = new JSONObject(true);
                row.putAll(a);
                row.remove("entity");
                row.remove("userId");
                rows.add(row);
            }
        }
        JSONObject data = page(rows, request);
        data.put("waitCount", waitCount);
        data.put("allCount", allCount);
        return data;
    }

    /** The device group of a resubmitted application, with where its application sends it. */
    private static Object assetDetails(Request request) {
        JSONObject a = application(request.required("applyId"));
        if (a == null) {
            throw new StubServer.Fail(400, "变更申请不存在");
        }
        String devicesNo = request.param("devicesNo", a.getString("deviceId"));
        JSONObject group = (JSONObject) group(devicesNo).clone();
        JSONObject apply = a.getJSONObject("entity").getJSONObject("apply");
        group.put("applyId", a.getString("applyId"));
        group.put("gotos", "3".equals(apply.getString("opType")) ? apply.getString("putLocation") : apply.getString("changeGoto"));
        if (apply.getString("areaId") != null) {
            group.put("areaId", apply.getString("areaId"));
        }
        JSONObject data = new JSONObject();
        data.put("list", new JSONArray(Arrays.<Object>asList(group)));
        data.put("total", 1);
        return data;
    }

    /** The stored application, with a *Url beside each stored file id. */
    private static Object getByParams(Request request) {
        JSONObject a = application(request.required("applyId"));
        if (a == null) {
            throw new StubServer.Fail(400, "变更申请不存在");
        }
        JSONObject entity = JSON.parseObject(a.getJSONObject("entity").toJSONString());
        JSONObject reason = entity.getJSONObject("reason");
        for (String field : FILE_FIELDS) {
            String id = reason.getString(field);
            if (id != null && !id.isEmpty()) {
                reason.put(field + "Url", FilesApi.url(id));
            }
        }
        entity.getJSONObject("apply").put("id", a.getString("applyId"));
        entity.put("id", a.getString("applyId"));
        if (entity.getJSONObject("mainCabinet") == null) {
            entity.put("mainCabinet", new JSONObject());
        }
        return entity;
    }

    /** Stores a new application, or replaces a rejected one named by apply.id (a resubmission). */
    private static Object save(Request request) {
        JSONObject entity = request.json;
        String userId = request.required("userId");
        JSONObject apply = entity.getJSONObject("apply");
        JSONObject reason = entity.getJSONObject("reason");
        if (apply == null || reason == null) {
            throw new StubServer.Fail(400, "缺少申请信息");
        }
        int changeType = apply.getIntValue("changeType");
        int opType = apply.getIntValue("opType");
        if (changeType < 1 || changeType > 2 || opType < 1 || opType > (changeType == 1 ? 3 : 2)) {
            throw new StubServer.Fail(400, "变更类型有误");
        }
        if (reason.getString("reason") == null || reason.getString("costType") == null) {
            throw new StubServer.Fail(400, "缺少变更原因或费用类型");
        }
        JSONObject old = apply.getString("id") == null ? null : application(apply.getString("id"));
        if (old != null && !"99".equals(old.getString("nowStateId"))) {
            throw new StubServer.Fail(400, "该申请不能重新提交");
        }
        if (changeType == 1 && opType == 1) {
            if (apply.getString("dotId") == null || entity.getJSONObject("mainCabinet") == null
                    || entity.getJSONObject("mainCabinet").getString("assetNo") == null) {
                throw new StubServer.Fail(400, "缺少网点或主柜");
            }
        } else {
            group(apply.getString("deviceId"));
        }
        if ("2".equals(reason.getString("costType"))
                && parse(reason.getString("total")) > remainder(old == null ? null : old.getString("applyId"))) {
            throw new StubServer.Fail(400, "变更预算不足");
        }
        JSONObject a = old != null ? old : new JSONObject(true);
        if (old == null) {
            a.put("applyId", "A" + nextId++);
            applications.add(0, a);
        }
        apply.remove("id");
        entity.remove("id");
        a.put("userId", userId);
        a.put("nowStateId", "1");
        a.remove("returnCause");
        a.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        a.put("entity", entity);
        describe(a);
        JSONObject data = new JSONObject();
        data.put("applyId", a.getString("applyId"));
        return data;
    }

    /** The cabinet lists the screens ask for; see the variants below. Paged by 10. */
    private static Object cabinetList(Request request) {
        String assetType = request.param("assetType");
        String placeId = request.param("placeId");
        String assetNoList = request.param("assetNoList");
        String model = request.param("assetModel", MODEL_ALL);
        String search = request.param("searchContent");
        List<Object> rows = new ArrayList<>();
        for (Object o : cabinets) {
            JSONObject c = (JSONObject) o;
            boolean take;
            if (placeId != null) {
                // Idle collection: the assets of one idle site, of one type, searched by asset number.
                take = placeId.equals(c.getString("placeId")) && Data.matches(c, search, "assetNo");
            } else if (assetNoList != null) {
                // Parts reduce: the scanned cabinets.
                take = Arrays.asList(assetNoList.split(",")).contains(c.getString("assetNo"));
            } else if ("2".equals(request.param("opType"))) {
                // Parts reduce: the cabinets of the device group named by the search text.
                take = search != null && search.equals(c.getString("devicesNo"));
            } else {
                // Whole-set and parts add: idle stock of a model, searched by number or name.
                take = c.getString("devicesNo") == null && c.getString("placeId") == null
                        && (MODEL_ALL.equals(model) || model.equals(c.getString("assetModel")))
                        && Data.matches(c, search, "assetNo", "cabinetName");
            }
            if (take && (assetType == null || assetType.isEmpty() || assetType.equals(c.getString("assetType")))) {
                rows.add(c);
            }
        }
        JSONObject data = page(rows, request);
        data.put("pageNo", request.intParam("pageNo", 1));
        return data;
    }

    /** The yearly budget less the totals of the applications with costs (but the one named). */
    private static int remainder(String except) {
        int spent = 0;
        for (JSONObject a : applications) {
            JSONObject reason = a.getJSONObject("entity").getJSONObject("reason");
            if (!a.getString("applyId").equals(except) && "2".equals(reason.getString("costType"))) {
                spent += parse(reason.getString("total"));
            }
        }
        return budget - spent;
    }

    private static int parse(String number) {
        try {
            return number == null || number.isEmpty() ? 0 : Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(400, "金额有误");
        }
    }

    private static JSONObject group(String devicesNo) {
        for (Object o : groups) {
            if (((JSONObject) o).getString("devicesNo").equals(devicesNo)) {
                return (JSONObject) o;
            }
        }
        throw new StubServer.Fail(400, "设备组不存在");
    }

    /** The list fields of an application, from its entity and state. */
    private static void describe(JSONObject a) {
        JSONObject apply = a.getJSONObject("entity").getJSONObject("apply");
        String changeType = apply.getString("changeType");
        String opType = apply.getString("opType");
        a.put("changeTypeId", changeType);
        a.put("changeType", "1".equals(changeType) ? "整套变更" : "散件变更");
        a.put("opTypeId", opType);
        a.put("opType", "1".equals(changeType) ? new String[]{"增加", "减少", "变位"}[Integer.parseInt(opType) - 1]
                : new String[]{"加挂副柜", "撤离副柜"}[Integer.parseInt(opType) - 1]);
        a.put("name", a.getString("changeType") + "-" + a.getString("opType"));
        a.put("nowState", STATES.get(a.getString("nowStateId")));
        a.put("deviceId", apply.getString("deviceId"));
        String dotName = apply.getString("dotName");
        String dotStreet = null;
        for (Object o : dots) {
            JSONObject dot = (JSONObject) o;
            if (dot.getString("id").equals(apply.getString("dotId"))) {
                dotName = dotName != null ? dotName : dot.getString("dotName");
                dotStreet = dot.getString("dotStreet");
            }
        }
        a.put("dotName", dotName);
        a.put("dotStreet", dotStreet);
        String where = "3".equals(opType) && "1".equals(changeType) ? apply.getString("putLocation") : null;
        for (Object o : gotos) {
            if (((JSONObject) o).getString("realName").equals(apply.getString("changeGoto"))) {
                where = ((JSONObject) o).getString("showName");
            }
        }
        a.put("gotos", where);
    }

    /** A page of rows (pageNo from 1; pageSize 10 unless given) with the total. */
    private static JSONObject page(List<Object> rows, Request request) {
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("list", Data.page(rows, request.intParam("pageNo", 1), request.intParam("pageSize", 10)));
        return data;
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
