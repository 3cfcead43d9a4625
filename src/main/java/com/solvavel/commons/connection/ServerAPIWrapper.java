package com.solvavel.commons.connection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.constants.EcollectConstants;

public class ServerAPIWrapper {

    public static PostToServer authenticateUser(Context context, String jsonObject, Fragment fragment) {
        if(fragment==null)
            return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.LOGINPOSTURL, "application/json; charset=UTF-8", null, jsonObject);
        else
            return (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.LOGINPOSTURL, "application/json; charset=UTF-8", null, jsonObject);
    }

    public static GetFromServer getSystemSetting(Context context, Fragment fragment, String token) {
        if(fragment==null)
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_CONFIG_SETTINGS, "Bearer " + token);
        else
            return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_CONFIG_SETTINGS, "Bearer " + token);
    }

    public static PostToServer authenticateVersion(Context context, String jsonObject, String token, Fragment fragment) {
        if(fragment==null)
            return (PostToServer) new PostToServer(context).execute(EcollectConstants.VERSION_CHECK_API, "application/json; charset=UTF-8", "Bearer " + token, jsonObject);
        else
            return (PostToServer) new PostToServer(fragment).execute(EcollectConstants.VERSION_CHECK_API, "application/json; charset=UTF-8", "Bearer " + token, jsonObject);
    }

    public static GetFromServer getMyProfile(Context context, String token, Fragment fragment) {
        if(fragment==null)
            return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE, "Bearer " + token);
        else
            return (GetFromServer) new GetFromServer(fragment).execute(CommonECollectURLs.GET_MY_PROFILE, "Bearer " + token);
    }

    public static PostToServer addAttendance(Context context, String token, String jsonObject, Fragment fragment) {
        if(fragment==null)
            return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.ADD_ATTENDANCE, "application/json; charset=UTF-8", "Bearer " + token, jsonObject);
        else
            return (PostToServer) new PostToServer(fragment).execute(CommonECollectURLs.ADD_ATTENDANCE, "application/json; charset=UTF-8", "Bearer " + token, jsonObject);
    }

    public static GetPdfFromServer getImageByName(Context context, String fileName, String name) {

        return (GetPdfFromServer) new GetPdfFromServer(context).execute(CommonECollectURLs.GET_IMAGE_Name + fileName, "Bearer " + HomeFragment.agentObj.getAccess_token(), name);

    }
}
