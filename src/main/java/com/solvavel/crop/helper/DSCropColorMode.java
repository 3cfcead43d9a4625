package com.solvavel.crop.helper;

/**
 * The different color modes for a cropped image
 */
public enum DSCropColorMode {
    /**
     * AUTO and GREY transform the crop; ORIGINAL leaves colors unchanged.
     */
    AUTO,
    ORIGINAL,
    GREY
}
