package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server, translate and magic voice: the paths the app calls. Speech
 * recognition and translation are not rebuilt: the stand-in hears one numbered line per audio chunk
 * received ({@link #heard}) and "translates" by tagging the text with its target language
 * ({@link #translate}).
 */
final class TranslateRoutes {

    /** Free simultaneous-interpretation, face-to-face and text-to-speech allowances of a user. */
    static final int SYNC_TRANSLATE_TOTAL_SECONDS = 1800;
    static final int FACE_TRANSLATE_TOTAL_SECONDS = 1800;
    static final int TTS_TOTAL_CHARS = 5000;

    private TranslateRoutes() {
    }

    /** A user's translation records and used allowances. */
    static final class TranslateState {
        final List<Map<String, Object>> records = new CopyOnWriteArrayList<>();
        /** Face-to-face conversations (translationContent), newest first. */
        final List<Map<String, Object>> conversations = new CopyOnWriteArrayList<>();
        /** Magic voice notes (note), newest first. */
        final List<Map<String, Object>> notes = new CopyOnWriteArrayList<>();
        /** Magic voice audio files (audio-file) and text-to-speech files (audio-file/tts-file), newest first. */
        final List<Map<String, Object>> audioFiles = new CopyOnWriteArrayList<>();
        final List<Map<String, Object>> ttsFiles = new CopyOnWriteArrayList<>();
        /** Magic voice text files (doc-file), listed in the folder page's text tab, newest first. */
        final List<Map<String, Object>> docFiles = new CopyOnWriteArrayList<>();
        int syncTranslateUsedSeconds;
        int faceTranslateUsedSeconds;
        int ttsUsedChars;
    }

    static TranslateState state(Users.User user) {
        return user.state(TranslateState.class, TranslateState::new);
    }

    /** The translate fields of the user's quota (userQuota/getUserQuota), added to the others. */
    static void quota(Users.User user, Map<String, Object> q) {
        TranslateState s = state(user);
        q.put("syncTranslateTotalSeconds", SYNC_TRANSLATE_TOTAL_SECONDS);
        q.put("syncTranslateUsedSeconds", s.syncTranslateUsedSeconds);
        q.put("faceTranslateTotalSeconds", FACE_TRANSLATE_TOTAL_SECONDS);
        q.put("faceTranslateUsedSeconds", s.faceTranslateUsedSeconds);
        q.put("faceTranslateTotal", FACE_TRANSLATE_TOTAL_SECONDS / 60);
        q.put("ttsTotalChars", TTS_TOTAL_CHARS);
        q.put("ttsUsedChars", s.ttsUsedChars);
    }

    static void register(Backend b) {
        // Simultaneous interpretation (SocketAudioTranslateVM): audio in, sentences out, the record
        // kept when the session finishes.
        b.socket("/siChannel", () -> new Interpreter(true));
        // Realtime transcription (RealTimeViewModel): the same sessions, kept by the notes instead.
        b.socket("/rttMerge", () -> new Interpreter(false));
        // Face to face (SocketFaceToFaceVM): each sentence is also spoken back; the conversation is kept.
        b.socket("/face2face", FaceToFace::new);
        // The spoken-translation channel: the stand-in speaks nothing, it only answers the init.
        b.socket("/siAudioChannel", () -> new Backend.SocketHandler() {
            @Override
            public void onText(Backend.Socket socket, String text) {
                JsonObject payload = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("payload");
                if (payload != null && "event_init".equals(string(payload, "event", ""))) {
                    socket.send(event("event_init_success"));
                }
            }
        });
        // The languages a recognition channel takes (biz si, f2f or rt).
        String[] prompts = new String[3];
        b.get("/mystery/languages/getLanguages", call -> {
            List<Map<String, Object>> languages = new ArrayList<>();
            String[][] known = {{"zh", "Chinese", "中文"}, {"en", "English", "English"}, {"ja", "Japanese", "日本語"}};
            for (int i = 0; i < known.length; i++) {
                Map<String, Object> language = new LinkedHashMap<>();
                language.put("id", i + 1);
                language.put("languageCode", known[i][0]);
                language.put("languageDesc", known[i][1]);
                language.put("nativeLanguageName", known[i][2]);
                language.put("type", 1);
                // The prompt face to face plays for a side's language: the stand-in's tone.
                if (prompts[i] == null) {
                    prompts[i] = b.storeFile("language-" + known[i][0] + ".wav", MusicRoutes.tone(known[i][0]));
                }
                language.put("audioUrl", prompts[i]);
                languages.add(language);
            }
            return languages;
        });
        // The voice assistant's speech functions, each opened by its id (data/speech-functions.json).
        b.get("/mystery/aiChatCommand/getAiTranscriptionTranslationList", call -> b.data("speech-functions.json"));
        // A function's introduction: the stand-in has no video, only its texts.
        b.get("/mystery/witticsmFunction/getWitticismFunction", call -> {
            Map<String, Object> function = new LinkedHashMap<>();
            function.put("descriptionTitle", "Function " + call.param("type", ""));
            function.put("description", "Stand-in introduction: the replacement server has no video or text for this function.");
            function.put("instructionsTitle", "How to use");
            function.put("instructions", "Stand-in: start recording, speak, and stop.");
            return function;
        });
        // Magic voice notes: add (POST), edit (PUT), delete (DELETE id) and list (GET by type, paged).
        b.get("/mystery/note", call -> {
            String type = call.param("type");
            List<Map<String, Object>> notes = new ArrayList<>();
            for (Map<String, Object> note : state(call.user()).notes) {
                if (type == null || type.equals(String.valueOf(note.get("type")))) {
                    notes.add(note);
                }
            }
            return Backend.page(notes, call);
        });
        b.post("/mystery/note", call -> {
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("id", Backend.nextId());
            note.put("createTime", BrainRoutes.now());
            note.put("isInitData", 0);
            editNote(note, call);
            state(call.user()).notes.add(0, note);
            // The result page reads the new note's id.
            return note.get("id");
        });
        b.put("/mystery/note", call -> {
            String id = call.required("id");
            for (Map<String, Object> note : state(call.user()).notes) {
                if (String.valueOf(note.get("id")).equals(id)) {
                    editNote(note, call);
                    return note;
                }
            }
            throw new Backend.Refusal(500, "no note " + id);
        });
        b.delete("/mystery/note", call -> {
            String id = call.required("id");
            state(call.user()).notes.removeIf(n -> String.valueOf(n.get("id")).equals(id));
            return null;
        });
        b.get("/mystery/simultaneousInterpretationRecord", call -> {
            List<Map<String, Object>> all = state(call.user()).records;
            int size = Math.max(1, call.intParam("pageSize", 10));
            int from = Math.min(all.size(), (Math.max(1, call.intParam("pageNum", 1)) - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        });
        b.post("/mystery/simultaneousInterpretationRecord", call -> {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", Backend.nextId());
            record.put("createTime", BrainRoutes.now());
            record.put("originalContent", call.param("sourceLang", ""));
            record.put("translatedContent", call.param("target", ""));
            state(call.user()).records.add(0, record);
            return null;
        });
        b.delete("/mystery/simultaneousInterpretationRecord", call -> {
            String id = call.required("id");
            state(call.user()).records.removeIf(r -> String.valueOf(r.get("id")).equals(id));
            return null;
        });
        // The transcription settings' writing styles: their categories, and the styles of one
        // (classifyId, -1 all), the stand-in's own few.
        b.get("/mystery/manage-style", call -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String[] known : STYLE_TAGS) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("id", Integer.parseInt(known[0]));
                tag.put("name", known[1]);
                tags.add(tag);
            }
            return tags;
        });
        b.get("/mystery/transform-style", call -> {
            String tag = call.param("classifyId", "-1");
            List<Map<String, Object>> styles = new ArrayList<>();
            for (String[] known : STYLES) {
                if ("-1".equals(tag) || tag.equals(known[1])) {
                    Map<String, Object> style = new LinkedHashMap<>();
                    style.put("id", Integer.parseInt(known[0]));
                    style.put("name", known[2]);
                    style.put("prompt", known[3]);
                    style.put("description", known[3]);
                    styles.add(style);
                }
            }
            return Backend.page(styles, call);
        });
        // The result page's rewrite in a writing style: the model is not rebuilt; the stand-in gives
        // the text under the style's name, tagged with the language asked for (languageId of the text
        // languages, -1 none).
        b.post("/mystery/rewrite", call -> {
            call.user();
            String style = "Style " + call.intParam("styleId", 1);
            for (String[] known : STYLES) {
                if (known[0].equals(String.valueOf(call.intParam("styleId", 1)))) {
                    style = known[2];
                }
            }
            String text = style + " (stand-in rewrite, length " + call.intParam("lengthId", 2) + "):\\n" + call.required("content");
            int language = call.intParam("languageId", -1);
            return language >= 1 && language <= TEXT_LANGUAGES.length ? translate(text, TEXT_LANGUAGES[language - 1][0]) : text;
        });
        // The live transcription's title, which names the recording's file: the model is not rebuilt;
        // the stand-in takes the first words of the text, in letters, digits and spaces.
        b.post("/mystery/generateTitle", call -> {
            call.user();
            String words = call.required("content").replaceAll("[^\\p{L}\\p{N} ]", " ").trim().replaceAll(" +", " ");
            return words.substring(0, Math.min(words.length(), 30)).trim();
        });
        b.post("/mystery/baiduTranslation/translate", call -> {
            call.user();
            // Magic voice sends content and language; the earbuds' live translating page (BaiduTranslateRequest) text and code.
            return call.param("content") != null ? translate(call.required("content"), call.required("language"))
                    : translate(call.required("text"), call.required("code"));
        });
        // An uploaded file's recognition: the stand-in's transcript of the stored object.
        b.post("/mystery/audio-file/recognize", call -> {
            call.user();
            byte[] audio = BrainRoutes.OBJECTS.get(call.required("fileUrl"));
            if (audio == null) {
                return new Backend.Reply(404, "no uploaded object " + call.param("fileUrl"), null);
            }
            return String.join("\n", BrainRoutes.transcribe(audio));
        });
        // The folder page's text files: listed by name (paged), added (the new id), deleted.
        b.get("/mystery/doc-file", call -> {
            List<Map<String, Object>> files = new ArrayList<>();
            for (Map<String, Object> file : state(call.user()).docFiles) {
                if (String.valueOf(file.get("fileName")).contains(call.param("fileName", ""))) {
                    files.add(file);
                }
            }
            return Backend.page(files, call);
        });
        b.post("/mystery/doc-file", call -> {
            Map<String, Object> file = new LinkedHashMap<>();
            long id = Backend.nextId();
            file.put("id", id);
            for (String field : new String[]{"fileName", "fileUrl", "fileCreateTime", "fileType"}) {
                file.put(field, call.param(field));
            }
            file.put("size", call.intParam("size", 0));
            state(call.user()).docFiles.add(0, file);
            return id;
        });
        b.delete("/mystery/doc-file", call -> {
            String id = call.required("id");
            state(call.user()).docFiles.removeIf(f -> String.valueOf(f.get("id")).equals(id));
            return null;
        });
        // The face-to-face conversations (the translate records page): listed (paged, or by a
        // name in them), added, deleted.
        b.get("/mystery/translationContent/getTranslationContentList", call -> {
            List<Map<String, Object>> all = state(call.user()).conversations;
            int size = Math.max(1, call.intParam("pageSize", 10));
            int from = Math.min(all.size(), (Math.max(1, call.intParam("pageCurrent", 1)) - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        });
        b.get("/mystery/translationContent/getTranslationContentListByQueryName", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : state(call.user()).conversations) {
                if (Backend.GSON.toJson(c).contains(call.param("queryName", ""))) {
                    found.add(c);
                }
            }
            return found;
        });
        b.post("/mystery/translationContent/insertTranslationContent", call -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (com.google.gson.JsonElement line : call.json().getAsJsonObject().getAsJsonArray("translationContentDataList")) {
                lines.add(Backend.GSON.fromJson(line, Map.class));
            }
            keepConversation(call.user(), call.param("audioUrl"), lines);
            return null;
        });
        b.get("/mystery/translationContent/deleteTranslationContent", call -> {
            String id = call.required("id");
            state(call.user()).conversations.removeIf(c -> String.valueOf(c.get("id")).equals(id));
            return null;
        });
        registerCallRecords(b);
        registerAudioFiles(b);
    }

    /** A conversation of sentences {originalContent, translatedContent, createTime}, titled by its first. */
    static void keepConversation(Users.User user, String audioUrl, List<Map<String, Object>> lines) {
        if (lines.isEmpty()) {
            return;
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", Backend.nextId());
        c.put("createTime", BrainRoutes.now());
        c.put("title", lines.get(0).get("originalContent"));
        c.put("content", lines.get(0).get("translatedContent"));
        c.put("audioUrl", audioUrl);
        c.put("translationContentDataList", lines);
        state(user).conversations.add(0, c);
    }

    /** Style categories {id, name} and styles {id, category, name, description}. */
    static final String[][] STYLE_TAGS = {{"1", "Work"}, {"2", "Study"}};
    static final String[][] STYLES = {
            {"1", "1", "Meeting minutes", "Decisions and tasks, in the order they were agreed"},
            {"2", "1", "Interview", "Questions and answers, each under its speaker"},
            {"3", "2", "Lecture notes", "The main points, each with its example"}};

    /** The languages a text is translated into (FunctionListActivity, magic voice's language list). */
    static final String[][] TEXT_LANGUAGES = {{"zh", "中文"}, {"en", "English"}, {"jp", "日本語"}};

    /**
     * Magic voice's audio files and text to speech. Speech synthesis is not rebuilt: a "speech file"
     * is the stand-in's own two-second tone WAV ({@link MusicRoutes#tone}), served by URL, whatever
     * the text and the speaker.
     */
    static void registerAudioFiles(Backend b) {
        b.get("/mystery/baiduTranslation/getBaiduTranslationLanguageList", call -> {
            List<Map<String, Object>> languages = new ArrayList<>();
            for (String[] known : TEXT_LANGUAGES) {
                Map<String, Object> language = new LinkedHashMap<>();
                language.put("id", languages.size() + 1);
                language.put("name", known[1]);
                language.put("code", known[0]);
                languages.add(language);
            }
            return languages;
        });
        String[] speakerSample = new String[1];
        b.get("/mystery/audio-file/tts/voice", call -> {
            if (speakerSample[0] == null) {
                speakerSample[0] = b.storeFile("speaker.wav", MusicRoutes.tone("speaker"));
            }
            List<Map<String, Object>> speakers = new ArrayList<>();
            for (String name : new String[]{"Stand-in voice A", "Stand-in voice B"}) {
                Map<String, Object> speaker = new LinkedHashMap<>();
                speaker.put("id", speakers.size() + 1);
                speaker.put("title", name);
                speaker.put("intro", "Stand-in speaker: the replacement plays a tone, it has no voices.");
                speaker.put("exampleAudioUrl", speakerSample[0]);
                speaker.put("rate", 50);
                speaker.put("pitch", 50);
                speaker.put("volume", 50);
                speakers.add(speaker);
            }
            return speakers;
        });
        b.get("/mystery/audio-file/checkFileNameExists", call -> {
            String name = call.required("fileName");
            TranslateState s = state(call.user());
            for (List<Map<String, Object>> files : List.of(s.audioFiles, s.ttsFiles)) {
                for (Map<String, Object> file : files) {
                    if (name.equals(file.get("fileName")) && call.param("audioType", "1").equals(String.valueOf(file.get("audioType")))) {
                        return new Backend.Reply(409, "file name exists", null);
                    }
                }
            }
            return null;
        });
        // A conversion: the text is counted against the user's characters, then "spoken" at once.
        b.post("/mystery/audio-file/tts", call -> {
            TranslateState s = state(call.user());
            String content = call.required("content");
            if (s.ttsUsedChars + content.length() > TTS_TOTAL_CHARS) {
                return new Backend.Reply(430, "text-to-speech characters used up", null);
            }
            s.ttsUsedChars += content.length();
            String title = call.param("title", "");
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", Backend.nextId());
            file.put("title", title);
            file.put("fileName", title + ".wav");
            file.put("content", content);
            file.put("voiceId", call.intParam("voiceModelId", 0));
            file.put("audioType", 1);
            // The app reads fileUrl as the file's object key (it signs and downloads it through the OSS client).
            byte[] speech = MusicRoutes.tone(content);
            String key = "tts/" + call.user().id + "/" + file.get("id") + ".wav";
            BrainRoutes.OBJECTS.put(key, speech);
            file.put("fileUrl", key);
            file.put("objUrl", b.storeFile(file.get("id") + ".wav", speech));
            file.put("createTime", BrainRoutes.now());
            file.put("audioDuration", 2);
            file.put("uploadCount", 0);
            file.put("frontState", 1);
            file.put("descForUser", "Stand-in speech: a tone, not the text spoken");
            s.ttsFiles.add(0, file);
            return null;
        });
        b.get("/mystery/audio-file/tts-file", call -> Backend.page(state(call.user()).ttsFiles, call));
        b.post("/mystery/audio-file/tts/fail-retry", call -> {
            String id = call.required("id");
            for (Map<String, Object> file : state(call.user()).ttsFiles) {
                if (String.valueOf(file.get("id")).equals(id)) {
                    file.put("uploadCount", (Integer) file.get("uploadCount") + 1);
                    return null;
                }
            }
            throw new Backend.Refusal(500, "no speech file " + id);
        });
        // Audio files by source and audio type and name; a name taken in its audio type is refused.
        b.get("/mystery/audio-file", call -> {
            List<Map<String, Object>> files = new ArrayList<>();
            for (Map<String, Object> file : state(call.user()).audioFiles) {
                if ((call.param("sourceType") == null || call.param("sourceType").equals(String.valueOf(file.get("sourceType"))))
                        && (call.param("audioType") == null || call.param("audioType").equals(String.valueOf(file.get("audioType"))))
                        && String.valueOf(file.get("fileName")).contains(call.param("fileName", ""))) {
                    files.add(file);
                }
            }
            return Backend.page(files, call);
        });
        b.post("/mystery/audio-file", call -> {
            TranslateState s = state(call.user());
            for (Map<String, Object> file : s.audioFiles) {
                if (call.param("fileName", "").equals(file.get("fileName")) && call.param("audioType", "").equals(String.valueOf(file.get("audioType")))) {
                    return new Backend.Reply(409, "file name exists", null);
                }
            }
            Map<String, Object> file = new LinkedHashMap<>();
            long id = Backend.nextId();
            file.put("id", id);
            for (String field : new String[]{"fileName", "fileUrl", "fileCreateTime", "content", "fileType"}) {
                file.put(field, call.param(field));
            }
            for (String field : new String[]{"sourceType", "audioType", "size", "audioDuration"}) {
                file.put(field, call.intParam(field, 0));
            }
            file.put("createTime", BrainRoutes.now());
            s.audioFiles.add(0, file);
            return id;
        });
        b.delete("/mystery/audio-file", call -> {
            String id = call.required("id");
            TranslateState s = state(call.user());
            s.audioFiles.removeIf(f -> String.valueOf(f.get("id")).equals(id));
            s.ttsFiles.removeIf(f -> String.valueOf(f.get("id")).equals(id));
            return null;
        });
        registerAudioFileRename(b);
    }

    /** A file's rename (ImportFileActivity's swipe menu): its id and new name; a name taken in its audio type is refused. */
    static void registerAudioFileRename(Backend b) {
        b.put("/mystery/audio-file", call -> {
            String id = call.required("id");
            String fileName = call.required("fileName");
            TranslateState s = state(call.user());
            for (List<Map<String, Object>> files : List.of(s.audioFiles, s.ttsFiles)) {
                for (Map<String, Object> file : files) {
                    if (!String.valueOf(file.get("id")).equals(id)) {
                        continue;
                    }
                    for (Map<String, Object> other : files) {
                        if (other != file && fileName.equals(other.get("fileName")) && String.valueOf(file.get("audioType")).equals(String.valueOf(other.get("audioType")))) {
                            return new Backend.Reply(409, "file name exists", null);
                        }
                    }
                    file.put("fileName", fileName);
                    return null;
                }
            }
            throw new Backend.Refusal(500, "no audio file " + id);
        });
    }

    /** A user's call recordings (CallingRecordingActivity), newest first. */
    static final class CallRecords {
        final List<JsonObject> records = new CopyOnWriteArrayList<>();
        /** Each record's AI summary and to-dos (AiRecorderDetailsActivity), by record id. */
        final Map<String, String> summaries = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, List<Map<String, Object>>> todos = new java.util.concurrent.ConcurrentHashMap<>();
    }

    /** Call recording: its languages (type 2 spoken, type 1 translated into) and the user's records. */
    static void registerCallRecords(Backend b) {
        b.get("/mystery/callTranslationLanguage/getCallTranslationLanguageList", call -> {
            int type = call.intParam("type", 1);
            List<Map<String, Object>> languages = new ArrayList<>();
            String[][] known = {{"cn", "中文"}, {"en", "English"}};
            for (String[] language : known) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("id", languages.size() + 1);
                l.put("languageCode", language[0]);
                l.put("languageName", language[1]);
                l.put("type", type);
                languages.add(l);
            }
            return languages;
        });
        b.get("/mystery/callRecord/getCallRecordList", call -> {
            List<JsonObject> all = call.user().state(CallRecords.class, CallRecords::new).records;
            int size = Math.max(1, call.intParam("pageSize", 10));
            int from = Math.min(all.size(), (Math.max(1, call.intParam("pageCurrent", 1)) - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        });
        b.get("/mystery/callRecord/getCallRecordListByQueryName", call -> {
            String name = call.param("queryName", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : call.user().state(CallRecords.class, CallRecords::new).records) {
                if (r.toString().contains(name)) {
                    found.add(r);
                }
            }
            return found;
        });
        b.post("/mystery/callRecord/insertCallRecord", call -> {
            JsonObject record = call.json().getAsJsonObject();
            record.addProperty("id", Backend.nextId());
            record.addProperty("createTime", BrainRoutes.now());
            call.user().state(CallRecords.class, CallRecords::new).records.add(0, record);
            return record;
        });
        b.get("/mystery/callRecord/deleteCallRecord", call -> {
            String id = call.required("id");
            call.user().state(CallRecords.class, CallRecords::new).records.removeIf(r -> r.get("id").getAsString().equals(id));
            return null;
        });
        // A record's summary and to-dos, stand-ins made from the text the app sends: the summary lists its
        // lines, each line is a to-do.
        b.post("/mystery/callRecordSummary/generateSummary", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String summary = "Summary (stand-in): " + String.join(" / ", lines(body));
            call.user().state(CallRecords.class, CallRecords::new).summaries.put(body.get("recordId").getAsString(), summary);
            return Map.of("content", summary);
        });
        b.get("/mystery/callRecordSummary/getCallRecordSummary", call -> {
            String summary = call.user().state(CallRecords.class, CallRecords::new).summaries.get(call.required("recordId"));
            return summary == null ? null : Map.of("content", summary);
        });
        b.post("/mystery/callRecordTodo/generateTodo", call -> {
            JsonObject body = call.json().getAsJsonObject();
            List<Map<String, Object>> todos = new CopyOnWriteArrayList<>();
            for (String line : lines(body)) {
                Map<String, Object> todo = new LinkedHashMap<>();
                todo.put("id", Backend.nextId());
                todo.put("content", line);
                todo.put("completionStatus", 0);
                todos.add(todo);
            }
            call.user().state(CallRecords.class, CallRecords::new).todos.put(body.get("recordId").getAsString(), todos);
            return todos;
        });
        b.get("/mystery/callRecordTodo/getCallRecordTodoList", call ->
                call.user().state(CallRecords.class, CallRecords::new).todos.getOrDefault(call.required("recordId"), List.of()));
        b.post("/mystery/callRecordTodo/toggleCallRecordTodoCompletion", call -> {
            JsonObject body = call.json().getAsJsonObject();
            for (List<Map<String, Object>> todos : call.user().state(CallRecords.class, CallRecords::new).todos.values()) {
                for (Map<String, Object> todo : todos) {
                    if (String.valueOf(todo.get("id")).equals(body.get("id").getAsString())) {
                        todo.put("completionStatus", body.get("completionStatus").getAsInt());
                        return null;
                    }
                }
            }
            throw new Backend.Refusal(404, "no such to-do");
        });
    }

    /** The non-blank lines of a generate request's content (none when the app sends no content). */
    static List<String> lines(JsonObject body) {
        List<String> lines = new ArrayList<>();
        if (body.has("content") && !body.get("content").isJsonNull()) {
            for (String line : body.get("content").getAsString().split("\n")) {
                if (!line.isBlank()) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }

    /**
     * One recognition session on a socket: init, audio chunks (each heard as a numbered line and
     * "translated"), discard, finish. A simultaneous-interpretation session keeps its record.
     */
    static class Interpreter implements Backend.SocketHandler {
        final boolean keep;

        Interpreter(boolean keep) {
            this.keep = keep;
        }

        final String session = String.valueOf(Backend.nextId());
        final List<String> source = new ArrayList<>();
        final List<String> target = new ArrayList<>();
        String sourceLanguage = "zh";
        String targetLanguage = "en";

        @Override
        public void onOpen(Backend.Socket socket) {
            if (socket.user == null) {
                socket.send(event("connected_failed"));
                socket.conn.close();
                return;
            }
            JsonObject hello = event("connected_success");
            hello.addProperty("sessionId", session);
            socket.send(hello);
        }

        @Override
        public void onText(Backend.Socket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            JsonObject payload = message.has("payload") ? message.getAsJsonObject("payload") : new JsonObject();
            String name = payload.has("event") ? payload.get("event").getAsString() : "";
            switch (name) {
                case "event_init":
                    sourceLanguage = string(payload, "sourceLanguageBoost", sourceLanguage);
                    targetLanguage = string(payload, "targetLanguageBoost", targetLanguage);
                    socket.send(event("event_init_success"));
                    break;
                case "event_upload_data":
                    String data = string(payload, "data", "");
                    int n = source.size() + 1;
                    String heard = heard(n, data.length() / 2);
                    String said = translate(heard, targetLanguage);
                    source.add(heard);
                    target.add(said);
                    // The sentence is first shown as it is heard, then settled.
                    JsonObject partial = event("event_sentence_continue");
                    partial.addProperty("sourceText", heard);
                    socket.send(partial);
                    JsonObject s = event("event_sentence_source");
                    s.addProperty("sourceText", heard);
                    s.addProperty("audioSegmentNo", n);
                    socket.send(s);
                    JsonObject t = event("event_sentence_target");
                    t.addProperty("targetText", said);
                    t.addProperty("audioSegmentNo", n);
                    socket.send(t);
                    break;
                case "event_si_report_quota_seconds":
                    state(socket.user).syncTranslateUsedSeconds += payload.has("seconds") ? payload.get("seconds").getAsInt() : 0;
                    break;
                case "event_discard_save":
                    source.clear();
                    target.clear();
                    socket.send(event("event_discard_save_success"));
                    break;
                case "event_finish":
                    finish(socket);
                    break;
                default:
                    break;
            }
        }

        /** The app closes its socket as soon as it has queued its finish, so a close finishes too. */
        @Override
        public void onClose(Backend.Socket socket) {
            finish(socket);
        }

        synchronized void finish(Backend.Socket socket) {
            if (keep && socket.user != null && !source.isEmpty()) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", Backend.nextId());
                record.put("createTime", BrainRoutes.now());
                record.put("originalContent", String.join("\n", source));
                record.put("translatedContent", String.join("\n", target));
                record.put("sourceLang", sourceLanguage);
                record.put("target", targetLanguage);
                state(socket.user).records.add(0, record);
            }
            source.clear();
            target.clear();
        }
    }

    /**
     * A face-to-face session: heard and "translated" as the interpreter's, each sentence then
     * spoken back (half a second of the stand-in's quiet tone, 16 kHz PCM, as hex), the seconds
     * reported counted against the face-to-face allowance, the conversation kept when it ends, with
     * the audio heard (the app's 16 kHz mono PCM) as its WAV recording, an object of the storage
     * stand-in in the user's audio folder.
     */
    static final class FaceToFace extends Interpreter {
        final java.io.ByteArrayOutputStream audio = new java.io.ByteArrayOutputStream();

        FaceToFace() {
            super(false);
        }

        @Override
        public void onText(Backend.Socket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            JsonObject payload = message.has("payload") ? message.getAsJsonObject("payload") : new JsonObject();
            if ("event_face_to_face_report_quota_seconds".equals(string(payload, "event", ""))) {
                state(socket.user).faceTranslateUsedSeconds += payload.has("seconds") ? payload.get("seconds").getAsInt() : 0;
                return;
            }
            keepAudio(string(payload, "event", ""), string(payload, "data", ""));
            int heard = source.size();
            super.onText(socket, text);
            if (source.size() > heard) {
                JsonObject start = event("event_server_play_start");
                start.addProperty("uuid", string(payload, "uuid", ""));
                socket.send(start);
                byte[] pcm = new byte[16000];
                for (int i = 0; i < pcm.length / 2; i++) {
                    short sample = (short) (2000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
                    pcm[2 * i] = (byte) sample;
                    pcm[2 * i + 1] = (byte) (sample >> 8);
                }
                JsonObject audio = event("event_server_audio");
                audio.addProperty("data", StandInDevice.hex(pcm));
                socket.send(audio);
                socket.send(event("event_server_play_end"));
            }
        }

        @Override
        synchronized void finish(Backend.Socket socket) {
            if (socket.user != null) {
                List<Map<String, Object>> lines = new ArrayList<>();
                for (int i = 0; i < source.size(); i++) {
                    Map<String, Object> line = new LinkedHashMap<>();
                    line.put("originalContent", source.get(i));
                    line.put("translatedContent", target.get(i));
                    line.put("createTime", BrainRoutes.now());
                    lines.add(line);
                }
                String key = "audio/" + socket.user.id + "/face-to-face-" + session + ".wav";
                if (!lines.isEmpty()) {
                    BrainRoutes.OBJECTS.put(key, MusicRoutes.wav(audio.toByteArray(), 16000));
                }
                keepConversation(socket.user, key, lines);
            }
            audio.reset();
            super.finish(socket);
        }

        /** The audio heard since the last discard. */
        synchronized void keepAudio(String event, String hex) {
            if ("event_discard_save".equals(event)) {
                audio.reset();
            }
            if ("event_upload_data".equals(event)) {
                for (int i = 0; i + 1 < hex.length(); i += 2) {
                    audio.write(Integer.parseInt(hex.substring(i, i + 2), 16));
                }
            }
        }
    }

    /** A note takes the fields the request gives; those it leaves out stay. */
    static void editNote(Map<String, Object> note, Backend.Call call) {
        for (String field : new String[]{"title", "content", "originalContent"}) {
            if (call.param(field) != null) {
                note.put(field, call.param(field));
            }
        }
        note.put("type", call.intParam("type", note.containsKey("type") ? (Integer) note.get("type") : 1));
    }

    static JsonObject event(String name) {
        JsonObject e = new JsonObject();
        e.addProperty("event", name);
        return e;
    }

    static String string(JsonObject o, String name, String fallback) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : fallback;
    }

    /** Stand-in for speech recognition: a numbered line for each audio chunk; it hears no words. */
    static String heard(int n, int bytes) {
        return "Line " + n + ": audio chunk of " + bytes + " bytes";
    }

    /** Stand-in for machine translation: the text tagged with its target language. */
    static String translate(String text, String targetLanguage) {
        return "[" + targetLanguage + "] " + text;
    }
}
