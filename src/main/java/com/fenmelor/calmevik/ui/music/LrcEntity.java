/*
 * Parses LRC-style lyrics, where each line carries one or more [mm:ss.xx] tags before its text,
 * into a flat list of timed entries. parseLrc splits the input on newlines and hands each line to
 * parseLine. parseLine emits entries for each tag and splits long text into fixed-width chunks
 * that share that tag's time; isContainChinese picks the chunk width. Entries stay in input order
 * and are not sorted by time.
 */
package com.fenmelor.calmevik.ui.music;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词解析
 */
public class LrcEntity {
    /**
     * 歌词
     */
    public String text;
    /**
     * 时间标签
     */
    public String time;
    /**
     * 时间,毫秒
     */
    public long timeLong;

    /**
     * Text-only entry; time stays null and timeLong stays 0.
     */
    public LrcEntity(String text) { this.text = text; }

    public LrcEntity(String time, String text, long timeLong) {
        this.time = time;
        this.text = text;
        this.timeLong = timeLong;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) { this.timeLong = timeLong; }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** 
     *解析[00:00.00]格式歌词
     */ 
    public static List<LrcEntity> parseLrc(String str) {
        // Returns null for null or empty input, but an empty list when no line matches.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<LrcEntity> lrcEntities = new ArrayList<LrcEntity>();
        // A line that throws while parsing is logged and skipped; the remaining lines are still
        // parsed.
        for (String line : str.split("\\n")) {
            try {
                List<LrcEntity> entities = parseLine(line);
                if (null != entities && !entities.isEmpty()) {
                    lrcEntities.addAll(entities);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lrcEntities;
    }

    private static List<LrcEntity> parseLine(String line) {
        if (TextUtils.isEmpty(line)) {
            return null;
        }
        line = line.trim();
        // Whole-line pattern: group 1 is the run of tags, group 2 the last single tag, and group 3
        // the text, which needs at least one character, so lines with only tags do not match.
        String timeRegex = "((\\[\\d\\d:\\d\\d\\.\\d\\d\\])+)";
        String strRegex = "(.+)";
        String regex = timeRegex + strRegex;
        Pattern regexPattern = Pattern.compile(regex);
        Matcher matcher = regexPattern.matcher(line);
        if (matcher.matches() == false) {
            return null;
        }
        List<LrcEntity> entities = new ArrayList<LrcEntity>();
        // The time field of each entry holds this whole run of tags, not the single tag that entry
        // was built from.
        String times = matcher.group(1);
        String text = matcher.group(3);
        regexPattern = Pattern.compile("\\[(\\d\\d):(\\d\\d)\\.(\\d\\d)\\]");
        matcher = regexPattern.matcher(times);
        int width;
        // Text with any CJK character or listed full-width punctuation mark is cut into chunks of
        // 25 characters, other text into chunks of 45.
        if (isContainChinese(text)) {//简单判断是否含中文或中文字符
            width = 25;
        } else {
            width = 45;
        }
        while (matcher.find()) {
            // Hundredths are scaled by 10, so [01:02.50] gives 60000 + 2000 + 500 = 62500 ms.
            long minute = Long.parseLong(matcher.group(1)) * 60 * 1000;
            long second = Long.parseLong(matcher.group(2)) * 1000;
            long millisecond = Long.parseLong(matcher.group(3)) * 10;
            long timeLong = minute + second + millisecond;
            if(text.length() > width){
                // Ceiling division: a 60-character Latin line with width 45 gives (60 + 44) / 45 =
                // 2 chunks, characters 0–45 and 45–60, both at the same time.
                int lineNumber = (text.length() + width - 1) / width;// 歌词行数
                for(int i = 0; i < lineNumber; i++){
                    if(text.length() > width * (i + 1)){
                        entities.add(new LrcEntity(times, text.substring(i*width,width * (i+1)),timeLong));
                    }else{
                        entities.add(new LrcEntity(times, text.substring(i*width, text.length()),timeLong));
                    }
                }
            }else{
                LrcEntity entity = new LrcEntity(times, text, timeLong);
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * 简单判断是否含中文或中文字符
     */
    public static boolean isContainChinese(String param_str_value) {
        // Matches the basic CJK block U+4E00–U+9FA5 or one of the listed full-width punctuation
        // marks; a single hit is enough.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5\\！\\，\\。\\（\\）\\《\\》\\“\\”\\？\\：\\；\\【\\】]");
        Matcher m = p.matcher(param_str_value);
        if (m.find()) {
            return true;
        }
        return false;
    }
}
