package com.solvavel.e2e.uploadDoc;

import java.util.ArrayList;
import java.util.List;

/**
 * Document types offered by the upload screen, filled there when empty and cleared by the case
 * screen before it opens the upload screen.
 */
public class UploadDoc_Helper {

	public static List<String> LIST_OF_DOCUMENT_TYPE = new ArrayList<String>();
}
