package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's server, the AI assistant: the app's AI chat and its pages, galaxy's chat and
 * drawing: the paths the app calls. What the app stores (conversations, messages, collects, memories,
 * todos, settings, drawings) is kept per user for real, and so is the free chat quota.
 * <p>
 * The AI models are not rebuilt. Stand-in model: every answer is made from the request (it quotes the
 * question), streamed in pieces where the app streams; see {@link #answer}.
 */
final class AiChatRoutes {

    /** Free questions a user may ask (socket chat and galaxy chat count together). */
    static final int FREE_CHAT_TOTAL = 10;
    /** Free spoken questions in voice calls, the home page's and the role chat's (the replacement's own count, as the free questions are). */
    static final int FREE_VOICE_CHAT_TOTAL = 10;
    /** Free drawings a user may make; after them each costs points (rights 2: text to image, 3: image to image). */
    static final int FREE_DRAW_TOTAL = 3;
    static final int TEXT_DRAW_COST = 8;
    static final int IMAGE_DRAW_COST = 10;
    static final String TEXT_CHAT_QUOTA_EXCEEDED = "TEXT_CHAT_QUOTA_EXCEEDED";
    private static final String AGENT = "/agent-service/";

    /** One user's AI data. */
    static final class AiState {
        final Map<Long, Conversation> conversations = new LinkedHashMap<>();
        final Map<Long, Map<String, Object>> collects = new LinkedHashMap<>();
        final Map<Long, Map<String, Object>> memories = new LinkedHashMap<>();
        final Map<Long, Map<String, Object>> todos = new LinkedHashMap<>();
        final Map<String, Object> setting = new LinkedHashMap<>();
        /** Galaxy chat records (insertChatgptUserChatV2) and drawings, newest last. */
        final List<Map<String, Object>> galaxyChats = new ArrayList<>();
        final List<Map<String, Object>> drawings = new ArrayList<>();
        /** Role chat messages (a typed question with its answer, under the role), newest last. */
        final List<Map<String, Object>> roleChats = new ArrayList<>();
        /** The role the user's companion was last started with (/chatRole); 0 before. */
        int roleId;
        /** What the galaxy SSE stream of this user sends next; "" ends the stream. */
        final BlockingQueue<String> sse = new LinkedBlockingQueue<>();
        volatile long sseStream;
        int chatUsed;
        int voiceChatUsed;
        int drawUsed;

        AiState() {
            setting.put("replyStyleId", 1L);
            setting.put("replyVoiceId", 1L);
            setting.put("memoryEnabled", 1);
        }
    }

    static final class Conversation {
        long id = Backend.nextId();
        String title = "";
        int titleStatus;
        int pinned;
        int conversationType = 1;
        String createTime = now();
        String updateTime = createTime;
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    private AiChatRoutes() {
    }

    static void register(Backend b) {
        registerConversations(b);
        registerPages(b);
        registerGalaxyChat(b);
        registerDrawing(b);
        registerRoles(b);
        registerMoreFunctions(b);
        b.socket("/calmevik-ai/ws", ChatSocket::new);
        b.socket("/aiChat", VoiceChatSocket::new);
        // The role companion's socket (AiRoleChatViewModel): it takes the role's start and forget
        // messages; the role's answers come over /aiChat.
        b.socket("/chatRole", () -> new Backend.SocketHandler() {
            @Override
            public void onOpen(Backend.Socket socket) {
                AccountRoutes.closeUnsigned(socket);
            }

            @Override
            public void onText(Backend.Socket socket, String text) {
                JsonObject start = JsonParser.parseString(text).getAsJsonObject();
                if (start.has("roleId") && !start.has("deleteContext")) {
                    AiState s = state(socket.user);
                    synchronized (s) {
                        s.roleId = start.get("roleId").getAsInt();
                    }
                }
            }
        });
        // The voice chat's speakers (a catalogue no request makes); their voices are the speech stand-in's.
        b.get("/mystery/chatgpt/getChatgptChatSpeakerList", call -> b.data("ai-chat-speakers.json"));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static AiState state(Users.User user) {
        return user.state(AiState.class, AiState::new);
    }

    /** Stand-in model: the answer quotes the question (and counts the images sent with it). */
    static String answer(String question, int images) {
        String asked = question == null || question.trim().isEmpty() ? "(no text)" : question.trim();
        return "[stand-in model] You asked: \u201c" + asked + "\u201d"
                + (images > 0 ? " with " + images + " image(s)" : "") + ". This reply is made from your question.";
    }

    /** The answer in the pieces a stream sends. */
    static List<String> pieces(String text) {
        List<String> pieces = new ArrayList<>();
        for (int i = 0; i < text.length(); i += 6) {
            pieces.add(text.substring(i, Math.min(text.length(), i + 6)));
        }
        return pieces;
    }

    static Map<String, Object> message(long conversationId, String role, String content, List<String> images) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Backend.nextId());
        m.put("conversationId", conversationId);
        m.put("role", role);
        m.put("content", content);
        m.put("thinkingContent", "");
        m.put("images", images);
        m.put("messageType", "text");
        m.put("collected", 0);
        m.put("collectId", 0);
        m.put("feedback", null);
        m.put("createTime", now());
        return m;
    }

    static Conversation conversation(AiState s, long id) {
        Conversation c = s.conversations.get(id);
        if (c == null) {
            throw new Backend.Refusal(404, "conversation not found");
        }
        return c;
    }

    static Map<String, Object> findMessage(AiState s, long messageId) {
        for (Conversation c : s.conversations.values()) {
            for (Map<String, Object> m : c.messages) {
                if (((Number) m.get("id")).longValue() == messageId) {
                    return m;
                }
            }
        }
        return null;
    }

    static Map<String, Object> record(Conversation c) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", c.id);
        r.put("title", c.title);
        r.put("titleStatus", c.titleStatus);
        r.put("pinned", c.pinned);
        r.put("conversationType", c.conversationType);
        r.put("createTime", c.createTime);
        r.put("updateTime", c.updateTime);
        return r;
    }

    /** The paged shape the agent pages read: records and hasMore. */
    static Map<String, Object> agentPage(List<?> all, Backend.Call call) {
        int size = Math.max(1, call.intParam("size", 20));
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", new ArrayList<>(all.subList(from, to)));
        data.put("total", all.size());
        data.put("hasMore", to < all.size());
        return data;
    }

    // ---- conversations and messages (tab 0's drawer and history) ----

    private static void registerConversations(Backend b) {
        b.get(AGENT + "conversation/list", call -> {
            AiState s = state(call.user());
            String keyword = call.param("keyword", "");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (s) {
                List<Conversation> all = new ArrayList<>(s.conversations.values());
                all.sort((x, y) -> x.pinned != y.pinned ? y.pinned - x.pinned : y.updateTime.compareTo(x.updateTime) != 0
                        ? y.updateTime.compareTo(x.updateTime) : Long.compare(y.id, x.id));
                for (Conversation c : all) {
                    if (c.title.contains(keyword)) {
                        list.add(record(c));
                    }
                }
            }
            return agentPage(list, call);
        });
        b.get(AGENT + "conversation/search", call -> {
            AiState s = state(call.user());
            String keyword = call.param("keyword", "");
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (s) {
                for (Conversation c : s.conversations.values()) {
                    Map<String, Object> hit = null;
                    if (!keyword.isEmpty() && c.title.contains(keyword)) {
                        hit = record(c);
                        hit.put("searchMatchType", "title");
                    } else if (!keyword.isEmpty()) {
                        for (Map<String, Object> m : c.messages) {
                            if (String.valueOf(m.get("content")).contains(keyword)) {
                                hit = record(c);
                                hit.put("searchMatchType", "message");
                                hit.put("targetMessageId", m.get("id"));
                                hit.put("messageSnippet", m.get("content"));
                                break;
                            }
                        }
                    }
                    if (hit != null) {
                        hit.put("searchTime", c.updateTime);
                        found.add(hit);
                    }
                }
            }
            return found;
        });
        b.post(AGENT + "conversation/create", call -> {
            AiState s = state(call.user());
            Conversation c = new Conversation();
            c.conversationType = call.intParam("conversationType", 1);
            synchronized (s) {
                s.conversations.put(c.id, c);
            }
            return record(c);
        });
        b.put(AGENT + "conversation/update", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                Conversation c = conversation(s, call.longParam("id", 0));
                String title = call.param("title");
                if (title != null && !title.trim().isEmpty()) {
                    c.title = title.trim();
                    c.titleStatus = 1;
                }
                c.pinned = call.intParam("pinned", c.pinned);
                return new Backend.Reply(200, "success", c.title);
            }
        });
        b.delete(AGENT + "conversation/clear-privacy", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                s.conversations.values().removeIf(c -> c.conversationType == 2);
            }
            return null;
        });
        b.delete(AGENT + "conversation/{id}", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                if (s.conversations.remove(call.longParam("id", 0)) == null) {
                    throw new Backend.Refusal(404, "conversation not found");
                }
            }
            return null;
        });
        b.get(AGENT + "message/history", call -> {
            AiState s = state(call.user());
            long before = call.longParam("lastMessageId", Long.MAX_VALUE);
            int size = Math.max(1, call.intParam("size", 20));
            synchronized (s) {
                List<Map<String, Object>> older = new ArrayList<>();
                for (Map<String, Object> m : conversation(s, call.longParam("conversationId", 0)).messages) {
                    if (((Number) m.get("id")).longValue() < before) {
                        older.add(m);
                    }
                }
                return new ArrayList<>(older.subList(Math.max(0, older.size() - size), older.size()));
            }
        });
        b.get(AGENT + "message/feedback/reasons", call -> List.of(
                reason("Not accurate", 1), reason("Not helpful", 2), reason("Unsafe or offensive", 3)));
        b.post(AGENT + "message/feedback", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                Map<String, Object> m = findMessage(s, call.longParam("messageId", 0));
                if (m == null) {
                    throw new Backend.Refusal(404, "message not found");
                }
                m.put("feedback", call.intParam("feedback", 0));
            }
            return null;
        });
        b.post(AGENT + "home/recommendation", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("scene", "default");
            data.put("aiTip", "Ask me anything");
            data.put("suggestions", List.of(Map.of("text", "What can you do?"), Map.of("text", "Plan my day")));
            return data;
        });
        b.get(AGENT + "home/navigateUrls", call -> new ArrayList<>());
        b.get("/mystery/functionTag/list", call -> b.data("ai-function-tags.json"));
    }

    private static Map<String, Object> reason(String label, int value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("label", label);
        r.put("value", value);
        return r;
    }

    // ---- collect, memory, todo, settings (CalmevikAiFragmentContentActivity's pages) ----

    private static void registerPages(Backend b) {
        String collect = "/mystery/api/message/collect";
        b.post(collect, call -> {
            AiState s = state(call.user());
            synchronized (s) {
                long messageId = call.longParam("messageId", 0);
                Map<String, Object> m = findMessage(s, messageId);
                if (m == null) {
                    throw new Backend.Refusal(404, "message not found");
                }
                Map<String, Object> c = new LinkedHashMap<>();
                long id = Backend.nextId();
                c.put("id", id);
                c.put("messageId", String.valueOf(messageId));
                c.put("conversationId", String.valueOf(m.get("conversationId")));
                c.put("role", m.get("role"));
                c.put("title", call.param("title", String.valueOf(m.get("content"))));
                c.put("type", call.longParam("type", 1));
                c.put("contentSummary", call.param("contentSummary", String.valueOf(m.get("content"))));
                c.put("remark", "");
                c.put("deleted", "0");
                c.put("createTime", now());
                s.collects.put(id, c);
                m.put("collected", 1);
                m.put("collectId", id);
                return id;
            }
        });
        b.put(collect, call -> {
            AiState s = state(call.user());
            synchronized (s) {
                Map<String, Object> c = s.collects.get(call.longParam("collectId", 0));
                if (c == null) {
                    throw new Backend.Refusal(404, "collect not found");
                }
                for (String key : new String[]{"title", "contentSummary", "remark"}) {
                    if (call.param(key) != null) {
                        c.put(key, call.param(key));
                    }
                }
                return c.get("id");
            }
        });
        b.get(collect + "/list", call -> {
            AiState s = state(call.user());
            String title = call.param("title", "");
            String type = call.param("type", "");
            List<Object> list = new ArrayList<>();
            synchronized (s) {
                List<Map<String, Object>> all = new ArrayList<>(s.collects.values());
                java.util.Collections.reverse(all);
                for (Map<String, Object> c : all) {
                    if (String.valueOf(c.get("title")).contains(title)
                            && (type.isEmpty() || String.valueOf(c.get("type")).equals(type))) {
                        list.add(c);
                    }
                }
            }
            return Backend.page(list, call).get("records");
        });
        b.get(collect + "/{id}", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                Map<String, Object> c = s.collects.get(call.longParam("id", 0));
                if (c == null) {
                    throw new Backend.Refusal(404, "collect not found");
                }
                return c;
            }
        });
        b.delete(collect + "/{id}", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                Map<String, Object> c = s.collects.remove(call.longParam("id", 0));
                if (c == null) {
                    throw new Backend.Refusal(404, "collect not found");
                }
                Map<String, Object> m = findMessage(s, Long.parseLong(String.valueOf(c.get("messageId"))));
                if (m != null) {
                    m.put("collected", 0);
                    m.put("collectId", 0);
                }
                return c.get("id");
            }
        });

        b.get(AGENT + "memory/list", call -> {
            AiState s = state(call.user());
            String category = call.param("categoryCode", "");
            List<Object> list = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> m : s.memories.values()) {
                    if (category.isEmpty() || category.equals(m.get("categoryCode"))) {
                        list.add(0, m);
                    }
                }
            }
            return agentPage(list, call);
        });
        b.post(AGENT + "memory/create", call -> {
            AiState s = state(call.user());
            Map<String, Object> m = new LinkedHashMap<>();
            long id = Backend.nextId();
            m.put("id", id);
            m.put("content", call.required("content").trim());
            m.put("categoryCode", call.param("categoryCode", "other"));
            m.put("source", "manual");
            m.put("createTime", now());
            m.put("updateTime", now());
            synchronized (s) {
                s.memories.put(id, m);
            }
            return Map.of("id", String.valueOf(id));
        });
        b.delete(AGENT + "memory/clear", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                s.memories.clear();
            }
            return null;
        });
        b.delete(AGENT + "memory/{id}", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                if (s.memories.remove(call.longParam("id", 0)) == null) {
                    throw new Backend.Refusal(404, "memory not found");
                }
            }
            return null;
        });

        b.get(AGENT + "todo/list", call -> {
            AiState s = state(call.user());
            String status = call.param("status", "");
            List<Object> list = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> t : s.todos.values()) {
                    if (status.isEmpty() || String.valueOf(t.get("status")).equals(status)) {
                        list.add(0, t);
                    }
                }
            }
            return agentPage(list, call);
        });
        b.post(AGENT + "todo/create", call -> {
            AiState s = state(call.user());
            Map<String, Object> t = new LinkedHashMap<>();
            long id = Backend.nextId();
            t.put("id", id);
            t.put("content", call.required("content").trim());
            t.put("remindTime", call.param("remindTime"));
            t.put("conversationId", call.param("conversationId"));
            t.put("source", "manual");
            t.put("status", 0);
            t.put("createTime", now());
            t.put("updateTime", now());
            synchronized (s) {
                s.todos.put(id, t);
            }
            return Map.of("id", String.valueOf(id));
        });
        b.put(AGENT + "todo/update", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                Map<String, Object> t = s.todos.get(call.longParam("id", 0));
                if (t == null) {
                    throw new Backend.Refusal(404, "todo not found");
                }
                if (call.param("content") != null && !call.param("content").trim().isEmpty()) {
                    t.put("content", call.param("content").trim());
                }
                if (call.param("remindTime") != null) {
                    t.put("remindTime", call.param("remindTime"));
                }
                t.put("status", call.intParam("status", ((Number) t.get("status")).intValue()));
                t.put("updateTime", now());
            }
            return null;
        });
        b.delete(AGENT + "todo/{id}", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                if (s.todos.remove(call.longParam("id", 0)) == null) {
                    throw new Backend.Refusal(404, "todo not found");
                }
            }
            return null;
        });

        b.get(AGENT + "setting/get", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                Map<String, Object> data = new LinkedHashMap<>(s.setting);
                data.putAll(named(b, "ai-reply-styles.json", "replyStyle", "style", s.setting.get("replyStyleId")));
                data.putAll(named(b, "ai-reply-voices.json", "replyVoice", "voice", s.setting.get("replyVoiceId")));
                return data;
            }
        });
        b.put(AGENT + "setting/update", call -> {
            AiState s = state(call.user());
            synchronized (s) {
                for (String key : new String[]{"replyStyleId", "replyVoiceId"}) {
                    if (call.param(key) != null) {
                        s.setting.put(key, call.longParam(key, 1));
                    }
                }
                if (call.param("memoryEnabled") != null) {
                    s.setting.put("memoryEnabled", call.intParam("memoryEnabled", 1));
                }
            }
            return null;
        });
        b.get(AGENT + "reply-style/list", call -> b.data("ai-reply-styles.json"));
        b.get(AGENT + "reply-voice/list", call -> b.data("ai-reply-voices.json"));
    }

    /** The code and name of the chosen style or voice, from its catalogue. */
    private static Map<String, Object> named(Backend b, String file, String prefix, String field, Object id) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (JsonElement e : b.data(file).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(id).equals(o.get("id").getAsString())) {
                out.put(prefix + "Code", o.get(field + "Code").getAsString());
                out.put(prefix + "Name", o.get(field + "Name").getAsString());
            }
        }
        return out;
    }

    // ---- more functions and role chat (AiMoreFunctionFragment, AiRoleChatActivity) ----

    private static void registerRoles(Backend b) {
        b.get("/mystery/thinkTank/moreList", call -> b.data("ai-more-functions.json"));
        b.get("/mystery/chat-role/get-role", call -> role(b, call.userOrNull(), call.intParam("roleId", 0)));
    }

    // ---- more functions' pages: role copy and a role's settings, the gpt apps' lists and chat ----

    /** One user's changes to the roles, kept: what update-role and the voice dialog set, and the chat feedback sent. */
    static final class RoleState {
        /** Per role id: the fields the user changed (userName, roleAvatarUrl, chatBackendUrl, soundId). */
        final Map<Integer, Map<String, Object>> changed = new LinkedHashMap<>();
        /** Per "roleId:soundId": speed, tone and volume (0–100) as the voice dialog set them. */
        final Map<String, int[]> custom = new LinkedHashMap<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
    }

    /** A role's voice settings, in the order RoleState.custom keeps them. */
    private static final String[] SOUND_SETTINGS = {"soundSpeed", "soundTone", "soundVolume"};

    static RoleState roleState(Users.User user) {
        return user.state(RoleState.class, RoleState::new);
    }

    /** A role from data/ai-chat-roles.json with the user's changes: its name for the user, pictures, voice and the voice's settings. */
    static JsonObject role(Backend b, Users.User user, int roleId) {
        for (JsonElement e : b.data("ai-chat-roles.json").getAsJsonArray()) {
            JsonObject role = e.getAsJsonObject();
            if (role.get("id").getAsInt() != roleId) {
                continue;
            }
            if (user == null) {
                return role;
            }
            RoleState s = roleState(user);
            synchronized (s) {
                for (Map.Entry<String, Object> change : s.changed.getOrDefault(roleId, Map.of()).entrySet()) {
                    role.add(change.getKey(), Backend.GSON.toJsonTree(change.getValue()));
                }
                JsonObject sound = sound(b, role.get("soundId").getAsInt());
                role.addProperty("soundTitle", sound.get("title").getAsString());
                role.addProperty("timbreCode", sound.get("timbreCode").getAsString());
                int[] custom = s.custom.get(roleId + ":" + role.get("soundId").getAsInt());
                if (custom != null) {
                    for (int i = 0; i < SOUND_SETTINGS.length; i++) {
                        role.addProperty(SOUND_SETTINGS[i], custom[i]);
                    }
                }
            }
            return role;
        }
        throw new Backend.Refusal(404, "role not found");
    }

    /** A voice of data/ai-role-sounds.json (its groups by gender, as the voice page reads them). */
    static JsonObject sound(Backend b, int soundId) {
        for (JsonElement group : b.data("ai-role-sounds.json").getAsJsonArray()) {
            for (JsonElement sound : group.getAsJsonObject().getAsJsonArray("chatRoleSounds")) {
                if (sound.getAsJsonObject().get("id").getAsInt() == soundId) {
                    return sound.getAsJsonObject();
                }
            }
        }
        throw new Backend.Refusal(404, "sound not found");
    }

    /** A gpt app of data/ai-gpt-apps.json by id (the apps the life, we-media and translation lists show); null when none. */
    static JsonObject gptApp(Backend b, int id) {
        JsonObject apps = b.data("ai-gpt-apps.json").getAsJsonObject();
        List<JsonElement> all = new ArrayList<>();
        for (String list : new String[]{"mediaExperts", "luckTest", "healthTips"}) {
            apps.getAsJsonArray(list).forEach(all::add);
        }
        apps.getAsJsonArray("translationLanguages").forEach(language -> all.add(language.getAsJsonObject().get("gptAppVO")));
        for (JsonElement app : all) {
            if (app.getAsJsonObject().get("id").getAsInt() == id) {
                return app.getAsJsonObject();
            }
        }
        return null;
    }

    private static void registerMoreFunctions(Backend b) {
        String role = "/mystery/chat-role";
        b.get(role, call -> {
            Users.User user = call.user();
            List<Object> roles = new ArrayList<>();
            for (JsonElement e : b.data("ai-chat-roles.json").getAsJsonArray()) {
                roles.add(role(b, user, e.getAsJsonObject().get("id").getAsInt()));
            }
            return roles;
        });
        b.post(role + "/update-role", call -> {
            Users.User user = call.user();
            int roleId = call.intParam("roleId", 0);
            role(b, user, roleId);
            RoleState s = roleState(user);
            synchronized (s) {
                Map<String, Object> changed = s.changed.computeIfAbsent(roleId, id -> new LinkedHashMap<>());
                for (String key : new String[]{"userName", "roleAvatarUrl", "chatBackendUrl"}) {
                    if (call.param(key) != null) {
                        changed.put(key, call.param(key));
                    }
                }
                if (call.intParam("soundId", 0) > 0) {
                    sound(b, call.intParam("soundId", 0));
                    changed.put("soundId", call.intParam("soundId", 0));
                }
            }
            JsonObject now = role(b, user, roleId);
            if (call.param("soundSpeed") != null || call.param("soundTone") != null || call.param("soundVolume") != null) {
                int[] custom = new int[SOUND_SETTINGS.length];
                for (int i = 0; i < SOUND_SETTINGS.length; i++) {
                    custom[i] = call.intParam(SOUND_SETTINGS[i], now.get(SOUND_SETTINGS[i]).getAsInt());
                    now.addProperty(SOUND_SETTINGS[i], custom[i]);
                }
                synchronized (s) {
                    s.custom.put(roleId + ":" + now.get("soundId").getAsInt(), custom);
                }
            }
            return now;
        });
        // The voices, each with a sample: the stand-in's tone for the voice (MusicRoutes' tone), served by URL.
        Map<String, String> samples = new ConcurrentHashMap<>();
        b.get(role + "/get-sound", call -> {
            call.user();
            JsonElement groups = b.data("ai-role-sounds.json");
            for (JsonElement group : groups.getAsJsonArray()) {
                for (JsonElement sound : group.getAsJsonObject().getAsJsonArray("chatRoleSounds")) {
                    String code = sound.getAsJsonObject().get("timbreCode").getAsString();
                    sound.getAsJsonObject().addProperty("soundExampleUrl",
                            samples.computeIfAbsent(code, c -> b.storeFile(c + ".wav", MusicRoutes.tone(c))));
                }
            }
            return groups;
        });
        // A voice's settings for a role: as the user set them, else the role's own.
        b.get(role + "/get-sound-custom", call -> {
            Users.User user = call.user();
            int roleId = call.intParam("roleId", 0);
            int soundId = call.intParam("soundId", 0);
            sound(b, soundId);
            JsonObject base = role(b, null, roleId);
            RoleState s = roleState(user);
            int[] custom;
            synchronized (s) {
                custom = s.custom.get(roleId + ":" + soundId);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 0; i < SOUND_SETTINGS.length; i++) {
                data.put(SOUND_SETTINGS[i], custom != null ? custom[i] : base.get(SOUND_SETTINGS[i]).getAsInt());
            }
            return data;
        });
        b.post(role + "/update-sound-custom", call -> {
            Users.User user = call.user();
            int roleId = call.intParam("roleId", 0);
            int soundId = call.intParam("soundId", 0);
            role(b, null, roleId);
            sound(b, soundId);
            RoleState s = roleState(user);
            synchronized (s) {
                s.custom.put(roleId + ":" + soundId, new int[]{call.intParam("soundSpeed", 50), call.intParam("soundTone", 50), call.intParam("soundVolume", 50)});
            }
            return null;
        });
        // The voice heard with the dialog's settings: the stand-in speaks no text; its tone is pitched by the voice and the settings.
        b.get(role + "/get-sound-view", call -> {
            call.user();
            String heard = call.required("timbreCode") + " " + call.param("speed") + " " + call.param("pitch") + " " + call.param("volume");
            return b.storeFile("sound-view.wav", MusicRoutes.tone(heard));
        });
        // The role's clear: the typed questions and answers kept under the role (its history) go.
        b.delete(role + "/chat_history", call -> {
            AiState s = state(call.user());
            int roleId = call.intParam("id", 0);
            synchronized (s) {
                s.roleChats.removeIf(r -> ((Number) r.get("roleId")).intValue() == roleId);
            }
            return null;
        });

        // The gpt apps' lists (data/ai-gpt-apps.json), in the shapes the pages read: the we-media page takes the first
        // list, the life pages the first (luck) and the second (health).
        b.get("/mystery/gptApp/getMediaExpertList", call -> List.of(Map.of("gptAppList",
                b.data("ai-gpt-apps.json").getAsJsonObject().get("mediaExperts"))));
        b.get("/mystery/gptApp/getLifeExploreList", call -> {
            JsonObject apps = b.data("ai-gpt-apps.json").getAsJsonObject();
            return List.of(Map.of("gptAppList", apps.get("luckTest")), Map.of("gptAppList", apps.get("healthTips")));
        });
        b.get("/mystery/gptAppTranslationLanguage/getGptAppTranslationLanguageList",
                call -> b.data("ai-gpt-apps.json").getAsJsonObject().get("translationLanguages"));
        // A gpt app chat's feedback, kept; the reply is the thanks the app shows.
        b.post("/mystery/feedback/insertAiChatFeedback", call -> {
            RoleState s = roleState(call.user());
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("feedbackType", call.required("feedbackType"));
            feedback.put("content", call.param("content", ""));
            feedback.put("createTime", now());
            synchronized (s) {
                s.feedback.add(feedback);
                return new Backend.Reply(200, "success", "Thank you: your feedback (" + feedback.get("feedbackType") + ") is number "
                        + s.feedback.size() + " you sent.");
            }
        });
    }

    // ---- galaxy chat (AiChatGptXinActivity: createSse, then sseChat streams onto it) ----

    private static void registerGalaxyChat(Backend b) {
        String chat = "/api/chatgpt/";
        String mystery = "/mystery/chatgpt/";
        b.get(chat + "createSse", call -> {
            AiState s = state(call.user());
            long stream = Backend.nextId();
            s.sseStream = stream;
            try (Backend.Sse sse = call.sse()) {
                while (s.sseStream == stream) {
                    String next = s.sse.poll(200, TimeUnit.MILLISECONDS);
                    if (next == null) {
                        continue;
                    }
                    if (next.isEmpty()) {
                        break;
                    }
                    sse.event(next);
                    if (next.equals("[DONE]")) {
                        break;
                    }
                    Thread.sleep(15);
                }
            } catch (java.io.IOException closedByApp) {
                // the app closed the stream
            }
            return Backend.STREAMED;
        });
        b.get(chat + "closeSse", call -> {
            AiState s = state(call.user());
            s.sseStream = 0;
            return "closed";
        });
        Backend.Handler ask = call -> {
            AiState s = state(call.user());
            String content = call.required("content");
            synchronized (s) {
                if (s.chatUsed >= FREE_CHAT_TOTAL && !ShopRoutes.member(call.user())) {
                    return new Backend.Reply(402, "Your free questions are used up (" + FREE_CHAT_TOTAL + "). Open a membership to ask more.", null);
                }
                s.chatUsed++;
            }
            JsonObject role = new JsonObject();
            role.addProperty("role", "assistant");
            role.add("onlineSearchResultList", new com.google.gson.JsonArray());
            s.sse.add(role.toString());
            // The model chosen in the model list (instructionId) answers under its name.
            String model = null;
            for (JsonElement category : b.data("ai-model-categories.json").getAsJsonArray()) {
                for (JsonElement m : category.getAsJsonObject().getAsJsonArray("aiModelList")) {
                    if (m.getAsJsonObject().get("id").getAsInt() == call.intParam("instructionId", 0)) {
                        model = m.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
            // A gpt app's chat (gptAppChat: the apps of the life, we-media and translation lists) answers under the app's name.
            JsonObject app = gptApp(b, call.intParam("gptAppId", 0));
            if (app != null) {
                model = app.get("appName").getAsString();
            }
            String answer = answer(content, call.param("imgUrl") == null ? 0 : 1);
            for (String piece : pieces(model == null ? answer : answer.replace("[stand-in model]", "[stand-in model: " + model + "]"))) {
                JsonObject delta = new JsonObject();
                delta.addProperty("content", piece);
                s.sse.add(delta.toString());
            }
            s.sse.add("[DONE]");
            return null;
        };
        b.post(chat + "sseChat", ask);
        b.post(chat + "customerServiceChat", ask);
        b.post(chat + "healthExplorationChat", ask);
        b.post(chat + "gptAppChat", ask);
        b.post(mystery + "insertChatgptUserChatV2", call -> {
            AiState s = state(call.user());
            Map<String, Object> record = new LinkedHashMap<>();
            int id = (int) Backend.nextId();
            record.put("id", id);
            record.put("instructionId", call.intParam("instructionId", 0));
            record.put("modelId", call.intParam("modelId", 1));
            record.put("gptAppId", call.intParam("gptAppId", 0));
            record.put("type", call.intParam("type", 1));
            record.put("conversationId", call.param("conversationId", ""));
            record.put("sendContent", call.param("sendContent", ""));
            record.put("receiveContent", call.param("receiveContent", ""));
            record.put("receiveReasoningContent", call.param("receiveReasoningContent", ""));
            record.put("receiveReasoningContentDuration", call.intParam("receiveReasoningContentDuration", 0));
            record.put("likeStatus", 1);
            record.put("createTime", now());
            synchronized (s) {
                s.galaxyChats.add(record);
            }
            return record;
        });
        b.get(mystery + "getChatgptUserChatList", call -> {
            AiState s = state(call.user());
            int roleId = call.intParam("roleId", 0);
            if (roleId > 0) {
                // A role chat's history, newest first, a page at a time.
                List<Object> kept = new ArrayList<>();
                synchronized (s) {
                    for (Map<String, Object> r : s.roleChats) {
                        if (((Number) r.get("roleId")).intValue() == roleId) {
                            kept.add(0, r);
                        }
                    }
                }
                int size = Math.max(1, call.intParam("pageSize", 10));
                int from = Math.min(kept.size(), (Math.max(1, call.intParam("pageCurrent", 1)) - 1) * size);
                return kept.subList(from, Math.min(kept.size(), from + size));
            }
            String conversationId = call.param("conversationId", "");
            int modelId = call.intParam("modelId", 1);
            List<Object> list = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> r : s.galaxyChats) {
                    if (((Number) r.get("modelId")).intValue() == modelId
                            && ((Number) r.get("gptAppId")).intValue() == call.intParam("gptAppId", 0)
                            && (conversationId.isEmpty() || modelId > 1 || conversationId.equals(r.get("conversationId")))) {
                        list.add(0, r);
                    }
                }
            }
            return Backend.page(list, call).get("records");
        });
        b.post(mystery + "deleteChatgptUserChat", call -> {
            AiState s = state(call.user());
            int id = call.intParam("id", 0);
            synchronized (s) {
                s.galaxyChats.removeIf(r -> id == 0 || ((Number) r.get("id")).intValue() == id);
            }
            return "deleted";
        });
        b.get(mystery + "generateConversationId", call -> {
            call.user();
            return java.util.UUID.randomUUID().toString().replace("-", "");
        });
        b.get("/mystery/userQuota/getUserQuota", call -> {
            Users.User user = call.user();
            AiState s = state(user);
            Map<String, Object> q = new LinkedHashMap<>();
            synchronized (s) {
                q.put("uid", user.id);
                // A member's questions are not counted against a total (-1, as the app reads it).
                boolean member = ShopRoutes.member(user);
                q.put("memberPackageId", member ? 2 : 0);
                q.put("chatTotal", member ? -1 : FREE_CHAT_TOTAL);
                q.put("chatUsed", s.chatUsed);
                q.put("aiVoiceChatTotal", member ? -1 : FREE_VOICE_CHAT_TOTAL);
                q.put("aiVoiceChatUsed", s.voiceChatUsed);
                q.put("chatOnlineSearchTotal", 0);
                q.put("chatOnlineSearchUsed", 0);
                q.put("drawTotal", FREE_DRAW_TOTAL);
                q.put("drawUsed", s.drawUsed);
                q.put("drawPriceType", "");
                q.put("drawLabel", "");
            }
            TranslateRoutes.quota(user, q);
            return q;
        });
        b.get("/mystery/aiModelCategory/getAiModelCategoriesWithModels", call -> b.data("ai-model-categories.json"));
        registerLikesAndHealthQuestions(b);
    }

    // ---- an answer's like (galaxy chat, AiHealthExplorationChatActivity) and the health ask's suggested questions ----

    private static void registerLikesAndHealthQuestions(Backend b) {
        b.get("/mystery/healthExplorationQuestion/list", call -> b.data("health-exploration-questions.json"));
        // Liked (2), disliked (3) or neither (1): kept on the answer's record, listed with it again.
        b.post("/mystery/chatgpt/updateChatgptUserChatLikeStatus", call -> {
            AiState s = state(call.user());
            String id = call.required("id");
            int likeStatus = call.intParam("likeStatus", 1);
            synchronized (s) {
                for (Map<String, Object> r : s.galaxyChats) {
                    if (String.valueOf(r.get("id")).equals(id)) {
                        r.put("likeStatus", likeStatus);
                        return likeStatus == 2 ? "Liked" : likeStatus == 3 ? "Disliked" : "Rating removed";
                    }
                }
            }
            throw new Backend.Refusal(404, "no such answer");
        });
    }

    // ---- drawing (CreativeDrawingActivity, DrawingRecordActivity) ----

    private static void registerDrawing(Backend b) {
        b.get("/mystery/stableDiffusion/getStableDiffusionDrawRobotList", call -> b.data("ai-draw-robots.json"));
        b.get("/mystery/imgResolution/getImgResolutionList", call -> b.data("ai-draw-ratios.json"));
        b.get("/mystery/aiDrawStyle/getAiDrawStyles", call -> Map.of("records", b.data("ai-draw-styles.json")));
        // The inspiration examples (data/ai-draw-inspirations.json), each with the stand-in's picture of its prompt.
        b.get("/mystery/inspirationImage/getInspirationImages", call -> {
            List<Object> demos = new ArrayList<>();
            for (JsonElement e : b.data("ai-draw-inspirations.json").getAsJsonArray()) {
                JsonObject demo = e.getAsJsonObject().deepCopy();
                demo.addProperty("imgUrl", picture(b, demo.get("prompt").getAsString(), 256, 256));
                demos.add(demo);
            }
            return Backend.page(demos, call);
        });
        b.get("/mystery/aiDrawPrompt/getRandomPrompt", call -> new Backend.Reply(200, "A quiet lake at dawn", "A quiet lake at dawn"));
        b.get("/mystery/coins/balance/balance_rights", call -> {
            AiState s = state(call.user());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coinsBalance", Map.of("balance", call.user().points));
            // What each paid right costs (the points page shows its name and amount/unit): a song creation (music), a text and an image drawing.
            data.put("coinsRights", List.of(
                    Map.of("id", 1, "rightsName", "AI music", "rightsAmount", MusicRoutes.CREATION_COST, "rightsUnit", "song"),
                    Map.of("id", 2, "rightsName", "Text to image", "rightsAmount", TEXT_DRAW_COST, "rightsUnit", "picture"),
                    Map.of("id", 3, "rightsName", "Image to image", "rightsAmount", IMAGE_DRAW_COST, "rightsUnit", "picture")));
            return data;
        });
        b.post("/mystery/kling/txt2img", call -> draw(b, call, 1, TEXT_DRAW_COST, null));
        b.post("/mystery/kling/img2imgByArtStyle", call -> draw(b, call, 3, IMAGE_DRAW_COST, "file"));
        b.post("/mystery/kling/img2imgByFaceSimilarity", call -> draw(b, call, 2, IMAGE_DRAW_COST, "file"));
        b.get("/mystery/stableDiffusion/query-images-by-page", call -> {
            AiState s = state(call.user());
            List<Object> list = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> d : s.drawings) {
                    list.add(0, d);
                }
            }
            return Backend.page(list, call);
        });
        b.post("/mystery/chatgpt/deleteChatgptUserImage", call -> {
            AiState s = state(call.user());
            String ids = call.param("ids", call.param("id", ""));
            synchronized (s) {
                s.drawings.removeIf(d -> ids.matches(".*\\b" + d.get("id") + "\\b.*"));
            }
            return "deleted";
        });
        registerFacesAndRedraws(b);
    }

    /**
     * Makes a drawing: free while the user's free drawings last, then for points; refused with 402
     * when neither is left. Stand-in model: the picture is a plain image whose colour comes from the
     * prompt, stored and served by URL.
     */
    static Object draw(Backend b, Backend.Call call, int subtype, int cost, String imageField) throws Exception {
        AiState s = state(call.user());
        // The form's text fields as strings, its files as bytes.
        Map<String, Object> form = new LinkedHashMap<>();
        for (Backend.Part part : call.parts()) {
            form.put(part.name, part.fileName == null ? part.text() : part.bytes);
        }
        String prompt = String.valueOf(form.getOrDefault("prompt", ""));
        if (imageField != null && !(form.get(imageField) instanceof byte[])) {
            throw new Backend.Refusal(400, "an image is required");
        }
        Backend.Reply unpaid = pay(call, s, prompt, cost);
        if (unpaid != null) {
            return unpaid;
        }
        int ratioId = Integer.parseInt(String.valueOf(form.getOrDefault("ratioId", "1")).trim());
        int width = 512;
        int height = 512;
        for (JsonElement e : b.data("ai-draw-ratios.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == ratioId) {
                width = e.getAsJsonObject().get("width").getAsInt() / 2;
                height = e.getAsJsonObject().get("height").getAsInt() / 2;
            }
        }
        String url = picture(b, prompt, width, height);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", (int) Backend.nextId());
        d.put("drawType", subtype == 1 ? 1 : 2);
        d.put("drawSubtype", subtype);
        d.put("frontState", 1);
        d.put("prompt", prompt);
        d.put("imgUrl", url);
        d.put("originalUrl", url);
        d.put("croppedUrl", url);
        d.put("descForUser", "[stand-in model] a plain picture made from the prompt");
        d.put("ratioId", ratioId);
        d.put("styleId", 0);
        d.put("width", width);
        d.put("height", height);
        d.put("timeRequired", 0);
        synchronized (s) {
            String replaced = String.valueOf(form.get("needDeleteId"));
            s.drawings.removeIf(old -> String.valueOf(old.get("id")).equals(replaced));
            s.drawings.add(d);
        }
        return url;
    }

    /** A drawing's price: one of the free drawings while they last, else its cost in points; the 402 refusal when neither is left. */
    static Backend.Reply pay(Backend.Call call, AiState s, String prompt, int cost) {
        synchronized (s) {
            if (s.drawUsed < FREE_DRAW_TOTAL) {
                s.drawUsed++;
            } else if (call.user().points >= cost) {
                ShopRoutes.spendPoints(call.user(), "drawing", prompt, cost);
            } else {
                return new Backend.Reply(402, "Not enough points: a drawing costs " + cost + ", you have " + call.user().points + ".", null);
            }
        }
        return null;
    }

    // ---- picture to picture's faces (CreativeDrawingActivity) and a drawing made again (CreativeDrawingResultActivity) ----

    private static void registerFacesAndRedraws(Backend b) {
        // Stand-in face detector: the box around the picture's skin-toned pixels is its one face (none when they
        // cover less than a hundredth of it), cut out, stored and served by URL with its place in the picture.
        b.post("/mystery/kling/faceDetection", call -> {
            call.user();
            BufferedImage image = null;
            for (Backend.Part part : call.parts()) {
                if ("file".equals(part.name)) {
                    image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(part.bytes));
                }
            }
            if (image == null) {
                throw new Backend.Refusal(400, "a picture is required");
            }
            int left = image.getWidth(), top = image.getHeight(), right = -1, bottom = -1, skin = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y), r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, bl = rgb & 0xff;
                    if (r > 95 && g > 40 && bl > 20 && r - g > 15 && r > bl) {
                        skin++;
                        left = Math.min(left, x);
                        top = Math.min(top, y);
                        right = Math.max(right, x);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            if (skin * 100 < image.getWidth() * image.getHeight()) {
                return new Backend.Reply(400, "No face found in the picture", null);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image.getSubimage(left, top, right - left + 1, bottom - top + 1), "png", png);
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("imgUrl", b.storeFile("face.png", png.toByteArray()));
            face.put("location", Map.of("left", left, "top", top, "width", right - left + 1, "height", bottom - top + 1));
            return Map.of("faceList", List.of(face));
        });
        // A drawing made again from its own prompt and size, paid as a new one; it takes the old one's place.
        b.post("/mystery/kling/regenerateImg", call -> {
            AiState s = state(call.user());
            String id = call.required("needDeleteId");
            Map<String, Object> old = null;
            synchronized (s) {
                for (Map<String, Object> d : s.drawings) {
                    if (String.valueOf(d.get("id")).equals(id)) {
                        old = d;
                    }
                }
            }
            if (old == null) {
                throw new Backend.Refusal(404, "no such drawing");
            }
            String prompt = String.valueOf(old.get("prompt"));
            Backend.Reply unpaid = pay(call, s, prompt, ((Number) old.get("drawSubtype")).intValue() == 1 ? TEXT_DRAW_COST : IMAGE_DRAW_COST);
            if (unpaid != null) {
                return unpaid;
            }
            String url = picture(b, prompt, ((Number) old.get("width")).intValue(), ((Number) old.get("height")).intValue());
            Map<String, Object> d = new LinkedHashMap<>(old);
            d.put("id", (int) Backend.nextId());
            d.put("imgUrl", url);
            d.put("originalUrl", url);
            d.put("croppedUrl", url);
            synchronized (s) {
                s.drawings.remove(old);
                s.drawings.add(d);
            }
            return url;
        });
    }

    /** The stand-in model's picture: one colour, taken from the prompt, stored and served by URL. */
    static String picture(Backend b, String prompt, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((prompt.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return b.storeFile("drawing.png", png.toByteArray());
    }

    // ---- the chat socket (tab 0, CalmevikAiSocketVM) ----

    /**
     * One connection of the AI socket. Text chat and regenerate stream the stand-in model's answer as
     * "chat" deltas and end with finished; chat_stop cancels; the free quota is counted per user. A
     * voice call hears each second of audio as a stand-in sentence and answers it with a stand-in tone,
     * counted against the free spoken questions (the role chat's call counts the same ones).
     */
    static final class ChatSocket implements Backend.SocketHandler {
        private final Set<String> stopped = ConcurrentHashMap.newKeySet();

        @Override
        public void onText(Backend.Socket socket, String text) {
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            String type = str(msg, "type");
            String requestId = str(msg, "requestId");
            if (socket.user == null) {
                error(socket, requestId, "TOKEN_INVALID", "token invalid");
                return;
            }
            AiState s = state(socket.user);
            switch (type) {
                case "chat":
                    chat(socket, s, msg, requestId);
                    break;
                case "regenerate":
                    regenerate(socket, s, msg, requestId);
                    break;
                case "chat_stop":
                    stopped.add(requestId);
                    break;
                case "user_chat_detail":
                    synchronized (s) {
                        if (s.voiceChatUsed >= FREE_VOICE_CHAT_TOTAL && !ShopRoutes.member(socket.user)) {
                            voiceQuotaExceeded(socket, requestId, "");
                        }
                    }
                    break;
                case "voice_start":
                    voiceStart(socket, s, str(msg, "callId"), requestId);
                    break;
                case "voice_interrupt":
                    voiceState(socket, str(msg, "callId"), "listening");
                    break;
                case "voice_end":
                    call = null;
                    voiceState(socket, str(msg, "callId"), "ended");
                    break;
                default:
                    break;
            }
        }

        // ---- the voice call (MyCalmevikAiCallingFragment): audio in, the stand-in model's spoken answer out ----

        /** The call under way on this connection, its conversation, and the audio heard since the last answer. */
        private volatile String call;
        private Conversation callConversation;
        private int callAudioBytes;
        private int callHeard;

        private void voiceStart(Backend.Socket socket, AiState s, String callId, String requestId) {
            synchronized (s) {
                if (s.voiceChatUsed >= FREE_VOICE_CHAT_TOTAL && !ShopRoutes.member(socket.user)) {
                    voiceQuotaExceeded(socket, requestId, callId);
                    return;
                }
                callConversation = new Conversation();
                callConversation.title = "Voice call";
                callConversation.titleStatus = 1;
                s.conversations.put(callConversation.id, callConversation);
            }
            call = callId;
            callAudioBytes = 0;
            JsonObject event = new JsonObject();
            event.addProperty("type", "conversation");
            event.addProperty("conversationId", callConversation.id);
            event.addProperty("callId", callId);
            event.addProperty("title", callConversation.title);
            event.addProperty("titleStatus", callConversation.titleStatus);
            socket.send(event.toString());
            speak(socket, callId, "greeting");
        }

        /** One second of the caller's audio is heard as one numbered stand-in sentence and answered. */
        @Override
        public void onBinary(Backend.Socket socket, byte[] bytes) {
            String callId = call;
            if (callId == null || socket.user == null) {
                return;
            }
            callAudioBytes += bytes.length;
            if (callAudioBytes < VoiceChatSocket.SECOND_BYTES) {
                return;
            }
            callAudioBytes = 0;
            String sentence = "(stand-in transcript) sentence " + (++callHeard) + " of the call";
            JsonObject transcript = new JsonObject();
            transcript.addProperty("type", "transcript");
            transcript.addProperty("callId", callId);
            transcript.addProperty("text", sentence);
            transcript.addProperty("isFinal", true);
            socket.send(transcript.toString());
            voiceState(socket, callId, "thinking");
            AiState s = state(socket.user);
            synchronized (s) {
                if (s.voiceChatUsed >= FREE_VOICE_CHAT_TOTAL && !ShopRoutes.member(socket.user)) {
                    voiceQuotaExceeded(socket, "", callId);
                    call = null;
                    voiceState(socket, callId, "ended");
                    return;
                }
                s.voiceChatUsed++;
                callConversation.updateTime = now();
                callConversation.messages.add(message(callConversation.id, "user", sentence, new ArrayList<>()));
                callConversation.messages.add(message(callConversation.id, "assistant", answer(sentence, 0), new ArrayList<>()));
            }
            speak(socket, callId, "tts_streaming");
        }

        /** The stand-in voice: half a second of a quiet tone, then the call listens again. */
        private static void speak(Backend.Socket socket, String callId, String state) {
            voiceState(socket, callId, state);
            byte[] pcm = new byte[16000];
            for (int i = 0; i < pcm.length / 2; i++) {
                short sample = (short) (2000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
                pcm[2 * i] = (byte) sample;
                pcm[2 * i + 1] = (byte) (sample >> 8);
            }
            if (socket.conn.isOpen()) {
                socket.conn.send(pcm);
            }
            voiceState(socket, callId, "listening");
        }

        private static void voiceState(Backend.Socket socket, String callId, String state) {
            JsonObject event = new JsonObject();
            event.addProperty("type", "voice_state");
            event.addProperty("callId", callId);
            event.addProperty("state", state);
            socket.send(event.toString());
        }

        private static void voiceQuotaExceeded(Backend.Socket socket, String requestId, String callId) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "error");
            e.addProperty("requestId", requestId);
            e.addProperty("callId", callId);
            e.addProperty("code", "VOICE_CHAT_QUOTA_EXCEEDED");
            e.addProperty("message", "Your free spoken questions are used up (" + FREE_VOICE_CHAT_TOTAL + "). Become a member to ask more.");
            socket.send(e.toString());
        }

        private void chat(Backend.Socket socket, AiState s, JsonObject msg, String requestId) {
            String content = str(msg, "content");
            List<String> images = new ArrayList<>();
            if (msg.has("images") && msg.get("images").isJsonArray()) {
                for (JsonElement e : msg.getAsJsonArray("images")) {
                    images.add(e.getAsString());
                }
            }
            Conversation c;
            Map<String, Object> reply;
            synchronized (s) {
                if (s.chatUsed >= FREE_CHAT_TOTAL && !ShopRoutes.member(socket.user)) {
                    error(socket, requestId, TEXT_CHAT_QUOTA_EXCEEDED,
                            "Your free questions are used up (" + FREE_CHAT_TOTAL + "). Become a member to ask more.");
                    return;
                }
                s.chatUsed++;
                long id = msg.has("conversationId") ? msg.get("conversationId").getAsLong() : 0;
                c = s.conversations.get(id);
                if (c == null) {
                    c = new Conversation();
                    c.conversationType = msg.has("privacy") && msg.get("privacy").getAsBoolean() ? 2 : 1;
                    s.conversations.put(c.id, c);
                }
                if (c.title.isEmpty()) {
                    c.title = content.isEmpty() ? "Image" : content.length() > 20 ? content.substring(0, 20) : content;
                    c.titleStatus = 1;
                }
                c.updateTime = now();
                c.messages.add(message(c.id, "user", content, images));
                reply = message(c.id, "assistant", "", new ArrayList<>());
                c.messages.add(reply);
            }
            JsonObject event = new JsonObject();
            event.addProperty("type", "conversation");
            event.addProperty("conversationId", c.id);
            event.addProperty("title", c.title);
            event.addProperty("titleStatus", c.titleStatus);
            socket.send(event.toString());
            stream(socket, s, c, reply, requestId, answer(content, images.size()), getBool(msg, "deepThink"));
        }

        private void regenerate(Backend.Socket socket, AiState s, JsonObject msg, String requestId) {
            Map<String, Object> reply;
            Conversation c;
            String question = "";
            synchronized (s) {
                reply = findMessage(s, msg.has("messageId") ? msg.get("messageId").getAsLong() : 0);
                if (reply == null) {
                    error(socket, requestId, "MESSAGE_NOT_FOUND", "message not found");
                    return;
                }
                c = s.conversations.get(((Number) reply.get("conversationId")).longValue());
                int at = c.messages.indexOf(reply);
                if (at > 0) {
                    question = String.valueOf(c.messages.get(at - 1).get("content"));
                }
            }
            stream(socket, s, c, reply, requestId, answer(question, 0), getBool(msg, "deepThink"));
        }

        /** Sends the answer in pieces on its own thread, a piece every 100 ms (a long answer streams for seconds, as a model's does, and can be stopped); a stopped request ends early and keeps its text. */
        private void stream(Backend.Socket socket, AiState s, Conversation c, Map<String, Object> reply,
                            String requestId, String text, boolean deepThink) {
            Thread t = new Thread(() -> {
                StringBuilder sent = new StringBuilder();
                String thinking = deepThink ? "[stand-in model] Thinking about the question. " : "";
                if (deepThink) {
                    sendDelta(socket, requestId, c.id, null, thinking);
                }
                for (String piece : pieces(text)) {
                    if (stopped.contains(requestId) || !socket.conn.isOpen()) {
                        break;
                    }
                    sendDelta(socket, requestId, c.id, piece, null);
                    sent.append(piece);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                synchronized (s) {
                    reply.put("content", sent.toString());
                    reply.put("thinkingContent", thinking);
                }
                JsonObject done = new JsonObject();
                done.addProperty("type", "chat");
                done.addProperty("requestId", requestId);
                done.addProperty("conversationId", c.id);
                done.addProperty("messageId", ((Number) reply.get("id")).longValue());
                done.addProperty("messageType", "text");
                done.addProperty("finished", true);
                done.addProperty("cancelled", stopped.remove(requestId));
                socket.send(done.toString());
            }, "ai-chat-stream");
            t.setDaemon(true);
            t.start();
        }

        private static void sendDelta(Backend.Socket socket, String requestId, long conversationId, String content, String thinking) {
            JsonObject delta = new JsonObject();
            delta.addProperty("type", "chat");
            delta.addProperty("requestId", requestId);
            delta.addProperty("conversationId", conversationId);
            if (content != null) {
                delta.addProperty("content", content);
            }
            if (thinking != null) {
                delta.addProperty("thinking", thinking);
            }
            socket.send(delta.toString());
        }

        private static void error(Backend.Socket socket, String requestId, String code, String message) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "error");
            e.addProperty("requestId", requestId);
            e.addProperty("code", code);
            e.addProperty("message", message);
            socket.send(e.toString());
        }

        private static String str(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
        }

        private static boolean getBool(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
        }
    }

    /**
     * The role chat's and voice call's socket (AppAudioSocketService): a typed question, or one
     * second of recorded audio (heard as a numbered stand-in sentence), is answered by the stand-in
     * model as reply text between play start and play end; typed questions count against the free chat
     * quota, spoken ones against the free voice chat quota, refused with the member-limit code when it
     * is used up.
     */
    static final class VoiceChatSocket implements Backend.SocketHandler {
        static final int MEMBER_LIMIT_EXCEEDED = 515;
        /** 16 kHz 16-bit mono: one second of audio. */
        static final int SECOND_BYTES = 32000;
        private final String session = String.valueOf(Backend.nextId());
        private int audioBytes;
        private int heard;

        @Override
        public void onOpen(Backend.Socket socket) {
            if (AccountRoutes.closeUnsigned(socket)) {
                return;
            }
            JsonObject hello = TranslateRoutes.event("connected_success");
            hello.addProperty("sessionId", session);
            socket.send(hello);
        }

        @Override
        public void onText(Backend.Socket socket, String text) {
            JsonObject payload = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("payload");
            String name = payload == null ? "" : TranslateRoutes.string(payload, "event", "");
            switch (name) {
                case "event_init":
                    audioBytes = 0;
                    socket.send(TranslateRoutes.event("event_init_success"));
                    break;
                case "event_upload_text":
                    reply(socket, TranslateRoutes.string(payload, "data", ""), false);
                    break;
                case "event_upload_data":
                    audioBytes += TranslateRoutes.string(payload, "data", "").length() / 2;
                    if (audioBytes >= SECOND_BYTES) {
                        audioBytes = 0;
                        String sentence = "(stand-in transcript) sentence " + (++heard) + " of the call";
                        JsonObject source = TranslateRoutes.event("event_sentence_source");
                        source.addProperty("sourceText", sentence);
                        socket.send(source);
                        reply(socket, sentence, true);
                    }
                    break;
                default:
                    break;
            }
        }

        private void reply(Backend.Socket socket, String question, boolean spoken) {
            AiState s = state(socket.user);
            synchronized (s) {
                int used = spoken ? s.voiceChatUsed : s.chatUsed;
                int total = spoken ? FREE_VOICE_CHAT_TOTAL : FREE_CHAT_TOTAL;
                if (used >= total && !ShopRoutes.member(socket.user)) {
                    JsonObject e = TranslateRoutes.event("event_error");
                    e.addProperty("code", MEMBER_LIMIT_EXCEEDED);
                    e.addProperty("msg", "Your free " + (spoken ? "spoken " : "") + "questions are used up (" + total + "). Become a member to ask more.");
                    socket.send(e);
                    return;
                }
                if (spoken) {
                    s.voiceChatUsed++;
                } else {
                    s.chatUsed++;
                    if (s.roleId > 0) {
                        // A typed question to a role is kept with its answer as the role's history.
                        Map<String, Object> record = new LinkedHashMap<>();
                        record.put("id", (int) Backend.nextId());
                        record.put("roleId", s.roleId);
                        record.put("sendContent", question);
                        record.put("receiveContent", answer(question, 0));
                        record.put("createTime", now());
                        s.roleChats.add(record);
                    }
                }
            }
            socket.send(TranslateRoutes.event("event_server_play_start"));
            for (String piece : pieces(answer(question, 0))) {
                JsonObject target = TranslateRoutes.event("event_sentence_target");
                target.addProperty("targetText", piece);
                socket.send(target);
            }
            socket.send(TranslateRoutes.event("event_server_play_end"));
        }
    }
}
