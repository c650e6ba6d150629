package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server, AI brain and call recording: the paths the app calls. The speech
 * cloud and the summary model are not rebuilt: {@link #transcribe} is a stand-in that makes one
 * numbered transcript line per audio chunk received, and {@link #summarize} a stand-in that lists
 * the transcript's lines; a question asked about a recording is answered by a stand-in that repeats the question
 * and lists the transcript, streamed over SSE. Uploads go to the object-storage stand-in through the app's OSS client,
 * pointed at this server.
 */
final class BrainRoutes {

    /** Free cloud space (KB) and transcription time (s) of every user; the member centre sells more. */
    static final int CLOUD_TOTAL_KB = 500 * 1024;
    static final int TRANSCRIBE_TOTAL_SECONDS = 3600;
    /** Bytes of audio that make one transcript line. */
    static final int CHUNK_BYTES = 16 * 1024;
    static final String BUCKET = "calmevik-audio";

    private BrainRoutes() {
    }

    /** One recording or imported file and its analysis. */
    static final class Task {
        long fileId;
        String title;
        String fileType;
        int sourceType;
        int fileSourceType = 2;
        long duringTime;
        String createTime;
        long size;
        String ossUrl;
        /** -2 not uploaded, -1 uploaded (analysis not started), 1 analysed, 3 burned (its audio destroyed). */
        int status = -2;
        List<String> transcript = new ArrayList<>();
        String targetLanguage;
        int promote;
        /** The questions asked about it and their answers, as the history lists them. */
        List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
    }

    /** A user's recordings and quotas. */
    static final class BrainState {
        final List<Task> tasks = new CopyOnWriteArrayList<>();
        int cloudUsedKb;
        int transcribeUsedSeconds;

        Task task(String id) {
            for (Task t : tasks) {
                if (String.valueOf(t.fileId).equals(id)) {
                    return t;
                }
            }
            throw new Backend.Refusal(404, "no such recording");
        }
    }

    static BrainState state(Backend.Call call) {
        return call.user().state(BrainState.class, BrainState::new);
    }

    static void register(Backend b) {
        b.get("/mystery/thinkTank/list", call -> {
            call.user();
            return b.data("brain-think-tank.json");
        });
        b.get("/mystery/member/getNewMemberInfo", call -> {
            BrainState s = state(call);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cloudStorageUsedSize", s.cloudUsedKb);
            m.put("cloudStorageTotalSize", CLOUD_TOTAL_KB);
            m.put("transcribeUsedSeconds", s.transcribeUsedSeconds);
            m.put("transcribeTotalSeconds", TRANSCRIBE_TOTAL_SECONDS);
            return m;
        });
        b.get("/mystery/api/audio/analysis/support/languages", call -> b.data("brain-languages.json"));
        b.get("/mystery/api/audio/analysis/getAnalysisTemplate", call -> {
            JsonArray all = b.data("brain-templates.json").getAsJsonArray();
            JsonArray of = new JsonArray();
            String type = call.param("type", "1");
            for (JsonElement e : all) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                    of.add(e);
                }
            }
            return of;
        });
        b.get("/mystery/api/audio/analysis/list", call -> {
            String name = call.param("fileName", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Task> tasks = new ArrayList<>(state(call).tasks);
            for (int i = tasks.size() - 1; i >= 0; i--) {
                Task t = tasks.get(i);
                if (t.status != -2 && t.title.contains(name)) {
                    rows.add(row(t));
                }
            }
            return Backend.page(rows, call);
        });
        b.post("/mystery/api/audio/analysis/preCreate", call -> {
            BrainState s = state(call);
            long size = call.longParam("size", 0);
            if (s.cloudUsedKb + size > CLOUD_TOTAL_KB) {
                throw new Backend.Refusal(414, "cloud space used up");
            }
            Task t = new Task();
            t.fileId = Backend.nextId();
            t.title = call.param("fileName", String.valueOf(t.fileId));
            t.fileType = call.param("fileType", "m4a");
            t.sourceType = call.intParam("sourceType", 1);
            t.duringTime = call.longParam("duringTime", 1);
            t.createTime = call.param("fileCreateTime", now());
            t.size = size;
            s.tasks.add(t);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("fileId", t.fileId);
            d.put("sourceType", t.sourceType);
            return d;
        });
        b.get("/mystery/oss-upload/credential", call -> {
            Users.User user = call.user();
            // Temporary keys of the object-storage stand-in: it checks none of them.
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("accessKeyId", "local");
            d.put("accessKeySecret", "local");
            d.put("securityToken", "local");
            d.put("bucketName", BUCKET);
            d.put("endpoint", b.baseUrl().replaceFirst("/$", ""));
            d.put("subCatalog", call.param("fileType", "audio") + "/" + user.id);
            return d;
        });
        // The OSS client puts path-style objects on an address given by IP: /bucket/dir/user/file.
        b.put("/" + BUCKET + "/{dir}/{user}/{file}", call -> {
            String key = call.var("dir") + "/" + call.var("user") + "/" + call.var("file");
            if (call.param("partNumber") != null) {
                Map<Integer, byte[]> parts = PARTS.get(call.required("uploadId"));
                if (parts == null) {
                    throw new Backend.Refusal(404, "no such upload");
                }
                parts.put(call.intParam("partNumber", 1), call.body);
            } else {
                OBJECTS.put(key, call.body);
            }
            Backend.exactHeader(call.exchange, "ETag", etag(call.body));
            call.exchange.getResponseHeaders().set("x-oss-request-id", String.valueOf(Backend.nextId()));
            call.exchange.sendResponseHeaders(200, -1);
            return Backend.STREAMED;
        });
        // The client's multipart upload (its resumable upload): start (?uploads), each part
        // (PUT ?partNumber&uploadId, above), then complete (?uploadId): the parts joined in order.
        b.post("/" + BUCKET + "/{dir}/{user}/{file}", call -> {
            String key = call.var("dir") + "/" + call.var("user") + "/" + call.var("file");
            String xml;
            if (call.param("uploads") != null) {
                String uploadId = String.valueOf(Backend.nextId());
                PARTS.put(uploadId, new java.util.concurrent.ConcurrentSkipListMap<>());
                xml = "<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key
                        + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>";
            } else {
                Map<Integer, byte[]> parts = PARTS.remove(call.required("uploadId"));
                if (parts == null) {
                    throw new Backend.Refusal(404, "no such upload");
                }
                java.io.ByteArrayOutputStream joined = new java.io.ByteArrayOutputStream();
                for (byte[] part : parts.values()) {
                    joined.write(part);
                }
                OBJECTS.put(key, joined.toByteArray());
                xml = "<CompleteMultipartUploadResult><Location>" + b.baseUrl() + BUCKET + "/" + key + "</Location><Bucket>" + BUCKET
                        + "</Bucket><Key>" + key + "</Key><ETag>" + etag(joined.toByteArray()) + "</ETag></CompleteMultipartUploadResult>";
            }
            byte[] bytes = xml.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            Backend.exactHeader(call.exchange, "Content-Type", "application/xml");
            call.exchange.getResponseHeaders().set("x-oss-request-id", String.valueOf(Backend.nextId()));
            call.exchange.sendResponseHeaders(200, bytes.length);
            try (java.io.OutputStream out = call.exchange.getResponseBody()) {
                out.write(bytes);
            }
            return Backend.STREAMED;
        });
        // A signed address or the client's download of an object: its bytes (the signature is not checked).
        b.get("/" + BUCKET + "/{dir}/{user}/{file}", call -> {
            byte[] bytes = OBJECTS.get(call.var("dir") + "/" + call.var("user") + "/" + call.var("file"));
            if (bytes == null) {
                throw new Backend.Refusal(404, "no such object");
            }
            call.exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
            call.exchange.getResponseHeaders().set("x-oss-request-id", String.valueOf(Backend.nextId()));
            call.exchange.sendResponseHeaders(200, bytes.length);
            try (java.io.OutputStream out = call.exchange.getResponseBody()) {
                out.write(bytes);
            }
            return Backend.STREAMED;
        });
        b.post("/mystery/api/audio/analysis/create", call -> {
            BrainState s = state(call);
            Task t = s.task(call.required("fileId"));
            String object = call.required("ossUrl");
            byte[] audio = OBJECTS.get(object);
            if (audio == null) {
                throw new Backend.Refusal(400, "no uploaded object " + object);
            }
            t.ossUrl = b.storeFile(object, audio);
            t.size = call.longParam("size", t.size);
            t.transcript = transcribe(audio);
            t.status = -1;
            s.cloudUsedKb += (int) t.size;
            return null;
        });
        b.get("/mystery/api/audio/analysis/taskBy/{type}/{id}", call -> detail(state(call).task(call.var("id"))));
        b.post("/mystery/api/audio/analysis/start", call -> {
            BrainState s = state(call);
            Task t = s.task(call.required("fileId"));
            if (s.transcribeUsedSeconds + t.duringTime > TRANSCRIBE_TOTAL_SECONDS) {
                throw new Backend.Refusal(415, "transcription time used up");
            }
            s.transcribeUsedSeconds += (int) t.duringTime;
            t.targetLanguage = call.param("targetLanguage", "zh");
            t.promote = call.intParam("promote", 0);
            // Accepted as processing (0); the stand-ins finish at once, so the next look finds it done.
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("status", 0);
            t.status = 1;
            return d;
        });
        // A question about a recording (AiBrainSseChatClient): the stand-in model's answer, made from the question
        // and the recording's transcript, streamed as the client reads it (tokens, then the completion with the
        // ids the page keeps); a regeneration (code 1) answers the same question anew in place of its answer.
        b.post("/mystery/api/audio/analysis/message", call -> {
            Task t = state(call).task(call.required("fileId"));
            String question = call.required("message");
            String answer = "[stand-in model] You asked: \u201c" + question + "\u201d about \u201c" + t.title + "\u201d ("
                    + call.param("targetContent", "originalText") + "). Its transcript has " + t.transcript.size()
                    + " lines: " + String.join("; ", t.transcript) + ".";
            boolean again = call.intParam("code", 0) == 1;
            long questionId = again ? call.longParam("usrMessageId", 0) : Backend.nextId();
            long answerId = Backend.nextId();
            if (again) {
                long replaced = call.longParam("aiMessageId", 0);
                t.messages.removeIf(m -> m.get("id").equals(replaced));
            } else {
                t.messages.add(message(questionId, "USER", question, questionId, null));
            }
            try (Backend.Sse sse = call.sse()) {
                for (String piece : AiChatRoutes.pieces(answer)) {
                    JsonObject token = new JsonObject();
                    token.addProperty("streamType", "response");
                    token.addProperty("token", piece);
                    sse.event(event("chat_stream", token));
                }
                JsonObject ids = new JsonObject();
                ids.addProperty("userQuestionId", questionId);
                ids.addProperty("assistantAnswerId", answerId);
                t.messages.add(message(answerId, "ASSISTANT", answer, questionId, answerId));
                sse.event(event("chat_complete", ids));
            }
            return Backend.STREAMED;
        });
        // A recording's question history: its questions and answers in the order asked.
        b.get("/mystery/api/audio/analysis/aiMessage/{type}/{id}", call -> state(call).task(call.var("id")).messages);
        b.post("/mystery/api/audio/analysis/retry", call -> {
            state(call).task(call.required("fileId"));
            return null;
        });
        b.post("/mystery/api/audio/analysis/updateFileName", call -> {
            state(call).task(call.required("fileId")).title = call.required("newTitleName");
            return null;
        });
        b.post("/mystery/api/audio/analysis/deleteTask", call -> {
            BrainState s = state(call);
            Task t = s.task(call.required("fileId"));
            s.tasks.remove(t);
            if (t.ossUrl != null) {
                s.cloudUsedKb = Math.max(0, s.cloudUsedKb - (int) t.size);
            }
            return null;
        });
        // The ask page's clear (type 3): the recording's questions and answers all go. The detail's burn after
        // reading (type 1): its audio is destroyed and its cloud space freed; transcript and summary stay (status 3).
        b.post("/mystery/api/audio/analysis/deleteChatMemory", call -> {
            BrainState s = state(call);
            Task t = s.task(call.required("fileId"));
            int type = call.intParam("type", 0);
            if (type == 3) {
                t.messages.clear();
            } else if (type == 1) {
                if (t.ossUrl != null) {
                    s.cloudUsedKb = Math.max(0, s.cloudUsedKb - (int) t.size);
                }
                t.ossUrl = null;
                t.status = 3;
            }
            return null;
        });
    }

    /** Objects the OSS client put, by key. */
    static final Map<String, byte[]> OBJECTS = new java.util.concurrent.ConcurrentHashMap<>();
    /** The parts of the multipart uploads under way, by upload id, in part order. */
    static final Map<String, Map<Integer, byte[]>> PARTS = new java.util.concurrent.ConcurrentHashMap<>();

    static String etag(byte[] bytes) {
        return "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"";
    }

    static Map<String, Object> message(long id, String role, String content, long questionId, Long answerId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("messageRole", role);
        m.put("messageContent", content);
        m.put("createTime", now());
        m.put("userQuestionId", questionId);
        m.put("assistantAnswerId", answerId);
        return m;
    }

    /** An event of the ask's stream: its type and content, as AiBrainAskQuestionActivity parses it. */
    static String event(String type, JsonObject content) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.add("content", content);
        return e.toString();
    }

    static Map<String, Object> row(Task t) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("fileId", String.valueOf(t.fileId));
        r.put("title", t.title);
        r.put("createTime", t.createTime);
        r.put("duringTime", t.duringTime);
        r.put("fileSourceType", t.fileSourceType);
        r.put("sourceType", t.sourceType);
        r.put("ossUrl", t.ossUrl);
        r.put("status", t.status);
        return r;
    }

    static JsonObject detail(Task t) {
        JsonObject d = Backend.GSON.toJsonTree(row(t)).getAsJsonObject();
        d.remove("fileId");
        d.addProperty("size", t.size);
        if (t.status == 1 || t.status == 3) {
            JsonArray speakers = new JsonArray();
            for (int i = 0; i < t.transcript.size(); i++) {
                JsonObject line = new JsonObject();
                line.addProperty("sk", 1);
                line.addProperty("st", i * 1000);
                line.addProperty("te", t.transcript.get(i));
                speakers.add(line);
            }
            d.add("speakerInfoVo", speakers);
            d.add("aiSummaryVo", summarize(t));
        }
        return d;
    }

    /**
     * Stand-in for the speech cloud: one numbered line for each chunk of audio received; it hears
     * no words.
     */
    static List<String> transcribe(byte[] audio) {
        List<String> lines = new ArrayList<>();
        for (int from = 0, n = 1; from < audio.length || n == 1; from += CHUNK_BYTES, n++) {
            int len = Math.max(0, Math.min(CHUNK_BYTES, audio.length - from));
            lines.add("Line " + n + ": audio chunk of " + len + " bytes");
        }
        return lines;
    }

    /** Stand-in for the summary model: the summary lists the transcript's lines. */
    static JsonObject summarize(Task t) {
        String listed = String.join("\n", t.transcript);
        JsonObject vo = new JsonObject();
        vo.addProperty("title", t.title);
        JsonObject core = new JsonObject();
        core.addProperty("id", t.fileId);
        core.addProperty("summary", "Summary (" + t.targetLanguage + ") of " + t.transcript.size() + " lines:\n" + listed);
        vo.add("coreInsights", core);
        JsonArray chapters = new JsonArray();
        JsonArray insights = new JsonArray();
        JsonArray todos = new JsonArray();
        JsonArray topics = new JsonArray();
        for (int i = 0; i < t.transcript.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("number", i + 1);
            c.addProperty("headline", "Line " + (i + 1));
            c.addProperty("summary", t.transcript.get(i));
            c.addProperty("timeRange", String.format(Locale.ROOT, "00:00:%02d", i));
            chapters.add(c);
            JsonObject k = new JsonObject();
            k.addProperty("insight", t.transcript.get(i));
            insights.add(k);
            JsonObject todo = new JsonObject();
            todo.addProperty("id", i + 1);
            todo.addProperty("number", String.valueOf(i + 1));
            todo.addProperty("task", "Review " + t.transcript.get(i));
            todos.add(todo);
            JsonObject topic = new JsonObject();
            topic.addProperty("title", t.transcript.get(i));
            topic.add("topic", new JsonArray());
            topics.add(topic);
        }
        vo.add("structuredSummary", chapters);
        JsonObject collect = new JsonObject();
        collect.add("keyInsights", insights);
        vo.add("keyInsightsCollect", collect);
        vo.add("actionItems", todos);
        JsonObject mind = new JsonObject();
        mind.addProperty("title", t.title);
        mind.add("topic", topics);
        vo.add("mindMap", mind);
        return vo;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
