package com.solvavel.commons.constants;

import com.solvavel.ecollectCF.constants.EcollectConstants;

public class CommonECollectURLs {

	public static String LOGINPOSTURL = EcollectConstants.SERVER_URL + "/api/mvp/login/token";
	public static String GET_MY_PROFILE = EcollectConstants.SERVER_URL + "/api/mvp/agent/viewbasicdetails";
	public static String GET_MY_PROFILE_BANKUSER = EcollectConstants.SERVER_URL + "/api/mvp/bankuser/profile/";
	public static String ADD_ATTENDANCE = EcollectConstants.SERVER_URL + "/api/mvp/add/userattendance";
	public static String CREATE_USER_REGISTER = EcollectConstants.SERVER_URL + "/api/mvp/user/register";
	public static String POST_REGISTRATION_DATA = EcollectConstants.SERVER_URL + "/api/mvp/user/registration";
	public static String GETROLES = EcollectConstants.SERVER_URL + "/api/mvp/get/roles/";
	public static String GETVERIFICATIONDOCUMENTLIST = EcollectConstants.SERVER_URL + "/api/mvp/get/verificationdocuments";
	public static String VALIDATEAGENCYCODE = EcollectConstants.SERVER_URL + "/api/mvp/agency/validate?code=";
	public static String UPLOAD_PROFILE_IMAGE = EcollectConstants.SERVER_URL + "/api/mvp/upload/profileimage";
	public static String UPLOAD_IDPROOF_DOCS = EcollectConstants.SERVER_URL + "/api/mvp/upload/idproof";
	public static String POST_EMAIL_TO_SERVER_PASS_CHANGE = EcollectConstants.SERVER_URL + "/api/mvp/password/forgot";
	public static String POST_OTP_TO_SERVER_PASS_CHANGE = EcollectConstants.SERVER_URL + "/api/mvp/password/verifyotp?otp=";
	public static String RESET_PASSWORD_PASS_CHANGE = EcollectConstants.SERVER_URL + "/api/mvp/password/reset";
	public static String GET_IMAGE_SLIP = EcollectConstants.SERVER_URL + "/api/mvp/get/file?filePath=";
	public static String GET_IMAGE_Name = EcollectConstants.SERVER_URL + "/api/mvp/getimage?filename=";
	public static String UPDATE_MOBILENO_WITH_OTP = EcollectConstants.SERVER_URL + "/api/mvp/user/updatemobileno";
	public static String RESEND_VERIFICATION_CODE = EcollectConstants.SERVER_URL + "/api/mvp/user/resendverificationcode";
}
