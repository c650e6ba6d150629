package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, smart ring and sports & health: the paths the app calls. The
 * health records a ring or band syncs (heart rate, HRV, SpO2, temperature, sleep, neck, activity,
 * reminders) are kept per user and kind; health warnings are kept, listed by type a page at a
 * time and deleted; workouts are saved under a sport number the server makes; each health module's preferred
 * source is one of the user's bound devices; a run's voice prompt is a stand-in tone made from its text; a device SN's
 * detail names its user, and the member package a device may come with is refused, so its benefits are listed unclaimed.
 */
final class RingRoutes {

    private RingRoutes() {
    }

    /** One user's synced records, warnings and workouts. */
    static final class RingState {
        final Map<String, List<JsonElement>> records = new LinkedHashMap<>();
        final List<Map<String, Object>> warnings = new ArrayList<>();
        final List<JsonObject> sports = new ArrayList<>();
        /** The device whose data comes first, by health module. */
        final Map<Integer, Long> preferred = new LinkedHashMap<>();

        synchronized int keep(String kind, JsonElement body) {
            List<JsonElement> kept = records.computeIfAbsent(kind, k -> new ArrayList<>());
            JsonElement list = body != null && body.isJsonObject() && body.getAsJsonObject().has("records")
                    ? body.getAsJsonObject().get("records") : body;
            if (list != null && list.isJsonArray()) {
                for (JsonElement record : list.getAsJsonArray()) {
                    kept.add(record);
                }
                return list.getAsJsonArray().size();
            }
            if (list != null && !list.isJsonNull()) {
                kept.add(list);
                return 1;
            }
            return 0;
        }
    }

    private static final String[] WARNING_TEXT = {"", "Heart rate high", "Heart rate low", "Blood oxygen low",
            "Body temperature high"};

    static void register(Backend b) {
        String[][] saves = {
                {"/mystery/heartRate/batchSave", "heartRate"},
                {"/mystery/health/hrv", "hrv"},
                {"/mystery/spo2/batchSave", "spo2"},
                {"/mystery/temperature/batchSave", "temperature"},
                {"/mystery/sleep/batchSave", "sleep"},
                {"/mystery/neck/batchSave", "neck"},
                {"/mystery/sport/activity-detail", "activity"},
                {"/mystery/health-overall/reminder", "reminder"},
        };
        for (String[] save : saves) {
            b.post(save[0], call -> state(call).keep(save[1], call.json()));
        }

        b.post("/mystery/health-warning/insertRecord", call -> {
            RingState state = state(call);
            JsonElement body = call.json();
            JsonArray list = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            if (body.isJsonObject()) {
                list.add(body);
            }
            synchronized (state) {
                for (JsonElement element : list) {
                    JsonObject in = element.getAsJsonObject();
                    int type = in.has("warningType") ? in.get("warningType").getAsInt() : 0;
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("id", Backend.nextId());
                    record.put("warningType", type);
                    record.put("warningTypeText", type > 0 && type < WARNING_TEXT.length ? WARNING_TEXT[type] : "");
                    record.put("warningValue", in.has("warningValue") ? in.get("warningValue").getAsFloat() : null);
                    record.put("thresholdValue", in.has("thresholdValue") ? in.get("thresholdValue").getAsFloat() : null);
                    record.put("warningTime", in.has("warningTime") ? in.get("warningTime").getAsString() : "");
                    state.warnings.add(0, record);
                }
            }
            return null;
        });

        b.post("/mystery/health-warning/getRecords", call -> {
            RingState state = state(call);
            int type = call.intParam("warningType", 0);
            int pageNo = Math.max(1, call.intParam("pageNo", 1));
            int pageSize = Math.max(1, call.intParam("pageSize", 20));
            List<Map<String, Object>> matching = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> record : state.warnings) {
                    if (type == 0 || (int) record.get("warningType") == type) {
                        matching.add(record);
                    }
                }
            }
            int from = Math.min(matching.size(), (pageNo - 1) * pageSize);
            int to = Math.min(matching.size(), from + pageSize);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", matching.size());
            page.put("pageNo", pageNo);
            page.put("pageSize", pageSize);
            page.put("hasNext", to < matching.size());
            page.put("records", new ArrayList<>(matching.subList(from, to)));
            return page;
        });

        // type 1 deletes the listed ids, type 2 every record of the warning type (0: of all types).
        b.post("/mystery/health-warning/deleteRecords", call -> {
            RingState state = state(call);
            JsonObject body = call.json().getAsJsonObject();
            int type = call.intParam("type", 0);
            int warningType = call.intParam("warningType", 0);
            List<Long> ids = new ArrayList<>();
            if (body.has("ids") && body.get("ids").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("ids")) {
                    ids.add(id.getAsLong());
                }
            }
            if (type == 1 && ids.isEmpty()) {
                throw new Backend.Refusal(400, "no records chosen");
            }
            synchronized (state) {
                state.warnings.removeIf(record -> type == 1
                        ? ids.contains((Long) record.get("id"))
                        : warningType == 0 || (int) record.get("warningType") == warningType);
            }
            return null;
        });

        // A health module's sources: the user's bound devices, the preferred one (by default the first bound) marked.
        b.get("/mystery/healthModule/getHealthModulePriorityDeviceList", call -> {
            int module = call.intParam("healthModuleId", 1);
            DeviceRoutes.DeviceState devices = call.user().state(DeviceRoutes.DeviceState.class, DeviceRoutes.DeviceState::new);
            RingState state = state(call);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (devices) {
                for (Map<String, Object> device : devices.devices) {
                    long id = ((Number) device.get("deviceId")).longValue();
                    Long chosen;
                    synchronized (state) {
                        chosen = state.preferred.get(module);
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("deviceSn", device.get("id"));
                    item.put("deviceName", device.get("name"));
                    item.put("icon", device.getOrDefault("icon", ""));
                    item.put("isPreferred", (chosen == null ? list.isEmpty() : chosen == id) ? 1 : 0);
                    item.put("userDeviceId", id);
                    list.add(item);
                }
            }
            return list;
        });
        b.post("/mystery/healthModule/updateHealthModulePriorityDevice", call -> {
            JsonObject body = call.json().getAsJsonObject();
            long id = body.get("userDeviceId").getAsLong();
            DeviceRoutes.DeviceState devices = call.user().state(DeviceRoutes.DeviceState.class, DeviceRoutes.DeviceState::new);
            synchronized (devices) {
                if (devices.devices.stream().noneMatch(device -> ((Number) device.get("deviceId")).longValue() == id)) {
                    throw new Backend.Refusal(400, "no such device");
                }
            }
            RingState state = state(call);
            synchronized (state) {
                state.preferred.put(body.get("healthModuleId").getAsInt(), id);
            }
            return null;
        });

        b.get("/mystery/sport/module-config/list", call -> b.data("ring-sport-types.json"));

        // A run's voice prompt: the stand-in speaks no text; it answers with its own tone for the text
        // (MusicRoutes' tone, pitched by the text), served by URL, as the app plays the reply's url.
        b.post("/mystery/sport/detail/voice", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", b.storeFile("sport-voice.wav", MusicRoutes.tone(call.required("text"))));
            return data;
        });

        b.post("/mystery/sport/detail", call -> {
            RingState state = state(call);
            JsonObject sport = call.json().getAsJsonObject();
            long sportNo = sport.has("sportNo") && sport.get("sportNo").getAsLong() > 0
                    ? sport.get("sportNo").getAsLong() : Backend.nextId();
            sport.addProperty("sportNo", sportNo);
            synchronized (state) {
                state.sports.removeIf(kept -> kept.get("sportNo").getAsLong() == sportNo);
                state.sports.add(sport);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sportNo", sportNo);
            return data;
        });

        // The connected device's SN (the deviceSn header every request carries), as the server knows it: the
        // user's, with no member package claimed for it.
        b.get("/mystery/device-sn/detail", call -> {
            String sn = call.header("deviceSn");
            if (sn == null || sn.isEmpty()) {
                throw new Backend.Refusal(400, "no device");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sn", sn);
            data.put("uid", call.user().id);
            return data;
        });
        // The sports member's benefits (data/ring-member-benefits.json, their icons left to the app's own). Claimed
        // only through device-sn/chatgpt-member-package below, which grants none: no user has claimed them (0).
        b.get("/mystery/chatgpt/getMemberBenefitsList", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("memberBenefitsList", b.data("ring-member-benefits.json"));
            data.put("memberClaimStatus", 0);
            return data;
        });
        // The member package a device is sold with is granted from the maker's sales records, which can't be had:
        // the stand-in grants none.
        b.post("/mystery/device-sn/chatgpt-member-package", call -> {
            call.user();
            throw new Backend.Refusal(403, "no member package comes with this device");
        });
    }

    static RingState state(Backend.Call call) {
        return call.user().state(RingState.class, RingState::new);
    }
}
