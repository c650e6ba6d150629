package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
        // My info: the nickname and avatar are the account's own (getUserInfo reads them back); gender,
        // birthday and region are kept in the mine state.
        b.post("/mystery/user/updateUser", call -> {
            Users.User user = call.user();
            MineState state = user.state(MineState.class, MineState::new);
            String petName = call.param("petName");
            String avatarUrl = call.param("avatarUrl");
            if (petName != null) {
                if (petName.trim().isEmpty()) {
                    throw new Backend.Refusal(400, "the nickname is empty");
                }
                user.nickname = petName.trim();
            }
            if (avatarUrl != null) {
                user.avatarUrl = avatarUrl;
            }
            if (call.param("birthday") != null) {
                state.birthday = call.param("birthday");
            }
            if (call.param("district") != null) {
                state.district = call.param("district");
            }
            // Every request carries a gender (an int field); 0 is "not given", as the app's picker sends 1 or 2.
            if (call.param("gender") != null && Integer.parseInt(call.param("gender")) > 0) {
                state.gender = Integer.parseInt(call.param("gender"));
            }
            return null;
        });
        // Body data from a device's welcome guide (gender, birthday, height, weight); getUserInfo reads them back,
        // and the ring's guide starts from them.
        b.post("/mystery/user/saveUserBodyData", call -> {
            MineState state = call.user().state(MineState.class, MineState::new);
            if (call.intParam("gender", 0) > 0) {
                state.gender = call.intParam("gender", 0);
            }
            if (call.param("birthday") != null) {
                state.birthday = call.param("birthday");
            }
            state.height = call.intParam("height", 0);
            state.weight = Float.parseFloat(call.param("weight", "0"));
            return null;
        });
        // Uploads (an avatar, feedback pictures): each file part is kept and served back; the answer's
        // fileUrl is their addresses, joined by commas when there are several.
        b.post("/mystery/file/uploadMultiFile", call -> {
            call.user();
            List<String> urls = new ArrayList<>();
            for (Backend.Part part : call.parts()) {
                if (part.fileName != null) {
                    urls.add(b.storeFile(part.fileName, part.bytes));
                }
            }
            if (urls.isEmpty()) {
                throw new Backend.Refusal(400, "no file was sent");
            }
            Map<String, Object> uploaded = new LinkedHashMap<>();
            uploaded.put("fileUrl", String.join(",", urls));
            return uploaded;
        });
        // Feedback: kept per user; the answer's data is the thanks the app shows as its toast.
        b.post("/mystery/feedback/insertFeedback", call -> {
            MineState state = call.user().state(MineState.class, MineState::new);
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Backend.Refusal(400, "the feedback is empty");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("id", Backend.nextId());
            feedback.put("feedbackType", call.param("feedbackType"));
            feedback.put("content", content);
            feedback.put("contactInformation", call.param("contactInformation"));
            feedback.put("detailImg", call.param("detailImg"));
            synchronized (state.feedback) {
                state.feedback.add(feedback);
            }
            return "Thank you for your feedback";
        });
        // A cooperation message (the me page's business form): its name and phone are required; kept per user, the
        // answer's data is the thanks the app shows as its toast.
        b.post("/mystery/feedback/addMessage", call -> {
            MineState state = call.user().state(MineState.class, MineState::new);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", Backend.nextId());
            message.put("compellation", call.required("compellation"));
            message.put("phone", call.required("phone"));
            message.put("remark", call.param("remark", ""));
            synchronized (state.cooperation) {
                state.cooperation.add(message);
            }
            return "Thank you, " + message.get("compellation") + ": we will call " + message.get("phone") + " soon";
        });
        // System messages: every user starts with the catalogue's (server-made notices); read and delete are per user.
        JsonArray catalogue = b.data("mine-system-messages.json").getAsJsonArray();
        b.get("/mystery/systemMessage/getSystemMessageList", call -> {
            List<Map<String, Object>> all = messages(call, catalogue);
            int size = Math.max(1, Integer.parseInt(call.param("pageSize", "10")));
            int from = Math.min(all.size(), (Math.max(1, Integer.parseInt(call.param("pageCurrent", "1"))) - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        });
        b.get("/mystery/systemMessage/getUnreadMessageCount", call ->
                messages(call, catalogue).stream().filter(m -> Integer.valueOf(0).equals(m.get("isRead"))).count());
        // The body is a list of ids; -1 stands for all messages.
        b.post("/mystery/systemMessage/updateBatchReadStatus", call -> {
            List<Integer> ids = java.util.Arrays.asList(call.body(Integer[].class));
            for (Map<String, Object> m : messages(call, catalogue)) {
                if (ids.contains(-1) || ids.contains(m.get("id"))) {
                    m.put("isRead", 1);
                }
            }
            return null;
        });
        b.post("/mystery/systemMessage/deleteBatchSystemMessage", call -> {
            List<Integer> ids = java.util.Arrays.asList(call.body(Integer[].class));
            messages(call, catalogue).removeIf(m -> ids.contains(-1) || ids.contains(m.get("id")));
            return null;
        });
        // The agreement pages the web view opens, e.g. /userAgreement_en.html, made from their name.
        b.get("/{page}", call -> {
            String page = call.var("page");
            String kind = page.replaceFirst("(_[A-Za-z-]+)?\\.html$", "");
            String title = AGREEMENTS.get(kind);
            if (title == null || !page.endsWith(".html")) {
                throw new Backend.Refusal(404, "no such page");
            }
            byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>The " + title.toLowerCase() + " of this app.</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            call.exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            call.exchange.sendResponseHeaders(200, html.length);
            try (java.io.OutputStream out = call.exchange.getResponseBody()) {
                out.write(html);
            }
            return Backend.STREAMED;
        });
    }

    /** The signed-in user's system messages, newest first, made from the catalogue on first use. */
    private static List<Map<String, Object>> messages(Backend.Call call, JsonArray catalogue) {
        MineState state = call.user().state(MineState.class, MineState::new);
        synchronized (state) {
            if (state.messages == null) {
                state.messages = new java.util.concurrent.CopyOnWriteArrayList<>();
                for (JsonElement e : catalogue) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", (int) Backend.nextId());
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                        m.put(f.getKey(), f.getValue().getAsString());
                    }
                    m.put("isRead", 0);
                    state.messages.add(0, m);
                }
            }
            return state.messages;
        }
    }

    /** The agreement pages by their file name's stem, with their titles. */
    static final Map<String, String> AGREEMENTS = new LinkedHashMap<>();

    static {
        AGREEMENTS.put("userAgreement", "User Agreement");
        AGREEMENTS.put("privacy", "Privacy Policy");
        AGREEMENTS.put("membershipAgreement", "Membership Agreement");
        AGREEMENTS.put("automaticRnewalAgreement", "Automatic Renewal Agreement");
        AGREEMENTS.put("cloud_space_user_agreement", "Cloud Space User Agreement");
        AGREEMENTS.put("translateHeadphones", "Translation Headphones");
        AGREEMENTS.put("vendor-personal-data-collection", "Personal Data Collected");
        AGREEMENTS.put("vendor-third-party-sdk-info", "Third-Party SDKs");
        AGREEMENTS.put("logout", "Closing the Account");
    }

    /** What the mine area keeps of a user: the cloud space of its recordings in minutes, profile fields, feedback and cooperation messages sent. */
    static final class MineState {
        int cloudTotalMinutes = FREE_CLOUD_MINUTES;
        int cloudUsedMinutes;
        String birthday;
        String district;
        int gender;
        Integer height;
        Float weight;
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> cooperation = new ArrayList<>();
        List<Map<String, Object>> messages;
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
