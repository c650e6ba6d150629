package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, AI music, voice assistant, sleep help and alarms: the paths the app calls.
 * The music model is not rebuilt: a "created" song is a short generated tone (a WAV file whose pitch comes
 * from the title) stored through {@link Backend#storeFile}, finished at once. The TME/Kugou music servers
 * are not rebuilt either: nothing here answers them.
 */
final class MusicRoutes {

    static final String MUSIC = "/music-service/";
    /** Coins a new account starts with, and what one song creation costs (rights id 1). */
    static final int START_COINS = 30;
    static final int CREATION_COST = 10;

    /**
     * One user's music data. The coin balance belongs to the points area (job R); until that area keeps
     * it, it is counted here, so that creating a song spends it. Owner: move it with the points routes.
     */
    static final class MusicState {
        int coins = START_COINS;
        final List<Map<String, Object>> creations = new ArrayList<>();
        final List<JsonElement> plays = new ArrayList<>();
    }

    private MusicRoutes() {
    }

    static void register(Backend b) {
        b.get("/mystery/coins/balance/balance_rights", call -> {
            MusicState state = call.user().state(MusicState.class, MusicState::new);
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("balance", state.coins);
            Map<String, Object> rights = new LinkedHashMap<>();
            rights.put("id", 1);
            rights.put("rightsAmount", CREATION_COST);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coinsBalance", balance);
            data.put("coinsRights", List.of(rights));
            return data;
        });
        b.get(MUSIC + "ai-model/list", call -> b.data("music-models.json"));
        b.get(MUSIC + "prompt/inspiration", call -> b.data("music-prompts.json"));
        b.get(MUSIC + "category/listValues", call -> b.data("music-styles.json"));
        b.post(MUSIC + "task/generateMusic", call -> create(b, call));
        b.get(MUSIC + "my/creations", call -> {
            List<Map<String, Object>> all = call.user().state(MusicState.class, MusicState::new).creations;
            Map<String, Object> page = Backend.page(all, call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page.get("records"));
            data.put("total", all.size());
            return data;
        });
        b.get(MUSIC + "music/detail", call -> song(call, call.longParam("musicId", call.longParam("id", -1))));
        b.post(MUSIC + "music/delete", call -> {
            call.user().state(MusicState.class, MusicState::new).creations.remove(song(call, call.longParam("musicId", -1)));
            return null;
        });
        b.post(MUSIC + "play-record/add", call -> {
            List<JsonElement> plays = call.user().state(MusicState.class, MusicState::new).plays;
            synchronized (plays) {
                plays.add(call.json());
            }
            return null;
        });
        b.post(MUSIC + "lyrics/chat/generate", call -> {
            // Stand-in for the lyrics model: the lyrics are made from the user's words, one line each.
            String message = call.param("message", "");
            try (Backend.Sse sse = call.sse()) {
                for (String line : new String[]{"[verse]\n", message + "\n", message + ", " + message + "\n"}) {
                    JsonObject chunk = new JsonObject();
                    chunk.addProperty("contentType", 1);
                    chunk.addProperty("content", line);
                    sse.event(chunk.toString());
                }
                sse.event("[DONE]");
            }
            return Backend.STREAMED;
        });
    }

    /** A creation: spends the coins, then the model stand-in makes the song at once. */
    private static Object create(Backend b, Backend.Call call) {
        MusicState state = call.user().state(MusicState.class, MusicState::new);
        String title = call.param("title", "").trim();
        if (title.isEmpty()) {
            throw new Backend.Refusal(400, "title is empty");
        }
        synchronized (state) {
            if (state.coins < CREATION_COST) {
                throw new Backend.Refusal(5001, "not enough points");
            }
            state.coins -= CREATION_COST;
            long id = Backend.nextId();
            Map<String, Object> song = new LinkedHashMap<>();
            song.put("musicId", id);
            song.put("taskId", Backend.nextId());
            song.put("taskStatus", 2);
            song.put("title", title);
            song.put("fileUrl", b.storeFile(id + ".wav", tone(title)));
            song.put("lyricsUrl", b.storeFile(id + ".lrc", ("[00:00.00]" + call.param("prompt", "")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            song.put("coverUrl", "");
            song.put("coverUrlLarge", "");
            song.put("bgGradient", "#203040,#405060");
            song.put("aiModelId", call.param("aiModelId", ""));
            song.put("modelName", modelName(b, call.param("aiModelId", "")));
            song.put("sourceType", call.intParam("sourceType", 1));
            song.put("categoryValueNames", "");
            song.put("categoryValues", List.of());
            song.put("creatorName", call.user().nickname);
            song.put("duration", 2.0);
            state.creations.add(0, song);
        }
        return null;
    }

    private static Map<String, Object> song(Backend.Call call, long id) {
        for (Map<String, Object> song : call.user().state(MusicState.class, MusicState::new).creations) {
            if (((Long) song.get("musicId")) == id) {
                return song;
            }
        }
        throw new Backend.Refusal(404, "no such song");
    }

    private static String modelName(Backend b, String id) {
        for (JsonElement model : b.data("music-models.json").getAsJsonArray()) {
            if (model.getAsJsonObject().get("id").getAsString().equals(id)) {
                return model.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** Two seconds of 16-bit mono PCM at 8 kHz, a sine whose pitch the title sets. */
    static byte[] tone(String title) {
        int rate = 8000;
        int samples = rate * 2;
        double hz = 220 + Math.floorMod(title.hashCode(), 440);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] header = {0x46464952, 36 + samples * 2, 0x45564157, 0x20746d66, 16};
        for (int value : header) {
            le(out, value, 4);
        }
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        le(out, 0x61746164, 4);
        le(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            le(out, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000), 2);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
