/*
 * Builds a PDF with pdfjet, one image per page. The constructor opens the output file and sets
 * fixed metadata. addImageToDoc reads a JPEG and places it on its own A4 page, scaled uniformly to
 * fit and centred. close finishes the file, so calls run: construct, add images, close.
 */
package com.solvavel.crop.helper;

import com.pdfjet.A4;
import com.pdfjet.Image;
import com.pdfjet.PDF;
import com.pdfjet.Page;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CommonHelpers;

public class DSPDFDoc {

    public static final String EXT = ".pdf";

    public static final String DEFAULT_TITLE   = "Type-2-Cropping";
    public static final String DEFAULT_SUBJECT = "Type-2-Cropping";
    public static final String DEFAULT_AUTHOR  = "Example Author";

    public String mFileName = null;

    public PDF mPdf = null;

    /**
     * A null or empty name throws. "scan" becomes "scan.pdf", and a name ending in ".pdf" is kept.
     * The FileOutputStream creates or truncates the file right away.
     */
    public DSPDFDoc(String fileName) throws Exception {

        if(fileName == null || fileName.isEmpty()) {
            throw new Exception("File name not supplied, Cant create doc");
        }

        if(!fileName.endsWith(EXT)) {
            mFileName = CommonHelpers.concat(fileName, EXT);
        } else {
            mFileName = fileName;
        }

        mPdf = new PDF(new FileOutputStream(mFileName));
        addMetaData(mPdf, DEFAULT_TITLE, DEFAULT_SUBJECT, DEFAULT_AUTHOR);
    }

    /**
     * Page orientation comes from the unscaled image. For example, a 2000x1000 image gets
     * landscape A4 (842x595 points), so the factors are 0.421 and 0.595. The image scales by 0.421
     * to about 842x421 and is placed at x 0, y about 87.
     */
    private void addImageToPage(Image image) throws IOException {

        Page page = new Page( mPdf, getPageType(image));

        float scaleFactor = getScaleFactor(image, page);

        image.scaleBy(scaleFactor);
        float requiredWidth  = page.getWidth();
        float requiredHeight = page.getHeight();
        float imgWidth  = image.getWidth();
        float imgHeight = image.getHeight();

        image.setPosition((requiredWidth - imgWidth)  / 2.0f,
                          (requiredHeight - imgHeight)/ 2.0f);

        image.drawOn(page);

    }

    private void addMetaData(PDF pdf, String title, String subject, String author) {
        pdf.setTitle(title);
        pdf.setSubject(subject);
        pdf.setAuthor(author);
    }
    private float[] getPageType(Image image){

        float imageWidth  = image.getWidth();
        float imageHeight = image.getHeight();

        // A square image gets a portrait page.
        if(imageWidth > imageHeight){
            return A4.LANDSCAPE;
        }else { return A4.PORTRAIT; }

    }

    private float getScaleFactor(Image image, Page page) {

        float imageWidth  = image.getWidth();
        float imageHeight = image.getHeight();

        float requiredWidth  = page.getWidth();
        float requiredHeight = page.getHeight();

        float widthScaleFactor  = requiredWidth / imageWidth;
        float heightScaleFactor = requiredHeight / imageHeight;

        return Math.min(widthScaleFactor, heightScaleFactor);

    }

    /**
     * The stream is closed in finally even when decoding or drawing throws.
     */
    public void addImageToDoc(String filePath) throws Exception {

        InputStream is = new FileInputStream(new File(filePath));
        try {
            // pdfjet image type code for JPEG
            final int JPG_IMAGE_TYPE = 0;
            Image image = new Image(mPdf, is, JPG_IMAGE_TYPE);
            addImageToPage(image);
        } finally {
            is.close();
        }

    }

    /**
     * Must be called to finish the file; add no images after it.
     */
    public void close() throws IOException {
        mPdf.close();
    }
}
