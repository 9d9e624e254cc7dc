/*
 * Part of the replacement server (stand-in, see StubServer): the paths of my equipment.
 * device/myList (type 1: devices with open faults, 2: all), device/deviceDetails,
 * device/updateDeviceOperate (type "2" disables with a reason, "1" enables; each writes a log
 * entry) and device/deviceLogs, all from stubs/server/data/device.json.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves the my-equipment routes from the devices array that install loads from the device seed.
 * myList pages devices, with type 1 (the default) keeping only those whose exceCount is above
 * zero; deviceDetails returns a device without its logs. updateDeviceOperate sets isOperate to the
 * given type and puts a new log entry first in the device's logs, which deviceLogs pages.
 */
public final class DeviceApi {

    private static final int PAGE_SIZE = 10;
    private static JSONArray devices;

    private DeviceApi() {
    }

    /** Seeds this module's data and registers its routes. */
    public static void install() {
        devices = Data.seed("device").getJSONArray("devices");
        StubServer.route("/a/device/myList", request -> {
            request.required("userId");
            String type = request.param("type", "1");
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < devices.size(); i++) {
                JSONObject device = devices.getJSONObject(i);
                boolean faulty = device.getIntValue("exceCount") > 0;
                if (("2".equals(type) || faulty)
                        && Data.matches(device, request.param("searchContent"), "deviceId", "dotName")) {
                    rows.add(listRow(device));
                }
            }
            JSONObject data = new JSONObject();
            data.put("total", rows.size());
            data.put("list", Data.page(rows, request.intParam("pageNo", 1), PAGE_SIZE));
            return data;
        });
        StubServer.route("/a/device/deviceDetails", request -> {
            JSONObject device = find(request.required("deviceId"));
            JSONObject detail = new JSONObject();
            for (String key : device.keySet()) {
                if (!"logs".equals(key)) {
                    detail.put(key, device.get(key));
                }
            }
            JSONObject data = new JSONObject();
            data.put("deviceDetailVo", detail);
            return data;
        });
        StubServer.route("/a/device/updateDeviceOperate", request -> {
            request.required("userId");
            JSONObject device = find(request.required("deviceId"));
            String type = request.required("type");
            JSONObject log = new JSONObject();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if ("2".equals(type)) {
                log.put("description", "禁用：" + request.required("forbidReason"));
                log.put("isRelieve", "1");
            } else if ("1".equals(type)) {
                log.put("description", "启用");
                log.put("isRelieve", "2");
            } else {
                throw new StubServer.Fail(400, "操作类型错误");
            }
            device.put("isOperate", type);
            log.put("isOperate", type);
            log.put("eventTime", now);
            log.put("updateTime", now);
            device.getJSONArray("logs").add(0, log);
            return "成功";
        });
        StubServer.route("/a/device/deviceLogs", request -> {
            JSONArray logs = find(request.required("deviceId")).getJSONArray("logs");
            JSONObject data = new JSONObject();
            data.put("total", String.valueOf(logs.size()));
            data.put("deviceEventHistoryList", Data.page(logs, request.intParam("pageNo", 1), PAGE_SIZE));
            return data;
        });
    }

    private static JSONObject find(String deviceId) {
        for (int i = 0; i < devices.size(); i++) {
            if (deviceId.equals(devices.getJSONObject(i).getString("deviceId"))) {
                return devices.getJSONObject(i);
            }
        }
        throw new StubServer.Fail(404, "设备不存在");
    }

    private static JSONObject listRow(JSONObject device) {
        JSONObject row = new JSONObject();
        for (String key : new String[] {"deviceId", "dotName", "exceCount", "finalDeviceLocation", "onlineStatus"}) {
            row.put(key, device.get(key));
        }
        return row;
    }
}
