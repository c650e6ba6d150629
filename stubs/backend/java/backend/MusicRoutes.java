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
    static final String SLEEP = "/mystery/sleepAid/";
    /** What one song creation costs in points (rights id 1); the balance is the user's (Users.User.points). */
    static final int CREATION_COST = 10;

    /** One user's music data. */
    static final class MusicState {
        final List<Map<String, Object>> creations = new ArrayList<>();
        final List<JsonElement> plays = new ArrayList<>();
        final List<Map<String, Object>> playlists = new ArrayList<>();
        /** The user's words of each lyrics chat, by chatSessionId. */
        final Map<String, List<String>> chats = new java.util.concurrent.ConcurrentHashMap<>();
        final List<JsonObject> sleepRecords = new ArrayList<>();
        final List<JsonElement> sleepMusicRecords = new ArrayList<>();
        /** The last sleep appraisal's result (SubmitSleepResult's data), and whether its plan was taken. */
        Map<String, Object> assessment;
        boolean receivedPlan;
    }

    /** Sleep music files made on first use (the served URL needs the running port), by music id. */
    private static final Map<String, String> SLEEP_AUDIO = new java.util.concurrent.ConcurrentHashMap<>();

    private MusicRoutes() {
    }

    static void register(Backend b) {
        registerSleep(b);
        registerAppraisal(b);
        registerLibrary(b);
        b.get(MUSIC + "ai-model/list", call -> b.data("music-models.json"));
        b.get(MUSIC + "prompt/inspiration", call -> b.data("music-prompts.json"));
        b.get(MUSIC + "category/listValues", call -> b.data("music-styles.json"));
        b.post(MUSIC + "task/generateMusic", call -> create(b, call));
        b.post(MUSIC + "task/retry", call -> {
            MusicState state = call.user().state(MusicState.class, MusicState::new);
            synchronized (state) {
                for (Map<String, Object> song : state.creations) {
                    if (song.get("taskId").equals(call.longParam("taskId", -1))) {
                        if (call.user().points < CREATION_COST) {
                            throw new Backend.Refusal(5001, "not enough points");
                        }
                        ShopRoutes.spendPoints(call.user(), "song", String.valueOf(song.get("title")), CREATION_COST);
                        song.put("taskStatus", 2);
                        return null;
                    }
                }
            }
            throw new Backend.Refusal(404, "no such task");
        });
        b.get(MUSIC + "my/creations", call -> {
            List<Map<String, Object>> all = call.user().state(MusicState.class, MusicState::new).creations;
            Map<String, Object> page = Backend.page(all, call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page.get("records"));
            data.put("total", all.size());
            return data;
        });
        b.post(MUSIC + "music/delete", call -> {
            call.user().state(MusicState.class, MusicState::new).creations.remove(song(call, call.longParam("musicId", -1)));
            return null;
        });
        b.post(MUSIC + "lyrics/chat/generate", call -> {
            // Stand-in for the lyrics model: it keeps the user's own words of the chat and makes the
            // lyrics from them, one line each; the app's fixed option phrases only move the chat on.
            String message = call.param("message", "");
            List<String> words = call.user().state(MusicState.class, MusicState::new).chats
                    .computeIfAbsent(call.param("chatSessionId", ""), key -> new ArrayList<>());
            if (!List.of("我需要补充", "开始创作歌词", "继续调整").contains(message)) {
                words.add(message);
            }
            StringBuilder lyrics = new StringBuilder("[verse]\n");
            for (String line : words) {
                lyrics.append(line).append('\n');
            }
            try (Backend.Sse sse = call.sse()) {
                for (String line : lyrics.toString().split("(?<=\n)")) {
                    JsonObject chunk = new JsonObject();
                    chunk.addProperty("contentType", 1);
                    chunk.addProperty("content", line);
                    sse.event(chunk.toString());
                }
                sse.event("[DONE]");
            }
            return Backend.STREAMED;
        });
        b.post(MUSIC + "lyrics/chat/history/clear", call -> {
            call.user().state(MusicState.class, MusicState::new).chats.remove(call.param("chatSessionId", ""));
            return null;
        });
    }

    /** The public song library (stubs/backend/data/music-library.json) with its plays, one a backend. */
    static final class Library {
        final Backend b;
        final Map<Long, Integer> plays = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<Long, String> files = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<Long, String> covers = new java.util.concurrent.ConcurrentHashMap<>();
        /** Each song's comments, newest first, and its shares: the same for every user. */
        final Map<Long, List<Comment>> comments = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<Long, Integer> shares = new java.util.concurrent.ConcurrentHashMap<>();

        Library(Backend b) {
            this.b = b;
        }

        /** The library's songs as AiMusicInfoBean, those of a category value when one is given. */
        List<Map<String, Object>> songs(int categoryValueId) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement each : b.data("music-library.json").getAsJsonObject().getAsJsonArray("songs")) {
                JsonObject song = each.getAsJsonObject();
                boolean inCategory = categoryValueId <= 0;
                for (JsonElement id : song.getAsJsonArray("categoryValueIds")) {
                    inCategory |= id.getAsInt() == categoryValueId;
                }
                if (inCategory) {
                    long id = song.get("id").getAsLong();
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("id", id);
                    for (String key : new String[]{"title", "creatorName", "styleNames", "bgGradient"}) {
                        bean.put(key, song.get(key).getAsString());
                    }
                    bean.put("fileUrl", files.computeIfAbsent(id, key -> b.storeFile(key + ".wav", tone(song.get("title").getAsString()))));
                    String cover = covers.computeIfAbsent(id, key -> b.storeFile(key + ".png", cover(song.get("bgGradient").getAsString())));
                    bean.put("coverUrl", cover);
                    bean.put("coverUrlLarge", cover);
                    bean.put("lyricsUrl", "");
                    bean.put("duration", 2.0);
                    bean.put("playCount", plays.getOrDefault(id, 0));
                    bean.put("commentCount", comments(id).size());
                    bean.put("shareCount", shares.getOrDefault(id, 0));
                    bean.put("categoryValues", List.of());
                    list.add(bean);
                }
            }
            return list;
        }

        /** A song by id: the library's, else one of the user's creations (as AiMusicInfoBean). */
        Map<String, Object> song(Backend.Call call, long id) {
            for (Map<String, Object> song : songs(0)) {
                if (((Long) song.get("id")) == id) {
                    return song;
                }
            }
            Map<String, Object> created = MusicRoutes.song(call, id);
            Map<String, Object> bean = new LinkedHashMap<>(created);
            bean.put("id", id);
            bean.put("styleNames", created.get("categoryValueNames"));
            bean.put("commentCount", comments(id).size());
            bean.put("shareCount", shares.getOrDefault(id, 0));
            return bean;
        }

        List<Comment> comments(long songId) {
            return comments.computeIfAbsent(songId, key -> new java.util.concurrent.CopyOnWriteArrayList<>());
        }
    }

    /** A comment on a song: its writer, its words and the users who like it. */
    static final class Comment {
        final long id = Backend.nextId();
        final Users.User author;
        final String content;
        final String createTime = ShopRoutes.now();
        final java.util.Set<Long> likers = java.util.concurrent.ConcurrentHashMap.newKeySet();

        Comment(Users.User author, String content) {
            this.author = author;
            this.content = content;
        }

        /** As CommentListResult's ListBean, seen by one user. */
        Map<String, Object> bean(Users.User viewer) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("uid", (int) author.id);
            bean.put("username", author.nickname);
            bean.put("avatarUrl", author.avatarUrl);
            bean.put("content", content);
            bean.put("createTime", createTime);
            bean.put("likeCount", likers.size());
            bean.put("liked", likers.contains(viewer.id));
            return bean;
        }
    }

    /** Comments, shares, a creation's edit and a picture's upload. */
    private static void registerComments(Backend b, Library library) {
        b.get(MUSIC + "comment/page", call -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Comment comment : library.comments(call.longParam("musicId", -1))) {
                all.add(comment.bean(call.user()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Backend.page(all, call).get("records"));
            data.put("total", all.size());
            return data;
        });
        b.post(MUSIC + "comment/add", call -> {
            long id = call.longParam("songId", -1);
            library.song(call, id);
            library.comments(id).add(0, new Comment(call.user(), call.required("content").trim()));
            return null;
        });
        b.post(MUSIC + "comment/like", call -> {
            comment(library, call).likers.add(call.user().id);
            return null;
        });
        b.post(MUSIC + "comment/unlike", call -> {
            comment(library, call).likers.remove(call.user().id);
            return null;
        });
        b.post(MUSIC + "comment/delete", call -> {
            Comment comment = comment(library, call);
            if (comment.author != call.user()) {
                throw new Backend.Refusal(403, "only its writer deletes a comment");
            }
            library.comments.values().forEach(list -> list.remove(comment));
            return null;
        });
        b.post(MUSIC + "share-record/add", call -> {
            long id = call.longParam("songId", -1);
            library.song(call, id);
            library.shares.merge(id, 1, Integer::sum);
            return null;
        });
        b.post(MUSIC + "music/update", call -> {
            Map<String, Object> song = song(call, call.longParam("id", -1));
            String title = call.required("musicAlias").trim();
            String cover = call.param("imgUrl", "");
            song.put("title", title);
            if (!cover.isEmpty()) {
                song.put("coverUrl", cover);
                song.put("coverUrlLarge", cover);
            }
            return song;
        });
        b.post(MUSIC + "user/file/upload", call -> {
            call.user();
            for (Backend.Part part : call.parts()) {
                if (part.fileName != null) {
                    return Map.of("filePath", b.storeFile(part.fileName, part.bytes));
                }
            }
            throw new Backend.Refusal(400, "no file was sent");
        });
    }

    /** The comment of the request's commentId, on any song. */
    private static Comment comment(Library library, Backend.Call call) {
        long id = call.longParam("commentId", -1);
        for (List<Comment> list : library.comments.values()) {
            for (Comment comment : list) {
                if (comment.id == id) {
                    return comment;
                }
            }
        }
        throw new Backend.Refusal(404, "no such comment");
    }

    private static void registerLibrary(Backend b) {
        Library library = new Library(b);
        registerComments(b, library);
        b.get(MUSIC + "music/detail", call -> library.song(call, call.longParam("musicId", -1)));
        b.get(MUSIC + "category/list", call -> b.data("music-library.json").getAsJsonObject().get("categories"));
        b.get(MUSIC + "recommendation/music/list", call -> Backend.page(library.songs(call.intParam("categoryValueId", 0)), call).get("records"));
        b.get(MUSIC + "chart/new", call -> {
            List<Map<String, Object>> songs = library.songs(0);
            java.util.Collections.reverse(songs);
            return Backend.page(songs, call).get("records");
        });
        b.get(MUSIC + "chart/hot", call -> {
            List<Map<String, Object>> songs = library.songs(0);
            songs.sort((x, y) -> (Integer) y.get("playCount") - (Integer) x.get("playCount"));
            return Backend.page(songs, call).get("records");
        });
        b.get(MUSIC + "music/search", call -> {
            String keyword = call.param("keyword", "").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> song : library.songs(0)) {
                if (((String) song.get("title")).toLowerCase().contains(keyword)) {
                    found.add(song);
                }
            }
            return Backend.page(found, call).get("records");
        });
        b.post(MUSIC + "play-record/add", call -> {
            long id = call.longParam("musicId", -1);
            library.song(call, id);
            library.plays.merge(id, 1, Integer::sum);
            List<JsonElement> plays = call.user().state(MusicState.class, MusicState::new).plays;
            synchronized (plays) {
                plays.add(call.json());
            }
            return null;
        });
        b.post(MUSIC + "music/extra-info", call -> {
            Map<String, Object> liked = favourites(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : call.json().getAsJsonObject().getAsJsonArray("musicIds")) {
                list.add(Map.of("musicId", id.getAsLong(), "liked", ids(liked).contains(id.getAsLong())));
            }
            return list;
        });
        b.get(MUSIC + "playlist/list", call -> {
            favourites(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> playlist : call.user().state(MusicState.class, MusicState::new).playlists) {
                list.add(collection(playlist));
            }
            return list;
        });
        b.post(MUSIC + "playlist/create", call -> {
            String name = call.param("playName", "").trim();
            if (name.isEmpty()) {
                throw new Backend.Refusal(400, "the name is empty");
            }
            favourites(call);
            Map<String, Object> playlist = new LinkedHashMap<>();
            playlist.put("id", Backend.nextId());
            playlist.put("name", name);
            playlist.put("type", 1);
            playlist.put("musicIds", new ArrayList<Long>());
            call.user().state(MusicState.class, MusicState::new).playlists.add(playlist);
            return collection(playlist);
        });
        b.post(MUSIC + "playlist/update", call -> {
            playlist(call, call.longParam("id", -1)).put("name", call.param("playName", ""));
            return null;
        });
        b.post(MUSIC + "playlist/delete", call -> {
            Map<String, Object> playlist = playlist(call, call.longParam("id", -1));
            if ((Integer) playlist.get("type") == 0) {
                throw new Backend.Refusal(400, "the liked songs stay");
            }
            call.user().state(MusicState.class, MusicState::new).playlists.remove(playlist);
            return null;
        });
        b.get(MUSIC + "playlist/music/list", call -> {
            List<Map<String, Object>> songs = new ArrayList<>();
            for (Long id : ids(playlist(call, call.longParam("playlistId", -1)))) {
                songs.add(library.song(call, id));
            }
            return Backend.page(songs, call).get("records");
        });
        b.post(MUSIC + "playlist/music/add", call -> add(library, call, playlist(call, call.longParam("playlistId", -1))));
        b.post(MUSIC + "playlist/music/remove", call -> {
            ids(playlist(call, call.longParam("playlistId", -1))).remove(call.longParam("musicId", -1));
            return null;
        });
        b.post(MUSIC + "playlist/favorite/music/add", call -> add(library, call, favourites(call)));
        b.post(MUSIC + "playlist/favorite/music/remove", call -> {
            ids(favourites(call)).remove(call.longParam("musicId", -1));
            return null;
        });
    }

    private static Object add(Library library, Backend.Call call, Map<String, Object> playlist) {
        long id = call.longParam("musicId", -1);
        library.song(call, id);
        if (!ids(playlist).contains(id)) {
            ids(playlist).add(0, id);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Long> ids(Map<String, Object> playlist) {
        return (List<Long>) playlist.get("musicIds");
    }

    /** The user's liked songs: the playlist of type 0, made on first use. */
    private static Map<String, Object> favourites(Backend.Call call) {
        List<Map<String, Object>> playlists = call.user().state(MusicState.class, MusicState::new).playlists;
        synchronized (playlists) {
            if (playlists.isEmpty() || (Integer) playlists.get(0).get("type") != 0) {
                Map<String, Object> liked = new LinkedHashMap<>();
                liked.put("id", Backend.nextId());
                liked.put("name", "Liked");
                liked.put("type", 0);
                liked.put("musicIds", new ArrayList<Long>());
                playlists.add(0, liked);
            }
            return playlists.get(0);
        }
    }

    private static Map<String, Object> playlist(Backend.Call call, long id) {
        for (Map<String, Object> playlist : call.user().state(MusicState.class, MusicState::new).playlists) {
            if (((Long) playlist.get("id")) == id) {
                return playlist;
            }
        }
        throw new Backend.Refusal(404, "no such playlist");
    }

    /** A playlist as AiMusicCollectionsResult's DataBean. */
    private static Map<String, Object> collection(Map<String, Object> playlist) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", playlist.get("id"));
        bean.put("name", playlist.get("name"));
        bean.put("type", playlist.get("type"));
        bean.put("count", String.valueOf(ids(playlist).size()));
        bean.put("iconUrl", "");
        return bean;
    }

    /** Sleep help: the catalogue of stubs/backend/data/sleep-modules.json, records per user. */
    private static void registerSleep(Backend b) {
        b.get(SLEEP + "module/list", call -> Map.of("list", sleep(b).get("modules")));
        b.get(SLEEP + "module/page", call -> {
            int module = call.intParam("moduleId", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            if (module == 2) {
                for (JsonElement plan : sleep(b).getAsJsonArray("plans")) {
                    list.add(Map.of("planRespVO", planVO(plan)));
                }
            } else {
                JsonElement ids = sleep(b).getAsJsonObject("modulesMusic").get(String.valueOf(module));
                for (JsonElement id : ids == null ? new com.google.gson.JsonArray() : ids.getAsJsonArray()) {
                    list.add(Map.of("musicRespVO", music(b, id.getAsInt())));
                }
            }
            return Map.of("list", list.subList(0, Math.min(list.size(), call.intParam("pageSize", list.size()))));
        });
        b.get(SLEEP + "musicPlan/listById", call -> {
            JsonObject plan = plan(b, call.intParam("ids", -1));
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"title", "subTitle", "color"}) {
                data.put(key, plan.get(key).getAsString());
            }
            List<Map<String, Object>> sections = new ArrayList<>();
            for (JsonElement section : plan.getAsJsonArray("sections")) {
                List<JsonObject> music = new ArrayList<>();
                for (JsonElement id : section.getAsJsonObject().getAsJsonArray("music")) {
                    music.add(music(b, id.getAsInt()));
                }
                sections.add(Map.of("head", section.getAsJsonObject().get("head").getAsString(), "appAidMusicRespVOList", music));
            }
            data.put("planInfoRespVoList", sections);
            return data;
        });
        b.get(SLEEP + "whiteNoisyType/page", call -> Map.of("list", sleep(b).get("whiteNoiseTypes")));
        b.get(SLEEP + "music/page", call -> {
            int type = call.intParam("whiteNoisyType", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement each : sleep(b).getAsJsonArray("music")) {
                if (type == 0 || each.getAsJsonObject().get("whiteNoisyType").getAsInt() == type) {
                    list.add(music(b, each.getAsJsonObject().get("id").getAsInt()));
                }
            }
            return Map.of("list", sleepPage(list, call));
        });
        b.get(SLEEP + "music/default", call -> List.of(music(b, 401), music(b, 402)));
        b.post(SLEEP + "musicRecord/add", call -> {
            List<JsonElement> records = call.user().state(MusicState.class, MusicState::new).sleepMusicRecords;
            synchronized (records) {
                records.add(call.json());
            }
            return null;
        });
        b.get(SLEEP + "musicRecord/total", call -> {
            // The seconds of sleep music played between the two times, at the top level of the reply.
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long from = format.parse(call.required("startTime")).getTime();
            long to = format.parse(call.required("endTime")).getTime();
            long seconds = 0;
            List<JsonElement> records = call.user().state(MusicState.class, MusicState::new).sleepMusicRecords;
            synchronized (records) {
                for (JsonElement each : records) {
                    long start = format.parse(each.getAsJsonObject().get("startTime").getAsString()).getTime();
                    if (start >= from && start <= to) {
                        seconds += each.getAsJsonObject().get("playTime").getAsLong();
                    }
                }
            }
            byte[] reply = Backend.GSON.toJson(Map.of("code", 200, "msg", "success", "sleepSecond", seconds))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            call.exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            call.exchange.sendResponseHeaders(200, reply.length);
            try (java.io.OutputStream out = call.exchange.getResponseBody()) {
                out.write(reply);
            }
            return Backend.STREAMED;
        });
        b.get(SLEEP + "musicPlan/page", call -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonElement plan : sleep(b).getAsJsonArray("plans")) {
                plans.add(planVO(plan));
            }
            return Map.of("list", sleepPage(plans, call));
        });
        b.post(SLEEP + "sleepRecord/add", call -> {
            List<JsonObject> records = call.user().state(MusicState.class, MusicState::new).sleepRecords;
            JsonObject record = call.json().getAsJsonObject();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long millis = format.parse(record.get("endTime").getAsString()).getTime() - format.parse(record.get("startTime").getAsString()).getTime();
            if (millis < 0) {
                throw new Backend.Refusal(400, "the end is before the start");
            }
            record.addProperty("sleepDuration", millis / 1000);
            synchronized (records) {
                records.add(0, record);
            }
            return null;
        });
        b.get(SLEEP + "sleepRecord/page", call -> Map.of("list", sleepPage(call.user().state(MusicState.class, MusicState::new).sleepRecords, call)));
    }

    /** The sleep appraisal (literal URLs of SleepAppraisalVM): questions, a scored result, its plan. */
    private static void registerAppraisal(Backend b) {
        String base = "/mystery/sleep/sleep-assessment/";
        b.get(base + "getSleepAssessmentQuestionnaireList", call -> {
            JsonObject form = b.data("sleep-assessment.json").getAsJsonObject();
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonElement each : form.getAsJsonArray("questions")) {
                JsonObject question = each.getAsJsonObject();
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("id", question.get("id").getAsString());
                q.put("questionOrder", questions.size() + 1);
                q.put("questionText", question.get("questionText").getAsString());
                q.put("questionnaireId", form.get("questionnaireId").getAsString());
                q.put("sleepAssessmentOptionList", question.get("options"));
                questions.add(q);
            }
            return List.of(Map.of("questionCount", questions.size(), "sleepAssessmentQuestionList", questions));
        });
        b.post(base + "submit", call -> {
            JsonObject form = b.data("sleep-assessment.json").getAsJsonObject();
            int score = 0;
            int answered = 0;
            for (JsonElement answer : call.json().getAsJsonArray()) {
                String option = answer.getAsJsonObject().get("optionId").getAsString();
                for (JsonElement question : form.getAsJsonArray("questions")) {
                    for (JsonElement each : question.getAsJsonObject().getAsJsonArray("options")) {
                        if (each.getAsJsonObject().get("id").getAsString().equals(option)) {
                            score += each.getAsJsonObject().get("score").getAsInt();
                            answered++;
                        }
                    }
                }
            }
            if (answered < form.getAsJsonArray("questions").size()) {
                throw new Backend.Refusal(400, "answer every question");
            }
            JsonObject level = null;
            for (JsonElement each : form.getAsJsonArray("levels")) {
                if (level == null && score <= each.getAsJsonObject().get("maxScore").getAsInt()) {
                    level = each.getAsJsonObject();
                }
            }
            JsonObject plan = plan(b, level.get("planId").getAsInt());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalScore", String.valueOf(score));
            result.put("levelRank", level.get("levelRank").getAsInt());
            result.put("levelName", level.get("levelName").getAsString());
            result.put("description", level.get("description").getAsString());
            result.put("aidMusicPlan", Map.of("id", plan.get("id").getAsInt(), "title", plan.get("title").getAsString(),
                    "subTitle", plan.get("subTitle").getAsString(), "smallIconUrl", ""));
            MusicState state = call.user().state(MusicState.class, MusicState::new);
            state.assessment = result;
            state.receivedPlan = false;
            return result;
        });
        b.get(base + "checkAssessmentStatus", call -> {
            MusicState state = call.user().state(MusicState.class, MusicState::new);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userSleepAssessment", state.assessment);
            data.put("receivedPlan", state.receivedPlan);
            return data;
        });
        b.post(base + "receiveSleepAidMusicPlan", call -> {
            MusicState state = call.user().state(MusicState.class, MusicState::new);
            if (state.assessment == null) {
                throw new Backend.Refusal(400, "no sleep appraisal yet");
            }
            JsonObject plan = plan(b, call.intParam("planId", -1));
            state.receivedPlan = true;
            return plan.get("title").getAsString();
        });
    }

    private static JsonObject plan(Backend b, int id) {
        for (JsonElement each : sleep(b).getAsJsonArray("plans")) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) {
                return each.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(404, "no such plan");
    }

    /** A page of a sleep list: the sleep requests count pages by pageNo. */
    private static List<?> sleepPage(List<?> all, Backend.Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(all.size(), (Math.max(1, call.intParam("pageNo", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A plan as the home page lists it (PlanRespVO). */
    private static JsonObject planVO(JsonElement plan) {
        JsonObject vo = plan.getAsJsonObject().deepCopy();
        vo.remove("sections");
        vo.addProperty("iconUrl", "");
        vo.addProperty("imageUrl", "");
        return vo;
    }

    private static JsonObject sleep(Backend b) {
        return b.data("sleep-modules.json").getAsJsonObject();
    }

    /** A sleep track as the app's beans read it, with its tone file served by the replacement. */
    private static JsonObject music(Backend b, int id) {
        for (JsonElement each : sleep(b).getAsJsonArray("music")) {
            JsonObject music = each.getAsJsonObject();
            if (music.get("id").getAsInt() == id) {
                music.addProperty("audioUrl", SLEEP_AUDIO.computeIfAbsent(b.port() + ":" + id, key -> b.storeFile(id + ".wav", tone(music.get("name").getAsString()))));
                music.addProperty("imgUrl", "");
                music.addProperty("iconUrl", "");
                music.addProperty("isFav", 0);
                return music;
            }
        }
        throw new Backend.Refusal(404, "no such music");
    }

    /** A creation: spends the points, then the model stand-in makes the song at once. */
    private static Object create(Backend b, Backend.Call call) {
        MusicState state = call.user().state(MusicState.class, MusicState::new);
        String title = call.param("title", "").trim();
        if (title.isEmpty() && !call.param("imageUrl", "").isEmpty()) {
            // A song from a picture is asked for without a title: the model names it.
            title = "Picture song";
        }
        if (title.isEmpty()) {
            throw new Backend.Refusal(400, "title is empty");
        }
        synchronized (state) {
            if (call.user().points < CREATION_COST) {
                throw new Backend.Refusal(5001, "not enough points");
            }
            ShopRoutes.spendPoints(call.user(), "song", title, CREATION_COST);
            long id = Backend.nextId();
            Map<String, Object> song = new LinkedHashMap<>();
            song.put("musicId", id);
            song.put("taskId", Backend.nextId());
            song.put("taskStatus", 2);
            song.put("title", title);
            song.put("fileUrl", b.storeFile(id + ".wav", tone(title)));
            song.put("lyricsUrl", b.storeFile(id + ".lrc", lrc(call.param("prompt", ""), 2.0).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            // A song from a picture has the picture (user/file/upload's) as its cover.
            song.put("coverUrl", call.param("imageUrl", ""));
            song.put("coverUrlLarge", call.param("imageUrl", ""));
            song.put("bgGradient", "#203040");
            song.put("aiModelId", call.param("aiModelId", ""));
            song.put("modelName", modelName(b, call.param("aiModelId", "")));
            song.put("sourceType", call.intParam("sourceType", 1));
            // The style the request chose, kept as the song's category value of code "style".
            List<Map<String, Object>> styles = new ArrayList<>();
            for (JsonElement style : b.data("music-styles.json").getAsJsonArray()) {
                if (style.getAsJsonObject().get("id").getAsInt() == call.intParam("styleCategoryId", -1)) {
                    styles.add(Map.of("id", style.getAsJsonObject().get("id").getAsInt(), "name", style.getAsJsonObject().get("name").getAsString(), "categoryCode", "style"));
                }
            }
            song.put("categoryValueNames", styles.isEmpty() ? "" : styles.get(0).get("name"));
            song.put("categoryValues", styles);
            song.put("creatorName", call.user().nickname);
            song.put("duration", 2.0);
            state.creations.add(0, song);
        }
        return null;
    }

    /** The lyrics as an LRC: each line time-stamped, the lines spread evenly over the song's seconds. */
    static String lrc(String lyrics, double seconds) {
        String[] lines = lyrics.split("\n");
        StringBuilder lrc = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            long centis = Math.round(i * seconds * 100 / lines.length);
            lrc.append(String.format(java.util.Locale.ROOT, "[%02d:%02d.%02d]%s\n", centis / 6000, centis / 100 % 60, centis % 100, lines[i]));
        }
        return lrc.toString();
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
        java.nio.ByteBuffer pcm = java.nio.ByteBuffer.allocate(samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return wav(pcm.array(), rate);
    }

    /** Mono 16-bit PCM at the given rate with its WAV header. */
    static byte[] wav(byte[] pcm, int rate) {
        java.nio.ByteBuffer w = java.nio.ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        w.putInt(0x46464952).putInt(36 + pcm.length).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .putInt(0x61746164).putInt(pcm.length).put(pcm);
        return w.array();
    }

    /** A song's cover: a plain picture in the song's background colour (the covers are not rebuilt). */
    static byte[] cover(String colour) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.decode(colour));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
