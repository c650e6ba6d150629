package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the app's server, devices: products, device types, binding, earbuds, charging bin, speaker/FM/AI box, OTA and app update: the paths the app calls. */
final class DeviceRoutes {

    /** A user's bound devices, in the order they were bound. */
    static final class DeviceState {
        final List<Map<String, Object>> devices = new ArrayList<>();
    }

    private DeviceRoutes() {
    }

    static void register(Backend b) {
        // The product catalogue: the app asks for the list's version and address, then fetches the list itself.
        b.get("/mystery/product/getDynamicProductList", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("listJsonUrl", call.backend.baseUrl() + "mystery/product/device-products.json");
            data.put("version", 1);
            data.put("insertJson", "");
            data.put("updateJson", "");
            return data;
        });
        b.get("/mystery/product/device-products.json", call -> {
            byte[] bytes = products(b).toString().getBytes(StandardCharsets.UTF_8);
            call.exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            call.exchange.sendResponseHeaders(200, bytes.length);
            call.exchange.getResponseBody().write(bytes);
            return Backend.STREAMED;
        });
        b.get("/mystery/product/getDynamicProductNameList", call -> {
            List<Map<String, Object>> names = new ArrayList<>();
            for (JsonElement category : products(b)) {
                names.add(Map.of("productName", category.getAsJsonObject().get("productName").getAsString()));
            }
            return names;
        });
        b.get("/mystery/product/getProductByDeviceType", call -> {
            JsonObject product = product(b, call.param("productName"), call.param("deviceType"));
            if (product == null) {
                throw new Backend.Refusal(404, "unknown product");
            }
            return product;
        });

        // The user's devices: binding adds (or refreshes) one, the list shows them, unbinding removes one.
        b.get("/mystery/userdevice/getUserDeviceList", call -> call.user().state(DeviceState.class, DeviceState::new).devices);
        b.post("/mystery/userdevice/v3/insertUserDevice", call -> {
            Users.User user = call.user();
            String mac = call.param("mac", call.param("id", "")).toLowerCase();
            JsonObject product = product(b, call.param("name"), call.param("deviceType"));
            if (mac.isEmpty() || product == null) {
                throw new Backend.Refusal(400, "unknown device");
            }
            DeviceState state = user.state(DeviceState.class, DeviceState::new);
            synchronized (state) {
                Map<String, Object> device = find(state, mac);
                if (device == null) {
                    device = new LinkedHashMap<>();
                    device.put("deviceId", (int) Backend.nextId());
                    state.devices.add(device);
                }
                for (String key : new String[]{"code", "btName", "icon", "gif", "webp", "deviceType", "displayName",
                        "displayPower", "supportAiControl", "supportSleepMode", "supportSleepAid", "supportTf",
                        "supportRadioStation", "supportThreeClick", "supportFindHeadphones", "minAppVersion", "pid"}) {
                    if (product.has(key)) {
                        device.put(key, Backend.GSON.fromJson(product.get(key), Object.class));
                    }
                }
                device.put("id", mac);
                device.put("uid", (int) user.id);
                device.put("name", product.get("productName").getAsString());
                device.put("sn", call.param("sn", ""));
                device.put("otaVersionNum", call.intParam("otaVersionNum", product.get("otaVersionNum").getAsInt()));
                device.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                return state.devices;
            }
        });
        b.get("/mystery/userdevice/deleteById/{deviceId}", call -> {
            DeviceState state = call.user().state(DeviceState.class, DeviceState::new);
            synchronized (state) {
                if (!state.devices.removeIf(d -> String.valueOf(d.get("deviceId")).equals(call.var("deviceId")))) {
                    throw new Backend.Refusal(404, "no such device");
                }
            }
            return null;
        });
    }

    private static JsonArray products(Backend b) {
        return b.data("device-products.json").getAsJsonArray();
    }

    /** The catalogue entry of a broadcast name, else of a device type. */
    static JsonObject product(Backend b, String name, String deviceType) {
        for (JsonElement category : products(b)) {
            for (JsonElement child : category.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject p = child.getAsJsonObject();
                if (p.get("productName").getAsString().equals(name)
                        || (name == null || name.isEmpty()) && p.get("deviceType").getAsString().equals(deviceType)) {
                    return p;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> find(DeviceState state, String mac) {
        for (Map<String, Object> d : state.devices) {
            if (mac.equals(d.get("id"))) {
                return d;
            }
        }
        return null;
    }
}
