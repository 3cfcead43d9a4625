package com.solvavel.e2e.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solvavel.commons.pojo.User;
import com.solvavel.ecollectCF.dao.DataBaseHandler;

/**
 * Writes the signed-in user's token into the UserInfo table, which ecollectCF's EcollectDAO deletes
 * from on deleteToken / deleteTokendata.
 */
public class EcollectDAO {

	private static EcollectDAO ecollectDAO;
	private final DataBaseHandler dataBaseHandler;

	private EcollectDAO(Context context) {
		dataBaseHandler = new DataBaseHandler(context);
	}

	public static EcollectDAO getInstance(Context context) {
		if (ecollectDAO == null)
			ecollectDAO = new EcollectDAO(context);
		return ecollectDAO;
	}

	public void insertTokenDetails(User user) {
		SQLiteDatabase db = dataBaseHandler.getWritableDatabase();
		// The user name in lower case, as ecollectCF's EcollectDAO.deleteToken looks it up.
		db.delete(DataBaseHandler.USER_TABLE_NAME, DataBaseHandler.USER_NAME + "=?", new String[] { user.getUser_name().toLowerCase() });
		ContentValues values = new ContentValues();
		values.put(DataBaseHandler.USER_NAME, user.getUser_name().toLowerCase());
		values.put(DataBaseHandler.TOKEN, user.getAccess_token());
		db.insert(DataBaseHandler.USER_TABLE_NAME, null, values);
	}
}
