/*
 * Stores and reads the app's local records in database tables: account details, allocated accounts
 * and receipt numbers, receipt details with cheque or cash denominations, payment documents, extra
 * charges, PTP times, disposition codes, feedbacks, trail data, login dates, per-user limits and
 * daily receipt totals. Many text values go through EncryptorDecryptor.encryptorMethod before
 * insert and come back through decryptorMethod after read, so each store method and the converter
 * that reads its table must agree, column by column, on which values are transformed. All access
 * goes through getDB() from BaseDAO and four private helpers that turn exceptions into a false
 * result. Readers loop over cursor rows, convert each row with a private convertCursorTo method,
 * and close the cursor in finally. Converters catch exceptions and return partly filled objects
 * rather than failing.
 */
package com.solvavel.ecollectCF.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.solvavel.commons.pojo.User;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.enums.RelationWithCustomer;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.AccountFeedback;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.Cheque;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CustomFileType;
import com.solvavel.ecollectCF.pojo.MaxLimit;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.ReceiptPerDay;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The constructor is private, so callers get the shared object only through getInstance; getDB()
 * comes from BaseDAO.
 */
public class EcollectDAO extends BaseDAO {

	/**
	 * Lazily created shared instance; it lives for the whole process because it is static.
	 */
	private static EcollectDAO ecollectDAO;
	private final String TAG = "EcollectDAO";
	@SuppressLint("SimpleDateFormat")
	private static final DateFormat formatter = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss z yyyy");

	private EcollectDAO(Context context) {
		super(context);
	}

	/**
	 * The first call builds the instance with its Context. Later calls return that same instance
	 * and ignore the Context they pass, so the first Context is the one kept.
	 */
	public static EcollectDAO getInstance(Context context) {

		if (ecollectDAO == null)
			ecollectDAO = new EcollectDAO(context);
		return ecollectDAO;
	}

	/**
	 * False when insert threw or refused the row (-1, e.g. a key that is already stored).
	 */
	private boolean insertData(String table, ContentValues values) {
		try {
			return getDB().insert(table, null, values) != -1;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Runs an unconditional DELETE, which removes every row. The table name is concatenated into
	 * the SQL, and callers here pass only fixed literal names. Any exception gives false.
	 */
	private boolean deleteAllDataFromTable(String table) {
		boolean status;
		try {
			getDB().execSQL("DELETE FROM " + table);
			status = true;
		} catch (Exception e) {
			status = false;
		}
		return status;
	}

	/**
	 * The affected-row count from update is not read, so the result is true even when no row
	 * matched; false means only that an exception was thrown.
	 */
	private boolean updateData(String tableName, ContentValues values,
			String whereClause, String[] whereArgs) {
		try {
			getDB().update(tableName, values, whereClause, whereArgs);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * As with updateData, the result is true even when no row matched. A null whereClause makes
	 * the Android delete remove every row of the table, which deletedispData, deleteptpData and
	 * deleteTokendata rely on.
	 */
	private boolean deleteData(String tableName, String whereClause,
			String[] whereArgs) {
		try {
			getDB().delete(tableName, whereClause, whereArgs);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Clears the whole AccountDetails table, the table that storeAccountDetails fills.
	 */
	public boolean deleteAccountNumbers() {
		return deleteAllDataFromTable("AccountDetails");
	}

	/**
	 * Removes only this user's receipt numbers still in NOT_USED status, so used receipts stay.
	 * The name is lowercased to match storeReceiptNumbersAllocated, which stores it lowercased.
	 */
	public boolean deleteReceiptNumber(String userName) {
		String whereClause = "AgentUserName= ? AND status=?";
		String[] whereArgs = { userName.toLowerCase(), ReceiptStatus.NOT_USED.toString() };
		return deleteData("ReceiptsAllocated", whereClause, whereArgs);
	}

	/**
	 * Issues one delete per receipt number. deleteData swallows the failure of a single delete. A
	 * null list or user name throws inside the try and is ignored, and the method reports nothing.
	 */
	public void deleteReceiptNumberByNum(String userName,
			List<String> receiptNum) {
		String whereClause = "AgentUserName= ? AND ReceiptNumber=?";
		try {
			for (String recpt : receiptNum) {
				String whereArgs[] = new String[] { userName.toLowerCase(), recpt };
				deleteData("ReceiptsAllocated", whereClause, whereArgs);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes by receipt number alone, across every user. The matching ReceiptDetails rows are
	 * then removed only when the first delete returned true. Because deleteData returns true even
	 * on no match, the details are removed whenever no exception occurred.
	 */
	public boolean deleteReceiptNumbersAllocated(String receiptNumber) {
		String whereClause = "ReceiptNumber =?;";
		String[] whereArgs = { receiptNumber };
		boolean deleteData = deleteData("ReceiptsAllocated", whereClause,
				whereArgs);

		if (deleteData)
			deleteReceiptDetailsAfterSync(receiptNumber);
		return deleteData;
	}

	/**
	 * In Feedbacks, the AccountNumber column holds the millisecond timestamp text written by
	 * insertFeedback, so the value passed here must be that key, as returned by
	 * getAccountNosForFeedBacks.
	 */
	public boolean deleteFeedbacksAfterSync(String account_No) {
		String whereClause = "AccountNumber =?;";
		String[] wherearr = { account_No };
		return deleteData("Feedbacks", whereClause, wherearr);
	}

	public boolean deleteReceiptDetailsAfterSync(String receiptNumber) {
		String whereClause = "ReceiptNumber =?;";
		String[] whereArgs = { receiptNumber };
		return deleteData("ReceiptDetails", whereClause, whereArgs);
	}

	/**
	 * Fills the passed object in place and returns it. Columns with their own try (EMIAmount,
	 * jsonData, Tos, PTPAmount, Pos, current_tos) fall back on error. A failure in any other
	 * column aborts the outer try, so every field after it stays unset. The order of steps
	 * therefore decides what survives a bad row.
	 */
	private AccountDetails convertCursorToAccountDetailsObj(Cursor cs,
			AccountDetails accDetails) {

		try {
			// AccountNumber is stored in plain text by storeAccountDetails, so it is read with
			// getString and no decryption.
			accDetails.setAccountNo(cs.getString((cs
					.getColumnIndex("AccountNumber"))));
			accDetails.setCustomerName(new String(EncryptorDecryptor
					.decryptorMethod(cs.getBlob((cs
							.getColumnIndex("CustomerName"))))));
			accDetails.seteMailId(new String(EncryptorDecryptor
					.decryptorMethod(cs.getBlob((cs.getColumnIndex("Email"))))));
			accDetails.setCity(new String(EncryptorDecryptor
					.decryptorMethod(cs.getBlob((cs.getColumnIndex("city"))))));
			accDetails
					.setMobileNo(new String(EncryptorDecryptor
							.decryptorMethod(cs.getBlob((cs
									.getColumnIndex("MobileNumber"))))));
			accDetails.setArea(new String(EncryptorDecryptor
					.decryptorMethod(cs.getBlob((cs.getColumnIndex("Area"))))));

			// EMIAmount is stored as the encrypted text of ""+double. For example, 1500 is written
			// as "1500.0" and parsed back to 1500.0. If anything fails, the amount becomes 0.0.
			try {
				accDetails
						.setEmiAmount(Double
								.parseDouble(new String(
										EncryptorDecryptor.decryptorMethod(cs
												.getBlob((cs
														.getColumnIndex("EMIAmount"))))))
								);

			} catch (Exception e) {
				e.printStackTrace();
				accDetails.setEmiAmount(0.0);
			}

			try {
				// jsonData holds the Gson JSON of the whole AccountDetails written at store time.
				// On failure the field keeps whatever the object already held.
				accDetails
						.setAccountJson(new String(
								EncryptorDecryptor.decryptorMethod(cs
										.getBlob((cs
												.getColumnIndex("jsonData"))))));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Tos is written as text from Double.toString, for example "2500" is stored as
			// "2500.0"; it is read as text (getBlob would add the text's closing NUL).
			try {
				accDetails
						.setTos(cs.getString((cs.getColumnIndex("Tos"))));
			} catch (Exception e) {
				e.printStackTrace();
				accDetails.setTos("0");
			}

			// PTPAmount is written by storeAccountDetails as the raw bytes of Double.toString with
			// no encryption, so it is read without decryptorMethod. For example, 250.0 is stored
			// as the bytes of "250.0" and parsed back to 250.0. On failure it becomes 0.
			try {
				accDetails
						.setPtpAmount(Double.parseDouble(new String(
								 cs.getBlob((cs.getColumnIndex("PTPAmount"))))));
			} catch (Exception e) {
				e.printStackTrace();
				accDetails.setPtpAmount(0d);
			}

			accDetails
					.setPtpDate(new String(EncryptorDecryptor.decryptorMethod(cs
							.getBlob((cs.getColumnIndex("PTPDate"))))));

			try {
				// Pos is stored encrypted, normally in the "100.0" form produced by
				// storeAccountDetails. On failure it falls back to the text "0".
				accDetails
						.setPos(new String(EncryptorDecryptor.decryptorMethod(cs
								.getBlob((cs.getColumnIndex("Pos"))))));
			} catch (Exception e) {
				e.printStackTrace();
				accDetails.setPos("0");
			}

			accDetails.setCurrentDPD(new String(EncryptorDecryptor
					.decryptorMethod(cs.getBlob((cs.getColumnIndex("Dpd"))))));

			accDetails.setPenaL_PENDING(new String(EncryptorDecryptor
					.decryptorMethod(cs.getBlob((cs
							.getColumnIndex("PenalPending"))))));

			try {
				// current_tos follows the same unencrypted Double.toString byte format as
				// PTPAmount, and falls back to 0 on error.
				accDetails.setCurrenT_POS(Double.parseDouble(new String(cs
						.getBlob((cs.getColumnIndex("current_tos"))))));
			} catch (Exception e) {
				e.printStackTrace();
				accDetails.setCurrenT_POS(0d);
			}

			accDetails
					.setEmI_OD_AMT(new String(EncryptorDecryptor
							.decryptorMethod(cs.getBlob((cs
									.getColumnIndex("Emiodamt"))))));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return accDetails;
	}

	/**
	 * In AccountsAllocated, unlike AccountDetails, the account number is stored encrypted. A
	 * non-numeric AccountID makes Integer.valueOf throw, which leaves FullName unset. The
	 * exception is silently dropped and the partly filled object is still returned.
	 */
	private AccountAllocated convertCursorToAccountObj(Cursor cs,
			AccountAllocated account) {

		try {

			account.setAccountNo(new String(
					EncryptorDecryptor.decryptorMethod(cs.getBlob((cs
							.getColumnIndex("AccountNumber"))))));
			account.setId(Integer.valueOf(cs.getString((cs
					.getColumnIndex("AccountID")))));
			account.setFullName(new String(EncryptorDecryptor
					.decryptorMethod(cs.getBlob((cs
							.getColumnIndex("CustomerName"))))));

		} catch (Exception e) {
		}
		return account;
	}

	/**
	 * The result is that of the last insert only, so an earlier failed row is hidden, and an empty
	 * list gives false. A null account number or full name throws a NullPointerException; it is
	 * caught, which ends the loop with the rows inserted so far. userName is stored as given, and
	 * getAccountsAllocated matches it as given too.
	 */
	public boolean storeAccountNumbersAllocated(List<AccountAllocated> accounts,
			String userName) { 

		boolean insertData = false;
		try {
			if (accounts != null && accounts.size() >= 0) {
				for (AccountAllocated account : accounts) {
					ContentValues values = new ContentValues();
					values.put("AccountID", account.getId());
					values.put("AccountNumber",
							EncryptorDecryptor.encryptorMethod(account
									.getAccountNo().getBytes()));
					values.put("CustomerName",
							EncryptorDecryptor.encryptorMethod(account
									.getFullName().getBytes()));
					values.put("AgentUserName", userName);
					insertData = insertData("AccountsAllocated", values);
				}
			}
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * Returns false without inserting when any value needed for the chosen branch is null. That
	 * includes a null collection mode, cheque, cheque field or cash object, because each throws a
	 * NullPointerException that the empty catch swallows.
	 */
	public boolean storeReceiptDetails(ReceiptDetails yReceiptDetails) {
		boolean insertData = false;

		try {
			if (yReceiptDetails != null) {
				ContentValues values = new ContentValues();
				// Receipt number, account number, coordinates, charges and transaction number are
				// stored in plain text. The remaining personal and payment values are encrypted.
				values.put("ReceiptNumber", yReceiptDetails.getReceiptNo());
				values.put("AmountPaid", EncryptorDecryptor.encryptorMethod(convertingToString(
						yReceiptDetails.getAmount()).getBytes()));

				if (yReceiptDetails.getyRelationshipWithCustomer() != null) {
					values.put(
							"RelationWithCustomer",
							EncryptorDecryptor
									.encryptorMethod(yReceiptDetails.getyRelationshipWithCustomer().toString()
											.getBytes()));
				}

				values.put("PanCardNumber", EncryptorDecryptor.encryptorMethod(yReceiptDetails
						.getyPANNo().getBytes()));

				values.put("customerName",
						EncryptorDecryptor.encryptorMethod(yReceiptDetails.getCustomerName()
								.getBytes()));
				values.put("MobileNo", EncryptorDecryptor.encryptorMethod(yReceiptDetails
						.getMobileNo().getBytes()));
				values.put("EmailID", EncryptorDecryptor.encryptorMethod(yReceiptDetails.geteMailId()
						.getBytes()));
				// A missing payer image name is stored as an encrypted empty string, so the reader
				// always finds a blob to decrypt.
				if (yReceiptDetails.getPayerImageName() != null) {
					values.put(
							"PayorImageName",
							EncryptorDecryptor.encryptorMethod(yReceiptDetails
									.getPayerImageName().getBytes()));
				} else {
					values.put(
							"PayorImageName",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				}
				values.put("latitude", yReceiptDetails.getLatitude());
				values.put("longitude", yReceiptDetails.getLongitude());
				values.put("AccountNumber", yReceiptDetails.getAccountNo());

				values.put("PaymentMode", EncryptorDecryptor.encryptorMethod(yReceiptDetails
						.getCollectionMode().getBytes()));

				// The mode comparison ignores case. Only "CHEQUE" fills the cheque columns; any
				// other mode fills the cash denomination columns. The reader makes the same choice
				// when it rebuilds the receipt.
				if (yReceiptDetails.getCollectionMode().equalsIgnoreCase(
						"CHEQUE")) {
					values.put("BankName", EncryptorDecryptor.encryptorMethod(yReceiptDetails
							.getCheque().getBankName().getBytes()));
					values.put("BranchName", EncryptorDecryptor.encryptorMethod(yReceiptDetails
							.getCheque().getBranchName().getBytes()));
					values.put(
							"InstrumentNumber",
							EncryptorDecryptor.encryptorMethod(yReceiptDetails
									.getCheque().getInstrumentNo().getBytes()));
					values.put(
							"InstrumentDate",
							EncryptorDecryptor.encryptorMethod(yReceiptDetails
									.getCheque().getInstrumentDate().getBytes()));
					values.put("ifsccode", EncryptorDecryptor.encryptorMethod(yReceiptDetails
							.getCheque().getIfscCode().getBytes()));
					values.put("micrcode", EncryptorDecryptor.encryptorMethod(yReceiptDetails
							.getCheque().getMicrCode().getBytes()));
					values.put("bankcity", EncryptorDecryptor.encryptorMethod(yReceiptDetails
							.getCheque().getBankCity().getBytes()));

				} else {
					values.put("TWOThousands",
							EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getD2000x()).getBytes()));
					values.put("Thousands", EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getD1000x()).getBytes()));
					values.put("Fivehundreds",
							EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getD500x()).getBytes()));
					values.put("Hundreds", EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getD100x()).getBytes()));
					values.put("Fifties", EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getD50x()).getBytes()));
					values.put("Twenties", EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getD20x()).getBytes()));
					values.put("tens", EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getD10x()).getBytes()));
					values.put("Others", EncryptorDecryptor.encryptorMethod(convertingToString(
							yReceiptDetails.getCash().getdOther()).getBytes()));
				}
				// The charge values go in as plain values, and convertCursorToReceiptDetailsObj
				// reads them back through new Double(getString).
				values.put("yBounceCharges",
						yReceiptDetails.getyBounceCharges());
				values.put("yOverdueAmount",
						yReceiptDetails.getyOverdueAmount());
				values.put("yPenalInterest",
						yReceiptDetails.getyPenalInterest());
				values.put("yForeClosureAmount",
						yReceiptDetails.getyForeClosureAmount());
				values.put("Settlement", yReceiptDetails.getSettlement());
				values.put("OtherCharges", yReceiptDetails.getOthercharges());

				values.put("TransactionNumber",
						yReceiptDetails.getTransactionNumber());
				insertData = insertData("ReceiptDetails", values);
			} else {
				insertData = insertData("ReceiptDetails", null);

			}
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * String.valueOf turns a null boxed value into the four-character text "null" rather than
	 * throwing.
	 */
	private static String convertingToString(Object value) {
		return String.valueOf(value);
	}

	/**
	 * This method stores the file details 
	 */
	public boolean storePaymentDocs(ContractPaymentDoc contractPaymentDoc,
			String receiptNumber) { 
		// Result of the single insert. It stays false when the document or its path is null,
		// because getBytes throws first.
		boolean insertData = false;
		try {
			ContentValues values = new ContentValues();
			values.put("Path", EncryptorDecryptor.encryptorMethod(contractPaymentDoc.getPath()
					.getBytes()));

			// FileName is optional and stored in plain text. Path and FileSize are stored
			// encrypted.
			if (contractPaymentDoc.getFileName() != null)
				values.put("FileName", contractPaymentDoc.getFileName());

			values.put("FileSize", EncryptorDecryptor.encryptorMethod(convertingToString(
					contractPaymentDoc.getFileSize()).getBytes()));

			// CustomType is stored as the encrypted toString of the enum.
			// convertCursorToPaymentDoc reads it back with CustomFileType.valueOf, so the two must
			// match.
			if (contractPaymentDoc.getCustomType() != null)
				values.put(
						"CustomType",
						EncryptorDecryptor.encryptorMethod(contractPaymentDoc
								.getCustomType().toString().getBytes()));

			values.put("ReceiptNumber", receiptNumber);
			insertData = insertData("PaymentDocs", values);
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * This method stores the cheque/cash data 
	 */
	public boolean storePaymentDenomiantions(ReceiptDetails receiptDetails,
			String receiptNumber) {
		// False when receiptDetails is null or when either the cheque or the cash object, or any
		// of their fields, is null. Unlike storeReceiptDetails, this method writes both the cheque
		// columns and the cash columns for every row.
		boolean insertData = false;
		try {
			if (receiptDetails != null) {
				ContentValues values = new ContentValues();
				values.put("BankName", EncryptorDecryptor.encryptorMethod(receiptDetails
						.getCheque().getBankName().getBytes()));
				values.put("BranchName", EncryptorDecryptor.encryptorMethod(receiptDetails
						.getCheque().getBranchName().getBytes()));
				values.put(
						"InstrumentNumber",
						EncryptorDecryptor.encryptorMethod(receiptDetails.getCheque()
								.getInstrumentNo().getBytes()));
				values.put(
						"InstrumentDate",
						EncryptorDecryptor.encryptorMethod(receiptDetails.getCheque()
								.getInstrumentDate().getBytes()));
				values.put("ifsccode", EncryptorDecryptor.encryptorMethod(receiptDetails
						.getCheque().getIfscCode().getBytes()));
				values.put("micrcode", EncryptorDecryptor.encryptorMethod(receiptDetails
						.getCheque().getMicrCode().getBytes()));
				values.put("bankcity", EncryptorDecryptor.encryptorMethod(receiptDetails
						.getCheque().getBankCity().getBytes()));
				// Each denomination count is stored as the encrypted text from String.valueOf. The
				// reader parses it back with Integer.valueOf.
				values.put("TWOThousands", EncryptorDecryptor.encryptorMethod(convertingToString(
						receiptDetails.getCash().getD2000x()).getBytes()));
				values.put("Thousands", EncryptorDecryptor.encryptorMethod(convertingToString(
						receiptDetails.getCash().getD1000x()).getBytes()));
				values.put("Fivehundreds", EncryptorDecryptor
						.encryptorMethod(convertingToString(receiptDetails.getCash().getD500x())
								.getBytes()));
				values.put("Hundreds", EncryptorDecryptor.encryptorMethod(convertingToString(
						receiptDetails.getCash().getD100x()).getBytes()));
				values.put("Fifties", EncryptorDecryptor.encryptorMethod(convertingToString(
						receiptDetails.getCash().getD50x()).getBytes()));
				values.put("Twenties", EncryptorDecryptor.encryptorMethod(convertingToString(
						receiptDetails.getCash().getD20x()).getBytes()));
				values.put("tens", EncryptorDecryptor.encryptorMethod(convertingToString(
						receiptDetails.getCash().getD10x()).getBytes()));
				values.put("Others", EncryptorDecryptor.encryptorMethod(convertingToString(
						receiptDetails.getCash().getdOther()).getBytes()));
				values.put("PaymentMode", EncryptorDecryptor.encryptorMethod(receiptDetails
						.getCollectionMode().getBytes()));
				values.put("ReceiptNumber", receiptNumber);

				insertData = insertData("PaymentDenominations", values);
			}
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * When several rows share the receipt number, each row overwrites the result and the last one
	 * wins. With no row, the result is an empty ReceiptDetails, never null.
	 */
	public ReceiptDetails getPaymentDenominations(String receiptNumber) {
		Cursor cursor = null;
		ReceiptDetails loadState = new ReceiptDetails();
		try {

			cursor = getDB().rawQuery(FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO,
					new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {
					loadState = convertCursorToPaymentDenomianionObj(
							cursor, receiptNumber);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return loadState;
	}

	/**
	 * Builds one document per row. A conversion error leaves a partly filled document, but it is
	 * still added to the list.
	 */
	public List<ContractPaymentDoc> getPaymentDocs(String receiptNumber) {
		List<ContractPaymentDoc> paymentDocs = new ArrayList<ContractPaymentDoc>();

		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_PAYMENT_DOCS_BY_RECEIPTNO,
					new String[] { receiptNumber });

			if (cursor.moveToFirst()) {
				do {
					ContractPaymentDoc paymentDoc = new ContractPaymentDoc();
					paymentDoc = convertCursorToPaymentDoc(cursor, paymentDoc);
					paymentDocs.add(paymentDoc);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return paymentDocs;
	}

	/**
	 * Stores the user's daily receipt count and total amount in plain values. A null argument
	 * gives false.
	 */
	public boolean storeReceiptsPerDayDetails(
			ReceiptPerDay receiptsPerDayDetails) {
		boolean insertData = false;

		try {
			if (receiptsPerDayDetails != null) {
				ContentValues values = new ContentValues();

				values.put("userId", receiptsPerDayDetails.getUserId());
				values.put("date", receiptsPerDayDetails.getDate());
				values.put("totalReceipts",
						receiptsPerDayDetails.getTotalReceipts());
				values.put("totalAmount",
						receiptsPerDayDetails.getTotalAmount());

				insertData = insertData("IssuedReceiptsPerDay", values);
			}
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * Matches userId and date as exact text. The last matching row wins, and with no match an
	 * empty ReceiptPerDay is returned.
	 */
	public ReceiptPerDay getReceiptsForUser(String userId, String date) {

		ReceiptPerDay receiptPerDay = new ReceiptPerDay();

		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_RECEIPTS_PER_DAY_BY_USER_ID,
					new String[] { userId, date });
			if (cursor.moveToFirst()) {
				do {
					receiptPerDay.setUserId(cursor.getString((cursor
							.getColumnIndex("userId"))));
					receiptPerDay.setDate(cursor.getString((cursor
							.getColumnIndex("date"))));
					receiptPerDay
							.setTotalAmount(cursor.getDouble((cursor
									.getColumnIndex("totalAmount"))));
					receiptPerDay.setTotalReceipts(cursor.getInt((cursor
							.getColumnIndex("totalReceipts"))));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptPerDay;
	}

	public boolean storeLoginDate(String date, String UserId) {

		// Set from whether replace returned a row id other than -1; any exception returns false.
		boolean feedbackStatus = false;

		try {

			ContentValues values = new ContentValues();

			values.put("LoginDate", date);
			values.put("AgentUserName", UserId);

			// AgentUserName is the key: a later login replaces the stored date
			feedbackStatus = getDB().replace("DateTable", null, values) != -1;
		} catch (Exception e) {
			return false;
		}

		return feedbackStatus;
	}

	/**
	 * A null user name skips the query and returns "". No matching row also gives "". The last
	 * matching row wins.
	 */
	public String getLoginDate(String userName) {
		Cursor cursor = null;
		String Date = "";
		if (userName != null) {

			try {

				cursor = getDB().rawQuery(FETCH_DATE_BY_USER,
						new String[] { userName });
				if (cursor.moveToFirst()) {
					do {
						Date = (cursor.getString((cursor
								.getColumnIndex("LoginDate"))));
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return Date;
	}

	/**
	 * The charges and receipt type are stored unencrypted. convertCursorToOtherChargesObj reads
	 * them back as text.
	 */
	public boolean storeOtherCharges(ReceiptDetails receiptdetails,
			String receiptNumber) {
		boolean insertData = false;

		try {
			if (receiptdetails != null) {
				ContentValues values = new ContentValues();

				values.put("OverDueAmount",
						receiptdetails.getyOverdueAmount());
				values.put("BounceCharges",
						receiptdetails.getyBounceCharges());
				values.put("PenalCharges",
						receiptdetails.getyPenalInterest());
				values.put("OtherChargesField",
						receiptdetails.getOthercharges());
				values.put("forecluoser",
						receiptdetails.getyForeClosureAmount());
				values.put("receiptType",
						receiptdetails.getReceiptType());

				values.put("ReceiptNumber", receiptNumber);
				insertData = insertData("OtherCharges", values);
			}
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * The last matching row wins. With no row, an empty ReceiptDetails is returned.
	 */
	public ReceiptDetails getPaymentOtherCharges(String receiptNumber) {

		ReceiptDetails receiptdetails = new ReceiptDetails();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO,
					new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {

					receiptdetails = convertCursorToOtherChargesObj(
							cursor, receiptNumber);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptdetails;
	}

	/**
	 * Clears TodaysPTP before anything else, so a null list still empties the table and returns
	 * false. The result is that of the last insert.
	 */
	public boolean storePtpData(List<TodaysPTP> listptp, String userName) {
		boolean insertData = false;

		try {
			deleteptpData();
			if (listptp != null && listptp.size() >= 0) {
				for (TodaysPTP ptp : listptp) {
					ContentValues values = new ContentValues();

					// Splits on every "T". The piece before the first one becomes ptpDate and the
					// next piece becomes ptptime. A value with no "T" gives a one-element array,
					// so index 1 throws. That exception ends the loop, and the rows already
					// inserted are kept.
					String PtpDate[] = ptp.getPtp().split("T");

					values.put("ptptime", PtpDate[1]);
					values.put("ptpDate", PtpDate[0]);

					insertData = insertData("TodaysPTP", values);
				}
			}
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * Clears DispositionTable first. The loop runs over dispcodelist and reads dispcatlist at the
	 * same index, so the category list must be at least as long. For example, categories [A, B]
	 * and codes [x, y] give rows (A, x, json) and (B, y). A shorter category list throws and ends
	 * the loop.
	 */
	public boolean storedispCodedata(ArrayList<String> dispcatlist,
			ArrayList<String> dispcodelist, String DispGrpJson) {
		boolean insertData = false;
		try {

			deletedispData();
			if (dispcatlist != null && dispcodelist != null) {
				for (int i = 0; i < dispcodelist.size(); i++) {
					ContentValues values = new ContentValues();

					values.put("dispGroup", dispcatlist.get(i));
					values.put("dispcode", dispcodelist.get(i));
					// only the first row carries the group json
					if (i == 0)
						values.put("dispGroupJson", DispGrpJson);

					insertData = insertData("DispositionTable", values);
				}
			}

		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * Deletes every PTP row whose time equals the argument. deleteData already catches its own
	 * exceptions, and its boolean result is not checked here.
	 */
	public boolean deletePTP_TIME(String PTP_TIME) {

		String whereClause = "ptptime =?;";
		String[] whereArgs = { PTP_TIME };
		try {
			deleteData("TodaysPTP", whereClause, whereArgs);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Passing a null where clause to deleteData removes every row of DispositionTable.
	 */
	public boolean deletedispData() {
		try {
			deleteData("DispositionTable", null, null);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Removes every row of TodaysPTP; storePtpData calls this before inserting.
	 */
	public boolean deleteptpData() {
		try {
			deleteData("TodaysPTP", null, null);
		} catch (Exception e) {
			return false;
		}
		return true;

	}

	/**
	 * Removes the UserInfo rows for this user, matched by lowercased name. A null user, or a null
	 * user name, throws inside the try and gives false.
	 */
	public boolean deleteToken(User user) {
		try {
			String whereClause = "AgentUserName=?;";
			String[] whereArgs = { user.getUser_name().toLowerCase() };
			deleteData("UserInfo", whereClause, whereArgs);
		} catch (Exception e) {
			return false;
		}
		return true;

	}
	
	/**
	 * Removes every UserInfo row, whichever user is passed.
	 */
	public boolean deleteTokendata(User user) {
		
		try {
			deleteData("UserInfo", null, null);
		} catch (Exception e) {
			return false;
		}
		return true;

	}

	/**
	 * Removes all daily receipt rows for the user, whatever their date.
	 */
	public boolean deleteReceiptsForUser(String userId) {
		String whereClause = "userId=?;";
		String[] whereArgs = { userId };
		return deleteData("IssuedReceiptsPerDay", whereClause, whereArgs);
	}

	/**
	 * Returns only the ptptime column, one entry per row, in query order; the dates are not read.
	 */
	public List<String> getPTPTimeandDate() {
		List<String> ptptime = new ArrayList<String>();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_PTPTIME_BY_USER, null);
			if (cursor.moveToFirst()) {
				do {
					ptptime.add(convertCursorToPtpObj(cursor));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return ptptime;
	}

	/**
	 * Returns the codes stored for the given group, or an empty list when none match.
	 */
	public List<String> getDispCode(String Category) {
		List<String> dispCodelist = new ArrayList<String>();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_DISP_GROUP,
					new String[] { Category });
			if (cursor.moveToFirst()) {
				do {
					dispCodelist.add(convertCursorTocodeObj(cursor));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return dispCodelist;
	}

	/**
	 * One entry per row. storedispCodedata writes the JSON only on its first row, so the other
	 * rows give null entries; for two codes the list is [json, null].
	 */
	public List<String> getDispGroupJson() {
		List<String> dispGrpJsonlst = new ArrayList<String>();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_DISP_CODE_JSON, null);
			if (cursor.moveToFirst()) {
				do {
					dispGrpJsonlst.add(convertCursorTojsonObj(cursor));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return dispGrpJsonlst;
	}

	/**
	 * The feedback object is checked only for null, and its fields are not stored. jsondata goes
	 * into remarks. The AccountNumber column receives the current epoch milliseconds as text, so
	 * two inserts in the same millisecond share a key.
	 */
	public boolean insertFeedback(UpdateFeedback feedback, String jsondata,
			String trailType) {

		boolean feedbackStatus = false;

		try {

			if (feedback != null) {
				ContentValues values = new ContentValues();

				values.put("remarks", jsondata);
				values.put("AccountNumber", ""
						+ Calendar.getInstance().getTimeInMillis());
				values.put("trailType", trailType);

				feedbackStatus = insertData("Feedbacks", values);
			}
		} catch (Exception e) {
			return false;
		}

		return feedbackStatus;
	}

	/**
	 * accNum is matched against the AccountNumber column, which holds the timestamp key written by
	 * insertFeedback, not a real account number.
	 */
	public List<String> getFeedbacks(String accNum) {

		List<String> feedbacks = new ArrayList<String>();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_FEEDBACKS_BY_ACCOUNTNO,
					new String[] { accNum });
			if (cursor.moveToFirst()) {
				do {
					feedbacks.add(convertCursorTofeedbackjsonObj(cursor));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return feedbacks;
	}

	/**
	 * Returns "" only when reading the column throws. A SQL NULL in the column comes back from
	 * getString as null.
	 */
	private String convertCursorTocodeObj(Cursor cs) {

		String code = "";
		try {

			code = (cs.getString((cs.getColumnIndex("dispcode"))));

		} catch (Exception e) {
		}
		return code;
	}

	private String convertCursorTofeedbackjsonObj(Cursor cs) {

		String remarks = "";
		try {

			remarks = (cs.getString((cs.getColumnIndex("remarks"))));

		} catch (Exception e) {
		}
		return remarks;
	}

	private String convertCursorToPtpObj(Cursor cs) {

		String ptptime = "";
		try {

			ptptime = (cs.getString((cs.getColumnIndex("ptptime"))));

		} catch (Exception e) {
		}
		return ptptime;
	}

	private String convertCursorTojsonObj(Cursor cs) {

		String diposition = "";
		try {

			diposition = (cs.getString((cs.getColumnIndex("dispGroupJson"))));

		} catch (Exception e) {
		}
		return diposition;
	}

	/**
	 * Each column is decrypted only when its blob is non-null, so missing values leave the field
	 * unset. The reallocation flag is true exactly when a reason is stored. Apart from ptpDate,
	 * nothing here is caught, so an unparsable ptpAmount throws to the caller.
	 */
	private AccountFeedback convertCursorToAccountFeedbackObj(Cursor cursor) {
		AccountFeedback accountFeedback = new AccountFeedback();
		if (cursor.getBlob((cursor.getColumnIndex("city"))) != null)
			accountFeedback.setCity(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob((cursor
							.getColumnIndex("city"))))));
		if (cursor.getBlob((cursor.getColumnIndex("customerMet"))) != null)
			accountFeedback.setCustomerMet(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob((cursor
							.getColumnIndex("customerMet"))))));
		if (cursor.getBlob((cursor.getColumnIndex("dispositionCode"))) != null)
			accountFeedback
					.setDispositionCode(new String(EncryptorDecryptor
							.decryptorMethod(cursor.getBlob((cursor
									.getColumnIndex("dispositionCode"))))));

		if (cursor.getBlob((cursor.getColumnIndex("escalateTo"))) != null)
			accountFeedback.setEscalateTo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob((cursor
							.getColumnIndex("escalateTo"))))));

		if (cursor.getBlob((cursor.getColumnIndex("newAddress"))) != null)
			accountFeedback.setNewAddress(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob((cursor
							.getColumnIndex("newAddress"))))));

		if (cursor.getBlob((cursor.getColumnIndex("newArea"))) != null)
			accountFeedback.setNewArea(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob((cursor
							.getColumnIndex("newArea"))))));

		if (cursor.getBlob((cursor.getColumnIndex("newContactNo"))) != null)
			accountFeedback
					.setNewContactNo(new String(EncryptorDecryptor
							.decryptorMethod(cursor.getBlob((cursor
									.getColumnIndex("newContactNo"))))));

		if (cursor.getBlob((cursor.getColumnIndex("ptpAmount"))) != null)
			accountFeedback.setPtpAmount(Double
					.valueOf(new String(EncryptorDecryptor
							.decryptorMethod(cursor.getBlob((cursor
									.getColumnIndex("ptpAmount")))))));

		if (cursor.getBlob((cursor
				.getColumnIndex("reallocationRequestReason"))) != null) {
			accountFeedback.setReallocationRequestReason(new String(
					EncryptorDecryptor.decryptorMethod(cursor
							.getBlob((cursor
									.getColumnIndex("reallocationRequestReason"))))));
			accountFeedback.setIsReallocationRequest(true);
		} else
			accountFeedback.setIsReallocationRequest(false);

		if (cursor.getBlob((cursor.getColumnIndex("remarks"))) != null)
			accountFeedback.setRemarks(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob((cursor
							.getColumnIndex("remarks"))))));
		if (cursor.getBlob((cursor.getColumnIndex("ptpDate"))) != null)
			try {
				accountFeedback.setPtpDate(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob((cursor
								.getColumnIndex("ptpDate"))))));
			} catch (Exception e) {
			}
		return accountFeedback;
	}

	/**
	 * Query texts use ? placeholders, which rawQuery binds to the argument array in order.
	 * Instance field initializers run before any method call, so declaring them below the methods
	 * makes no difference.
	 */
	private final String FETCH_ACCOUNT_NUMBERS = "SELECT * FROM AccountsAllocated WHERE AgentUserName =? ";
	private final String FETCH_RECEIPT_NUMBERS_BY_STATUS = "SELECT * FROM ReceiptsAllocated where status =?  AND AgentUserName =? ";
	private final String FETCH_PTPTIME_BY_USER = "SELECT ptptime FROM TodaysPTP";
	private final String FETCH_DISP_GROUP = "SELECT dispcode FROM DispositionTable where dispGroup =? ";
	private final String FETCH_DISP_CODE_JSON = "SELECT dispGroupJson FROM DispositionTable";
	private final String FETCH_DATE_BY_USER = "SELECT * FROM DateTable where AgentUserName =? ";
	private final String FETCH_RECEIPT_DETAILS_BY_RECEIPTNO = "SELECT * FROM ReceiptDetails where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_DOCS_BY_RECEIPTNO = "SELECT * FROM PaymentDocs where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO = "SELECT * FROM PaymentDenominations where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO = "SELECT * FROM OtherCharges where ReceiptNumber =? ";
	private final String DELETE_RECEIPTDETAILS_BY_RECEIPTNO = "ReceiptNumber =?;";
	private final String DELETE_PTP_TIME = "ptptime =?;";
	private final String DELETE_TOKEN = "AgentUserName=?;";
	private final String FETCH_FEEDBACKS_BY_ACCOUNTNO = "SELECT remarks  FROM Feedbacks where AccountNumber =? ";
	private final String FETCH_FEEDBACKS = "SELECT * FROM Feedbacks";
	private final String DELETE_FEEDBACKS_BY_ACCOUNTNO = "AccountNumber =?;";

	private final String FETCH_ACCOUNT_BY_ACCOUNT_NO = "Select * FROM AccountDetails where AccountNumber =? ";
	private final String FETCH_ALL_ACCOUNTS = "Select * FROM AccountDetails";
	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS = "AgentUserName= ? AND status=?";
	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM = "AgentUserName= ? AND ReceiptNumber=?";

	/**
	 * Matches the user name exactly as passed, without lowercasing, just as
	 * storeAccountNumbersAllocated stores it.
	 */
	public List<AccountAllocated> getAccountsAllocated(String userName) {

		List<AccountAllocated> accountsAllocated = new ArrayList<AccountAllocated>();

		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_ACCOUNT_NUMBERS,
					new String[] { userName });
			if (cursor.moveToFirst()) {
				do {
					AccountAllocated account = convertCursorToAccountObj(
							cursor, new AccountAllocated());
					accountsAllocated.add(account);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return accountsAllocated;
	}

	/**
	 * The same AccountDetails object is refilled for every matching row. If a later row's
	 * conversion aborts part-way, fields from the earlier row remain. With no match, a fresh empty
	 * AccountDetails is returned.
	 */
	public AccountDetails getAccountDetailsBasedOnAccountNumber(
			String accNumber) {

		Cursor cursor = null;
		AccountDetails accountDetails = new AccountDetails();
		AccountDetails loadState = new AccountDetails();
		try {

			cursor = getDB().rawQuery(FETCH_ACCOUNT_BY_ACCOUNT_NO,
					new String[] { accNumber });
			if (cursor.moveToFirst()) {
				do {
					accountDetails = convertCursorToAccountDetailsObj(
							cursor, accountDetails);
					loadState = accountDetails;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return loadState;
	}

	/**
	 * Reads every row of AccountDetails, building a new object for each, with no filtering by
	 * user.
	 */
	public ArrayList<AccountDetails> getAllAccountsAllocated() {

		Cursor cursor = null;
		ArrayList<AccountDetails> accDetails = new ArrayList<AccountDetails>();
		try {

			cursor = getDB().rawQuery(FETCH_ALL_ACCOUNTS, null);
			if (cursor.moveToFirst()) {
				do {

					AccountDetails account = convertCursorToAccountDetailsObj(
							cursor, new AccountDetails());
					accDetails.add(account);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return accDetails;
	}

	/**
	 * A null status returns an empty list without querying. userName is lowercased, as
	 * storeReceiptNumbersAllocated stores it.
	 */
	public List<Receipt> getReceiptNumbersAllocated(ReceiptStatus status,
			String userName) {

		List<Receipt> receiptsAllocated = new ArrayList<Receipt>();
		Cursor cursor = null;
		if (status != null) {

			try {

				// status.toString() must equal the stored status text, which
				// storeReceiptNumbersAllocated writes with toString. A null userName throws inside
				// the try and gives an empty list.
				cursor = getDB()
						.rawQuery(
								FETCH_RECEIPT_NUMBERS_BY_STATUS,
								new String[] { status.toString(),
										userName.toLowerCase() });
				if (cursor.moveToFirst()) {
					do {
						receiptsAllocated
								.add(convertCursorToReceiptObj(cursor,
										new Receipt()));
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null)
					cursor.close();
			}

		}
		return receiptsAllocated;
	}

	/**
	 * The same object is passed in for each matching row, so later rows overwrite earlier fields.
	 * With no match, an empty ReceiptDetails is returned.
	 */
	public ReceiptDetails getReceiptDetails(String receiptNumber) {

		Cursor cursor = null;
		ReceiptDetails receiptDetails = new ReceiptDetails();
		try {

			cursor = getDB().rawQuery(FETCH_RECEIPT_DETAILS_BY_RECEIPTNO,
					new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {
					receiptDetails = convertCursorToReceiptDetailsObj(
							cursor, receiptDetails);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptDetails;
	}

	/**
	 * Fields are filled in order and one exception ends the whole conversion, so a bad value
	 * leaves everything after it unset. A stored RelationWithCustomer must decrypt to a
	 * RelationWithCustomer constant name for valueOf; otherwise the payment docs, mode, cheque or
	 * cash and the charges are all left unset. A receipt stored without one leaves it null.
	 */
	private ReceiptDetails convertCursorToReceiptDetailsObj(Cursor cs,
			ReceiptDetails rd) {
		try {
			// Account and receipt numbers, coordinates and the charge columns are plain text.
			// Amount, contact, PAN, image name, customer name and mode are decrypted.
			rd.setAccountNo(cs.getString((cs.getColumnIndex("AccountNumber"))));
			rd.setAmount(Double.valueOf(new String(EncryptorDecryptor.decryptorMethod(cs
					.getBlob(cs.getColumnIndex("AmountPaid"))))));
			rd.seteMailId(new String(EncryptorDecryptor.decryptorMethod(cs.getBlob((cs
					.getColumnIndex("EmailID"))))));
			rd.setMobileNo(new String(EncryptorDecryptor.decryptorMethod(cs.getBlob((cs
					.getColumnIndex("MobileNo"))))));
			rd.setyPANNo(new String(EncryptorDecryptor.decryptorMethod(cs.getBlob((cs
					.getColumnIndex("PanCardNumber"))))));
			rd.setPayerImageName(new String(EncryptorDecryptor.decryptorMethod((cs
							.getBlob((cs.getColumnIndex("PayorImageName")))))));
			rd.setReceiptNo(cs.getString((cs.getColumnIndex("ReceiptNumber"))));
			rd.setCustomerName(new String(EncryptorDecryptor.decryptorMethod((cs.getBlob((cs
							.getColumnIndex("customerName")))))));
			rd.setLatitude(cs.getString((cs.getColumnIndex("latitude"))));
			rd.setLongitude(cs.getString((cs.getColumnIndex("longitude"))));
			// storeReceiptDetails writes no RelationWithCustomer when the receipt has none.
			if (!cs.isNull(cs.getColumnIndex("RelationWithCustomer")))
			rd.setyRelationshipWithCustomer(RelationWithCustomer.valueOf(
					new String(EncryptorDecryptor.decryptorMethod((cs.getBlob((cs
									.getColumnIndex("RelationWithCustomer")))))))
					.toString());

			// Runs a second query on PaymentDocs while this cursor is still open; its own errors
			// are swallowed inside getPaymentDocs.
			rd.setContractPaymentDocs(getPaymentDocs(rd.getReceiptNo()));
			rd.setCollectionMode(new String(EncryptorDecryptor.decryptorMethod(cs.getBlob((cs
					.getColumnIndex("PaymentMode"))))));

			// A cheque receipt gets an empty Cash and a cash receipt gets an empty Cheque. After a
			// complete conversion both are non-null, whatever the mode.
			if (rd.getCollectionMode().equalsIgnoreCase("CHEQUE")) {

				Cheque cheque = new Cheque();
				Cash cash = new Cash();

				cheque.setBankName(new String(EncryptorDecryptor.decryptorMethod((cs
								.getBlob((cs.getColumnIndex("BankName")))))));
				cheque.setBranchName(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("BranchName")))))));
				cheque.setInstrumentNo(new String(EncryptorDecryptor
								.decryptorMethod((cs.getBlob((cs.getColumnIndex("InstrumentNumber")))))));
				cheque.setMicrCode(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("micrcode")))))));
				cheque.setIfscCode(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("ifsccode")))))));
				cheque.setInstrumentDate(new String(EncryptorDecryptor
								.decryptorMethod((cs.getBlob((cs.getColumnIndex("InstrumentDate")))))));
				cheque.setBankCity(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("bankcity")))))));

				rd.setCash(cash);
				rd.setCheque(cheque);

			} else {

				Cheque cheque = new Cheque();
				Cash cash = new Cash();

				// Each count must decrypt to integer text. Text such as "null", written by
				// convertingToString for a missing count, makes Integer.valueOf throw and ends the
				// conversion.
				cash.setD2000x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("TWOThousands"))))))));
				cash.setD1000x(Integer.valueOf(new String(EncryptorDecryptor
								.decryptorMethod((cs.getBlob((cs.getColumnIndex("Thousands"))))))));
				cash.setD500x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("Fivehundreds"))))))));
				cash.setD100x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("Hundreds"))))))));
				cash.setD50x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("Fifties"))))))));
				cash.setD20x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("Twenties"))))))));
				cash.setD10x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod((cs.getBlob((cs.getColumnIndex("tens"))))))));
				cash.setdOther(new String(EncryptorDecryptor.decryptorMethod((cs.getBlob((cs
								.getColumnIndex("Others")))))));

				rd.setCash(cash);
				rd.setCheque(cheque);
			}

			// The charges are stored as plain Double values and read back as text; for example,
			// 120 comes back as "120.0". A SQL NULL makes new Double throw, leaving the remaining
			// charges and the transaction number unset.
			rd.setyOverdueAmount(new Double(cs.getString(cs
					.getColumnIndex("yOverdueAmount"))));
			rd.setyBounceCharges(new Double(cs.getString(cs
					.getColumnIndex("yBounceCharges"))));
			rd.setyPenalInterest(new Double(cs.getString(cs
					.getColumnIndex("yPenalInterest"))));
			rd.setyForeClosureAmount(new Double(cs.getString(cs
					.getColumnIndex("yForeClosureAmount"))));
			rd.setSettlement(cs.getString(cs.getColumnIndex("Settlement")));
			rd.setOthercharges(cs.getString(cs.getColumnIndex("OtherCharges")));
			rd.setTransactionNumber(cs.getString(cs
					.getColumnIndex("TransactionNumber")));

		} catch (Exception e) {
		}
		return rd;
	}

	/**
	 * True when at least one row exists for the user. A query error leaves it false.
	 */
	public boolean maxLimitDataExistsForUser(String userId) {
		boolean status = false;
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID,
					new String[] { userId });
			if (cursor.getCount() != 0)
				status = true;
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return status;
	}

	private final String FETCH_MAX_LIMITS_BY_USER_ID = "SELECT * FROM MaxLimits where userId =? ";
	private final String FETCH_RECEIPTS_PER_DAY_BY_USER_ID = "SELECT * FROM IssuedReceiptsPerDay where userId =? AND date =? ";

	/**
	 * Upserts by userId: inserts when no row exists, otherwise updates the amount and receipt
	 * limits. A null maxLimit throws and returns false.
	 */
	public boolean storeMaxLimitsDetails(MaxLimit maxLimit) {
		boolean insertData = false;
		try {
			if (!maxLimitDataExistsForUser(maxLimit.getUserId())) {
				ContentValues values = new ContentValues();

				values.put("userId", maxLimit.getUserId());
				values.put("maxReceipts", maxLimit.getMaxReceipts());
				values.put("maxAmount", maxLimit.getMaxAmount());

				insertData = insertData("MaxLimits", values);
			} else
				insertData = updateMaxLimitByUser(maxLimit);
		} catch (Exception e) {
			return false;
		}
		return insertData;
	}

	/**
	 * Reads the plain userId, amount and receipt count. The last matching row wins, and with no
	 * row an empty MaxLimit is returned.
	 */
	public MaxLimit getMaxLimitForUser(String userId) {
		MaxLimit maxLimt = new MaxLimit();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID,
					new String[] { userId });
			if (cursor.moveToFirst()) {
				do {
					maxLimt.setUserId(cursor.getString((cursor.getColumnIndex("userId"))));
					maxLimt.setMaxAmount(cursor.getDouble((cursor.getColumnIndex("maxAmount"))));
					maxLimt.setMaxReceipts(cursor.getInt((cursor.getColumnIndex("maxReceipts"))));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return maxLimt;
	}

	public boolean updateMaxLimitByUser(MaxLimit maxLimit) {
		boolean updateStatus = false;
		try {
			ContentValues values = new ContentValues();

			values.put("maxAmount", maxLimit.getMaxAmount());
			values.put("maxReceipts", maxLimit.getMaxReceipts());

			// String.valueOf makes a null userId match the text "null". The result is true even
			// when no row was updated.
			updateStatus = updateData("MaxLimits", values, "userId = ?",
					new String[] { String.valueOf(maxLimit.getUserId()) });

		} catch (Exception e) {

		}
		return updateStatus;
	}

	/**
	 * Updates every row with this receipt number, across every user. With a null status the values
	 * are empty, and the Android update throws on empty values, so updateData returns false.
	 */
	public boolean updateReceiptStatus(ReceiptStatus status, String receiptNumber) {

		ContentValues values = new ContentValues();
		if (status != null)
			values.put("status", status.toString());

		return updateData("ReceiptsAllocated", values,
				"ReceiptNumber=?", new String[] { receiptNumber });
	}

	/**
	 * A receipt without a status is stored as NOT_USED, which makes it visible to
	 * deleteReceiptNumber and to NOT_USED queries. The user name is lowercased. The result is that
	 * of the last insert, so an empty list gives false.
	 */
	public boolean storeReceiptNumbersAllocated(
			List<Receipt> receiptNumbersAllocated, String userName) {
		boolean insertData = false;
		try {
			if (receiptNumbersAllocated != null
					&& receiptNumbersAllocated.size() >= 0) {
				for (Receipt receiptAllocated : receiptNumbersAllocated) {
					ContentValues values = new ContentValues();
					values.put("ReceiptID", receiptAllocated.getReceiptID());
					values.put("ReceiptNumber",
							receiptAllocated.getReceiptNumber());
					if (receiptAllocated.getStatus() != null)
						values.put("status", receiptAllocated.getStatus()
								.toString());
					else
						values.put("status", ReceiptStatus.NOT_USED.toString());
					values.put("AgentUserName", userName.toLowerCase());

					insertData = insertData("ReceiptsAllocated", values);
				}
			}
		} catch (Exception e) {
		}
		return insertData;
	}

	/**
	 * A null text field is stored as an encrypted empty string, so the read side always finds a
	 * blob to decrypt. Pos and Tos pass through Double.parseDouble; a non-numeric value is stored
	 * as given. The result is that of the last insert; an empty list gives false.
	 */
	public boolean storeAccountDetails(List<AccountDetails> accountDetails) {

		boolean insertData = false;
		try {
			if (accountDetails != null && accountDetails.size() >= 0) {
				for (AccountDetails accountDetail : accountDetails) {
					ContentValues values = new ContentValues();
					values.put("AccountNumber", accountDetail.getAccountNo());
					if (accountDetail.getCustomerName() != null)
						values.put("CustomerName", EncryptorDecryptor
								.encryptorMethod(accountDetail.getCustomerName().getBytes()));
					else
						values.put("CustomerName",
								EncryptorDecryptor.encryptorMethod("".getBytes()));

					if (accountDetail.geteMailId() != null)
						values.put("Email", EncryptorDecryptor.encryptorMethod(accountDetail
								.geteMailId().getBytes()));
					else
						values.put("Email", EncryptorDecryptor.encryptorMethod("".getBytes()));

					if (accountDetail.getCity() != null)
						values.put("city", EncryptorDecryptor.encryptorMethod(accountDetail
								.getCity().getBytes()));
					else
						values.put("city", EncryptorDecryptor.encryptorMethod("".getBytes()));

					// ""+double gives text such as "1500.0", which
					// convertCursorToAccountDetailsObj parses back with Double.parseDouble.
					values.put("EMIAmount", EncryptorDecryptor.encryptorMethod((""+accountDetail
							.getEmiAmount()).getBytes()));

					if (accountDetail.getMobileNo() != null)
						values.put("MobileNumber", EncryptorDecryptor.encryptorMethod(accountDetail
								.getMobileNo().getBytes()));
					else
						values.put("MobileNumber",
								EncryptorDecryptor.encryptorMethod("".getBytes()));

					if (accountDetail.getPtpDate() != null)
						values.put("PTPDate", EncryptorDecryptor.encryptorMethod(accountDetail
								.getPtpDate().getBytes()));
					else
						values.put("PTPDate", EncryptorDecryptor.encryptorMethod("".getBytes()));

					if (accountDetail.getPenaL_PENDING() != null)
						values.put("PenalPending", EncryptorDecryptor
								.encryptorMethod(accountDetail.getPenaL_PENDING()
										.getBytes()));
					else
						values.put("PenalPending",
								EncryptorDecryptor.encryptorMethod("".getBytes()));

					// Stored as the raw bytes of Double.toString without encryption; the reader
					// converts the blob straight to a String.
					values.put("current_tos", Double
							.toString(accountDetail.getCurrenT_POS()).getBytes());

					if (accountDetail.getArea() != null)
						values.put("Area", EncryptorDecryptor.encryptorMethod(accountDetail
								.getArea().getBytes()));
					else
						values.put("Area", EncryptorDecryptor.encryptorMethod("".getBytes()));

					try {
						// Same unencrypted byte format as current_tos, for example 250.0 becomes
						// the bytes of "250.0".
						values.put("PTPAmount", Double.toString(
								accountDetail.getPtpAmount()).getBytes());
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Pos is normalised through Double before encrypting, for example "100" is
					// stored as "100.0"; text that is not a number (e.g. empty) is stored as given.
					try {
					if (accountDetail.getPos() != null)
						values.put(
								"Pos",
								EncryptorDecryptor
										.encryptorMethod(Double.toString(
												Double.parseDouble(accountDetail.getPos()))
												.getBytes()));
					else
						values.put("Pos", EncryptorDecryptor.encryptorMethod("".getBytes()));
					} catch (NumberFormatException e) {
						// A Pos value that is not a number is encrypted as given. An empty string
						// reaches here because Double.parseDouble throws on it.
						values.put("Pos", EncryptorDecryptor.encryptorMethod(accountDetail.getPos().getBytes()));
					}

					if (accountDetail.getCurrentDPD() != null)
						values.put("Dpd", EncryptorDecryptor.encryptorMethod(accountDetail
								.getCurrentDPD().getBytes()));
					else
						values.put("Dpd", EncryptorDecryptor.encryptorMethod("".getBytes()));

					try {
					// Tos is stored as plain text, not encrypted. A null value is stored as "",
					// and the reader then returns an empty Tos.
					if (accountDetail.getTos() != null)
						values.put("Tos", Double.toString(Double.parseDouble(accountDetail
								.getTos())));
					else
						values.put("Tos", "");
					} catch (NumberFormatException e) {
						// A Tos value that is not a number is kept verbatim instead of being
						// normalised.
						values.put("Tos", accountDetail.getTos());
					}

					if (accountDetail.getEmI_OD_AMT() != null)
						values.put("Emiodamt", EncryptorDecryptor.encryptorMethod((""+accountDetail
								.getEmI_OD_AMT()).getBytes()));
					else
						values.put("Emiodamt", EncryptorDecryptor.encryptorMethod("".getBytes()));

					try {
					// Stores the Gson serialisation of the whole AccountDetails object, encrypted.
					// If serialisation fails, the row is inserted without jsonData.
					values.put("jsonData", EncryptorDecryptor.encryptorMethod((""+new Gson()
							.toJson(accountDetail)).getBytes()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					insertData = insertData("AccountDetails", values);
				}
			}
		} catch (Exception e) {
		}

		return insertData;
	}

	/**
	 * The receipt number is set before the try, so it is present even when parsing a charge fails.
	 * Charges are parsed in order, and the first bad value leaves the rest unset.
	 */
	private ReceiptDetails convertCursorToOtherChargesObj(Cursor cs,
			String receiptNo) {

		ReceiptDetails otherCharges = new ReceiptDetails();

		otherCharges.setReceiptNo(receiptNo);
		try {

			otherCharges.setyBounceCharges(Double.valueOf((cs.getString((cs
					.getColumnIndex("BounceCharges"))))));
			otherCharges.setyOverdueAmount(Double.valueOf(cs.getString(cs
					.getColumnIndex("OverDueAmount"))));
			otherCharges.setyPenalInterest(Double.valueOf(cs.getString((cs
					.getColumnIndex("PenalCharges")))));
			otherCharges.setOthercharges(cs.getString((cs
					.getColumnIndex("OtherChargesField"))));
			otherCharges.setyForeClosureAmount(Double.valueOf(cs.getString(cs
					.getColumnIndex("forecluoser"))));
			otherCharges.setReceiptType(cs.getString((cs
							.getColumnIndex("receiptType"))));
		} catch (Exception e) {
		}
		return otherCharges;
	}

	/**
	 * Reads both the cheque and the cash columns, matching storePaymentDenomiantions, which writes
	 * both. Cash and cheque are attached only at the end, so any failure leaves both null on the
	 * returned object, though its receipt number is still set.
	 */
	private ReceiptDetails convertCursorToPaymentDenomianionObj(Cursor cs,
			String receiptNumber) {

		ReceiptDetails paymentDenomiantions = new ReceiptDetails();
		paymentDenomiantions.setReceiptNo(receiptNumber);
		Cheque cheque = new Cheque();
		Cash cash = new Cash();
		try {

			cheque.setBankName(new String(EncryptorDecryptor.decryptorMethod((cs
							.getBlob((cs.getColumnIndex("BankName")))))));
			cheque.setBranchName(new String(EncryptorDecryptor.decryptorMethod((cs
							.getBlob((cs.getColumnIndex("BranchName")))))));
			cheque.setInstrumentNo(new String(EncryptorDecryptor
							.decryptorMethod((cs.getBlob((cs.getColumnIndex("InstrumentNumber")))))));
			cheque.setMicrCode(new String(EncryptorDecryptor.decryptorMethod((cs
							.getBlob((cs.getColumnIndex("micrcode")))))));
			cheque.setIfscCode(new String(EncryptorDecryptor.decryptorMethod((cs
							.getBlob((cs.getColumnIndex("ifsccode")))))));
			cheque.setInstrumentDate(new String(EncryptorDecryptor
							.decryptorMethod((cs.getBlob((cs.getColumnIndex("InstrumentDate")))))));
			cheque.setBankCity(new String(EncryptorDecryptor.decryptorMethod((cs
							.getBlob((cs.getColumnIndex("bankcity")))))));
			paymentDenomiantions.setCollectionMode(new String(EncryptorDecryptor
							.decryptorMethod((cs.getBlob((cs.getColumnIndex("PaymentMode")))))));

			cash.setD2000x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("TWOThousands"))))))));
			cash.setD1000x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("Thousands"))))))));
			cash.setD500x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("Fivehundreds"))))))));
			cash.setD100x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("Hundreds"))))))));
			cash.setD50x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("Fifties"))))))));
			cash.setD20x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("Twenties"))))))));
			cash.setD10x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("tens"))))))));
			cash.setdOther(new String(EncryptorDecryptor.decryptorMethod((cs.getBlob((cs
							.getColumnIndex("Others")))))));

			paymentDenomiantions.setCash(cash);
			paymentDenomiantions.setCheque(cheque);

		} catch (Exception e) {
		}
		return paymentDenomiantions;
	}

	/**
	 * FileName is plain text; size, path and type are decrypted. CustomType comes last, so if
	 * valueOf fails only the type is lost.
	 */
	private ContractPaymentDoc convertCursorToPaymentDoc(Cursor cs,
			ContractPaymentDoc contractPaymentDoc) {
		try {
			contractPaymentDoc.setFileName((cs.getString((cs
					.getColumnIndex("FileName")))));
			contractPaymentDoc.setFileSize(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod((cs.getBlob((cs.getColumnIndex("FileSize"))))))));
			contractPaymentDoc.setPath(new String(EncryptorDecryptor.decryptorMethod((cs
							.getBlob((cs.getColumnIndex("Path")))))));
			contractPaymentDoc.setCustomType(CustomFileType.valueOf(new String(
					EncryptorDecryptor.decryptorMethod((cs.getBlob((cs
							.getColumnIndex("CustomType"))))))));
		} catch (Exception e) {
		}
		return contractPaymentDoc;
	}

	/**
	 * ReceiptStatus.valueOf needs the stored status text to be a constant name. If it is not, the
	 * receipt keeps its ID and number but no status.
	 */
	private Receipt convertCursorToReceiptObj(Cursor cs,
			Receipt issuedReceipt) {
		try {
			issuedReceipt.setReceiptID((cs.getString((cs
					.getColumnIndex("ReceiptID")))));
			issuedReceipt.setReceiptNumber((cs.getString((cs
					.getColumnIndex("ReceiptNumber")))));
			issuedReceipt.setStatus(ReceiptStatus.valueOf(cs.getString(cs
					.getColumnIndex("status"))));
		} catch (Exception e) {
		}
		return issuedReceipt;
	}
	
	/**
	 * Skips null or empty trail data and then returns false. The account number and the JSON are
	 * stored in plain text.
	 */
	public boolean storeTrailData(String accountNumber, String trailData) {

		boolean insertData = false;
		try {
			if (trailData != null && !trailData.equalsIgnoreCase("")) {
					ContentValues values = new ContentValues();
					values.put("AccountNumber", accountNumber);
					values.put("trailJson", trailData);

					insertData = insertData("TrailTable", values);
			}
		} catch (Exception e) {

		}
		return insertData;
	}

	/**
	 * Collects the distinct AccountNumber keys, which are the timestamp texts from insertFeedback,
	 * into a HashSet, so the order is not kept. Errors are printed, and an empty or partial set is
	 * returned.
	 */
	public Set<String> getAccountNosForFeedBacks() {
		Cursor cursor = null;
		Set<String> accountNos = new HashSet<String>();
		try {

			cursor = getDB().rawQuery(FETCH_FEEDBACKS, null);
			if (cursor.moveToFirst()) {
				do {
					accountNos.add(cursor.getString((cursor
							.getColumnIndex("AccountNumber"))));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return accountNos;
	}
	
}
