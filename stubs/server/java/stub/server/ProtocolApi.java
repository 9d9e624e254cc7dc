/*
 * Part of the replacement server (stand-in, see StubServer): the paths of protocol management.
 * protocol/list pages a staff member's protocols (newest first), searched by number, property
 * name or address; protocol/save drafts (type "1") or submits (type "2") a whole protocol: its
 * partners, sites with device locations and photos, fees and other terms. Seed data:
 * data/protocol.json. protocol/getProvince and protocol/getCity belong to AccountApi.
 *
 * Status codes (typeStatus, sdyProtocolInfo.protocolStatus): 0 draft, 1 under review, 2 approved,
 * 4 rejected. Only drafts and rejected protocols may be saved again; a submit sends them to review.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public final class ProtocolApi {

    private static final List<JSONObject> protocols = new ArrayList<>();
    private static int nextId;

    private ProtocolApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        JSONObject seed = Data.seed("protocol");
        String samplePhoto = FilesApi.url(FilesApi.store("sample.jpg",
                Base64.getDecoder().decode(seed.getString("samplePhoto"))));
        synchronized (protocols) {
            protocols.clear();
            for (Object row : seed.getJSONArray("protocols")) {
                protocols.add(withPhotos((JSONObject) row, samplePhoto));
            }
            nextId = protocols.size();
        }
        StubServer.route("/protocol/list", ProtocolApi::list);
        StubServer.route("/protocol/save", ProtocolApi::save);
    }

    private static Object list(Request request) {
        String userId = request.required("userId");
        String text = request.param("serachContent");
        List<JSONObject> found = new ArrayList<>();
        synchronized (protocols) {
            for (JSONObject row : protocols) {
                if (userId.equals(row.getString("userId"))
                        && Data.matches(row, text, "protocolNum", "tenementName", "tenementAddress")) {
                    found.add(row);
                }
            }
        }
        int pageNo = request.intParam("pageNo", 1);
        int pageSize = request.intParam("pageSize", 10);
        JSONObject data = new JSONObject(true);
        data.put("list", Data.page(found, pageNo, pageSize));
        data.put("total", found.size());
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        return data;
    }

    private static Object save(Request request) {
        String userId = request.required("userId");
        String type = request.required("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new StubServer.Fail(400, "type 只能是 1(保存) 或 2(提交)");
        }
        JSONObject body = request.json;
        JSONObject info = object(body, "sdyProtocolInfo");
        JSONArray partners = array(body, "sdyProtocolPartnerList");
        JSONArray dots = array(body, "sdyProtocolDotVoList");
        JSONObject fee = body.getJSONObject("sdyProtocolFeeVo");
        JSONObject other = body.getJSONObject("sdyProtocolOther");
        if ("2".equals(type)) {
            checkComplete(partners, dots, fee, other);
        }
        synchronized (protocols) {
            String id = info.getString("id");
            JSONObject row;
            if (id == null || id.isEmpty()) {
                row = newProtocol(userId, info);
                protocols.add(0, row);
            } else {
                row = find(id);
                if (row == null || !userId.equals(row.getString("userId"))) {
                    throw new StubServer.Fail(404, "协议不存在");
                }
                String status = row.getString("typeStatus");
                if (!"0".equals(status) && !"4".equals(status)) {
                    throw new StubServer.Fail(400, "协议已提交，不能修改");
                }
            }
            JSONObject partyA = partner(partners, "1");
            row.put("tenementName", partyA == null ? null : partyA.getString("partnerName"));
            row.put("tenementAddress", partyA == null ? null : partyA.getString("partnerAddress"));
            row.put("sdyProtocolPartnerList", partners);
            for (Object dot : dots) {
                JSONObject site = (JSONObject) dot;
                photo(site, "frontGatePhotos");
                photo(site, "planPhotos");
                for (Object place : array(site, "sdyProtocolDeviceLocationList")) {
                    photo((JSONObject) place, "leftPhotoSpot");
                    photo((JSONObject) place, "frontPhotoSpot");
                    photo((JSONObject) place, "rightPhotoSpot");
                }
            }
            row.put("sdyProtocolDotVoList", dots);
            row.put("sdyProtocolFeeVo", fee);
            JSONObject oldOther = row.getJSONObject("sdyProtocolOther");
            if (other != null && oldOther != null && other.get("additionalClause") == null) {
                other.put("additionalClause", oldOther.get("additionalClause"));
            }
            row.put("sdyProtocolOther", other);
            JSONObject stored = row.getJSONObject("sdyProtocolInfo");
            stored.put("deviceType", info.getString("deviceType"));
            stored.put("protocolType", info.getString("protocolType"));
            stored.put("partnersNum", String.valueOf(partners.size()));
            stored.put("updateAt", now());
            if ("2".equals(type)) {
                status(row, "1", "审核中");
            }
            JSONObject data = new JSONObject(true);
            data.put("id", stored.getString("id"));
            data.put("protocolNum", row.getString("protocolNum"));
            return data;
        }
    }

    /** A submit needs every part: both partners, sites with photos and placed devices, fees, other terms. */
    private static void checkComplete(JSONArray partners, JSONArray dots, JSONObject fee, JSONObject other) {
        JSONObject partyA = partner(partners, "1");
        JSONObject partyB = partner(partners, "2");
        if (partyA == null || partyB == null
                || blank(partyA, "partnerName", "partnerAddress", "contacts", "mobilePhone")
                || blank(partyB, "contacts", "mobilePhone")) {
            throw new StubServer.Fail(400, "基本信息未填写完整");
        }
        if (dots.isEmpty()) {
            throw new StubServer.Fail(400, "合作内容未填写");
        }
        for (Object dot : dots) {
            JSONObject site = (JSONObject) dot;
            if (blank(site, "dotName", "dotStreet", "frontGatePhotos", "planPhotos")) {
                throw new StubServer.Fail(400, "合作内容未填写完整");
            }
            for (Object place : array(site, "sdyProtocolDeviceLocationList")) {
                if (blank((JSONObject) place, "deviceLocation", "leftPhotoSpot", "frontPhotoSpot", "rightPhotoSpot")) {
                    throw new StubServer.Fail(400, "设备摆放位置未填写完整");
                }
            }
        }
        if (fee == null || blank(fee, "beginString", "endString", "deliverString", "autoYears", "manageFee",
                "openBank", "openName", "bankAccount")) {
            throw new StubServer.Fail(400, "合作费用未填写完整");
        }
        if (other == null || blank(other, "signOrder") || other.getIntValue("nailProtocolNum") < 1
                || other.getIntValue("bProtocolNum") < 1) {
            throw new StubServer.Fail(400, "其他约定未填写完整");
        }
    }

    private static JSONObject newProtocol(String userId, JSONObject info) {
        String id = "p" + String.format("%03d", ++nextId);
        String num = "XY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", nextId);
        JSONObject stored = new JSONObject(true);
        stored.put("id", id);
        stored.put("protocolNum", num);
        stored.put("protocolForm", info.getString("protocolForm") == null ? "0" : info.getString("protocolForm"));
        stored.put("createAt", now());
        JSONObject row = new JSONObject(true);
        row.put("userId", userId);
        row.put("protocolNum", num);
        row.put("sdyProtocolInfo", stored);
        status(row, "0", "草稿");
        return row;
    }

    private static void status(JSONObject row, String code, String name) {
        row.put("typeStatus", code);
        row.put("status", name);
        row.getJSONObject("sdyProtocolInfo").put("protocolStatus", code);
    }

    /** A photo sent as base64 is kept as a file and replaced by its URL; URLs stay as they are. */
    private static void photo(JSONObject holder, String field) {
        String value = holder.getString(field);
        if (value == null || value.isEmpty() || value.startsWith("http")) {
            return;
        }
        holder.put(field, FilesApi.url(FilesApi.store(field + ".jpg", FilesApi.decodePhoto(value))));
    }

    private static JSONObject withPhotos(JSONObject row, String url) {
        for (Object dot : array(row, "sdyProtocolDotVoList")) {
            JSONObject site = (JSONObject) dot;
            site.replaceAll((k, v) -> "samplePhoto".equals(v) ? url : v);
            for (Object place : array(site, "sdyProtocolDeviceLocationList")) {
                ((JSONObject) place).replaceAll((k, v) -> "samplePhoto".equals(v) ? url : v);
            }
        }
        return row;
    }

    private static JSONObject find(String id) {
        for (JSONObject row : protocols) {
            if (id.equals(row.getJSONObject("sdyProtocolInfo").getString("id"))) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject partner(JSONArray partners, String type) {
        for (Object p : partners) {
            if (type.equals(((JSONObject) p).getString("partnerType"))) {
                return (JSONObject) p;
            }
        }
        return null;
    }

    private static boolean blank(JSONObject o, String... fields) {
        for (String f : fields) {
            String v = o.getString(f);
            if (v == null || v.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject object(JSONObject o, String key) {
        JSONObject v = o.getJSONObject(key);
        return v == null ? new JSONObject() : v;
    }

    private static JSONArray array(JSONObject o, String key) {
        JSONArray v = o.getJSONArray(key);
        return v == null ? new JSONArray() : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
