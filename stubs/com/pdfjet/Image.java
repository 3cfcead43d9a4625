// Stand-in for PDFjet's Image: a JPEG written into the PDF as a DCTDecode image XObject, placed by its top-left corner.
package com.pdfjet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

public class Image {
    public static final int JPG = 0;

    private final int objNumber;
    private float w;
    private float h;
    private float x;
    private float y;

    public Image(PDF pdf, InputStream inputStream, int imageType) throws Exception {
        // Only JPEG is read here, and any other type throws, whereas PDFjet also reads PNG and BMP
        // images.
        if (imageType != JPG) {
            throw new Exception("Unsupported image type: " + imageType);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = inputStream.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        byte[] jpeg = buf.toByteArray();
        int[] frame = readFrame(jpeg);
        w = frame[0];
        h = frame[1];
        String colorSpace = frame[2] == 1 ? "/DeviceGray" : frame[2] == 4 ? "/DeviceCMYK" : "/DeviceRGB";
        objNumber = pdf.beginObject();
        pdf.append("<< /Type /XObject /Subtype /Image /Width " + frame[0] + " /Height " + frame[1]
                + " /ColorSpace " + colorSpace + " /BitsPerComponent 8 /Filter /DCTDecode /Length "
                + jpeg.length + " >>\nstream\n");
        pdf.append(jpeg);
        pdf.append("\nendstream\nendobj\n");
    }

    /** Width, height and component count from the JPEG's start-of-frame segment. */
    private static int[] readFrame(byte[] d) throws Exception {
        if (d.length < 4 || (d[0] & 0xff) != 0xFF || (d[1] & 0xff) != 0xD8) {
            throw new Exception("Not a JPEG image");
        }
        int i = 2;
        while (i + 9 < d.length) {
            if ((d[i] & 0xff) != 0xFF) {
                throw new Exception("Corrupt JPEG image");
            }
            int marker = d[i + 1] & 0xff;
            int len = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                int height = ((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff);
                int width = ((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff);
                return new int[] {width, height, d[i + 9] & 0xff};
            }
            i += 2 + len;
        }
        throw new Exception("JPEG image without a frame header");
    }

    public void scaleBy(float factor) {
        w *= factor;
        h *= factor;
    }

    public float getWidth() {
        return w;
    }

    public float getHeight() {
        return h;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void drawOn(Page page) {
        page.images.add(objNumber);
        // PDF space starts at the bottom left; the position is the image's top left from the page's top left.
        page.content.append(String.format(Locale.US, "q %.3f 0 0 %.3f %.3f %.3f cm /Im%d Do Q\n",
                w, h, x, page.height - y - h, objNumber));
    }
}
