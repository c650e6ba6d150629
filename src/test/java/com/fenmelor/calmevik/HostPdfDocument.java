/*
 * Replaces PdfDocument under Robolectric by painting each page into a white bitmap, then writing
 * the finished bitmaps as a PDF 1.4 file with one full-page image per page. startPage opens a
 * bitmap behind the returned Page's canvas, finishPage files it, and writeTo serialises the list.
 * Calls must alternate startPage and finishPage, because the open page is held in one field.
 */
package com.fenmelor.calmevik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the host's PDF writer (Robolectric has none: its PdfDocument's native document is never
 * made, so a page can't start). Each page is drawn on a bitmap of the page's size; writeTo writes a PDF
 * whose pages are those pictures.
 */
@Implements(PdfDocument.class)
public class HostPdfDocument {

    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * The page between startPage and finishPage; a second startPage before finishPage replaces it
     * and its drawing is lost.
     */
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // A new bitmap is transparent (0x00000000), and writeTo drops alpha, so unpainted areas
        // would come out black without this fill.
        current.eraseColor(Color.WHITE);
        // Page's constructor is not public, so reflection builds one around a Canvas on the
        // bitmap; whatever the app draws on page.getCanvas() lands in current.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // The argument is ignored: the page finished is always the one last started.
        pages.add(current);
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Built in memory so each object's byte offset can be read from pdf.size() for the xref
        // table before anything reaches out.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        StringBuilder kids = new StringBuilder();
        // Object 1 is the catalog and 2 the page tree; page i takes 3+3i (page), 4+3i (contents),
        // 5+3i (image), e.g. the second page uses 6, 7 and 8. With no pages Kids is empty and
        // Count 0.
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight(), first = 3 + 3 * i;
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
                    + (first + 2) + " 0 R >> >> /Contents " + (first + 1) + " 0 R >>", null);
            // cm scales the unit square to w by h, so the image fills the page; for a 595×842 page
            // this is "q 595 0 0 842 0 0 cm /Im Do Q".
            byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.US_ASCII);
            object(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
            int[] argb = new int[w * h];
            page.getPixels(argb, 0, w, 0, 0, w, h);
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            // Closing the deflater finishes the zlib stream, so rgb.size() below is the full
            // compressed length.
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(rgb)) {
                for (int pixel : argb) {
                    // Keeps red, green and blue and drops alpha; 0xFF336699 becomes the bytes
                    // 0x33, 0x66, 0x99.
                    deflate.write(new byte[]{(byte) (pixel >> 16), (byte) (pixel >> 8), (byte) pixel});
                }
            }
            object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + rgb.size() + " >>", rgb.toByteArray());
        }
        int xref = pdf.size();
        // Each xref entry is exactly 20 bytes; entry 0 is the free head, so the count is the
        // object count plus one.
        StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(tail.toString().getBytes(StandardCharsets.US_ASCII));
        pdf.writeTo(out);
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) throws IOException {
        // The object number is the list size after adding, so objects are numbered in the order
        // they are written, and the offset points at "N 0 obj".
        offsets.add(pdf.size());
        pdf.write((offsets.size() + " 0 obj\n" + dictionary + "\n").getBytes(StandardCharsets.US_ASCII));
        if (stream != null) {
            pdf.write("stream\n".getBytes(StandardCharsets.US_ASCII));
            pdf.write(stream);
            pdf.write("\nendstream\n".getBytes(StandardCharsets.US_ASCII));
        }
        pdf.write("endobj\n".getBytes(StandardCharsets.US_ASCII));
    }
}
