// Stand-in for PDFjet's Page: a page of the given size that collects the drawing operators of its images.
package com.pdfjet;

import java.util.ArrayList;
import java.util.List;

public class Page {
    final float width;
    final float height;
    final StringBuilder content = new StringBuilder();
    final List<Integer> images = new ArrayList<>();

    public Page(PDF pdf, float[] pageSize) {
        width = pageSize[0];
        height = pageSize[1];
        pdf.pages.add(this);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
