/*
 * Static helpers that start each client request to the collection back end. Each method picks an
 * endpoint (usually a constant, sometimes with caller text appended), builds an authorization
 * value and optional JSON body, and constructs a PostToServer, GetFromServer or GetPdfFromServer
 * bound to the caller's Context, Activity or Fragment. It then executes that object and returns
 * it. Most authenticated calls pass HomeFragment.agentObj and a "Bearer " builder to
 * CommonHelpers.appendAccessToken, while a few read the token from the User singleton or take it
 * from the caller, and login, registration and password-reset calls pass null instead. Because
 * agentObj and the User singleton are shared static state, each request uses whatever they hold at
 * the moment it is built; the class keeps no state of its own.
 */
package com.solvavel.ecollectCF.connection;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.activity.ChangePasswordFragment;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.GetPdfFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonHelpers;

/**
 * Holds only static methods and no fields; each call creates a new request object, so returned
 * objects are never shared between calls.
 */
public class ServerAPIWrapper {

    /**
     * Posts the caller's JSON to the account-details endpoint. PostToServer.execute calls here
     * pass four arguments in a fixed order: URL, content type, authorization value, body.
     */
    public static PostToServer getAccountDetails(Context context, String json) {

        // The result of execute is cast back to PostToServer so the caller keeps the concrete type
        // it constructed.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GETACCOUNTDETAILS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }
    /**
     * Builds the body for the last-three-feedback request as a fresh JSONObject holding the
     * account number and a fixed count of 3, e.g. "A1" gives {"accountNo":"A1","count":3}. Each
     * key is added once to an empty object, so accumulate stores plain values rather than arrays.
     */
    private static String createJonLastThreeFeedback(String accountNo){
        JSONObject jobject = new JSONObject();
        try {
            jobject.accumulate("accountNo",accountNo);
            jobject.accumulate("count",3);

        } catch (JSONException e) {
            // A JSONException is only printed; the method still serializes whatever was added
            // before the failure.
            e.printStackTrace();
        }

        return jobject.toString();

    }
    /**
     * Paged overload used by getLastNFeedbackDetails: count is fixed at 5, and the caller's count
     * and offset go under take and skip. Example: ("A1", 10, 20) yields accountNo "A1", count 5,
     * take 10, skip 20.
     */
    private static String createJonLastThreeFeedback(String accountNo,int count,int offset){
        JSONObject jobject = new JSONObject();
        try {
            jobject.accumulate("accountNo",accountNo);
            jobject.accumulate("count",5);
            jobject.accumulate("take",count);
            jobject.accumulate("skip",offset);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobject.toString();

    }

    /**
     * Targets a fixed absolute URL instead of an endpoint constant. The caller's string is joined
     * onto it by CommonHelpers.concat and sent with null content type, authorization and body, so
     * anything the request needs must already be in that string.
     */
    public static PostToServer callConferenceCallIKONTEL(Context context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(CommonHelpers.concat("http://dial.123ivr.in:5555/CALLPATCHAPI/patchcall.jsp", jsonObject), null, null, null);

    }

    /**
     * Posts the payment-link request JSON with the shared Bearer value.
     */
    public static PostToServer postPaymentLink(Context context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_PAYMENT_LINK, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);


    }

    /**
     * Posts disposition-code request JSON; _getDispCode sends the same request bound to a
     * Fragment.
     */
    public static PostToServer getDispCode(Context context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(EcollectConstants.DISP_CODE, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);


    }

    /**
     * Same URL, content type, header and body as getDispCode. Only the owner of the task differs:
     * a Fragment instead of a Context.
     */
    public static PostToServer _getDispCode(Fragment fragment, String jsonObject) {

        return (PostToServer) new PostToServer(fragment).execute(EcollectConstants.DISP_CODE, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * GetFromServer.execute calls here mostly pass two arguments, the URL and the authorization
     * value, with no body.
     */
    public static GetFromServer createDeposit(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_BATCH_DIALOG, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static PostToServer proceedDeposit(Context context, String jsonObject) {

        // The body sent is always the literal empty JSON object "{}".
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CREATE_BATCH_DIALOG_PROCEED, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), "{}");

    }

    /**
     * Posts deposit-slip JSON to the deposit creation endpoint.
     */
    public static PostToServer postDepositSlip(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CREATE_DEPOSIT_POST, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Requests a deposit slip by posting the caller's JSON.
     */
    public static PostToServer getDepositSlip(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_DEPOSIT_SLIP, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * The argument becomes a path segment rather than a body, e.g. "X" gives CREATE_DEPOSIT_SEARCH
     * + "/X". Nothing is encoded here, so a '/' or space in it changes the path as sent.
     */
    public static GetFromServer getDepositSearchList(Context context, String jsonObject) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_DEPOSIT_SEARCH + "/" + jsonObject, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    /**
     * Same path-segment scheme as getDepositSearchList, against the dialog search endpoint.
     */
    public static GetFromServer getDepositSearchList_dialog(Context context, String jsonObject) {


        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_DEPOSIT_SEARCH_DIALOG + "/" + jsonObject, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    /**
     * The caller's string is appended after a '/' to VIEW_SLIP_API, unencoded.
     */
    public static GetFromServer getDepositViewList(Context context, String jsonObject) {


        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.VIEW_SLIP_API + "/" +  jsonObject, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    /**
     * Posts disposition-code data for validation with the shared Bearer value.
     */
    public static PostToServer getDispCodeValidation(Context context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(EcollectConstants.DISP_CODE_VALIDATE, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Posts settlement JSON; submitsettlementDocsData posts related JSON to the media endpoint.
     */
    public static PostToServer submitsettlement(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POST_SETTLEMENT, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Sends the documents step as a JSON body; postRequestSettleData sends files instead.
     */
    public static PostToServer submitsettlementDocsData(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POST_SETTLEMENT_UPLOADMEDIA, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }


    /**
     * Posts the caller's trip JSON to the my-trips endpoint.
     */
    public static PostToServer postMyTrips(Context context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_TRIPS_URL, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Posts to the GET_OTP endpoint with the shared Bearer value and caller JSON.
     */
    public static PostToServer postOTPSkipped(Context context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_OTP, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);
    }

    /**
     * Posts the entered OTP JSON to the verification endpoint; uses the same header scheme as
     * postOTPSkipped.
     */
    public static PostToServer verfiyOTP(Context context, String jsonObject) {
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VERIFY_OTP, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);
    }

    /**
     * The caller supplies the complete URL; nothing is prefixed or appended here.
     */
    public static GetFromServer getBranchesAPi(Context context, String jsonObjectus) {

        // The token is read but not sent with this request.
        User.getInstance().getAccess_token();
        // Only the URL is passed, so no authorization argument reaches GetFromServer.
        return (GetFromServer) new GetFromServer(context).execute(jsonObjectus);
    }

    /**
     * Login post bound to a Fragment; null is passed for the authorization value.
     */
    public static PostToServer authenticateUser(Fragment context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.LOGINPOSTURL, "application/json; charset=UTF-8", null, jsonObject);
    }

    public static PostToServer authenticateLoginOtp(Fragment context, String jsonObject,Context con) {
        // A null Fragment falls back to the Context con; a non-null Fragment is used and con is
        // ignored. Both branches post the same URL and body with no authorization value.
        if(context==null)
        return (PostToServer) new PostToServer(con).execute(EcollectConstants.LOGIN_OTP, "application/json; charset=UTF-8", null, jsonObject);
        else
            return (PostToServer) new PostToServer(context).execute(EcollectConstants.LOGIN_OTP, "application/json; charset=UTF-8", null, jsonObject);

    }

    /**
     * Registration post with no authorization value; getTokenForCreatedUser sends the identical
     * request.
     */
    public static PostToServer createUserLogin(Context context, String jsonObject) {


        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8", null, jsonObject);


    }

    public static GetFromServer getRoles(Context context, String str) {

        // str is appended directly to GETROLES. This call passes three arguments (URL, content
        // type, null authorization), one more than most GetFromServer calls here.
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GETROLES + str, "application/json; charset=UTF-8", null);
    }

    public static PostToServer searchParameters(Context context, String json) {

        // Posts account search criteria with the shared Bearer value.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEARCH_ACCOUNT, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }


    /**
     * Unlike most authenticated calls, builds the value as "Bearer " plus
     * User.getInstance().getAccess_token(), so it depends on the User singleton rather than
     * HomeFragment.agentObj.
     */
    public static GetFromServer getAllocatedAccountNumbers(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETACCOUNTSALLOCATIONS, CommonHelpers.newBuilder("Bearer ").append(User.getInstance().getAccess_token()).toString());

    }

    /**
     * Same User-singleton Bearer value as getAllocatedAccountNumbers, against the receipt
     * allocation endpoint.
     */
    public static GetFromServer getAllocatedReceiptsNumbers(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETRECEIPTSALLOCATIONS, CommonHelpers.newBuilder("Bearer ").append(User.getInstance().getAccess_token()).toString());

    }

    /**
     * Same User-singleton Bearer value, against the my-accounts endpoint.
     */
    public static GetFromServer getMyAccounts(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.MY_ACCOUNT_API, CommonHelpers.newBuilder("Bearer ").append(User.getInstance().getAccess_token()).toString());

    }


    /**
     * Posts receipt JSON with the shared Bearer value.
     */
    public static PostToServer postReceipt(Context context, String json) {


        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POSTRECEIPT, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * The argument is appended straight to GET_PRODUCTS with no separator added here, so it must
     * carry any '/' it needs.
     */
    public static GetFromServer getProductList(Context context, String jsonObject) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_PRODUCTS + jsonObject, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    /**
     * Sub-product variant: same direct append, onto GET_SUB_PRODUCTS.
     */
    public static GetFromServer getSubProductList(Context context, String jsonObject) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_SUB_PRODUCTS + jsonObject, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    /**
     * Picks the endpoint by case type. "repo" in any letter case, such as "Repo" or "REPO",
     * selects REPO_CASE_STATUS. Every other value, including the empty string, selects
     * LEGAL_CASE_STATUS. A null status throws NullPointerException before any request is built.
     */
    public static GetFromServer getCaseStatus(Context context, String status) {

        if (status.equalsIgnoreCase("repo")) {
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.REPO_CASE_STATUS, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));
        } else {
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.LEGAL_CASE_STATUS, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

        }

    }

    /**
     * Activity-bound GET of payment modes with the shared Bearer value.
     */
    public static GetFromServer getPaymentModeApi(Activity activity) {

        return (GetFromServer) new GetFromServer(activity).execute(EcollectConstants.PAYMENT_MODE_API, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));
    }

    /**
     * GET of the repossession agency list; the URL is fixed.
     */
    public static GetFromServer getAgency(Context context, String status) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.REPO_AGENCY, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }
    /**
     * The authorization value is "Bearer " joined with the usertype argument by
     * CommonHelpers.concat, so the caller supplies everything after the prefix instead of using
     * agentObj.
     */
    public static GetFromServer getMyProfile(Context context, String usertype) {

        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE, CommonHelpers.concat("Bearer ", usertype));

    }
    /**
     * Same header scheme as getMyProfile; id is appended to the bank-user URL, e.g. "7" gives
     * GET_MY_PROFILE_BANKUSER + "7".
     */
    public static GetFromServer getMyProfileForBankUser(Context context, String usertype,String id) {

        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE_BANKUSER+id, CommonHelpers.concat("Bearer ", usertype));

    }

    /**
     * Posts the caller's JSON to fetch repossession case details.
     */
    public static PostToServer getRepoDetails(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CASE_GET_REPO_DETAILS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Posts the caller's JSON to fetch legal case details.
     */
    public static PostToServer getLegalDetails(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CASE_GET_LEGAL_DETAILS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Posts the caller's JSON to fetch the documents of a legal case.
     */
    public static PostToServer getLegalDocs(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CASE_GET_LEGAL_DOCS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Posts collection filter JSON with the shared Bearer value.
     */
    public static PostToServer getMyCollections(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_COLLECTIONS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Posts receipt search JSON and returns the task that fetches the results.
     */
    public static PostToServer getMyReceiptsDetails(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_RECEIPT_SEARCH_RESULT, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }


    /**
     * A null fragment binds the task to context; otherwise the fragment owns it. The URL and
     * header are identical in both branches.
     */
    public static GetFromServer getAgencyNames(Context context, Fragment fragment) {

        if (fragment == null)
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_AGENCY_NAMES, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));
        else
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_AGENCY_NAMES, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));


    }

    /**
     * Same owner choice as getAgencyNames: the Fragment wins when non-null. Fetches the agent
     * list.
     */
    public static GetFromServer getAgentList(Context context, Fragment fragment) {

        if (fragment == null)
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_AGENT_LIST, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));
        else
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_AGENT_LIST, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));


    }

    //-----------------------------------Feedback dependencies-----------------------
    public static PostToServer getLastThreeFeedbackDetails(Context context, String accountNo) {
        // The body is built by the three-count helper, so the caller only supplies the account
        // number.
        String lastthreefeecback = createJonLastThreeFeedback(accountNo);

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_LAST_THREE_FEEDBACK, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), lastthreefeecback);

    }

    /**
     * Shares the endpoint with getLastThreeFeedbackDetails; only the body differs, adding take and
     * skip, e.g. count 10 and offset 20 send take 10, skip 20.
     */
    public static PostToServer getLastNFeedbackDetails(Context context, String accountNo,int count,int offset) {
        String lastthreefeecback = createJonLastThreeFeedback(accountNo,count,offset);

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_LAST_THREE_FEEDBACK, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), lastthreefeecback);

    }

    /**
     * The account number is appended to the notes URL, and the body is the literal "{}".
     */
    public static PostToServer getLastThreeNotes(Context context, String accountNo) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_LAST_THREE_NOTES + accountNo, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), "{}");

    }

    /**
     * GET with the account number and a fixed "/3" appended, e.g. "A1" gives
     * VIEW_LAST_THREE_PAYMENT + "A1/3".
     */
    public static GetFromServer getLastThreePaymentDetails(Context context, String accountNo) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.VIEW_LAST_THREE_PAYMENT + accountNo + "/3", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    /**
     * Posts feedback JSON to the update endpoint with the shared Bearer value.
     */
    public static PostToServer postFeedback(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_FEEDBACK_URL, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Wraps the account id in a body of the form {"AccountId": id} before posting it.
     */
    public static PostToServer postMobileNumbers(Context context, String accountID) {

        JSONObject jobject = new JSONObject();
        try {
            jobject.accumulate("AccountId", accountID);
        } catch (JSONException e) {
            // On JSONException the trace is printed and the object is still serialized and sent.
            e.printStackTrace();
        }

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.EXTRA_NUMBERS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jobject.toString());

    }

    /**
     * Posts new arbitration JSON; postEditArbitration sends edits to a separate endpoint.
     */
    public static PostToServer postArbitration(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_ARBITRATION, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts arbitration edits with the shared Bearer value.
     */
    public static PostToServer postEditArbitration(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.EDIT_ARBITRATION, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);
    }

    /**
     * Posts execution-pending updates as JSON.
     */
    public static PostToServer postExecution(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_EXECUTION_PENDING, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);
    }

    /**
     * Posts case-filing JSON; postEditCaseFile sends edits to a separate endpoint.
     */
    public static PostToServer postCaseFiling(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_CASE_FILING, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);
    }

    /**
     * Posts edited case-filing JSON.
     */
    public static PostToServer postEditCaseFile(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.EDIT_CASE_FILING, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);
    }

    /**
     * Posts edited execution-petition JSON.
     */
    public static PostToServer postEditEp(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.EDIT_EXECUTION_PETITION, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);
    }

    /**
     * Posts the caller's JSON to look up a repossession record by id.
     */
    public static PostToServer getRepoByIdDetails(Context context, String jsonObject) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CASE_GET_REPOBYID_DETAILS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObject);

    }

    /**
     * Posts repossession search criteria; postRepoSearchQueue uses a separate queue endpoint.
     */
    public static PostToServer postRepoSearch(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.REPO_SEARCH, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts queue search criteria for repossession cases.
     */
    public static PostToServer postRepoSearchQueue(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.REPO_SEARCH_QUEUE, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts case search criteria; postCaseSearchQueue uses a separate queue endpoint.
     */
    public static PostToServer postCaseSearch(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CASE_SEARCH, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts queue search criteria for cases.
     */
    public static PostToServer postCaseSearchQueue(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CASE_SEARCH_QUEUE, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts a new repossession record as JSON.
     */
    public static PostToServer postRepoAdd(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.ADD_REPO, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts an edited repossession record as JSON.
     */
    public static PostToServer postRepoEdit(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.EDIT_REPO, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts case-initiation JSON; postEditCaseInit sends edits to a separate endpoint.
     */
    public static PostToServer postCaseInit(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.ADD_CASE_INIT, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Posts edited case-initiation JSON.
     */
    public static PostToServer postEditCaseInit(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.EDIT_CASE_INIT, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);
    }

    /**
     * Wraps the single file in a new one-element list so it can use the same list-taking
     * PostToServer constructor as the multi-file uploads.
     */
    public static PostToServer postPayerImage(Context context, File file) {

        List<File> list = new ArrayList<File>();
        list.add(file);


        // For file uploads the content type and body are null; the files are given to the
        // constructor, so execute receives only the URL and authorization value.
        return (PostToServer) new PostToServer(context, list).execute(EcollectConstants.UPLOADPAYEEIMAGE, null, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), null);
    }

    /**
     * Uploads the caller's file list with the shared Bearer value and no JSON body.
     */
    public static PostToServer postPayerDocuments(Context context, List<File> files) {

        return (PostToServer) new PostToServer(context, files).execute(EcollectConstants.UPLOADPAYEEDOCUMENT, null, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), null);

    }

    /**
     * File-list upload for settlement requests, built the same way as postPayerDocuments.
     */
    public static PostToServer postRequestSettleData(Context context, List<File> files) {

        return (PostToServer) new PostToServer(context, files).execute(EcollectConstants.REQUEST_SETTLEMENT_UPLOAD, null, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), null);

    }

    /**
     * The caller's token is passed as the authorization value exactly as given, with no "Bearer "
     * prefix added here. The string named files is sent as the JSON body.
     */
    public static PostToServer submitRegistrationData(Context context, String token, String files) {

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_REGISTRATION_DATA, "application/json; charset=UTF-8", token, files);

    }

    /**
     * File-list upload that takes its authorization value from the caller, like
     * submitRegistrationData.
     */
    public static PostToServer uploadProfileImage(Context context, String token, List<File> files) {

        return (PostToServer) new PostToServer(context, files).execute(CommonECollectURLs.UPLOAD_PROFILE_IMAGE, null, token, null);

    }

    /**
     * Same caller-token file-list upload as uploadProfileImage, against the ID-proof endpoint.
     */
    public static PostToServer uploadIdProofs(Context context, String token, List<File> files) {

        return (PostToServer) new PostToServer(context, files).execute(CommonECollectURLs.UPLOAD_IDPROOF_DOCS, null, token, null);

    }

    /**
     * Sends a JSON body rather than a file list, unlike the upload methods above that take
     * List<File>.
     */
    public static PostToServer uploadLegalImage(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.LEGAL_FILE_UPLOAD, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Password reset post with no authorization value; part of the flow with sendEmailToServer and
     * sendOTPToServer.
     */
    public static PostToServer sendResetPassword(Context context, String string) {

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.RESET_PASSWORD_PASS_CHANGE, "application/json; charset=UTF-8", null, string);

    }

    /**
     * Posts the email JSON with no authorization value.
     */
    public static PostToServer sendEmailToServer(Context context, String email) {

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, email);
    }

    public static PostToServer sendOTPToServer(Context context, String otp) {

        // The OTP is appended to the URL; content type, authorization and body are all null.
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_OTP_TO_SERVER_PASS_CHANGE + otp, null, null, null);
    }

    /**
     * Posts the message JSON with the shared Bearer value.
     */
    public static PostToServer sendMessage(Context context, String string) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_MESSAGE, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), string);
    }

    public static GetFromServer validateAgencyCode(Context context, String s) {

        // The code is appended to the URL, and null is passed for both remaining arguments, so no
        // authorization value is sent.
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.VALIDATEAGENCYCODE + s, null, null);

    }

    public static GetFromServer getVerificationDocumentList(Context context) {
        // Four-argument GET with a JSON content type and null for both authorization and body.
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST, "application/json; charset=UTF-8", null, null);

    }

    /**
     * Paged POST to a caller-given base URL: offset then take become path segments, e.g. url "U",
     * offset 20, take 10 gives "U/20/10". The body is "{ }", an empty JSON object.
     */
    public static PostToServer getAccountsPage(Context context, int offset, String url, int take) {
        return (PostToServer) new PostToServer(context).execute(url + "/" + offset + "/" + take, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), "{ }");
    }

    public static PostToServer getTokenForCreatedUser(Context context, String jsonObject) {
        // Sends the same URL, content type, null authorization and body as createUserLogin.
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8", null, jsonObject);
    }

    public static GetFromServer getKeyDetailsAPI(LoginFragment loginActivity,Context context) {
        // A non-null LoginFragment owns the task; otherwise the Context does. Either way only the
        // URL and a null authorization value are passed.
        if(loginActivity!=null)
        return (GetFromServer) new GetFromServer(loginActivity).execute(EcollectConstants.GET_ENCRYPTION_KEY,null);
        else
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_ENCRYPTION_KEY,null);

    }

    /**
     * ChangePasswordFragment variant of getKeyDetailsAPI, with the same URL and null authorization
     * value.
     */
    public static GetFromServer getKeyDetailsAPI(ChangePasswordFragment fragment) {

        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_ENCRYPTION_KEY,null);

    }

    /**
     * Fragment-bound GET of bank details with the shared Bearer value.
     */
    public static GetFromServer getBankDetailsAPI(Fragment context) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.BANK_DETAILS_API, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }


    /**
     * Posts the caller's JSON to fetch due PDC details.
     */
    public static PostToServer getpdcDetails(Context context, String json) {

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.DUE_PDC_API, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * str forms a path segment after DUEPDC_ISSUEREC and '/', e.g. "9" gives DUEPDC_ISSUEREC +
     * "/9".
     */
    public static GetFromServer getRecDetForIssueRec(Context context, String str) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.DUEPDC_ISSUEREC + "/" + str, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));
    }

    public static PostToServer sendDuplicateReceiptNumberBySms(Context context, String receiptNumber) {

        // The receipt number is sent under the key paymentId; the email variant builds the
        // identical body.
        String json = createJsonForPaymentID(receiptNumber);
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_SMS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * Builds {"paymentId": value} in a fresh object. On JSONException the trace is printed and the
     * object's current contents are serialized.
     */
    private static String createJsonForPaymentID(String paymentID) {

        JSONObject jobject = new JSONObject();
        try {
            jobject.accumulate("paymentId",paymentID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobject.toString();
    }

    /**
     * Same body as the SMS variant, posted to SEND_EMAIL instead.
     */
    public static PostToServer sendDuplicateReceiptNumberByEmail(Context context, String receiptNumber) {

        String json = createJsonForPaymentID(receiptNumber);

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_EMAIL, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    /**
     * GET of staff collection data with the shared Bearer value.
     */
    public static GetFromServer getStaffCollection(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_STAFF_COLL, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    /**
     * Posts the caller's string, described by its name as an array, to the supervisor account
     * endpoint.
     */
    public static PostToServer sendSupervisorAccountAPI(Context context, String arrayObj) {

        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_MYACCOUNT_SUPERVISOR, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), arrayObj);

    }

    /**
     * Posts the report filter JSON to the supervisor performance endpoint.
     */
    public static PostToServer getMyPerformanceReport(Context context, String jsobObj) {

        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_MYPERFORMANCE_SUPERVISOR, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsobObj);


    }

    /**
     * GET of the branch list with the shared Bearer value.
     */
    public static GetFromServer getBranch(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_BRANCH, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer getBucket(Context context, String str) {
        // Fixed-URL GET of bucket values with the shared Bearer value.
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_BUCKET_VAL, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer getRelation(Context context, String jsobObj) {

        // Fixed-URL GET of relationship values with the shared Bearer value.
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_RELATIONSHIP, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer getAccountDetailsOnAccountNumber(Context applicationContext, String accountNumber) {

        // The account number is appended directly to ACCOUNT_DETAILS_ON_ACCOUNTNO.
        return (GetFromServer) new GetFromServer(applicationContext).execute(EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO + accountNumber,CommonHelpers.appendAccessToken(HomeFragment.agentObj,CommonHelpers.newBuilder("Bearer ")));
    }

    public static GetFromServer getTopTenAccounts(Context context) {


        // GET of the top-ten accounts, with no paging.
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TOP_10_ACCOUNT,CommonHelpers.appendAccessToken(HomeFragment.agentObj,CommonHelpers.newBuilder("Bearer ")));

    }
    public static GetFromServer getTopTenAccountsPagination(Context context,String json) {


        // Unlike most GetFromServer calls here, this passes four arguments in PostToServer order:
        // URL, content type, authorization value, JSON string.
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TOP_10_ACCOUNT_PAGINATION,"application/json; charset=UTF-8",CommonHelpers.appendAccessToken(HomeFragment.agentObj,CommonHelpers.newBuilder("Bearer ")),json);

    }
    public static GetFromServer getCity(Context fragment, String jsonObjectus) {

        // The argument is appended straight to GET_CITY without a separator.
        return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CITY + jsonObjectus, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer getAREA(Context context, String jsonObjectus) {

        // Same direct append onto GET_CITY_AREA.
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CITY_AREA + jsonObjectus, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static PostToServer getBranchByCityNames(Context context, String jsonObjectNames) {


        // Posts the JSON list of city names and fetches matching branches.
        return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_BRANCH_BASED_ON_CITY_NAMES, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), jsonObjectNames);
    }

    public static GetFromServer getCityAll(Context context) {

        // GET of every city with the shared Bearer value.
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CITY_ALL, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer getDispCodeGroup(Context context, String jsonObject) {

        // Context-bound fixed-URL GET of disposition groups; _getDispCodeGroup binds the same
        // request to a Fragment.
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_DISP_GROUP, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer _getDispCodeGroup(Fragment fragment, String jsonObject) {

        // Fragment-bound twin of getDispCodeGroup.
        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_DISP_GROUP, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }
    public static GetFromServer getTodaysPtpDetails(Context context, String jsonObject) {

        // Context-bound fixed-URL GET of today's PTP details; _getTodaysPtpDetails is the Fragment
        // twin.
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TODAY_PTP_DETAILS, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer _getTodaysPtpDetails(Fragment fragment, String jsonObject) {

        // Fragment-bound twin of getTodaysPtpDetails.
        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.TODAY_PTP_DETAILS, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetFromServer getProductGroupList(Activity applicationContext,String sub) {

        // Activity overload; sub is appended directly to GET_PRODUCTS_GROUP.
        return (GetFromServer) new GetFromServer(applicationContext).execute(EcollectConstants.GET_PRODUCTS_GROUP+sub, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }
    public static GetFromServer getProductGroupList(Fragment applicationContext,String sub) {

        // Fragment overload with the same URL and header as the Activity version.
        return (GetFromServer) new GetFromServer(applicationContext).execute(EcollectConstants.GET_PRODUCTS_GROUP+sub, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static GetPdfFromServer getSlip(Context context, String urlPOst, String slipName) {

        // Uses GetPdfFromServer. urlPOst is both appended to GET_IMAGE_SLIP and passed again as a
        // third argument after the authorization value.
        return (GetPdfFromServer) new GetPdfFromServer(context).execute(CommonECollectURLs.GET_IMAGE_SLIP+urlPOst, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), urlPOst);

    }

    public static PostToServer communicationHistory(Context context, String accounts) {

        // Posts the caller's accounts string to fetch communication history.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.COMMUNICATION_HISTORY, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), accounts);

    }

    public static GetFromServer getAuctionMode(Context context, String stringJsonObject) {



        // Fixed-URL GET of auction types with the shared Bearer value.
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_AUCTION_TYPE, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));
    }

    public static PostToServer checkAccountNumberForSettlement(Context context, String accounts) {

        // Posts the caller's accounts string to check settlement eligibility.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CHECK_ACCOUNT_FOR_SETTLEMENT, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), accounts);

    }

    public static PostToServer getAccountDetailsForRequestSettlement(Context context, String accountNumberJsonArray) {

        // Posts a JSON array of account numbers to fetch details for a settlement request.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.REQUESTSETTLEMENTACCOUNTDETAILS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), accountNumberJsonArray);

    }

    public static PostToServer getAccDetails(Context context, String getAccountNo) {

        // Posts the caller's account-number string as the body to the case accounts endpoint.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CASE_GET_ACCS, "application/json; charset=UTF-8", CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), getAccountNo);

    }

    public static GetFromServer getAgentBYID(Context context, String jsonObjectusOuter) {

        // The argument is appended directly to GET_AGENT_BY_AGENCY, so it must already be in the
        // form that URL expects.
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_AGENT_BY_AGENCY + jsonObjectusOuter, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }
}
