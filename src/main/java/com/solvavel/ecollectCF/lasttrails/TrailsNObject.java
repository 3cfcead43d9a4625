package com.solvavel.ecollectCF.lasttrails;

import java.util.ArrayList;

/**
 * Holds the last N trail details together with the total trail count.
 */
public class TrailsNObject {

	/**
	 * Null until set; the getter hands back this same list, not a copy.
	 */
	private ArrayList<LastNTrailsPojo> lastNTrailDetails;

	/**
	 * Stored separately; nothing ties it to the list size.
	 */
	private int totalTrailCount;

	public ArrayList<LastNTrailsPojo> getLastNTrailDetails() {
		return lastNTrailDetails;
	}

	public int getTotalTrailCount() {
		return totalTrailCount;
	}

	public void setLastNTrailDetails(
			ArrayList<LastNTrailsPojo> lastNTrailDetails) {
		this.lastNTrailDetails = lastNTrailDetails;
	}

	public void setTotalTrailCount(int totalTrailCount) {
		this.totalTrailCount = totalTrailCount;
	}

}
