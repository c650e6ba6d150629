package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the app's server, mine and settings, notifications, feedback, web pages and push: the paths the app calls. */
final class MineRoutes {

    private MineRoutes() {
    }

    static void register(Backend b) {
        JsonObject config = b.data("mine-system-config.json").getAsJsonObject();
        b.get("/mystery/system/getSystemConfig", call -> config);
        // The update check: the newest version is the system config's; the app sends its own in a header.
        b.post("/mystery/system/appUpdate", call -> {
            String latest = config.get("andVersion").getAsString();
            if (compareVersions(latest, call.header("appVersion")) <= 0) {
                return null;
            }
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("lastAppVersion", latest);
            update.put("downloadUrl", config.get("andDownloadUrl").getAsString());
            update.put("versionDesc", "");
            update.put("force", 0);
            return update;
        });
        b.get("/mystery/cloud/getUserCloudDetails", call -> {
            MineState state = call.user().state(MineState.class, MineState::new);
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("totalStorageMinutes", state.cloudTotalMinutes);
            details.put("usedStorageMinutes", state.cloudUsedMinutes);
            return details;
        });
    }

    /** What the mine area keeps of a user: the cloud space of its recordings, in minutes. */
    static final class MineState {
        int cloudTotalMinutes = FREE_CLOUD_MINUTES;
        int cloudUsedMinutes;
    }

    /** The cloud space every account has without a bought package. */
    static final int FREE_CLOUD_MINUTES = 60;

    /** Compares dotted versions part by part as numbers; a missing version is the oldest. */
    static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty()) {
            return 1;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
