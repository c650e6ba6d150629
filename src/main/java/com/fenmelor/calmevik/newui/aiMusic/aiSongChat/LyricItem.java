/*
 * Holds one timed lyric line: the tag strings as given, the text, a copy of the text with
 * timestamp tags removed, a highlight flag, and millisecond values derived from the tag strings.
 * The constructor and the setters for start, end and content keep each derived field in step with
 * its source. No setter exists for the derived fields themselves. The Gson field names match the
 * keys LrcParser.toJsonString writes.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import com.google.gson.annotations.SerializedName;

//歌词条目数据类
//解析LRC时的属性
public class LyricItem {
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("content")
    private String content;  // 原始内容

    @SerializedName("displayText")
    private String displayText; // 显示文本（去除时间标记）

    @SerializedName("isHighlight")
    private boolean isHighlight;

    @SerializedName("startTimeMillis")
    private long startTimeMillis; // 开始时间（毫秒）

    @SerializedName("endTimeMillis")
    private long endTimeMillis; // 结束时间（毫秒）

    public LyricItem(String startTime, String endTime, String content) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
        // Tags are stripped here as well, so content that comes from somewhere other than
        // LrcParser still displays without them.
        this.displayText = extractDisplayText(content);
        this.isHighlight = false;

        // 计算毫秒时间
        this.startTimeMillis = parseTimeToMillis(startTime);
        // An empty or unparseable end string gives 0, which LrcParser treats as having no end
        // time.
        this.endTimeMillis = parseTimeToMillis(endTime);
    }

    // 提取显示文本（去除所有时间标记）
    private String extractDisplayText(String content) {
        // 移除所有时间标记 [00:00.58]
        return content.replaceAll("\\[\\d{2}:\\d{2}\\.\\d{2,3}\\]", "");
    }

    // 将时间字符串转换为毫秒
    private long parseTimeToMillis(String timeStr) {
        // Null or empty input, a string without exactly one colon and one dot, or non-numeric
        // parts all give 0, the same value as a real 00:00.00 tag.
        if (timeStr == null || timeStr.isEmpty()) {
            return 0;
        }

        try {
            // 时间格式: mm:ss.xx 或 mm:ss.xxx
            String[] parts = timeStr.split(":");
            if (parts.length != 2) return 0;

            String[] secParts = parts[1].split("\\.");
            if (secParts.length != 2) return 0;

            int minutes = Integer.parseInt(parts[0]);
            int seconds = Integer.parseInt(secParts[0]);
            int milliseconds;

            // 处理 .xx 或 .xxx 格式
            if (secParts[1].length() == 2) {
                // Two digits are hundredths, so '.58' becomes 580 ms. Any other digit count is
                // taken as milliseconds as written, so '.5' becomes 5 ms.
                milliseconds = Integer.parseInt(secParts[1]) * 10; // 两位小数，扩展到毫秒
            } else {
                milliseconds = Integer.parseInt(secParts[1]);
            }

            // Example: '01:02.58' gives 60000 + 2000 + 580 = 62580 ms; the long literals carry the
            // sum in long arithmetic.
            return minutes * 60 * 1000L + seconds * 1000L + milliseconds;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Getters and Setters
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        // Recomputes the millisecond value so the string and the number stay in agreement.
        this.startTimeMillis = parseTimeToMillis(startTime);
    }

    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        this.endTimeMillis = parseTimeToMillis(endTime);
    }

    public String getContent() { return content; }
    public void setContent(String content) {
        this.content = content;
        this.displayText = extractDisplayText(content);
    }

    public String getDisplayText() { return displayText; }

    public boolean isHighlight() { return isHighlight; }
    /**
     * LyricAdapter colours rows by its own index and does not read this flag.
     */
    public void setHighlight(boolean highlight) { isHighlight = highlight; }

    public long getStartTimeMillis() { return startTimeMillis; }
    public long getEndTimeMillis() { return endTimeMillis; }

    @Override
    public String toString() {
        return "LyricItem{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", displayText='" + displayText + '\'' +
                ", isHighlight=" + isHighlight +
                ", startTimeMillis=" + startTimeMillis +
                ", endTimeMillis=" + endTimeMillis +
                '}';
    }
}
