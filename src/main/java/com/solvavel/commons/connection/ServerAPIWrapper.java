package com.solvavel.commons.connection;

import android.content.Context;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeFragment;

public class ServerAPIWrapper {

    public static GetPdfFromServer getImageByName(Context context, String fileName, String name) {

        return (GetPdfFromServer) new GetPdfFromServer(context).execute(CommonECollectURLs.GET_IMAGE_Name + fileName, "Bearer " + HomeFragment.agentObj.getAccess_token(), name);

    }
}
