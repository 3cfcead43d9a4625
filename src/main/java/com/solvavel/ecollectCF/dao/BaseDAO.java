package com.solvavel.ecollectCF.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solvavel.ecollectCF.helper.EncryptorDecryptor;

/**
 * Opens the app's local database through DataBaseHandler. The helper keeps the open database, so
 * every getDB() call shares one connection.
 */
public class BaseDAO {

	private final DataBaseHandler dataBaseHandler;

	public BaseDAO(Context context) {
		dataBaseHandler = new DataBaseHandler(context);
		EncryptorDecryptor.loadKey(context);
	}

	protected SQLiteDatabase getDB() {
		return dataBaseHandler.getWritableDatabase();
	}
}
