/*
 * Part of the replacement server (stand-in, see StubServer): the paths of side-cabinet activation and debugging.
 * Seed: data/activation.json, side cabinets by their random id (deviceId) with the cabinet code bound to it (deviceNewId).
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public final class ActivationApi {

    private static JSONArray devices;

    private ActivationApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        devices = Data.seed("activation").getJSONArray("devices");
        // EquipActive: binds a cabinet code to a known random id; the code must not be bound to another cabinet.
        StubServer.route("/device/updateDeviceId", request -> {
            JSONObject device = find("deviceId", request.required("deviceId"));
            String newId = request.required("deviceNewId");
            if (device == null) {
                throw new StubServer.Fail(500, "随机ID不存在");
            }
            JSONObject holder = find("deviceNewId", newId);
            if (holder != null && holder != device) {
                throw new StubServer.Fail(500, "边柜编码已被使用");
            }
            device.put("deviceNewId", newId);
            return null;
        });
        // ScanActivity: a scanned id (random id or bound code) is known or not.
        StubServer.route("/device/validateDevice", request -> {
            String id = request.required("deviceId");
            if (find("deviceId", id) == null && find("deviceNewId", id) == null) {
                throw new StubServer.Fail(500, "设备不存在");
            }
            return null;
        });
        // The debugging page OaWebViewActivity loads.
        StubServer.routeRaw("/device", (request, exchange) -> {
            String id = request.param("deviceId", "");
            StubServer.send(exchange, 200, "text/html;charset=UTF-8", ("<html><body><h3>边柜调试</h3><p>设备 "
                    + id.replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JSONObject find(String field, String value) {
        for (int i = 0; i < devices.size(); i++) {
            if (value.equals(devices.getJSONObject(i).getString(field))) {
                return devices.getJSONObject(i);
            }
        }
        return null;
    }
}
