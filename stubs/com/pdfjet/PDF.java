// Stand-in for PDFjet's PDF: writes a PDF 1.4 file to the stream; images as they come, pages, info and catalog on close.
package com.pdfjet;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * append counts every written byte into offset, and beginObject files each new object's start
 * offset under the next number. close writes each page's content stream and page object, then the
 * page tree, whose number is reserved first so pages can name their parent, then info and catalog;
 * the TreeMap then yields the cross-reference offsets in number order.
 */
public class PDF {
    private final OutputStream out;
    private long offset;
    private final Map<Integer, Long> xref = new TreeMap<>();
    final List<Page> pages = new ArrayList<>();
    private String title = "";
    private String subject = "";
    private String author = "";

    public PDF(OutputStream os) throws Exception {
        out = os;
        append("%PDF-1.4\n");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /** Writes the text as it is into the PDF being written. */
    public void append(String text) throws IOException {
        append(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    void append(byte[] bytes) throws IOException {
        out.write(bytes);
        offset += bytes.length;
    }

    int beginObject() throws IOException {
        int number = xref.size() + 1;
        xref.put(number, offset);
        append(number + " 0 obj\n");
        return number;
    }

    private static String literal(String s) {
        return "(" + s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")";
    }

    public void close() throws IOException {
        int pagesNumber = xref.size() + 1;
        xref.put(pagesNumber, -1L); // reserved, written after its kids
        StringBuilder kids = new StringBuilder();
        for (Page page : pages) {
            byte[] content = page.content.toString().getBytes(StandardCharsets.ISO_8859_1);
            int contentNumber = beginObject();
            append("<< /Length " + content.length + " >>\nstream\n");
            append(content);
            append("\nendstream\nendobj\n");
            StringBuilder xObjects = new StringBuilder();
            for (int image : page.images) {
                xObjects.append(" /Im").append(image).append(' ').append(image).append(" 0 R");
            }
            int pageNumber = beginObject();
            append(String.format(Locale.US, "<< /Type /Page /Parent %d 0 R /MediaBox [0 0 %.2f %.2f] "
                    + "/Resources << /XObject <<%s >> >> /Contents %d 0 R >>\nendobj\n",
                    pagesNumber, page.width, page.height, xObjects, contentNumber));
            kids.append(pageNumber).append(" 0 R ");
        }
        xref.put(pagesNumber, offset);
        append(pagesNumber + " 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size()
                + " >>\nendobj\n");
        int infoNumber = beginObject();
        append("<< /Title " + literal(title) + " /Subject " + literal(subject) + " /Author " + literal(author)
                + " /Producer (PDFjet stand-in) >>\nendobj\n");
        int catalogNumber = beginObject();
        append("<< /Type /Catalog /Pages " + pagesNumber + " 0 R >>\nendobj\n");
        long xrefOffset = offset;
        StringBuilder table = new StringBuilder("xref\n0 " + (xref.size() + 1) + "\n0000000000 65535 f \n");
        for (long objOffset : xref.values()) {
            table.append(String.format(Locale.US, "%010d 00000 n \n", objOffset));
        }
        append(table + "trailer\n<< /Size " + (xref.size() + 1) + " /Root " + catalogNumber + " 0 R /Info "
                + infoNumber + " 0 R >>\nstartxref\n" + xrefOffset + "\n%%EOF\n");
        out.close();
    }
}
