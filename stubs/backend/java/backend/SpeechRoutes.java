package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the speech cloud the app reaches directly, not the app's server: real-time
 * transcription (RTASRManager, /rtasr) and dictation (WebIATWS, /iat), on this server's socket port
 * (the settings calmevik.rtasrUrl and calmevik.iatUrl point the app here). It is no account and
 * checks no key. Speech recognition is not rebuilt: as the other stand-ins ({@link TranslateRoutes#heard}),
 * it hears one numbered line for each second of audio received and translates by tagging the line
 * with its target language.
 */
final class SpeechRoutes {

    /** One second of the 16 kHz 16-bit mono audio the clients send: one line. */
    static final int STRETCH_BYTES = 32000;
    /** RTASR's last frame: the client sends it as binary. */
    private static final byte[] END = "{\"end\": true}".getBytes(StandardCharsets.UTF_8);

    private SpeechRoutes() {
    }

    static void register(Backend b) {
        b.socket("/rtasr", RealTime::new);
        // Dictation's lines are numbered over its connections: each sentence has its own.
        AtomicInteger dictated = new AtomicInteger();
        b.socket("/iat", () -> new Dictation(dictated));
    }

    /**
     * Real-time transcription: "started" on opening; for each second heard an interim result half way
     * and a final result at its end, and,
     * where the query asks a translation (targetLang), its translation; at the client's end frame
     * the rest heard, then the connection closes.
     */
    static final class RealTime implements Backend.SocketHandler {
        final String sid = "rta" + Backend.nextId();
        int lines;
        int unheard;
        boolean partial;

        @Override
        public void onOpen(Backend.Socket socket) {
            socket.send(frame("started", ""));
        }

        @Override
        public void onBinary(Backend.Socket socket, byte[] bytes) {
            if (Arrays.equals(bytes, END)) {
                if (unheard > 0) {
                    line(socket, unheard);
                }
                socket.conn.close(1000, "end");
                return;
            }
            unheard += bytes.length;
            // The line is first shown as it is heard (an interim result), then settled.
            if (!partial && unheard >= STRETCH_BYTES / 2) {
                partial = true;
                socket.send(frame("result", result(lines + 1, unheard, "1")));
            }
            while (unheard >= STRETCH_BYTES) {
                unheard -= STRETCH_BYTES;
                partial = false;
                line(socket, STRETCH_BYTES);
            }
        }

        private void line(Backend.Socket socket, int bytes) {
            lines++;
            socket.send(frame("result", result(lines, bytes, "0")));
            String target = socket.query.get("targetLang");
            if (target != null) {
                String text = TranslateRoutes.heard(lines, bytes) + ". ";
                JsonObject trans = new JsonObject();
                trans.addProperty("biz", "trans");
                trans.addProperty("segId", lines - 1);
                trans.addProperty("src", text);
                trans.addProperty("dst", TranslateRoutes.translate(text, target));
                trans.addProperty("type", 0);
                trans.addProperty("isEnd", false);
                socket.send(frame("result", trans.toString()));
            }
        }

        /** A transcription result's data: the line's words under cn.st, type "0" final or "1" interim. */
        private static String result(int n, int bytes, String type) {
            JsonObject st = new JsonObject();
            st.addProperty("type", type);
            JsonArray rt = new JsonArray();
            rt.add(words(TranslateRoutes.heard(n, bytes) + ". "));
            st.add("rt", rt);
            JsonObject cn = new JsonObject();
            cn.add("st", st);
            JsonObject data = new JsonObject();
            data.addProperty("seg_id", n - 1);
            data.add("cn", cn);
            return data.toString();
        }

        private JsonObject frame(String action, String data) {
            JsonObject frame = new JsonObject();
            frame.addProperty("action", action);
            frame.addProperty("code", "0");
            frame.addProperty("data", data);
            frame.addProperty("desc", "success");
            frame.addProperty("sid", sid);
            return frame;
        }
    }

    /**
     * Dictation: the audio frames' audio is counted; a second heard is a sentence, as if the speaker
     * paused after it: its line as the final result (status 2), then the connection closes, and the
     * client opens the next. The client's last frame (status 2) ends a sentence the same way with
     * what it has heard.
     */
    static final class Dictation implements Backend.SocketHandler {
        final AtomicInteger dictated;
        int unheard;

        Dictation(AtomicInteger dictated) {
            this.dictated = dictated;
        }

        @Override
        public void onText(Backend.Socket socket, String text) {
            JsonObject data = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data");
            unheard += Base64.getDecoder().decode(data.get("audio").getAsString()).length;
            boolean last = data.get("status").getAsInt() == 2;
            if (unheard < STRETCH_BYTES && !last) {
                return;
            }
            JsonObject result = unheard == 0 ? new JsonObject() : words(TranslateRoutes.heard(dictated.incrementAndGet(), unheard) + ". ");
            result.addProperty("sn", 1);
            result.addProperty("ls", true);
            result.addProperty("pgs", "apd");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 2);
            answer.add("result", result);
            JsonObject frame = new JsonObject();
            frame.addProperty("code", 0);
            frame.addProperty("message", "success");
            frame.add("data", answer);
            socket.send(frame);
            unheard = 0;
            socket.conn.close(1000, "end");
        }
    }

    /** The words of a result as both clients read them: ws, each with its candidates cw, each with its word w. */
    static JsonObject words(String text) {
        JsonObject w = new JsonObject();
        w.addProperty("w", text);
        JsonArray cw = new JsonArray();
        cw.add(w);
        JsonObject word = new JsonObject();
        word.add("cw", cw);
        JsonArray ws = new JsonArray();
        ws.add(word);
        JsonObject words = new JsonObject();
        words.add("ws", ws);
        return words;
    }
}
