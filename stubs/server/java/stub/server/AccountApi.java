/*
 * Part of the replacement server (stand-in, see StubServer): the paths of login and home.
 * Seed data: stubs/server/data/account.json (users with passwords and their province, dictionaries,
 * app releases) and areas.json (the same areas as the app's R.raw.areas).
 * The release's .apk is made by build/update-apk.sh into the build directory (stub.apkdir).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class AccountApi {

    private static JSONArray users;
    private static JSONObject dicts;
    private static JSONArray releases;
    private static JSONArray provinces;

    private AccountApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        JSONObject seed = Data.seed("account");
        users = seed.getJSONArray("users");
        dicts = seed.getJSONObject("dicts");
        releases = seed.getJSONArray("releases");
        provinces = Data.seed("areas").getJSONArray("list");

        StubServer.route("/device/mobileLogin", AccountApi::login);
        StubServer.route("/dot/getDicts", AccountApi::dicts);
        StubServer.route("/version/checkVersion", AccountApi::checkVersion);
        StubServer.route("/protocol/getProvince", request -> {
            JSONObject province = area(provinces, user(request.param("userId")).getString("provinceId"));
            JSONObject areaVo = new JSONObject(true);
            areaVo.put("provinceId", province.getString("id"));
            areaVo.put("provinceName", province.getString("name"));
            areaVo.put("areaList", names(province.getJSONArray("childList")));
            JSONObject data = new JSONObject();
            data.put("areaVo", areaVo);
            return data;
        });
        // The app sends a city's id as provinceId and gets that city's districts.
        StubServer.route("/protocol/getCity", request -> {
            user(request.param("userId"));
            JSONObject parent = area(provinces, request.required("provinceId"));
            if (parent == null) {
                throw new StubServer.Fail(400, "没有该地区");
            }
            JSONObject data = new JSONObject();
            data.put("list", names(parent.getJSONArray("childList")));
            return data;
        });
        StubServer.route("/acquisition/getDistinct", request -> {
            JSONObject province = area(provinces, user(request.param("userId")).getString("provinceId"));
            JSONArray list = new JSONArray();
            for (Object c : province.getJSONArray("childList")) {
                JSONObject city = (JSONObject) c;
                for (Object d : city.getJSONArray("childList")) {
                    JSONObject district = (JSONObject) d;
                    JSONObject row = new JSONObject(true);
                    row.put("id", district.getString("id"));
                    row.put("name", district.getString("name"));
                    row.put("code", district.getString("id"));
                    row.put("type", "4");
                    row.put("parentId", city.getString("id"));
                    row.put("parentIds", "0," + province.getString("id") + "," + city.getString("id") + ",");
                    row.put("sort", String.valueOf(list.size() + 1));
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        for (Object r : releases) {
            final JSONObject release = (JSONObject) r;
            if (release.containsKey("file")) {
                StubServer.routeRaw("/download/" + release.getString("file"), (request, exchange) -> {
                    File apk = new File(System.getProperty("stub.apkdir", "target/update"), release.getString("file"));
                    // Sent in pieces with pauses, as over a slow network, so the app's progress shows on the way.
                    byte[] bytes = Files.readAllBytes(apk.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                    exchange.sendResponseHeaders(200, bytes.length);
                    try (java.io.OutputStream out = exchange.getResponseBody()) {
                        for (int at = 0; at < bytes.length; at += 16384) {
                            out.write(bytes, at, Math.min(16384, bytes.length - at));
                            out.flush();
                            Thread.sleep(100);
                        }
                    }
                });
            }
        }
    }

    /** The user with this id (password left out), or a Fail with an auth code when there is none. */
    public static JSONObject user(String id) {
        for (Object u : users) {
            if (((JSONObject) u).getString("id").equals(id)) {
                return withoutPassword((JSONObject) u);
            }
        }
        throw new StubServer.Fail(10001, "用户不存在，请重新登录");
    }

    private static Object login(Request request) {
        String loginName = request.required("loginName");
        String pwd = request.required("pwd");
        for (Object u : users) {
            JSONObject user = (JSONObject) u;
            if (user.getString("loginName").equals(loginName) && user.getString("password").equals(pwd)) {
                if (!"1".equals(user.getString("loginFlag"))) {
                    throw new StubServer.Fail(10003, "该帐号已禁止登录");
                }
                JSONObject data = new JSONObject();
                data.put("user", withoutPassword(user));
                return data;
            }
        }
        throw new StubServer.Fail(10002, "用户名或密码错误");
    }

    /** data.dictMap holds each asked group (types, comma-separated) as {label, value, sort, type} rows. */
    private static Object dicts(Request request) {
        JSONObject dictMap = new JSONObject(true);
        for (String type : request.required("types").split(",")) {
            JSONArray pairs = dicts.getJSONArray(type.trim());
            if (pairs == null) {
                continue;
            }
            JSONArray rows = new JSONArray();
            for (int i = 0; i < pairs.size(); i++) {
                JSONArray pair = pairs.getJSONArray(i);
                JSONObject row = new JSONObject(true);
                row.put("value", pair.getString(0));
                row.put("label", pair.getString(1));
                row.put("sort", String.valueOf((i + 1) * 10));
                row.put("type", type.trim());
                row.put("description", pair.getString(1));
                row.put("parentId", "0");
                rows.add(row);
            }
            dictMap.put(type.trim(), rows);
        }
        JSONObject data = new JSONObject();
        data.put("dictMap", dictMap);
        return data;
    }

    /** data is the VersionResult as JSON text: the newest release of the device, isNew "1" when newer than version. */
    private static Object checkVersion(Request request) {
        String version = request.required("version");
        String device = request.param("device", "2");
        JSONObject newest = null;
        for (Object r : releases) {
            JSONObject release = (JSONObject) r;
            if (device.equals(release.getString("device"))
                    && (newest == null || compare(release.getString("version"), newest.getString("version")) > 0)) {
                newest = release;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("isNew", newest != null && compare(newest.getString("version"), version) > 0 ? "1" : "0");
        if (newest != null) {
            JSONObject tdRelease = new JSONObject(true);
            tdRelease.putAll(newest);
            tdRelease.remove("file");
            tdRelease.put("downloadUrl", newest.containsKey("file")
                    ? "http://api.company.example/download/" + newest.getString("file") : "");
            result.put("tdRelease", tdRelease);
        }
        return JSON.toJSONString(result);
    }

    /** Compares dotted version numbers part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The area with this id anywhere in the tree, or null. */
    public static JSONObject area(JSONArray list, String id) {
        for (Object a : list) {
            JSONObject area = (JSONObject) a;
            if (area.getString("id").equals(id)) {
                return area;
            }
            JSONObject found = area(area.getJSONArray("childList"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<JSONObject> names(JSONArray areas) {
        List<JSONObject> out = new ArrayList<>();
        for (Object a : areas) {
            JSONObject row = new JSONObject(true);
            row.put("id", ((JSONObject) a).getString("id"));
            row.put("name", ((JSONObject) a).getString("name"));
            out.add(row);
        }
        return out;
    }

    private static JSONObject withoutPassword(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("password");
        return copy;
    }
}
