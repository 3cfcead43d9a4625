/*
 * Endpoint addresses for the legal and repossession workflows. Each is built from ecollectCF's
 * SERVER_URL when this class loads, so the two next-status and two update-status paths share that
 * server.
 */
package com.solvavel.e2e.constants;

public class EcollectConstants {

	public static String CURRENT_APP_STATUS = com.solvavel.ecollectCF.constants.EcollectConstants.SERVER_URL + "/api/mvp/legal/nextstatus";
	public static String REPO_NEXT_APP_STATUS = com.solvavel.ecollectCF.constants.EcollectConstants.SERVER_URL + "/api/mvp/repossession/nextstatus";
	public static String UPDATE_WF_STATUS = com.solvavel.ecollectCF.constants.EcollectConstants.SERVER_URL + "/api/mvp/legal/updatestatus";
	public static String UPDATE_REPO_WF_STATUS = com.solvavel.ecollectCF.constants.EcollectConstants.SERVER_URL + "/api/mvp/repossession/updatestatus";
}
