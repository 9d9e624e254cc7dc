/*
 * Part of the replacement server (stand-in, see StubServer): the paths of asset code collection
 * and idle collection. Seed data: stubs/server/data/asset.json (the model names of main
 * and secondary cabinets, collection tasks, idle sites).
 *
 * A task (status 1 to collect, 2 collected) belongs to userId; asset/add records its cabinets and
 * moves it to collected. taskBy "1": a new task whose rows the app builds from equipmentFormat (one
 * main, that many secondary, a parcel cabinet unless isSideCabinet is "2"); "2": a rejected one sent
 * back with the cabinets it had. Asset numbers: nine digits for main (type 1) and secondary (type 2)
 * cabinets; a parcel cabinet's (type 3) is what follows the scan URL. A number is taken once it is on
 * a task's cabinet or on a cabinet of the change module (device groups, idle stock, idle sites).
 *
 * Idle sites belong to the province of their district (area). The cabinets recorded at a site are
 * ChangeApi's cabinets with that placeId (it serves idle/cabinetList); a site's counts are counted
 * from them.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AssetApi {

    private static final int PAGE_SIZE = 10;
    private static final String[] ROW_KEYS = {"id", "dotName", "dotStreet", "auditStatus", "auditOpinion",
            "equipmentId", "commitDate", "isScene", "taskBy", "equipmentLocation"};
    /** Keys of a task that stay on the server. */
    private static final String[] INTERNAL = {"userId", "status", "taskBy", "commitDate", "assets"};
    private static final String[] CHOICES = {"isCanopy", "isMonitor", "isSideCabinet", "siteType"};
    private static final String[] PLACES = {"picLongitude", "picLatitude", "picAddress",
            "submitLongitude", "submitLatitude", "submitAddress"};

    private static JSONObject models;
    private static JSONArray tasks;
    private static JSONArray sites;
    private static int nextId;

    private AssetApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        JSONObject seed = Data.seed("asset");
        models = seed.getJSONObject("models");
        tasks = seed.getJSONArray("tasks");
        sites = seed.getJSONArray("sites");
        nextId = 1000;
        StubServer.route("/asset/list", AssetApi::list);
        StubServer.route("/asset/detail", AssetApi::detail);
        StubServer.route("/asset/validateDevice", request -> {
            JSONObject data = new JSONObject();
            data.put("flag", taken(request.required("assetNo"), null) ? "1" : "0");
            return data;
        });
        StubServer.route("/asset/add", AssetApi::add);
        StubServer.route("/idle/list", AssetApi::siteList);
        StubServer.route("/idle/add", AssetApi::addSite);
        StubServer.route("/idle/getPlaceDetails", request -> {
            JSONObject data = new JSONObject();
            data.put("placeDetails", site(request.required("placeId"), request.required("userId")));
            return data;
        });
        StubServer.route("/idle/addAsset", AssetApi::addAsset);
    }

    /** type 1: the user's tasks to collect, 2: collected ones; searched by cabinet number or service point. */
    private static Object list(Request request) {
        String userId = request.required("userId");
        AccountApi.user(userId);
        String type = request.param("type", "1");
        String text = request.param("searchContent");
        List<JSONObject> rows = new ArrayList<>();
        int other = 0;
        for (Object o : tasks) {
            JSONObject task = (JSONObject) o;
            if (!userId.equals(task.getString("userId")) || !Data.matches(task, text, "equipmentId", "dotName")) {
                continue;
            }
            if (type.equals(task.getString("status"))) {
                JSONObject row = new JSONObject(true);
                for (String key : ROW_KEYS) {
                    row.put(key, task.get(key));
                }
                rows.add(row);
            } else {
                other++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("thisTotal", rows.size());
        data.put("otherTotal", other);
        data.put("pageNo", request.intParam("pageNo", 1));
        data.put("list", Data.page(rows, request.intParam("pageNo", 1), PAGE_SIZE));
        return data;
    }

    /** A task of the user with its cabinets (photo as a URL). */
    private static Object detail(Request request) {
        JSONObject task = task(request.required("id"), request.required("userId"));
        JSONObject acquisition = new JSONObject(true);
        acquisition.putAll(task);
        for (String key : INTERNAL) {
            acquisition.remove(key);
        }
        acquisition.put("acqStatus", task.getString("status"));
        acquisition.put("acqPhotos", FilesApi.url(task.getString("acqPhotos")));
        JSONArray assets = new JSONArray();
        for (Object a : task.getJSONArray("assets")) {
            JSONObject asset = new JSONObject(true);
            asset.putAll((JSONObject) a);
            asset.put("assetAcquisitionId", task.getString("id"));
            assets.add(asset);
        }
        JSONObject vo = new JSONObject(true);
        vo.put("userId", task.getString("userId"));
        vo.put("sdyAssetAcquisition", acquisition);
        vo.put("assetList", assets);
        JSONObject data = new JSONObject();
        data.put("sdyAssetAcquisitionVo", vo);
        return data;
    }

    /** Records a task's cabinets, site options, photo and places; the task moves to collected. */
    private static Object add(Request request) {
        String userId = request.required("userId");
        JSONObject sent = request.json.getJSONObject("sdyAssetAcquisition");
        if (sent == null) {
            throw new StubServer.Fail(400, "缺少参数 sdyAssetAcquisition");
        }
        JSONObject task = task(sent.getString("id"), userId);
        if (!"1".equals(task.getString("status"))) {
            throw new StubServer.Fail(400, "该任务已采集");
        }
        for (String key : CHOICES) {
            if (!"1".equals(sent.getString(key)) && !"2".equals(sent.getString(key))) {
                throw new StubServer.Fail(400, "缺少参数 " + key);
            }
        }
        JSONArray sentAssets = request.json.getJSONArray("assetList");
        int[] counts = new int[4];
        Set<String> numbers = new HashSet<>();
        JSONArray assets = new JSONArray();
        for (int i = 0; sentAssets != null && i < sentAssets.size(); i++) {
            JSONObject a = sentAssets.getJSONObject(i);
            String type = a.getString("assetType");
            String no = a.getString("assetNo");
            checkNumber(type, no);
            if (!"3".equals(type)) {
                checkChoice(a.getString("usingEnvironment"), 2, "使用环境");
                checkChoice(a.getString("assetModel"), models.getJSONArray(type).size(), "资产型号");
            }
            if (!numbers.add(no) || taken(no, task)) {
                throw new StubServer.Fail(400, "资产编码" + no + "已被使用");
            }
            counts[Integer.parseInt(type)]++;
            JSONObject asset = new JSONObject(true);
            asset.put("id", "as" + (++nextId));
            asset.put("assetNo", no);
            asset.put("assetType", type);
            asset.put("assetModel", a.getString("assetModel"));
            asset.put("usingEnvironment", a.getString("usingEnvironment"));
            asset.put("sort", String.valueOf(i + 1));
            assets.add(asset);
        }
        int sides = "2".equals(sent.getString("isSideCabinet")) ? 0 : 1;
        if (counts[1] != 1 || counts[2] != Integer.parseInt(task.getString("equipmentFormat")) || counts[3] != sides) {
            throw new StubServer.Fail(400, "机柜数量与规格不符");
        }
        String photo = photo(task.getString("id") + "_acq", sent.getString("acqPhotos"), task.getString("acqPhotos"));
        if (photo == null) {
            throw new StubServer.Fail(400, "图片不能为空");
        }
        for (String key : CHOICES) {
            task.put(key, sent.getString(key));
        }
        for (String key : PLACES) {
            task.put(key, sent.getString(key));
        }
        task.put("acqPhotos", photo);
        task.put("appVersion", sent.getString("appVersion"));
        task.put("appDevice", sent.getString("appDevice"));
        task.put("assets", assets);
        task.put("status", "2");
        task.put("auditStatus", "0");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        task.put("commitDate", now);
        task.put("updateDate", now);
        return "";
    }

    /** The idle sites of the user's province, searched by name or address, with their counts. */
    private static Object siteList(Request request) {
        String province = AccountApi.user(request.required("userId")).getString("provinceId");
        String text = request.param("searchContent");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : sites) {
            JSONObject site = (JSONObject) o;
            if (province.equals(province(site.getString("area"))) && Data.matches(site, text, "name", "street")) {
                rows.add(view(site));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("total", rows.size());
        data.put("pageNo", request.intParam("pageNo", 1));
        data.put("list", Data.page(rows, request.intParam("pageNo", 1), PAGE_SIZE));
        return data;
    }

    /** A new site in a district of the user's province, placed where the fix was taken. */
    private static Object addSite(Request request) {
        String province = AccountApi.user(request.required("userId")).getString("provinceId");
        String area = request.required("area");
        if (!province.equals(province(area))) {
            throw new StubServer.Fail(400, "该区不在您的省份");
        }
        JSONObject place = request.json.getJSONObject("sdyAssetPlace");
        String name = place == null ? null : place.getString("name");
        if (name == null || name.trim().isEmpty()) {
            throw new StubServer.Fail(400, "请输入场地名称");
        }
        if (place.getString("longitude") == null || place.getString("latitude") == null) {
            throw new StubServer.Fail(400, "定位信息不能为空");
        }
        for (Object o : sites) {
            JSONObject site = (JSONObject) o;
            if (area.equals(site.getString("area")) && name.trim().equals(site.getString("name"))) {
                throw new StubServer.Fail(400, "该区已有同名场地");
            }
        }
        JSONObject site = new JSONObject(true);
        site.put("id", "site" + (++nextId));
        site.put("name", name.trim());
        site.put("area", area);
        site.put("street", place.getString("analysisInfo"));
        site.put("longitude", place.getString("longitude"));
        site.put("latitude", place.getString("latitude"));
        sites.add(0, site);
        return "";
    }

    /** Records a cabinet at a site (it joins ChangeApi's cabinets); the site's counts follow. */
    private static Object addAsset(Request request) {
        String userId = request.required("userId");
        JSONObject site = site(request.required("placeId"), userId);
        String type = request.required("assetType");
        String no = request.param("assetNo");
        checkNumber(type, no);
        String model = request.param("assetModel");
        String name = "寄件柜";
        if (!"3".equals(type)) {
            checkChoice(request.param("usingEnvironment"), 2, "使用环境");
            JSONArray names = models.getJSONArray(type);
            checkChoice(model, names.size(), "资产型号");
            name = names.getString(Integer.parseInt(model) - 1);
        }
        if (taken(no, null)) {
            throw new StubServer.Fail(400, "资产编码" + no + "已被使用");
        }
        String photo = photo("idle_" + no, request.param("picUrl"), null);
        if (photo == null) {
            throw new StubServer.Fail(400, "照片不能为空");
        }
        JSONObject cabinet = new JSONObject(true);
        cabinet.put("id", "c" + (++nextId));
        cabinet.put("assetNo", no);
        cabinet.put("assetType", type);
        // The change module's model values are 0-based; the app sends 1-based ones here.
        cabinet.put("assetModel", "3".equals(type) ? "0" : String.valueOf(Integer.parseInt(model) - 1));
        cabinet.put("cabinetName", name);
        cabinet.put("dotStreet", site.getString("street"));
        cabinet.put("placeId", site.getString("id"));
        cabinet.put("usingEnvironment", request.param("usingEnvironment"));
        cabinet.put("picUrl", photo);
        cabinets().add(cabinet);
        return "";
    }

    private static void checkNumber(String type, String no) {
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            throw new StubServer.Fail(400, "资产类型有误");
        }
        if (no == null || no.trim().isEmpty()) {
            throw new StubServer.Fail(400, "资产编码不能为空");
        }
        if (!"3".equals(type) && !no.matches("\\d{9}")) {
            throw new StubServer.Fail(400, "资产编码" + no + "格式不正确");
        }
    }

    /** A 1-based choice among count. */
    private static void checkChoice(String value, int count, String what) {
        int choice;
        try {
            choice = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            choice = 0;
        }
        if (choice < 1 || choice > count) {
            throw new StubServer.Fail(400, what + "不能为空");
        }
    }

    /** True when a cabinet has this number: of a task (but the one given) or of the change module. */
    private static boolean taken(String no, JSONObject except) {
        for (Object o : tasks) {
            if (o == except) {
                continue;
            }
            for (Object a : ((JSONObject) o).getJSONArray("assets")) {
                if (no.equals(((JSONObject) a).getString("assetNo"))) {
                    return true;
                }
            }
        }
        for (Object c : cabinets()) {
            if (no.equals(((JSONObject) c).getString("assetNo"))) {
                return true;
            }
        }
        return false;
    }

    /** The cabinets of the change module (ChangeApi.cabinets()), where the idle sites' cabinets stand. */
    private static JSONArray cabinets() {
        return ChangeApi.cabinets();
    }

    private static JSONObject task(String id, String userId) {
        for (Object o : tasks) {
            JSONObject task = (JSONObject) o;
            if (task.getString("id").equals(id) && task.getString("userId").equals(userId)) {
                return task;
            }
        }
        throw new StubServer.Fail(400, "没有该采集任务");
    }

    /** A site of the user's province, as the app reads it. */
    private static JSONObject site(String id, String userId) {
        String province = AccountApi.user(userId).getString("provinceId");
        for (Object o : sites) {
            JSONObject site = (JSONObject) o;
            if (site.getString("id").equals(id) && province.equals(province(site.getString("area")))) {
                return view(site);
            }
        }
        throw new StubServer.Fail(400, "没有该场地");
    }

    /** The site's fields the app reads, with its cabinets counted by type. */
    private static JSONObject view(JSONObject site) {
        int[] counts = new int[4];
        for (Object c : cabinets()) {
            JSONObject cabinet = (JSONObject) c;
            if (site.getString("id").equals(cabinet.getString("placeId"))) {
                counts[Integer.parseInt(cabinet.getString("assetType"))]++;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", site.getString("id"));
        row.put("name", site.getString("name"));
        row.put("street", site.getString("street"));
        row.put("mainCount", String.valueOf(counts[1]));
        row.put("viceCount", String.valueOf(counts[2]));
        row.put("sideCount", String.valueOf(counts[3]));
        return row;
    }

    /** The province id of a district id (the first two digits and zeros). */
    private static String province(String area) {
        return area == null || area.length() < 2 ? "" : area.substring(0, 2) + "0000";
    }

    /**
     * The stored photo of a base64 text, or the one kept already when the app sends back the URL it
     * was given; null when there is none.
     */
    private static String photo(String name, String sent, String kept) {
        if (sent == null || sent.trim().isEmpty()) {
            return null;
        }
        if (sent.startsWith("http")) {
            return kept != null && sent.equals(FilesApi.url(kept)) ? kept : null;
        }
        byte[] bytes = FilesApi.decodePhoto(sent);
        return bytes.length == 0 ? null : FilesApi.store(name + ".jpg", bytes);
    }
}
