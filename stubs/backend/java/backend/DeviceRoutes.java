package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the app's server, devices: products, device types, binding, the last place a device was seen, speaker radio favourites, alarms and sound settings, firmware (OTA): the paths the app calls. The app update check is in MineRoutes. */
final class DeviceRoutes {

    /** A user's bound devices, in the order they were bound, and the records kept per device (radio favourites, alarms, sound settings). */
    static final class DeviceState {
        final List<Map<String, Object>> devices = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();

        synchronized List<Map<String, Object>> records(String kind) {
            return records.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    private DeviceRoutes() {
    }

    static void register(Backend b) {
        // The AIUI cloud's device keys are that cloud's to issue, and it is not rebuilt: none is given.
        b.get("/mystery/aiuiDevice/getAiuiDeviceKey", call -> new Backend.Reply(404, "no AIUI device key", null));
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
            // Kept in Android's form of an address (upper case), which the app compares its connected device with.
            String mac = call.param("mac", call.param("id", "")).toUpperCase();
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
                        "displayPower", "supportAiControl", "supportSportHealth", "supportSleepMode", "supportSleepAid", "supportTf",
                        "supportRadioStation", "supportThreeClick", "supportFindHeadphones", "supportSnSingleBind", "minAppVersion", "pid"}) {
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
        // Unbinding by serial number (a device page's delete): the devices bound under that SN are removed.
        b.put("/mystery/device-sn/unbinding-device", call -> {
            String sn = String.valueOf(body(call).get("connectingSN"));
            DeviceState state = call.user().state(DeviceState.class, DeviceState::new);
            synchronized (state) {
                if (sn.isEmpty() || !state.devices.removeIf(d -> sn.equals(d.get("sn")))) {
                    throw new Backend.Refusal(404, "no device bound under this SN");
                }
            }
            return null;
        });
        // Where a device was last seen: the app reports the phone's place while connected.
        b.post("/mystery/userDeviceLocation/insertUserDeviceLocation", call -> {
            Map<String, Object> place = body(call);
            Map<String, Object> kept = new LinkedHashMap<>();
            kept.put("mac", String.valueOf(place.get("mac")).toUpperCase());
            kept.put("detailAddress", place.get("address"));
            kept.put("latitude", place.get("lat"));
            kept.put("longitude", place.get("lng"));
            kept.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            List<Map<String, Object>> all = records(call, "place");
            synchronized (all) {
                all.add(kept);
            }
            return null;
        });
        b.get("/mystery/userDeviceLocation/getUserDeviceLocation", call -> {
            List<Map<String, Object>> all = records(call, "place");
            synchronized (all) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (all.get(i).get("mac").equals(call.param("mac", "").toUpperCase())) {
                        return all.get(i);
                    }
                }
            }
            return null;
        });
        registerSpeaker(b);
        registerUpdates(b);
        registerSkuLists(b);
    }

    /**
     * A product and what it holds by its type: the catalogue entry of a connected device's name (the sleep page asks
     * whether it aids sleep), the functions its keys can take (data/device-key-functions.json, by device type; a group
     * each for double tap, triple tap, long press by touch and by button) and the sleep music a sleep device holds (data/device-sleep-music.json, in its order).
     */
    private static void registerSkuLists(Backend b) {
        b.get("/mystery/product/getProduct", call -> {
            JsonObject product = product(b, call.required("productName"), null);
            if (product == null) {
                throw new Backend.Refusal(404, "unknown product");
            }
            return product;
        });
        b.get("/mystery/product/getProductSkuKeyFunctionList", call -> {
            JsonObject chosen = null;
            for (JsonElement e : b.data("device-key-functions.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("deviceType").getAsString().equals(call.required("deviceType"))) {
                    chosen = e.getAsJsonObject();
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement group : chosen == null ? new JsonArray() : chosen.getAsJsonArray("keyFunctionList")) {
                List<Map<String, Object>> functions = new ArrayList<>();
                for (JsonElement f : group.getAsJsonArray()) {
                    functions.add(Map.of("functionId", f.getAsJsonArray().get(0).getAsInt(), "functionName", f.getAsJsonArray().get(1).getAsString()));
                }
                groups.add(Map.of("functionList", functions));
            }
            return groups;
        });
        b.get("/mystery/sleep-earphone/music-list", call -> {
            List<JsonObject> music = new ArrayList<>();
            for (JsonElement e : b.data("device-sleep-music.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("deviceType").getAsString().equals(call.required("deviceType"))) {
                    e.getAsJsonObject().getAsJsonArray("musicList").forEach(m -> music.add(m.getAsJsonObject()));
                }
            }
            music.sort(java.util.Comparator.comparingInt(m -> m.get("sort").getAsInt()));
            return music;
        });
    }

    private static void registerUpdates(Backend b) {
        // Firmware: the newest of the device type when it is newer than the device's, else none.
        b.get("/mystery/product/getProductSkuOtaUpgrade", call -> {
            int current = call.intParam("otaVersionNum", 0);
            JsonObject newest = null;
            for (JsonElement e : b.data("device-firmware.json").getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("deviceType").getAsString().equals(call.param("deviceType")) && f.get("otaVersionNum").getAsInt() > current
                        && (newest == null || f.get("otaVersionNum").getAsInt() > newest.get("otaVersionNum").getAsInt())) {
                    newest = f.deepCopy();
                }
            }
            if (newest != null) {
                newest.addProperty("otaFileUrl", b.baseUrl() + "mystery/firmware/" + newest.get("deviceType").getAsString()
                        + "-" + newest.get("otaVersionNum").getAsInt() + ".bin");
            }
            return newest;
        });
        // A device's operation video: its steps (data/device-video-steps.json, by product name), and the video itself,
        // a stand-in: the maker's video can't be had and none is made here, so what is served is a short text saying so.
        b.get("/mystery/deviceOperationVideoStep/getDeviceOperationVideoStepList", call -> {
            JsonElement steps = b.data("device-video-steps.json").getAsJsonObject().get(call.required("productName"));
            return steps == null ? List.of() : steps;
        });
        b.get("/mystery/video/{name}", call -> {
            byte[] text = ("stand-in for the operation video " + call.var("name") + ": no video is served").getBytes(StandardCharsets.UTF_8);
            call.exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            call.exchange.sendResponseHeaders(200, text.length);
            call.exchange.getResponseBody().write(text);
            return Backend.STREAMED;
        });
        // A firmware image stand-in: the device's own image can't be had, so its bytes are made from its name.
        b.get("/mystery/firmware/{name}", call -> {
            byte[] image = new byte[4096];
            byte[] name = call.var("name").getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < image.length; i++) {
                image[i] = (byte) (name[i % name.length] ^ i);
            }
            call.exchange.sendResponseHeaders(200, image.length);
            call.exchange.getResponseBody().write(image);
            return Backend.STREAMED;
        });
    }

    /** Records of one kind for the signed-in user. */
    private static List<Map<String, Object>> records(Backend.Call call, String kind) {
        return call.user().state(DeviceState.class, DeviceState::new).records(kind);
    }

    /** The body of a request as a record. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(Backend.Call call) {
        Map<String, Object> record = call.body(LinkedHashMap.class);
        return record == null ? new LinkedHashMap<>() : record;
    }

    /** The records whose fields match every given query parameter of these names. */
    private static List<Map<String, Object>> matching(Backend.Call call, List<Map<String, Object>> all, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (all) {
            for (Map<String, Object> r : all) {
                boolean match = true;
                for (String key : keys) {
                    String want = call.param(key);
                    match &= want == null || want.isEmpty() || want.equals(String.valueOf(r.get(key)));
                }
                if (match) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** The kept favourite of the same device and frequency. */
    private static Map<String, Object> station(List<Map<String, Object>> all, Map<String, Object> station) {
        for (Map<String, Object> r : all) {
            if (r.get("deviceUuid").equals(station.get("deviceUuid")) && r.get("radioFrequency").equals(station.get("radioFrequency"))) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> all, String idKey, Object id) {
        synchronized (all) {
            for (Map<String, Object> r : all) {
                if (String.valueOf(r.get(idKey)).replaceAll("\\.0$", "").equals(String.valueOf(id).replaceAll("\\.0$", ""))) {
                    return r;
                }
            }
        }
        throw new Backend.Refusal(404, "no such record");
    }

    private static void registerSpeaker(Backend b) {
        // Radio favourites of a speaker: toggling a frequency adds or removes it.
        b.get("/mystery/userDeviceRadioFavorite/getFavoriteList", call -> matching(call, records(call, "radio"), "productName", "deviceUuid"));
        b.post("/mystery/userDeviceRadioFavorite/toggleFavorite", call -> {
            List<Map<String, Object>> all = records(call, "radio");
            Map<String, Object> station = body(call);
            synchronized (all) {
                Map<String, Object> kept = station(all, station);
                if (kept != null) {
                    all.remove(kept);
                    return "removed";
                }
                station.put("id", (int) Backend.nextId());
                all.add(station);
                return String.valueOf(station.get("id"));
            }
        });
        b.post("/mystery/userDeviceRadioFavorite/updateCustomName", call -> {
            List<Map<String, Object>> all = records(call, "radio");
            Map<String, Object> changes = body(call);
            synchronized (all) {
                Map<String, Object> kept = station(all, changes);
                if (kept == null) {
                    throw new Backend.Refusal(404, "no such station");
                }
                kept.put("customName", changes.get("customName"));
                kept.put("radioName", changes.get("customName"));
            }
            return "renamed";
        });

        // Alarms of a device: the server gives each its id and the device's alarm slot.
        b.get("/mystery/userDeviceSleepAlarm/getUserDeviceSleepAlarmList", call -> matching(call, records(call, "alarm"), "productName", "id"));
        b.post("/mystery/userDeviceSleepAlarm/insertUserDeviceSleepAlarm", call -> {
            List<Map<String, Object>> all = records(call, "alarm");
            Map<String, Object> alarm = body(call);
            synchronized (all) {
                int slot = 1;
                for (Map<String, Object> r : matching(call, all)) {
                    if (String.valueOf(r.get("id")).equals(String.valueOf(alarm.get("id")))) {
                        slot = Math.max(slot, ((Number) r.get("protocolAlarmId")).intValue() + 1);
                    }
                }
                alarm.put("alarmId", (int) Backend.nextId());
                alarm.put("protocolAlarmId", slot);
                alarm.put("uid", (int) call.user().id);
                alarm.putIfAbsent("toggle", 1);
                all.add(alarm);
            }
            return alarm;
        });
        b.post("/mystery/userDeviceSleepAlarm/updateUserDeviceSleepAlarm", call -> {
            Map<String, Object> changes = body(call);
            Map<String, Object> alarm = byId(records(call, "alarm"), "alarmId", changes.get("alarmId"));
            changes.remove("alarmId");
            alarm.putAll(changes);
            return alarm;
        });
        b.post("/mystery/userDeviceSleepAlarm/deleteUserDeviceSleepAlarm", call -> {
            List<Map<String, Object>> all = records(call, "alarm");
            Map<String, Object> alarm = byId(all, "alarmId", body(call).get("alarmId"));
            synchronized (all) {
                all.remove(alarm);
            }
            return null;
        });
        b.get("/mystery/sleepAlarmRingtone/list", call -> b.data("device-ringtones.json"));

        // Sound (DSP) settings of a device: one of them is the current one.
        b.get("/mystery/userDeviceDspSetting/list", call -> matching(call, records(call, "dsp"), "productName", "deviceUuid"));
        b.post("/mystery/userDeviceDspSetting/insert", call -> {
            Map<String, Object> setting = body(call);
            setting.put("id", (int) Backend.nextId());
            setting.put("isCurrent", 0);
            List<Map<String, Object>> all = records(call, "dsp");
            synchronized (all) {
                all.add(setting);
            }
            // The app reads the answer's data as text (CollectFmResult): the new setting's id.
            return String.valueOf(setting.get("id"));
        });
        b.post("/mystery/userDeviceDspSetting/update", call -> {
            Map<String, Object> changes = body(call);
            Map<String, Object> setting = byId(records(call, "dsp"), "id", changes.get("id"));
            changes.remove("id");
            setting.putAll(changes);
            // Shown by the app as its toast.
            return "the sound setting " + setting.get("customName") + " is saved";
        });
        b.post("/mystery/userDeviceDspSetting/apply", call -> {
            List<Map<String, Object>> all = records(call, "dsp");
            Map<String, Object> setting = byId(all, "id", body(call).get("id"));
            synchronized (all) {
                for (Map<String, Object> r : all) {
                    if (r.get("deviceUuid").equals(setting.get("deviceUuid"))) {
                        r.put("isCurrent", r == setting ? 1 : 0);
                    }
                }
            }
            return String.valueOf(setting.get("id"));
        });
        b.post("/mystery/userDeviceDspSetting/delete", call -> {
            List<Map<String, Object>> all = records(call, "dsp");
            Map<String, Object> setting = byId(all, "id", body(call).get("id"));
            synchronized (all) {
                all.remove(setting);
            }
            return null;
        });
    }

    private static JsonArray products(Backend b) {
        JsonArray all = b.data("device-products.json").getAsJsonArray();
        // A product's operation video is served here (see /mystery/video/): its address is this server's.
        for (JsonElement category : all) {
            for (JsonElement child : category.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject p = child.getAsJsonObject();
                if (p.has("operationVideo")) {
                    p.addProperty("operationVideo", b.baseUrl() + p.get("operationVideo").getAsString());
                }
            }
        }
        return all;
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
