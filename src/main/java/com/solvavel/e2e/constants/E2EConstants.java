/*
 * Holds the string constants shared by the app's screens and network calls: user-facing messages,
 * lookup keys and endpoint URLs. Most endpoint URLs are built once, while the class loads, by
 * appending a path to SERVER_URL, which is itself copied from EcollectConstants at that moment.
 * Non-final URL fields can be rebuilt later by changeBaseUrl, which reads whatever SERVER_URL
 * holds when it runs. Fields it does not assign, and every final field, keep their load-time
 * value. A group of mutable static flags and counters near the end is state that any class can
 * read and change.
 */
package com.solvavel.e2e.constants;

/**
 * Every member is static, so an instance, made through the default constructor, carries nothing
 * that the class name does not already give.
 */
public class E2EConstants {
	
			
	//E2E PRODUCTS URL
    public static String ENTIGER_SALES_POC="http://203.0.113.10/MySqlEncollectSales";
	/**
	 * Full host URLs written out in this block do not use SERVER_URL, so neither the order of
	 * class loading nor changeBaseUrl changes them; the ENTIGER and ENSOURCE fields next to them
	 * are non-final, so any class can reassign them at run time.
	 */
	public static final String CLIENT_BANK_UAT_URL = "http://10.0.2.109/msbap";
	public static final String SALES_BANK_QA_URL = "http://203.0.113.10/MySqlEncollectSales";
	public static final String SALES_BANK_UAT_URL = "http://203.0.113.11/maritimeapi";

	//E2E Products API
	public static String ENTIGER_UMEED = "http://203.0.113.12/SalesApi";
	public static String ENTIGER_UMEED_QA =  "http://203.0.113.12/salesapi";
	public static String ENTIGER_UMEED_UAT =  "http://203.0.113.13:8090";
	public static String ENTIGER_UMEED_PROD = "http://203.0.113.14:8090";

	public static String ENSOURCE_UMEED = "http://203.0.113.15:6001/Flex5WebApi";
	public static String ENTIGER_FE = "http://203.0.113.12:8060";



	/**
	 * Compared and passed as text, so the string value is what matters, not the field name.
	 */
	public static final String FIR = "FIR";
	/**
	 * These hold only message text; the bounds they quote (age 21 to 60, income 25,000 to
	 * 10,00,000 in lakh-style grouping, that is 1,000,000, EMIs up to 5,00,000) are not checked
	 * anywhere in this class, so a changed bound in validation code leaves this wording stale
	 * until it is edited too.
	 */
	public static final String APP_AGE_ERR_MSG = "Applicants Age should be between 21 and 60.";
	public static final String EMP_STATUS_ERR_MSG = "Employment status is mandatory";
	public static final String GROSS_MONTHLY_INCOME_ERR_MSG ="Gross monthly income should be between 25,000 and 10,00,000.";
	public static final String INTEREST_RATE_ERR_MSG = "Interest rate should be between 0 and 20.";
	public static final String INTEREST_RATE_ERR = "Interest rate should not be  0.";
	public static final String LOAN_TERM_ERR_MSG = "Loan Term should be between 0 and 240.";
	
	
	public static final String TOTAL_CURRENT_EMIS_ERR_MSG = "Total current emi's should be between 0 and 5,00,000.";
	/**
	 * Carries a charset parameter; JSON_CONTENT_TYPE_ONLY is the same media type without it, so
	 * the two are not interchangeable where a header is matched exactly.
	 */
	public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";
	public static final String JSON_TO_OBJ_ERR = "Error while convert JSON to Object";
	public static final String OBJ_TO_JSON_ERR = "Error while convert Object to JSON";
	public static final String SAVE_ERROR = "Error while saving data";
	public static final String EDIT_CONTACT_SUCC_MSG="Contact details updated successfully";
	public static final String PREVIOUS_MESSAGE="Are you sure you want to go to previous page ?";
	public static final String DASHBOARD_MESSAGE="Are you sure you want to go to dashboard ?";
	public static final String HOME = "dashBoard";
	public static final String LOAN_CONDITION_OK = "Condition satisfied";
	public static final String EGL_ERRORMESSAGE="EGL is not supported in mobile. Please add EGL leads from browser";
	public static final String MANDATORY_FIELDS_ERR = "Please fill all mandatory fields";

	
	/**
	 * Copied once during static initialization, so later changes to the EcollectConstants field do
	 * not reach here or any URL built from it. Java runs static initializers in textual order, so
	 * this line has to stay above every field that concatenates SERVER_URL; moved below them,
	 * those fields would read null and begin with the text "null".
	 */
	public static String SERVER_URL = com.solvavel.ecollectCF.constants.EcollectConstants.SERVER_URL;
	/**
	 * Each SERVER_URL + path value is fixed at class load; with SERVER_URL equal to s, BRANCH_HUB
	 * becomes s + "/api/mvp/get/basebranches". None of the fields from here through
	 * LOGOUT_ATTENDENCE_GEO_LOCATION is reassigned in changeBaseUrl, so they keep that load-time
	 * base.
	 */
	public static String BRANCH_HUB = SERVER_URL+ "/api/mvp/get/basebranches";
	public static String GET_NATIONALITY = SERVER_URL+ "/api/mvp/get/countries";
	public static String GET_NATIONALITY_2 = SERVER_URL+ "/api/mvp/get/Nationality";
	public static String GET_SALES_CENTRE = SERVER_URL+ "/api/mvp/basebranch/list";
	/**
	 * The category name is already part of the query string here, unlike GET_PRODUCTS_GROUP and
	 * GET_LATEST_DISPOSITION_CODE, which stop at "=" so a category id is concatenated on by the
	 * caller.
	 */
	public static String GET_CAMPAIGN_SOURCE = SERVER_URL+ "/api/mvp/get/primaryCategoryItems?categoryMasterId=CampaignSource";
	public static String GET_ORGANISATION = SERVER_URL+ "/api/mvp/GetOrganization";
	public static String GET_RELATIONSHIP = SERVER_URL+ "/api/mvp/get/primaryCategoryItems?categoryMasterId=Relationship";
	public static String GET_OFFICE_DETAILS = SERVER_URL+ "/api/mvp/get/primaryCategoryItems?categoryMasterId=MarketingCommunications";
	public static String GET_CONVERSATION = SERVER_URL+ "/api/mvp/get/primaryCategoryItems?categoryMasterId=conversation";
	public static String GET_RESIDENCE_OWNERSHIP = SERVER_URL+ "/api/mvp/get/primaryCategoryItems?categoryMasterId=ResidenceOwnership";
	/**
	 * The search parameter is sent empty and only masterId is fixed.
	 */
	public static String GET_BANK_ACCOUNT_TYPE = SERVER_URL+ "/api/mvp/search/CategoryItems/?search=&masterId=AccountType";
	public static String LOGIN_GEO_LOCATION = SERVER_URL+ "/api/mvp/add/LoginFirstgeoTagDetails";
	public static String LOGIN_ATTENDENCE_GEO_LOCATION  = SERVER_URL+ "/api/mvp/add/userattendance";
	public static String LOGOUT_ATTENDENCE_GEO_LOCATION  = SERVER_URL+ "/api/mvp/edit/userattendance";
    /**
     * These three are the only fields above the message block that changeBaseUrl reassigns, each
     * to the same path as here, so after that call they follow the then-current SERVER_URL.
     */
    public static String GET_PROPERTY_USAGE = SERVER_URL + "/api/mvp/Lead/GetPropertyUsage/list/";
    public static String POST_FIR_DROPDOWN_VALUES = SERVER_URL + "/api/mvp/Lead/GetAllFirDropDowns";
    public static String POST_UPLOAD_DOC = SERVER_URL + "/api/mvp/lead/uploadDocs";

    /**
     * Parameter names whose text, not the constant name, is what gets sent, so the From/To pairs
     * must keep these exact spellings.
     */
    public static final String FROM_APPOINTMENT_DATE="appointmentFrom";
	public static final String TO_APPOINTMENT_DATE="appointmentTo";

	public static final String FROM_APPLICATION_DATE="doaFrom";
	public static final String TO_APPLICATION_DATE="doaTo";

	/**
	 * Three distinct tags naming the screen a flow was started from.
	 */
	public static final String FROM_MY_QUEUE = "myqueue";
	public static final String FROM_ADDLEADS = "addleads";
	public static final String FROM_MYLEADS = "myleads";



	/**
	 * The key text is "ProductName" under the name PRODUCT_ID and "SubProductName" under
	 * SUB_PRODUCT_ID, while PRODUCTID is a separate key with the text "productId"; go by the
	 * values, not the names.
	 */
	public static final String PRODUCT_POSITION = "productPosition";
	public static final String PRODUCT_GROUP_POSITION = "productGroupPosition";
	public static final String PRODUCT_ID = "ProductName";
	public static final String SUB_PRODUCT_ID = "SubProductName";
	public static final String PRODUCTID = "productId";

	public static final String SUB_PRODUCT_POSITION="subProductPosition";

	/**
	 * Message texts only; nothing in this class logs or shows them.
	 */
	public static final String VALIDATE_ERROR = "Error while validating data";
	public static final String SET_DATA_ERROR = "Error while setting data to views";
	public static final String CREATING_VIEWS_ERROR = "Error while creating views";
	public static final String SHAREDPREF_ERROR = "Error while extracting data from shared pref";
	public static final String MANDATORY_FIELD="Please enter the mandatory values marked in red below.";
	public static final String EGL_MYLEAD_VIEWMESSAGE="EGL is not supported in mobile. Please view EGL leads from browser";

	/**
	 * The string value is the store name, so data saved under the old text is not found under a
	 * new one; the two names keep level data and before-level data apart.
	 */
	public static final String SHAREDPREF_NAME = "LevelData";
	public static final String BEFORE_SHAREDPREF_NAME = "BeforeLevelData"; // shared pref for data loaded at before level.

	public static final String MOBILE_VALID_MSG = "Mobile number should be 10 digits only";
	public static final String EMAIL_VALID_MSG = "Please enter valid Email Id";

	public static final String ENTER_SEARCH_STRING = "Please enter product name/contact name";
	public static final String SELECT_SUB_PRO_ERR ="Please select the Sub Product name";
	public static final String SELECT_PRO_ERR ="Please select the Product name";
	
	public static final String SEARCH_ERR_LEAD = "Please enter mobile no/applicant name";
	public static final String ERR_SEARCH_RECENT_UPDATES = "Please enter lead name/product name";

	public static final String JSON_CONTENT_TYPE_ONLY = "application/json";

	public static final String UPLOAD_DOCS_SUCCESS_MSG = "Documents uploaded successfully..!";
	public static final String SIGNATURE = "SIGNATURE";
	public static final String SUBSCRIPTION = "Subscription";


	/**
	 * Rebuilt by changeBaseUrl with the same path, unlike UPLOADLEADDOC below, which has a fixed
	 * host and ignores SERVER_URL entirely.
	 */
	public static String UPLOADDOCS = SERVER_URL+ "/api/mvp/lead/leadUploadDocs";
	public static final String UPLOADLEADDOC = "http://devhost.example/e2emvpservices/api/mvp/account/profile/leaduploadidentificationdoc";

	public static final String ID_PROOF = "ID Proof";
	public static final String RESIDENT_PROOF = "Residence Proof";
	public static final String BANK_STATEMENT = "Bank Statement";
	public static final String INCOME_PROOF = "Income Proof";

	/**
	 * Typed as CharSequence, not String, so a parameter that needs a String takes it only through
	 * toString().
	 */
	public static final CharSequence NO_DOCS_AVAILABLE = "No documents are available to upload";
	public static final String ENTER_VALID_OPT_MSG = "Please enter valid OTP.";
	public static final String SMS_FAILED_MSG = "SMS failed, please try again later!";
	public static final String NO_CONTACT_DETAILS_MSG="Contact details are not available";



	public static final String OPT_MSG = "Enter the OTP number sent to your lead's phone";
	public static final String EKYC_MSG = "Have you taken permission from customer to proceed for E-KYC? ";
	public static final String EKYC_MSG1 = "Please note that the OTP will be sent to the Aadhaar linked mobile number only.";
	public static final String EN = "en";

	/**
	 * Ends at "categoryMasterId=", so the id is concatenated on: GET_LATEST_DISPOSITION_CODE + "X"
	 * gives SERVER_URL + ".../primaryCategoryItems/?categoryMasterId=X". changeBaseUrl does not
	 * reassign it.
	 */
	public static String GET_LATEST_DISPOSITION_CODE = SERVER_URL + "/api/mvp/get/primaryCategoryItems/?categoryMasterId=";

	public static final String CONTACT_HIDDEN_MSG = "Contact hidden successfully... ";
	public static final String CONTACT_UNHIDDEN_MSG = "Contact(s) unhidden successfully... ";
	public static final String INSERT_SIM_MSG = "Please insert the SIM";

	public static final String ORANGE = "ThemeName12";
	public static final String APP_THEME = "APP_THEME";
	//mvpapi

	public static String GET_PRODUCTS = 	SERVER_URL + "/api/mvp/search/CategoryItems/?search=&masterId=";
	/**
	 * Fixed host, like UPLOADLEADDOC; it neither follows SERVER_URL nor is touched by
	 * changeBaseUrl. The GET_PRODUCTS field just above ends at "masterId=", and changeBaseUrl
	 * later points it at a different path.
	 */
	public static final String GET_LEAD_DOCUMENT_LIST = "http://devhost.example/e2emvpservices/api/mvp/account/profile/master/identificationtypes";
	/**
	 * Fields ending in "=" expect one value appended, e.g. GET_DATA_FOR_BUSINESSTYPE + "7" asks
	 * for productId 7; an empty append sends the parameter with no value.
	 */
	public static String GET_DATA_FOR_BUSINESSTYPE = SERVER_URL + "/api/mvp/lead/getBusinessType?productId=";
	public static String GET_CUSTOM_FIELD = SERVER_URL + "/GetLeadfields?subProductId=";
	public static String CHECK_EXISTING_CUSTOMER = SERVER_URL + "/api/mvp/CheckExistingCustomer";
	public static String GET_EXISTING_CARDS = SERVER_URL + "/api/mvp/GetExistingCards";
	public static String GET_ELIGIBLE_CARDS = SERVER_URL + "/api/mvp/GetEligibleCards";
	public static String DEDUPE_CHECK = SERVER_URL + "/api/mvp/DedupeCheck";
	public static String GET_COMPANION_CARDS = SERVER_URL + "/api/mvp/GetCompanionCard";
	public static String POST_ADDLEAD_DATA = SERVER_URL + "/api/mvp/lead/add?SendOtp=";
	public static String UPDATE_LEAD = SERVER_URL + "/api/mvp/lead/update?level=";

	/**
	 * OTP= and Id= are left open for the code and the record id to be concatenated on.
	 */
	public static String GET_OTP = SERVER_URL + "/api/mvp/lead/verify/lead/otp?OTP=";
	public static String RESEND_OTP = SERVER_URL + "/api/mvp/resendOTP?Id=";
	public static String GET_LIST_OF_DOCUMENTS = SERVER_URL + "/api/mvp/lead/getleaddocdetails?subProductId=";
	public static String GET_PROFILE_ROLE = SERVER_URL + "/api/mvp/agent/viewbasicdetails";

	public static String UPLOAD_DOCUMENT = SERVER_URL + "/api/mvp/lead/upload/file";

	public static String UPLOAD_DOCUMENT_CURE = SERVER_URL + "/api/document/cure/upload";

	public static String POST_ADD_CONTACT = SERVER_URL + "/api/mvp/add/contact";
	public static String POST_SEARCH_CONTACT = SERVER_URL + "/api/mvp/search/Contact";
	public static String GET_VIEW_CONTACT_BY_ID = SERVER_URL + "/api/mvp/view/contact/";
	public static String PUT_EDIT_CONTACT = SERVER_URL + "/api/mvp/edit/contact";
	public static String GET_VIEW_LASTFIVE_CONTACT = SERVER_URL + "/api/mvp/view/five/contact";

	public static String POST_SEARCH_FAQS = SERVER_URL + "/api/mvp/search/faq?searchParameter=";
	public static String GET_VIEW_FAQS_BY_ID = SERVER_URL + "/api/mvp/view/faq/";
	public static String GET_VIEW_FAQS = SERVER_URL + "/api/mvp/faq/list";
	public static String GET_BUCKET_VAL = SERVER_URL + "/api/mvp/bucketmaster";
    /**
     * Ends at "categoryMasterId=", like GET_LATEST_DISPOSITION_CODE, but on the
     * publicPrimaryCategoryItems path; GET_AUCTION_TYPE below is the same path with the category
     * already filled in.
     */
    public static String GET_PRODUCTS_GROUP = SERVER_URL + "/api/mvp/get/publicPrimaryCategoryItems?categoryMasterId=";

	public static String GET_AUCTION_TYPE = SERVER_URL + "/api/mvp/get/publicPrimaryCategoryItems?categoryMasterId=auctionType";
	public static String GET_STAFF_COLL = SERVER_URL + "/api/mvp/Staff/List";
	public static String GET_AGENT_BY_AGENCY = SERVER_URL + "/api/mvp/agencyuser/AgentByagencyId/";
	public static String GET_MYACCOUNT_SUPERVISOR = SERVER_URL + "/api/mvp/Supervisormyaccount/list";
	public static String GET_MYPERFORMANCE_SUPERVISOR = SERVER_URL + "/api/mvp/supervisor/myperformance";
	public static String GET_AGENT_LIST = SERVER_URL + "/api/mvp/Agent/List";
	public static String GET_CITY_ALL = SERVER_URL + "/api/mvp/Master/All/City";
	public static String GET_BRANCH = SERVER_URL + "/api/mvp/basebranch/list";
	public static String GET_BRANCH_BASED_ON_CITY_NAMES = SERVER_URL+ "/api/mvp/master/citybasedbranch";
	public static String GET_AGENCY_NAMES = SERVER_URL + "/api/mvp/agencylist";

	public static String SEND_VIDEO_CALL_SMS = SERVER_URL+ "/api/mvp/SendSMSEmailOnVideoCall";

	public static String GET_VIEW_LAST_FIVE_PROGRAM= SERVER_URL+ "/api/mvp/product/program/view/five";
	public static String POST_SEARCH_PRODUCT_PROGRAM= SERVER_URL + "/api/mvp/search/getsearchproductprogram?ProductName=";
	public static String GET_VIEW_PRODUCT_BY_ID = SERVER_URL+ "/api/mvp/product/program/view/";

	public static String POST_SEARCH_MYLEAD = SERVER_URL + "/api/mvp/lead/search";
	public static String GET_VIEW_MYLEAD = SERVER_URL + "/api/mvp/lead/view/";
	public static String IS_LEAD_VERIFIED = SERVER_URL + "/api/mvp/lead/IsVerified/";
	public static String GET_PREVIEW_DOC = SERVER_URL + "/api/mvp/lead/getleaddocument";
	public static String PUT_UPDATE_ACTION = SERVER_URL + "/api/mvp/lead/update/action";
	/**
	 * The literal token "{fileName}" stays in the string; nothing in this class replaces it, so
	 * the caller has to substitute it before the request is sent.
	 */
	public static String GET_FILE = SERVER_URL + "/api/mvp/getimage?filename="+ "{fileName}";


	public static String GET_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentUpdates";
    public static String SEARCH_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentsearchlead?searchLead=";

	public static String SEARCH_LEAD_UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leaddocsSearch?searchparam=";

	public static String POST_LOAN_ELIGIBILITY_DATA = SERVER_URL + "/api/mvp/loaneligibility";

	public static String GET_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/Search";
	public static String GET_MY_APPOINTMENTS_COUNT = SERVER_URL + "/api/mvp/lead/myappointmentscount";
	public static String SEARCH_MY_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/QuickSearch?quickSearch=";
	/**
	 * Each master search ends at "search=", so the search text is concatenated on the end of the
	 * URL.
	 */
	public static String GET_COUNTYS = SERVER_URL + "/api/mvp/search/CountryMaster?search=";

	public static String GET_AREA = SERVER_URL + "/api/mvp/search/AreaMaster?search=";
	public static String GET_BANKNAME_LIST = SERVER_URL + "/api/mvp/lead/getBankName";
	public static String GET_STATES = SERVER_URL + "/api/mvp/search/StateMaster?search=";
	public static String GET_CITYS = SERVER_URL + "/api/mvp/search/CityMaster?search=";
	public static String GET_REGIONS = SERVER_URL + "/api/mvp/search/RegionMaster?search=";
	public static String GET_MYLEAD_SUMMARY = SERVER_URL+ "/api/mvp/leadSummary?Id=";
	public static String GET_BRANCH_PREFS=SERVER_URL+"/api/mvp/Branch/weblist";

	public static String GET_LEAD_SOUCRE_DETAILS = SERVER_URL + "/api/mvp/search/LeadSourceMaster?search=";
	public static String GET_MACHINE_TYPE = SERVER_URL + "/api/mvp/Machine/MachineType";
	public static String GET_MACHINE_MANUFACTURER = SERVER_URL + "/api/mvp/Machine/MachineManufacturer?machineType=";
	public static String GET_MACHINE_DEALER = SERVER_URL + "/api/mvp/Machine/MachineDealer?manufacturer=";
	public static String GET_MACHINE_MODEL = SERVER_URL + "/api/mvp/Machine/MachineModel?dealerName=";
	/**
	 * The pincode is concatenated directly after "pincode="; like the machine lookups above, this
	 * field is reset to the same path by changeBaseUrl.
	 */
	public static String GET_AREA_BY_PINCODE = SERVER_URL + "/api/mvp/AreasByPincode?pincode=";


	/**
	 * These three device fields are reassigned by changeBaseUrl to paths under /api/Account, so
	 * which server route is used depends on whether that method has run.
	 */
	public static String POST_REGISTER_NEW_DEVICE = SERVER_URL + "/api/mvp/addupdate/device";
	public static String POST_REGISTER_NEW_DEVICE_OTP_IMEI = SERVER_URL + "/api/mvp/device/validateotp";
	public static String POST_DEVICEID_AFTERLOGIN = SERVER_URL + "/api/mvp/device/verify";
	public static String GET_VALUE_FOR_COMFORTABLE_LOAN = SERVER_URL + "/api/mvp/LoanPeriodMaster/LoanPeriods?productId=";


	public static String POST_EKYC_OTP_REQUEST = SERVER_URL + "/api/mvp/ekycprocessOTPRequest";
	public static String POST_EKYC_OTP_VERIFICATION = SERVER_URL + "/api/mvp/ekycProcessRequest";
	public static String GET_SEARCH_MY_LEADS = SERVER_URL + "/api/mvp/lead/searchLeads";

	public static String GET_SEARCH_MY_QUEUE = SERVER_URL + "/api/mvp/lead/myqueue";

	/**
	 * GET_TEMPLATE_ID takes a context value and GET_TEMPLATE an id, both concatenated after "=".
	 */
	public static String GET_TEMPLATE_ID=SERVER_URL+"/api/mvp/dfb/gettemplatebytemplatecontext?context=";
	public static String GET_TEMPLATE=SERVER_URL+"/api/mvp/dfb/get/getDFBTemplate/?id=";

	public static String GET_CATEGORY_ID_BY_PARENT_ID = SERVER_URL + "/api/mvp/get/secondaryCategoryItemByParentId?parentId=";


	public static String GET_FIR_REPORT = SERVER_URL + "/api/mvp/Lead/GetFIRResult";

	public static String ADD_LEAD_UMEED = SERVER_URL + "/api/mvp/lead/addLead";
	/**
	 * Both lead-by-id fields hold the same text, so either one yields the same request once a
	 * leadId is appended.
	 */
	public static String GET_LEAD_BY_ID = SERVER_URL + "/api/mvp/lead/getleadbyid?leadId=";
	public static String GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS = SERVER_URL + "/api/mvp/lead/getleadbyid?leadId=";
	public static String EDIT_LEAD_UMEED = SERVER_URL + "/api/mvp/lead/editLead";
	/**
	 * Differs from EDIT_LEAD_UMEED only in the letter case of its last path segment.
	 */
	public static String EDIT_LEAD_UMEED_L3 = SERVER_URL + "/api/mvp/lead/EditLead";
	public static String SEND_OTP  = SERVER_URL + "/api/mvp/lead/SendOTP";
	public static String VERIFY_OTP  = SERVER_URL + "/api/mvp/lead/verifyOTP";
	public static String DELETE_CONTACT = SERVER_URL + "/api/mvp/delete/contact";


	public static String EDIT_CONTACT  = SERVER_URL + "/api/mvp/edit/contact";
	public static String GET_STATES_MASTER  = SERVER_URL + "/api/mvp/get/states";

	/**
	 * The state id is added as a trailing path segment here, while GET_CITY below takes it as the
	 * stateId query value.
	 */
	public static String GET_CITY_MASTER  = SERVER_URL + "/api/mvp/collectionstaff/CitiesByState/";
	public static String VIEW_CONTACT  = SERVER_URL + "/api/mvp/contact/";
	public static String UPDATE_LEAD_STATUS  = SERVER_URL + "/api/mvp/lead/UpdateLeadStatus";
	public static String GET_TODAYS_APPOINTMENT  = SERVER_URL + "/api/mvp/lead/getmyappointments";
	public static String GET_UPCOMING_MONTHS_APPOINTMENT  = SERVER_URL + "/api/mvp/lead/getmyupcomingappointments";

	public static String GET_KYN  = SERVER_URL + "/api/mvp/lead/getleadkyn";

	public static String INITIATE_CONDITIONAL_APPROVAL  = SERVER_URL + "/api/mvp/InitiateConditionalApproval";

	public static String GET_CITY  = SERVER_URL + "/api/mvp/get/citiesbystate?stateId=";

	public static String GET_CITY_AREA  = SERVER_URL + "/api/mvp/get/areaMasterBycity?cityId=";

	public static String GET_ALL_ASSIGN_PROGRAM = SERVER_URL + "/api/mvp/lead/queuenotification";


	public static String SEND_USER_LOCATIONS = SERVER_URL + "/api/mvp/geopostloggedinusercurrentlocation";
	public static String SEARCH_USER_CURRENT_LOCATION = SERVER_URL + "/api/mvp/geosearchusercurrentlocation";

	public static String GET_TITLE_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadTitleVerification";
	public static String ADD_TITLE_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addleadtitleverification";
	public static String ADD_VALUATION_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addLeadvaluation";
	public static String GET_VALUATION_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadvaluation";
	public static String GET_PD_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/GetLeadPersonalDiscussion";
	public static String ADD_PD_TAB_DETAILS = SERVER_URL + "/api/mvp/Saleslead/addleadpersonaldiscussion";
	public static String YAKEEN_VERIFICATION_PROCESS = SERVER_URL + "/api/mvp/YakeenVerificationProcess";


	/**
	 * Key text, compared with the YES and NO texts that follow.
	 */
	public static final String LEAD_CONTACTED_ONPHONE = "leadContactedOnPhone";
	public static final String YES = "Yes";
	public static final String NO = "No";

	public static final String SCREEN_TYPE = "title";
	public static final String APPLICATION_STATUS = "applicationStatus";

	public static final String LEVEL1_SAVED_MSG = "Lead(Level-1) details saved successfully.";		//are used for save status.
	public static final String LEVEL2_SAVED_MSG = "Lead(Level-2) details saved successfully.";		//are used for save status.
	public static final String LEVEL3_SAVED_MSG = "Lead(Level-3) details saved successfully.";  		//are used for save status.
	public static final String LEAD_SAVED_MSG = "Lead details saved successfully.";					//are used for save status.

	public static final String ACTION_NEEDED = "actionNeeded";

	/**
	 * Final, so changeBaseUrl cannot reassign it; it always keeps the SERVER_URL seen at class
	 * load.
	 */
	public static final String GET_WF_STATUS = SERVER_URL + "/api/mvp/lead/getWorkFlowStatus";

	/**
	 * Same path as GET_NATIONALITY_2 but final, so only the non-final twin can be rebuilt.
	 */
	public static final String NATIONALITY = SERVER_URL + "/api/mvp/get/Nationality";

	public static final String SECOUNDRY_LANGUAGE = "secondaryLanguage";
	public static final String LOAN_AMOUNT = "loanAmount";
    /**
     * Key names; the text, not the field name, is the key, and COUNTRY_CODE and CURRENCY are upper
     * case while APP_LOGO is not.
     */
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String BANK_LOGO = "BANK_ICON";
    public static final String APP_LOGO = "Applogo";
    public static final String CURRENCY = "CURRENCY";

    /**
     * Text forms of the lead levels; LEVEL_INDICATOR below is a separate int and is not derived
     * from these.
     */
    public static final String LEVEL1 = "level1";
	public static final String LEVEL2 = "level2";
	public static final String LEVEL3 = "level3";


	/**
	 * The "3 characters" in PLEASE_ENTER_AT_LEAST is wording only; this class enforces no length.
	 */
	public static final String NOT_FOUND = "No records found!";
	public static final String PLEASE_ENTER_AT_LEAST = "Please enter minimum 3 characters to perform the action";
	public static final String NO_DOC_FOUND = "No documents found!";
	public static final String TOAST_SEARCH_CONTACT = "No data found!";
	public static final String TOAST_RECENT_UPDATE_MSG = "No recent updates!";

	/**
	 * Mutable process-wide state: a value set by one class stays visible to every other until
	 * something resets it. Defaults are false, 0 and the empty string.
	 */
	public static boolean AREA_MYLEAD =false;
	public static int count =0;
	public static String value="";
	public static boolean AREA_MYLEAD_GUANATOR =false;
	public static boolean AREA_MYLEAD_COAPPLICANT_RESIDENCE =false;
	public static boolean AREA_MYLEAD_OFFICEAREA =false;
	public static boolean AREA_MYLEAD_DEALERAREA =false;
	/**
	 * Plain int counters starting at 0; this class never changes them after initialization.
	 */
	public static int ON_BACK_PRESSED =0;
	public static int LEVEL_INDICATOR =0;
	/**
	 * Non-final, so any class can reassign these key texts, unlike the final keys above.
	 */
	public static String CONTACT_OBJ = "contactObj";
	public static String IS_COMING_FROM_CONTACT = "isComingFromContact";

	/**
	 * Rebuilds a fixed list of endpoint fields from the current SERVER_URL. It never assigns
	 * SERVER_URL, so to retarget, set E2EConstants.SERVER_URL first and then call this; calling it
	 * again with the same SERVER_URL gives the same values. Fields absent from the body, such as
	 * BRANCH_HUB, GET_CITY or ADD_LEAD_UMEED, and every final field keep their class-load value.
	 * Several assignments use paths different from the initializers, so results depend on whether
	 * it has run.
	 */
	public static void changeBaseUrl() {


		// Switches GET_PRODUCTS from the search/CategoryItems path ending "masterId=" to
		// primaryCategoryItems ending "categoryMasterId=", so the appended value goes to a
		// different parameter.
		GET_PRODUCTS = 	SERVER_URL + "/api/mvp/get/primaryCategoryItems?categoryMasterId=";
		GET_DATA_FOR_BUSINESSTYPE = SERVER_URL + "/api/mvp/lead/getBusinessType?productId=";
		GET_CUSTOM_FIELD = SERVER_URL + "/GetLeadfields?subProductId=";

		POST_ADDLEAD_DATA = SERVER_URL + "/api/mvp/lead/add?SendOtp=";
		UPDATE_LEAD = SERVER_URL + "/api/mvp/lead/update?level=";

		GET_OTP = SERVER_URL + "/api/mvp/lead/verify/lead/otp?OTP=";
		RESEND_OTP = SERVER_URL + "/api/mvp/resendOTP?Id=";

		GET_LIST_OF_DOCUMENTS = SERVER_URL + "/api/mvp/lead/getleaddocdetails?subProductId=";
		GET_PROFILE_ROLE = SERVER_URL + "/api/mvp/agent/viewbasicdetails";
		// Moves uploads from the lead/upload/file path to account/upload/file.
		UPLOAD_DOCUMENT = SERVER_URL + "/api/mvp/account/upload/file";
		POST_ADD_CONTACT = SERVER_URL + "/api/mvp/add/contact";
		// Gains a "SearchParameter=" query, which the initial value lacks, so the search text can
		// then be appended.
		POST_SEARCH_CONTACT = SERVER_URL + "/api/mvp/search/contact?SearchParameter=";
		GET_VIEW_CONTACT_BY_ID = SERVER_URL + "/api/mvp/view/contact/";
		PUT_EDIT_CONTACT = SERVER_URL + "/api/mvp/edit/contact";
		GET_VIEW_LASTFIVE_CONTACT = SERVER_URL + "/api/mvp/view/five/contact";


		POST_SEARCH_FAQS = SERVER_URL + "/api/mvp/search/faq?searchParameter=";
		GET_VIEW_FAQS_BY_ID = SERVER_URL + "/api/mvp/view/faq/";
		GET_VIEW_FAQS = SERVER_URL + "/api/mvp/faq/list";


		GET_VIEW_LAST_FIVE_PROGRAM= SERVER_URL+ "/api/mvp/product/program/view/five";
		// Replaces the ProductName= search with a different path taking SearchParameter=.
		POST_SEARCH_PRODUCT_PROGRAM= SERVER_URL + "/api/mvp/product/program/search?SearchParameter=";
		GET_VIEW_PRODUCT_BY_ID = SERVER_URL+ "/api/mvp/product/program/view/";

		POST_SEARCH_MYLEAD = SERVER_URL + "/api/mvp/lead/search";
		GET_VIEW_MYLEAD = SERVER_URL + "/api/mvp/lead/view/";
		IS_LEAD_VERIFIED = SERVER_URL + "/api/mvp/lead/IsVerified/";
		// Now ends in "/", so an appended document id becomes a path segment instead of the
		// getleaddocument endpoint used before.
		GET_PREVIEW_DOC = SERVER_URL + "/api/mvp/lead/view/doc/";
		PUT_UPDATE_ACTION = SERVER_URL + "/api/mvp/lead/update/action";
		// After this runs the URL holds two literal tokens, {path} and {fileName}; filling only
		// {fileName} leaves "{path}" in the request.
		GET_FILE = SERVER_URL + "/api/mvp/account/get/file?path="+ "{path}" +"&fileName="+"{fileName}";
		GET_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentUpdates";
		SEARCH_RECENTUPDATES = SERVER_URL + "/api/mvp/lead/recentsearchlead?searchLead=";

		SEARCH_LEAD_UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leaddocsSearch?searchparam=";
		UPLOADDOCS = SERVER_URL + "/api/mvp/lead/leadUploadDocs";

		POST_LOAN_ELIGIBILITY_DATA = SERVER_URL + "/api/mvp/loaneligibility";

		GET_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/Search";
		GET_MY_APPOINTMENTS_COUNT = SERVER_URL + "/api/mvp/lead/myappointmentscount";
		SEARCH_MY_APPOINMENTS = SERVER_URL + "/api/mvp/MyAppointments/QuickSearch?quickSearch=";

		GET_COUNTYS = SERVER_URL + "/api/mvp/search/CountryMaster?search=";

		GET_STATES = SERVER_URL + "/api/mvp/search/StateMaster?search=";
		GET_CITYS = SERVER_URL + "/api/mvp/search/CityMaster?search=";
		GET_REGIONS = SERVER_URL + "/api/mvp/search/RegionMaster?search=";
		GET_MYLEAD_SUMMARY = SERVER_URL+ "/api/mvp/leadSummary?Id=";
		GET_BRANCH_PREFS=SERVER_URL+"/api/mvp/Branch/weblist";

		// Moves device registration out of /api/mvp; the after-login check now ends at
		// "deviceId=", so the id is concatenated on instead of sent some other way.
		POST_REGISTER_NEW_DEVICE = SERVER_URL + "/api/Account/RegisterNewDeviceFragment/VerifyUsername";
		POST_REGISTER_NEW_DEVICE_OTP_IMEI = SERVER_URL + "/api/Account/RegisterNewDeviceFragment/VerifyOTPOfNewDevice";
		POST_DEVICEID_AFTERLOGIN = SERVER_URL + "/api/Account/api/mvp/VerifyDeviceId?deviceId=";
		GET_VALUE_FOR_COMFORTABLE_LOAN = SERVER_URL + "/api/mvp/LoanPeriodMaster/LoanPeriods?productId=";
		GET_AREA = SERVER_URL + "/api/mvp/search/AreaMaster?search=";
		GET_LEAD_SOUCRE_DETAILS = SERVER_URL + "/api/mvp/search/LeadSourceMaster?search=";
		GET_BANKNAME_LIST = SERVER_URL + "/api/mvp/lead/getBankName";
		GET_MACHINE_TYPE = SERVER_URL + "/api/mvp/Machine/MachineType";
		GET_MACHINE_MANUFACTURER = SERVER_URL + "/api/mvp/Machine/MachineManufacturer?machineType=";
		GET_MACHINE_DEALER = SERVER_URL + "/api/mvp/Machine/MachineDealer?manufacturer=";
		GET_MACHINE_MODEL = SERVER_URL + "/api/mvp/Machine/MachineModel?dealerName=";
		GET_AREA_BY_PINCODE = SERVER_URL + "/api/mvp/AreasByPincode?pincode=";


		POST_EKYC_OTP_REQUEST = SERVER_URL + "/api/mvp/ekycprocessOTPRequest";
		POST_EKYC_OTP_VERIFICATION = SERVER_URL + "/api/mvp/ekycProcessRequest";
		// Reassigned to the same paths as their initializers, so only the SERVER_URL part can
		// change.
		GET_PROPERTY_USAGE = SERVER_URL + "/api/mvp/Lead/GetPropertyUsage/list/";
		POST_FIR_DROPDOWN_VALUES = SERVER_URL + "/api/mvp/Lead/GetAllFirDropDowns";
		POST_UPLOAD_DOC = SERVER_URL + "/api/mvp/lead/uploadDocs";
	}
}
