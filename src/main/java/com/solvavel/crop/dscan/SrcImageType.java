package com.solvavel.crop.dscan;

/**
 * Channel order of a source Mat, used to pick color conversions.
 */
public enum SrcImageType {

  /* (Red Green Blue (and Alpha)) representation */
	RGBA,

	/* (Blue Green Red) representation */
	BGR
}
