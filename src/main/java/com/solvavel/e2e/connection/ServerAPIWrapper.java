/*
 * Each method starts a request and returns its task: a GET of the state master, or a POST of the
 * given JSON to one of four status URLs. Every call builds its authorization value from
 * HomeFragment.agentObj with a "Bearer " prefix, so it uses whichever agent HomeFragment last
 * loaded.
 */
package com.solvavel.e2e.connection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;

import unnamed.CommonHelpers;

/**
 * The e2e requests of the case screens: the state master and the workflow status lists and
 * updates. The reply goes to the Context, which implements OnTaskCompleted.
 */
public class ServerAPIWrapper {

    public static GetFromServer get_States(Context context, Fragment fragment) {

        // The execute arguments are the URL and the authorization value; this GET carries no body.
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_STATES_MASTER, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")));

    }

    public static PostToServer postCurrentStatus(Context context, String json, Fragment fragment) {

        // The POST arguments run URL, content type, authorization, then body; json goes as given,
        // so callers serialise it first.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CURRENT_APP_STATUS, E2EConstants.JSON_CONTENT_TYPE, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    public static PostToServer postCurrentRepoStatus(Context context, String json, Fragment fragment) {

        // The repossession counterpart of postCurrentStatus, at REPO_NEXT_APP_STATUS.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.REPO_NEXT_APP_STATUS, E2EConstants.JSON_CONTENT_TYPE, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    public static PostToServer updateWFStatus(Context context, String json, Fragment fragment) {

        // Same argument order, posting the update to UPDATE_WF_STATUS.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_WF_STATUS, E2EConstants.JSON_CONTENT_TYPE, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }

    public static PostToServer updateRepoWFStatus(Context context, String json, Fragment fragment) {

        // The repossession update, at UPDATE_REPO_WF_STATUS.
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_REPO_WF_STATUS, E2EConstants.JSON_CONTENT_TYPE, CommonHelpers.appendAccessToken(HomeFragment.agentObj, CommonHelpers.newBuilder("Bearer ")), json);

    }
}
