/*
 * Caches lyrics per song as UTF-8 text files named by song id plus ".json" under an
 * "ai_music_lyrics" folder in the app cache directory. Save, check, load and delete all build that
 * same path, so one id always maps to one file. saveLyricFromUrlContent parses LRC text into timed
 * entries, serializes them with Gson and stores them through saveLyric. If parsing throws, it
 * stores the trimmed raw text instead. I/O failures are swallowed; loading reports them as null.
 */
package com.fenmelor.calmevik.newui.aiMusic.download;

import android.content.Context;

import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.LrcParser;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.LyricItem;
import com.fenmelor.calmevik.newui.aiMusic.bean.TimedLyricBean;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 歌词缓存工具类
 * 将下载完成的歌词以 JSON 文本形式缓存到本地，供后续加载。
 */
public final class LyricCacheHelper {

    private static final String LYRIC_CACHE_DIR = "ai_music_lyrics";
    private static final int BUF_SIZE = 8192;
    /** 单次读取歌词文件最大大小（字节），防止 OOM */
    private static final int MAX_READ_SIZE = 512 * 1024;
    /**
     * One shared Gson instance serializes every lyric list.
     */
    private static final Gson GSON = new Gson();

    /**
     * 保存歌词到本地缓存
     *
     * @param context          上下文
     * @param musicId          歌曲ID
     * @param timedLyricsJson  歌词 JSON 文本
     */
    public static void saveLyric(Context context, long musicId, String timedLyricsJson) {
        if (context == null
                || timedLyricsJson == null
                || timedLyricsJson.trim().isEmpty()) {
            return;
        }

        // Existing files are reused, and a directory that can't be created aborts silently.
        File cacheDir = new File(context.getCacheDir(), LYRIC_CACHE_DIR);
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }

        File lyricFile = new File(cacheDir, musicId + ".json");
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates any earlier file for this id, so a save replaces the
            // previous lyrics.
            fos = new FileOutputStream(lyricFile);
            fos.write(timedLyricsJson.getBytes(StandardCharsets.UTF_8));
            fos.flush();
        } catch (IOException ignored) {
            // 失败时静默忽略，不影响主流程
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 判断本地是否已存在歌词缓存文件
     */
    public static boolean hasLyric(Context context, long musicId) {
        if (context == null) {
            return false;
        }
        File cacheDir = new File(context.getCacheDir(), LYRIC_CACHE_DIR);
        File lyricFile = new File(cacheDir, musicId + ".json");
        // An empty file counts as absent, the same test loadLyric applies before reading.
        return lyricFile.exists() && lyricFile.canRead() && lyricFile.length() > 0;
    }

    /**
     * 删除歌词缓存文件
     */
    public static void deleteLyric(Context context, long musicId) {
        if (context == null) {
            return;
        }
        File cacheDir = new File(context.getCacheDir(), LYRIC_CACHE_DIR);
        File lyricFile = new File(cacheDir, musicId + ".json");
        try {
            if (lyricFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                lyricFile.delete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 加载本地歌词缓存（JSON 文本）
     *
     * @param context 上下文
     * @param musicId 歌曲ID
     * @return 本地歌词 JSON；不存在或失败时返回 null
     */
    public static String loadLyric(Context context, long musicId) {
        if (context == null) {
            return null;
        }

        File cacheDir = new File(context.getCacheDir(), LYRIC_CACHE_DIR);
        File lyricFile = new File(cacheDir, musicId + ".json");
        if (!lyricFile.exists() || !lyricFile.canRead() || lyricFile.length() <= 0) {
            return null;
        }

        long fileLen = lyricFile.length();
        // Reads at most MAX_READ_SIZE bytes: a 600000-byte file yields only its first 524288
        // bytes, and the rest is not read.
        int toRead = (int) Math.min(fileLen, MAX_READ_SIZE);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(lyricFile);
            // An IOException thrown while reading reaches the catch below, so the caller gets
            // null.
            return readFullyAndClose(fis, toRead);
        } catch (IOException e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }
    }

    /**
     * 从流中读取最多 maxBytes 字节，读完后不自动关闭流（由调用方在 finally 中关闭）。
     */
    private static String readFullyAndClose(InputStream is, int maxBytes) throws IOException {
        // The initial capacity never exceeds one buffer, so small files don't allocate the full
        // limit.
        ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(maxBytes, BUF_SIZE));
        byte[] tmp = new byte[BUF_SIZE];
        int total = 0;
        int n;
        // Each read asks for no more than the bytes left under the limit. For maxBytes 10000, the
        // first read takes up to 8192 bytes and the next up to 1808, then the loop stops at the
        // limit or at end of stream, whichever comes first.
        while (total < maxBytes && (n = is.read(tmp, 0, Math.min(BUF_SIZE, maxBytes - total))) != -1) {
            buf.write(tmp, 0, n);
            total += n;
        }
        // Nothing read yields null rather than an empty string.
        if (buf.size() <= 0) {
            return null;
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 从 URL 内容字符串解析歌词并保存为缓存 JSON
     * URL 返回的是 LRC 歌词格式，需要解析并转换为 JSON 格式保存
     *
     * @param context 上下文
     * @param musicId 歌曲ID
     * @param lrcContent LRC 歌词文本内容
     */
    public static void saveLyricFromUrlContent(Context context, long musicId, String lrcContent) {
        if (context == null || lrcContent == null) {
            return;
        }

        String trimmed = lrcContent.trim();
        if (trimmed.isEmpty()) {
            return;
        }

        try {
            // 使用 LrcParser 解析 LRC 内容
            LrcParser.ParseResult parseResult = LrcParser.parseLrcContent(lrcContent);
            if (parseResult == null || parseResult.getLyricItems() == null 
                    || parseResult.getLyricItems().isEmpty()) {
                // 解析结果为空，不保存
                return;
            }

            // 将 LyricItem 列表转换为 TimedLyricBean 列表
            List<TimedLyricBean> timedLyrics = new ArrayList<>();
            List<LyricItem> lyricItems = parseResult.getLyricItems();
            for (int i = 0; i < lyricItems.size(); i++) {
                LyricItem item = lyricItems.get(i);
                // Milliseconds become seconds, for example 12500 ms becomes 12.5.
                double startTime = item.getStartTimeMillis() / 1000.0;
                // 如果有结束时间（大于 0），使用它；否则使用默认 5 秒
                double endTime;
                if (item.getEndTimeMillis() > 0) {
                    endTime = item.getEndTimeMillis() / 1000.0;
                } else {
                    // With no end time a line lasts 5 seconds: a start of 12.5 gives an end of
                    // 17.5.
                    endTime = startTime + 5.0;
                }
                // TimedLyricBean(lyricsContent, hasTiming, startTime, endTime, voiceId)
                TimedLyricBean bean = new TimedLyricBean(
                        item.getContent() != null ? item.getContent() : "",
                        true,  // hasTiming
                        startTime,
                        endTime,
                        0  // voiceId
                );
                timedLyrics.add(bean);
            }

            // An empty parse result returns earlier, so this list always has at least one entry
            // and an existing cache file is kept.
            String jsonLyrics = GSON.toJson(timedLyrics);
            saveLyric(context, musicId, jsonLyrics);
        } catch (Exception e) {
            // 解析失败，保存原始内容（可能是纯文本格式）
            saveLyric(context, musicId, trimmed);
        }
    }
}
