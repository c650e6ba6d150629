/*
 * Turns titled Markdown or plain text into shareable export files. createPdfFile wraps the title
 * by hand, converts the Markdown body to HTML and then to a StaticLayout, and draws that layout
 * page by page onto an A4-sized PdfDocument. createWordFile builds one HTML string from
 * WordSection entries and writes it as UTF-8 text. The two paths share the Markdown-to-HTML
 * renderer and the HTML escaping. shareFile then offers any produced file to other apps through a
 * FileProvider content URI.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** AI 智囊：导出 PDF / Word 文件并分享。 */
public final class AiBrainExportFileUtil {

    private AiBrainExportFileUtil() {
    }

    /**
     * Characters not allowed in file names are replaced with "_" and the result is trimmed. A
     * null, empty or all-invalid name falls back to defaultName, and the result is cut to
     * maxTitleLen chars; for example "a/b" becomes "a_b".
     */
    public static String buildSafeBaseName(String rawName, String defaultName, int maxTitleLen) {
        String base = TextUtils.isEmpty(rawName) ? defaultName : rawName;
        String safeBase = base.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        if (TextUtils.isEmpty(safeBase)) {
            safeBase = defaultName;
        }
        if (safeBase.length() > maxTitleLen) {
            safeBase = safeBase.substring(0, maxTitleLen);
        }
        return safeBase;
    }

    /**
     * Returns false on any IOException, and the finally block closes the document on both the
     * success and the failure path.
     */
    public static boolean createPdfFile(File pdfFile, String title, String content) {
        PdfDocument pdfDocument = new PdfDocument();
        try {
            if (pdfFile.getParentFile() != null && !pdfFile.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                pdfFile.getParentFile().mkdirs();
            }

            // 595 by 842 points is A4; with 48 of padding on each side the text column is 595 - 96
            // = 499 wide.
            int pageWidth = 595;
            int pageHeight = 842;
            int horizontalPadding = 48;
            int verticalPadding = 48;
            int contentWidth = pageWidth - horizontalPadding * 2;

            TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(Color.BLACK);
            titlePaint.setTextSize(18f);
            titlePaint.setFakeBoldText(true);

            TextPaint bodyPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            bodyPaint.setColor(Color.BLACK);
            bodyPaint.setTextSize(12f);

            // Title lines are wrapped here and drawn directly, while the body goes through a
            // StaticLayout below.
            List<String> titleLines = wrapPdfText(title, titlePaint, contentWidth);

            float lineSpacing = 8f;
            float titleStartY = verticalPadding + 0f;

            // Each title line takes font spacing plus 8; with no title this stays at 48, so the
            // body starts at round(48 + 14) = 62.
            float titleBlockBottom = titleStartY
                    + titleLines.size() * (titlePaint.getFontSpacing() + lineSpacing);

            float bodyGap = 14f;
            int bodyTopInPage = Math.round(titleBlockBottom + bodyGap);

            // Body paragraphs are 12pt and headings 16pt, and the empty label is "" so a blank
            // body renders as an empty paragraph.
            Spanned spanned = HtmlCompat.fromHtml(
                    renderMarkdownToHtml(content, 12, 16, ""),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
            );

            StaticLayout staticLayout = buildStaticLayout(spanned, bodyPaint, contentWidth);
            int totalLines = staticLayout.getLineCount();
            int currentLine = 0;
            int pageNumber = 1;

            // 逐页绘制正文：第一页先绘制标题，每页放入能完整容纳的行
            while (currentLine < totalLines || pageNumber == 1) {
                // The loop condition with pageNumber == 1 guarantees at least the first page,
                // which holds the title even when there is no body.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();

                float currentBodyTop;

                // Only the first page carries the title, and its body starts below the title
                // block; later pages start the body at the top padding.
                if (pageNumber == 1) {
                    float currentY = titleStartY;
                    for (String line : titleLines) {
                        canvas.drawText(line, horizontalPadding, currentY - titlePaint.ascent(), titlePaint);
                        currentY += titlePaint.getFontSpacing() + lineSpacing;
                    }
                    currentBodyTop = bodyTopInPage;
                } else {
                    currentBodyTop = verticalPadding + 0f;
                }

                // The body must end 48 above the page bottom at 794, so later pages get 794 - 48 =
                // 746 of height.
                int availableBodyHeight = (pageHeight - verticalPadding) - Math.round(currentBodyTop);
                int usedBodyBottomInPage = Math.round(currentBodyTop);

                // Each page draws a slice of the single StaticLayout, beginning where the previous
                // page stopped.
                if (availableBodyHeight > 0 && totalLines > 0 && currentLine < totalLines) {
                    int startLine = currentLine;
                    int startTop = staticLayout.getLineTop(startLine);
                    int allowedBottom = startTop + availableBodyHeight;
                    int endLine = startLine;
                    while (endLine < totalLines && staticLayout.getLineBottom(endLine) <= allowedBottom) {
                        endLine++;
                    }
                    // A line taller than the whole space is still placed alone, so currentLine
                    // always advances and the loop ends.
                    if (endLine == startLine) {
                        endLine = Math.min(totalLines, startLine + 1);
                    }
                    currentLine = endLine;
                    int endBottom = staticLayout.getLineBottom(currentLine - 1);
                    int clipHeight = endBottom - startTop;

                    canvas.save();
                    // The translate moves layout position startTop to the page's body top, and the
                    // clip, in layout coordinates, hides the lines above and below this page's
                    // slice.
                    canvas.translate(horizontalPadding, usedBodyBottomInPage - startTop);
                    canvas.clipRect(0, startTop, contentWidth, startTop + clipHeight);
                    staticLayout.draw(canvas);
                    canvas.restore();
                }

                pdfDocument.finishPage(page);
                pageNumber++;

                // With body lines the loop goes back to its condition and stops once every line is
                // drawn; with none, only the title page is made.
                if (totalLines > 0) {
                    continue;
                }

                break;
            }

            // The stream is closed by try-with-resources before the document is closed in finally.
            try (FileOutputStream outputStream = new FileOutputStream(pdfFile)) {
                pdfDocument.writeTo(outputStream);
                outputStream.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            pdfDocument.close();
        }
    }

    public static boolean shareFile(Activity activity, File file, String mimeType, String chooserTitle) {
        // Returns false without launching anything if the activity is going away or the file does
        // not exist.
        if (activity.isFinishing() || activity.isDestroyed() || !file.exists()) {
            return false;
        }
        try {
            // The authority is the package name plus ".provider" and must match the app's declared
            // FileProvider; a file outside its configured paths throws, which is caught below and
            // returns false.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(mimeType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The ClipData, together with the read-grant flag on both the send intent and the
            // chooser, lets the receiving app open the content URI.
            shareIntent.setClipData(ClipData.newRawUri(file.getName(), uri));
            Intent chooser = Intent.createChooser(shareIntent, chooserTitle);
            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(chooser);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 导出 Word：多节标题 + Markdown/纯文本，Word 内带 charset。
     *
     * @param docFile     输出文件
     * @param titleFontPt 节标题与 Markdown 标题字号（pt）
     * @param bodyFontPt  正文字号（pt）
     * @param emptyText   正文为空时的占位文本
     */
    public static boolean createWordFile(File docFile, List<WordSection> sections, int titleFontPt, int bodyFontPt, String emptyText) {
        // The Word file is plain HTML text; its UTF-8 writer matches the charset declared in the
        // HTML head.
        try {
            if (docFile.getParentFile() != null && !docFile.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                docFile.getParentFile().mkdirs();
            }
            String html = buildWordHtml(sections, titleFontPt, bodyFontPt, emptyText);
            try (BufferedWriter w = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(docFile), StandardCharsets.UTF_8))) {
                w.write(html);
                w.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * pt is the size for titles and headings and pt2 the body size; each section becomes a bold
     * title paragraph followed by its content.
     */
    private static String buildWordHtml(List<WordSection> sections, int pt, int pt2, String emptyContentFallback) {
        StringBuilder html = new StringBuilder();
        html.append("<html><head><meta charset='UTF-8'></head><body>");
        for (WordSection s : sections) {
            html.append("<p style='font-size:")
                    .append(pt)
                    .append("pt;font-weight:bold;'>")
                    .append(escapeHtml(s.title))
                    .append("</p>");
            // Markdown headings reuse the section title size, so both show at the same pt.
            if (s.markdown) {
                html.append(renderMarkdownToHtml(s.content, pt2, pt, emptyContentFallback));
            } else {
                html.append(renderPlainToHtml(s.content, pt2, emptyContentFallback));
            }
        }
        html.append("</body></html>");
        return html.toString();
    }

    /**
     * Each line becomes its own paragraph, so "a\n\nb" gives three paragraphs with an empty middle
     * one; the empty label replaces blank content.
     */
    private static String renderPlainToHtml(String content, int pt2, String emptyLabel) {
        String safe = ensureNotEmpty(content, emptyLabel);
        safe = safe.replace("\r", "");
        // A limit of -1 keeps trailing empty strings, so no blank line inside the trimmed text is
        // dropped.
        String[] lines = safe.split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append("<p style='font-size:").append(pt2).append("pt;'>")
                    .append(escapeHtml(line))
                    .append("</p>");
        }
        return sb.toString();
    }

    /**
     * A line-by-line state machine: inOl and inUl track an open list, and any line of another kind
     * closes it first. For example, "1. x\n2. y\n- z" becomes an ol holding x and y, then a ul
     * holding z.
     */
    private static String renderMarkdownToHtml(String markdown, int pt2, int pt, String emptyLabel) {
        String safeMarkdown = ensureNotEmpty(markdown, emptyLabel);
        safeMarkdown = safeMarkdown.replace("\r", "");
        String[] lines = safeMarkdown.split("\n", -1);
        StringBuilder html = new StringBuilder();

        // A heading needs one to six "#" followed by whitespace, so "#title" stays a plain
        // paragraph. The written list number is discarded, and the numbers come from the ol
        // element.
        Pattern headingPattern = Pattern.compile("^\\s*#{1,6}\\s+(.*)$");
        Pattern orderedPattern = Pattern.compile("^\\s*(\\d+)\\.\\s+(.*)$");
        Pattern unorderedPattern = Pattern.compile("^\\s*[-*+]\\s+(.*)$");

        boolean inOl = false;
        boolean inUl = false;
        for (String rawLine : lines) {
            String line = rawLine == null ? "" : rawLine;
            Matcher headingMatcher = headingPattern.matcher(line);
            Matcher orderedMatcher = orderedPattern.matcher(line);
            Matcher unorderedMatcher = unorderedPattern.matcher(line);

            // Headings are tested first, so "# 1. x" becomes a heading, not a list item.
            if (headingMatcher.matches()) {
                if (inOl) {
                    html.append("</ol>");
                    inOl = false;
                }
                if (inUl) {
                    html.append("</ul>");
                    inUl = false;
                }
                html.append("<p style='font-size:").append(pt).append("pt;font-weight:bold;'>")
                        .append(renderInlineMarkdownToHtml(headingMatcher.group(1)))
                        .append("</p>");
            } else if (orderedMatcher.matches()) {
                if (inUl) {
                    html.append("</ul>");
                    inUl = false;
                }
                if (!inOl) {
                    html.append("<ol style='font-size:").append(pt2).append("pt;'>");
                    inOl = true;
                }
                html.append("<li>")
                        .append(renderInlineMarkdownToHtml(orderedMatcher.group(2)))
                        .append("</li>");
            } else if (unorderedMatcher.matches()) {
                if (inOl) {
                    html.append("</ol>");
                    inOl = false;
                }
                if (!inUl) {
                    html.append("<ul style='font-size:").append(pt2).append("pt;'>");
                    inUl = true;
                }
                html.append("<li>")
                        .append(renderInlineMarkdownToHtml(unorderedMatcher.group(1)))
                        .append("</li>");
            } else {
                if (inOl) {
                    html.append("</ol>");
                    inOl = false;
                }
                if (inUl) {
                    html.append("</ul>");
                    inUl = false;
                }
                html.append("<p style='font-size:").append(pt2).append("pt;'>")
                        .append(renderInlineMarkdownToHtml(line))
                        .append("</p>");
            }
        }

        // Closes a list still open when the text ends with list items.
        if (inOl) {
            html.append("</ol>");
        }
        if (inUl) {
            html.append("</ul>");
        }
        return html.toString();
    }

    /**
     * Escapes first and then inserts <b>, so the added tags are not escaped. Non-greedy matching
     * turns "**a** and **b**" into two bold spans. Double spaces become &nbsp; pairs so HTML does
     * not collapse them.
     */
    private static String renderInlineMarkdownToHtml(String text) {
        String safeText = escapeHtml(text == null ? "" : text);
        return safeText
                .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                .replace("  ", "&nbsp;&nbsp;");
    }

    /**
     * Returns the label for null, empty or whitespace-only content; otherwise returns the trimmed
     * text.
     */
    private static String ensureNotEmpty(String content, String label) {
        if (TextUtils.isEmpty(content)) {
            return label;
        }
        String trim = content.trim();
        return TextUtils.isEmpty(trim) ? label : trim;
    }

    /**
     * & is replaced first so the ampersands in &lt; and &gt; are not escaped again. Quotes stay as
     * they are; the output is only used as element text here.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return "";
        }
        return text
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }

    /**
     * Splits on newlines and breaks each paragraph by measured width, character by character
     * rather than at word boundaries. An empty paragraph yields one blank line, and an empty title
     * yields no lines at all.
     */
    private static List<String> wrapPdfText(String text, TextPaint textPaint, int maxWidth) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return lines;
        }
        String normalized = text.replace("\r", "");
        String[] paragraphs = normalized.split("\n", -1);
        for (String paragraph : paragraphs) {
            if (TextUtils.isEmpty(paragraph)) {
                lines.add("");
                continue;
            }
            int startIndex = 0;
            while (startIndex < paragraph.length()) {
                int count = textPaint.breakText(paragraph.substring(startIndex), true, maxWidth, null);
                // When not even one character fits, a single character is forced onto the line so
                // startIndex always moves forward.
                if (count <= 0) {
                    lines.add(paragraph.substring(startIndex, startIndex + 1));
                    startIndex++;
                } else {
                    lines.add(paragraph.substring(startIndex, startIndex + count));
                    startIndex += count;
                }
            }
        }
        return lines;
    }

    /**
     * Left-aligned layout with 6 extra units between lines and no font padding; its line tops and
     * bottoms drive the page slicing.
     */
    private static StaticLayout buildStaticLayout(CharSequence text, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setLineSpacing(6f, 1.0f)
                .build();
    }

    private static float spToPx(float sp, float density) {
        return sp * density;
    }

    /**
     * One exported part: a heading plus content that is rendered as Markdown when markdown is true
     * and as plain lines otherwise.
     */
    public static final class WordSection {
        public final String title;
        public final String content;
        public final boolean markdown;

        public WordSection(String title, String content, boolean markdown) {
            this.title = title;
            // Null content is stored as ""; a null title is left as is and escapes to "".
            this.content = content == null ? "" : content;
            this.markdown = markdown;
        }
    }
}
