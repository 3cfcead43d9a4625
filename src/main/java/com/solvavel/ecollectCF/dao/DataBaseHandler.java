/*
 * Declares the SQLite schema of the local database: fifteen tables for users, allocated receipts
 * and accounts, account details, receipt details with their denominations, documents and charges,
 * feedback, limits, daily receipt totals, login dates, PTP times, trails and disposition groups.
 * Public constants carry the table and column names so other code can build queries with the same
 * strings. Each CREATE statement is assembled from these constants and the type suffixes. onCreate
 * runs them in an order that creates each referenced table before the tables that point at it, and
 * onUpgrade only reruns onCreate, so the schema is create-only.
 */
package com.solvavel.ecollectCF.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHandler extends SQLiteOpenHelper {
    private final String TAG = "DatabaseHandler";
    /**
     * Name of the database file. Changing it makes the helper open a new, empty database instead
     * of the existing one.
     */
    public static final String DATABASE_NAME = "encollect_lendingkart_v.1";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. Raising it calls
     * onUpgrade on the next open, and setting it below the stored version makes the default
     * onDowngrade throw.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String USER_TABLE_NAME = "UserInfo";
    public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";
    public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";

    public static final String FEED_BACK_TABLE_NAME = "Feedbacks";
    public static final String MAX_LIMITS_TABLE_NAME = "MaxLimits";

    public static final String OTHER_CHARGES_ID = "OtherChargesID";
    public static final String OVERDUE_AMOUNT = "OverDueAmount";
    public static final String BOUNCE_CHARGES = "BounceCharges";
    public static final String PENAL_CHARGES = "PenalCharges";
    public static final String FORECLOURE = "forecluoser";
    public static final String OTHER_CHARGES_FE = "OtherChargesField";
    public static final String USER_NAME = "AgentUserName";
    public static final String TOKEN = "Token";
    public static final String ROLE = "role";
    public static final String LOGIN_DATE = "LoginDate";
    public static final String TOKEN_EXPIRY = "Token_Expiry";
    public static final String RECEIPT_ID = "ReceiptID";
    public static final String RECEIPT_STATUS = "status";
    public static final String RECEIPT_NUMBER = "ReceiptNumber";
    public static final String ACCOUNT_ID = "AccountID";
    public static final String ACCOUNT_NUMBER = "AccountNumber";
    /**
     * Holds the same "CustomerName" text as ACCOUNTDETAILS_CUSTOMERNAME, and each names a column
     * in a different table.
     */
    public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";
    public static final String ACCOUNTDETAILS_TABLE_NAME = "AccountDetails";
    public static final String ACCOUNTDETAILS_MOBILENO = "MobileNumber";
    public static final String ACCOUNTDETAILS_EMAIL = "Email";
    public static final String ACCOUNTDETAILS_CUSTOMERNAME = "CustomerName";
    public static final String ACCOUNTDETAILS_PTPAMOUNT = "PTPAmount";
    public static final String ACCOUNTDETAILS_PTPDATE = "PTPDate";
    public static final String ACCOUNTDETAILS_EMIAMOUNT = "EMIAmount";
    public static final String ACCOUNTDETAILS_BCCPENDING = "BccPending";
    public static final String ACCOUNTDETAILS_PENALPENDING = "PenalPending";
    public static final String ACCOUNTDETAILS_EXCESSAMOUNT = "ExcessAmount";
    public static final String ACCOUNTDETAILS_TENOR = "Tenor";
    public static final String ACCOUNTDETAILS_AREA = "Area";
    public static final String ACCOUNTDETAILS_POS = "Pos";
    public static final String ACCOUNTDETAILS_TOS = "Tos";
    /**
     * Holds "city", the same text as NEW_CITY, so both constants name a column called city in
     * their own tables.
     */
    public static final String ACCOUNTDETAILS_CITY = "city";
    public static final String ACCOUNTDETAILS_DPD = "Dpd";
    public static final String ACCOUNTDETAILS_TOTALOUTSTANDING = "TotalOutstanding";
    public static final String ACCOUNTDETAILS_CURRENT_TOS = "current_tos";
    public static final String ACCOUNTDETAILS_CONTRACTID = "ContractID";
    public static final String ACCOUNTDETAILS_JSONDATA = "jsonData";
    public static final String ACCOUNTDETAILS_EMI_OD_AMT = "Emiodamt";


    public static final String BRANCH_NAME = "BranchName";

    //Denomination bill amount.
    public static final String DENOMINATION_2000 = "TWOThousands";
    public static final String DENOMINATION_1000 = "Thousands";
    public static final String DENOMINATION_500 = "Fivehundreds";
    public static final String DENOMINATION_100 = "Hundreds";
    public static final String DENOMINATION_50 = "Fifties";
    public static final String DENOMINATION_20 = "Twenties";
    public static final String DENOMINATION_10 = "tens";
    public static final String DENOMINATION_OTHER = "Others";

    public static final String RECEIPT_DETAILS = "ReceiptDetails";
    public static final String RECEIPT_CUSTOMER = "customerName";
    public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
    public static final String RECEIPT_PAN = "PanCardNumber";
    public static final String RECEIPT_MOBILE_NO = "MobileNo";
    public static final String RECEIPT_EMAILID = "EmailID";
    public static final String RECEIPT_AMOUNT = "AmountPaid";
    public static final String PAYMENT_MODE = "PaymentMode";
    public static final String BANK_NAME = "BankName";
    public static final String BANK_CITY = "bankcity";
    public static final String IFSC_CODE = "ifsccode";
    public static final String MICR_CODE = "micrcode";
    //receipt OtherCharges table
    public static final String OTHERCHARGES = "OtherCharges";
    public static final String YBOUNCE = "yBounceCharges";
    public static final String YOVERDUE = "yOverdueAmount";
    public static final String YPENAL = "yPenalInterest";
    public static final String YFORCLOSURE = "yForeClosureAmount";
    public static final String SETTLEMENT = "Settlement";
    /**
     * Has the same text as OTHERCHARGES, which this class uses both as a REAL column of
     * ReceiptDetails and as the name of the separate charges table.
     */
    public static final String OTHER_CHARGES = "OtherCharges";
    public static final String RECEIPT_TYPE = "receiptType";
    public static final String INSTRUMENT_NUMBER = "InstrumentNumber";
    public static final String INSTRUMENT_DATE = "InstrumentDate";
    public static final String GET_LAT = "latitude";
    public static final String GET_LONG = "longitude";
    public static final String TRANSACTION_ID = "TransactionNumber";
    public static final String RECEIPT_PAYOR_IMAGE_NAME = "PayorImageName";
    public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";
    /**
     * The column name "ID" is used only by the PaymentDenominations table.
     */
    public static final String PAYMENT_DENOMINATION_ID = "ID";

    public static final String PAYMENT_DOCS = "PaymentDocs";
    public static final String PAYMENT_DOCS_ID = "PaymentDocsID";
    public static final String PAYMENT_DOCS_PATH = "Path";
    public static final String PAYMENT_DOCS_FILESIZE = "FileSize";
    public static final String PAYMENT_DOCS_FILENAME = "FileName";
    public static final String PAYMENT_DOCS_CUSTOMETYPE = "CustomType";

    //Feed back table columns
    public static final String FEED_BACK_ID = "feedBackID";
    public static final String CUSTOMER_MET = "customerMet";
    public static final String DISPOSITION_CODE = "dispositionCode";
    public static final String ESCALATE_TO = "escalateTo";
    public static final String REMARKS = "remarks";
    public static final String TRAIL_TYPE = "trailType";
    public static final String REALLOC_REQ_REASON = "reallocationRequestReason";
    public static final String PTP_DATE = "ptpDate";
    public static final String PTP_AMOUNT = "ptpAmount";
    public static final String IS_REALLOC_REQUEST = "isReallocationRequest";
    public static final String NEW_AREA = "newArea";
    public static final String NEW_ADDRESS = "newAddress";
    public static final String NEW_CITY = "city";
    public static final String NEW_CONTACT_NO = "newContactNo";

    //Max limits
    public static final String USER_ID = "userId";
    public static final String MAX_RECEIPTS = "maxReceipts";
    public static final String MAX_AMOUNT = "maxAmount";
    public static final String DATE = "date";
    public static final String TOTAL_RECEIPTS = "totalReceipts";
    public static final String TOTAL_AMOUNT = "totalAmount";
    public static final String DAILY_ISSUE_RECEIPTS = "IssuedReceiptsPerDay";
    /**
     * Each type suffix starts with a space, so USER_NAME + TEXT_TYPE yields "AgentUserName TEXT".
     * Without the space, name and type would merge into one identifier.
     */
    private static final String TEXT_TYPE = " TEXT";
    private static final String DECIMAL_TYPE = " DECIMAL";
    private static final String INTEGER_TYPE = " INTEGER";
    /**
     * UserInfo has no primary key, so the schema does not stop the same user name from being
     * stored more than once.
     */
    private static final String CREATE_TABLE_AGENT = "CREATE TABLE IF NOT EXISTS " + USER_TABLE_NAME + "(" +
            USER_NAME + TEXT_TYPE + ", " +
            TOKEN + TEXT_TYPE + ", " +
            TOKEN_EXPIRY + TEXT_TYPE + ", " +
            ROLE + TEXT_TYPE + " );";

    private static final String CREATE_TABLE_RECEIPTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS " + RECEIPTS_TABLE_NAME + "(" +
            RECEIPT_ID + TEXT_TYPE + " PRIMARY KEY, " +
            RECEIPT_STATUS + TEXT_TYPE +","+
            RECEIPT_NUMBER + TEXT_TYPE + ", " +
            USER_NAME + TEXT_TYPE + ", " +
            "FOREIGN KEY(" + USER_NAME + ") REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME + ")" + ");";

    /**
     * An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting a null AccountID assigns
     * the next integer. The Feedbacks table refers to this table by AccountNumber.
     */
    private static final String CREATE_TABLE_ACCOUNTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS " + ACCOUNTS_TABLE_NAME + "(" +
            ACCOUNT_ID + " INTEGER PRIMARY KEY, " +
            ACCOUNT_NUMBER + TEXT_TYPE +","+
            ACCOUNT_CUSTOMERNAME + TEXT_TYPE +", "+
            USER_NAME + TEXT_TYPE + ", " +
            "FOREIGN KEY(" + USER_NAME + ") REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME + ")" + ");";

    /**
     * This table has no primary key, so repeated inserts for one AccountNumber add rows rather
     * than replace them. Every column, amounts and dates included, is TEXT, so SQL ordering and
     * comparisons on them are textual: "900" sorts after "1000". Unlike the other CREATE strings,
     * this one is public.
     */
    public static final String CREATE_TABLE_ACCOUNTDETAILS = "CREATE TABLE IF NOT EXISTS " + ACCOUNTDETAILS_TABLE_NAME + "(" +
            ACCOUNT_NUMBER + TEXT_TYPE+", "+
            ACCOUNTDETAILS_EMAIL + TEXT_TYPE+", "+
            ACCOUNTDETAILS_MOBILENO + TEXT_TYPE+", "+
            ACCOUNTDETAILS_CUSTOMERNAME + TEXT_TYPE+", "+
            ACCOUNTDETAILS_PTPAMOUNT + TEXT_TYPE+", "+
            ACCOUNTDETAILS_PTPDATE + TEXT_TYPE+", "+
            ACCOUNTDETAILS_EMIAMOUNT + TEXT_TYPE+", "+
            ACCOUNTDETAILS_BCCPENDING + TEXT_TYPE+", "+
            ACCOUNTDETAILS_PENALPENDING + TEXT_TYPE+", "+
            ACCOUNTDETAILS_EXCESSAMOUNT + TEXT_TYPE+", "+
            ACCOUNTDETAILS_TENOR + TEXT_TYPE+", "+
            ACCOUNTDETAILS_AREA + TEXT_TYPE+", "+
            ACCOUNTDETAILS_POS + TEXT_TYPE+", "+
            ACCOUNTDETAILS_TOS + TEXT_TYPE+", "+
            ACCOUNTDETAILS_DPD + TEXT_TYPE+", "+
            ACCOUNTDETAILS_TOTALOUTSTANDING + TEXT_TYPE+", "+
            ACCOUNTDETAILS_CURRENT_TOS + TEXT_TYPE+", "+
            ACCOUNTDETAILS_CITY + TEXT_TYPE+", "+
            ACCOUNTDETAILS_JSONDATA + TEXT_TYPE+", "+
                ACCOUNTDETAILS_EMI_OD_AMT + TEXT_TYPE+
            ");";

    /**
     * ReceiptNumber is the primary key, so there is one row per receipt, and a plain second insert
     * with the same number fails with a constraint error. The six charge columns are REAL, while
     * denomination counts and coordinates are TEXT.
     */
    private static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE IF NOT EXISTS " + RECEIPT_DETAILS + "("+
            RECEIPT_NUMBER + " TEXT PRIMARY KEY, " +
            RECEIPT_AMOUNT + TEXT_TYPE +", "+
            RECEIPT_CUSTOMER + TEXT_TYPE +", "+
            RECEIPT_RELATIONWITHCUSTOMER + TEXT_TYPE +", "+
            ACCOUNT_NUMBER + TEXT_TYPE +", "+
            RECEIPT_PAN + TEXT_TYPE +", "+
            RECEIPT_MOBILE_NO + TEXT_TYPE +", "+
            RECEIPT_EMAILID + TEXT_TYPE +", "+
            PAYMENT_MODE + TEXT_TYPE +", "+
            BANK_NAME + TEXT_TYPE +", "+
            BRANCH_NAME + TEXT_TYPE +", "+
            BANK_CITY + TEXT_TYPE +", "+
            IFSC_CODE + TEXT_TYPE +", "+
            MICR_CODE + TEXT_TYPE +", "+
            YBOUNCE + " REAL" +", "+
            YOVERDUE + " REAL" +", "+
            YPENAL + " REAL" +", "+
            YFORCLOSURE + " REAL" +", "+
            SETTLEMENT + " REAL" +", "+
            OTHERCHARGES + " REAL" +", "+
            INSTRUMENT_NUMBER + TEXT_TYPE +", "+
            INSTRUMENT_DATE + TEXT_TYPE +", "+
            DENOMINATION_2000 + TEXT_TYPE +", "+
            DENOMINATION_1000 + TEXT_TYPE +", "+
            DENOMINATION_500 + TEXT_TYPE +", "+
            DENOMINATION_100 + TEXT_TYPE +", "+
            DENOMINATION_50 + TEXT_TYPE +", "+
            DENOMINATION_20 + TEXT_TYPE +", "+
            DENOMINATION_10 + TEXT_TYPE +", "+
            DENOMINATION_OTHER + TEXT_TYPE +", "+
            RECEIPT_PAYOR_IMAGE_NAME + TEXT_TYPE +","+
            GET_LAT + TEXT_TYPE +", "+
            TRANSACTION_ID + TEXT_TYPE +", "+
            GET_LONG + TEXT_TYPE +");";


    /**
     * ID autoincrements, so one receipt number can own several denomination rows. Each row repeats
     * the bank and instrument columns of ReceiptDetails.
     */
    private static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE IF NOT EXISTS " + PAYMENT_DENOMINATIONS + "("+
            PAYMENT_DENOMINATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+", "+
            PAYMENT_MODE + TEXT_TYPE +", "+
            BANK_NAME + TEXT_TYPE +", "+
            BRANCH_NAME + TEXT_TYPE +", "+
            BANK_CITY + TEXT_TYPE +", "+
            IFSC_CODE + TEXT_TYPE +", "+
            MICR_CODE + TEXT_TYPE +", "+
            INSTRUMENT_NUMBER + TEXT_TYPE +", "+
            INSTRUMENT_DATE + TEXT_TYPE +", "+
            DENOMINATION_2000 + TEXT_TYPE +", "+
            DENOMINATION_1000 + TEXT_TYPE +", "+
            DENOMINATION_500 + TEXT_TYPE +", "+
            DENOMINATION_100 + TEXT_TYPE +", "+
            DENOMINATION_50 + TEXT_TYPE +", "+
            DENOMINATION_20 + TEXT_TYPE +", "+
            DENOMINATION_10 + TEXT_TYPE +", "+
            DENOMINATION_OTHER + TEXT_TYPE +", "+
            RECEIPT_NUMBER + TEXT_TYPE+", "+
            "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")" + ");";




    /**
     * Each stored document gets its own row, linked to a receipt by a ReceiptNumber that is not
     * unique, so one receipt can have many documents.
     */
    private static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE IF NOT EXISTS " + PAYMENT_DOCS + "(" +
            PAYMENT_DOCS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+", "+PAYMENT_DOCS_PATH + TEXT_TYPE + ", "
            +PAYMENT_DOCS_FILENAME+ TEXT_TYPE+", "
            +PAYMENT_DOCS_FILESIZE+ TEXT_TYPE+", "+RECEIPT_NUMBER+TEXT_TYPE+","+
            PAYMENT_DOCS_CUSTOMETYPE+TEXT_TYPE+","+
            "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")"
            +");";


    /**
     * The amount columns are REAL, but the forecluoser and OtherChargesField columns are TEXT, so
     * reading them as numbers needs parsing.
     */
    private static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE IF NOT EXISTS " + OTHERCHARGES + "(" +
            OTHER_CHARGES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+", "+OVERDUE_AMOUNT + " REAL" + ", "
            +BOUNCE_CHARGES + " REAL"+", "+PENAL_CHARGES + " REAL" + ","
            +FORECLOURE + TEXT_TYPE+","+OTHER_CHARGES_FE + TEXT_TYPE + ","
            +RECEIPT_TYPE + TEXT_TYPE+","
            +RECEIPT_NUMBER + TEXT_TYPE+","
            +"FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")"
            + ");";


    /**
     * Rows are keyed only by their autoincrement id and tie to an account through AccountNumber.
     * isReallocationRequest and newContactNo are INTEGER, while the other fields are TEXT.
     */
    private static final String CREATE_TABLE_FEEDBACK = "CREATE TABLE IF NOT EXISTS " + FEED_BACK_TABLE_NAME + "(" +
            FEED_BACK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+", "+
            CUSTOMER_MET + TEXT_TYPE+", "+
            DISPOSITION_CODE + TEXT_TYPE+", "+
            ESCALATE_TO + TEXT_TYPE+", "+
            REMARKS + TEXT_TYPE+", "+
            TRAIL_TYPE + TEXT_TYPE+", "+
            REALLOC_REQ_REASON + TEXT_TYPE+", "+
            PTP_DATE + TEXT_TYPE+", "+
            PTP_AMOUNT + TEXT_TYPE+", "+
            IS_REALLOC_REQUEST + INTEGER_TYPE+", "+
            NEW_AREA + TEXT_TYPE+", "+
            NEW_ADDRESS + TEXT_TYPE+", "+
            NEW_CITY + TEXT_TYPE+", "+
            NEW_CONTACT_NO + INTEGER_TYPE+", "+
            ACCOUNT_NUMBER + TEXT_TYPE+","+
            "FOREIGN KEY(" + ACCOUNT_NUMBER + ") REFERENCES " + ACCOUNTS_TABLE_NAME+ "(" + ACCOUNT_NUMBER + ")"
            + ");";

    /**
     * DECIMAL(7,3) gives the column NUMERIC affinity in SQLite. The (7,3) is not enforced, so
     * values are neither rounded nor range-checked. userId is the primary key, which allows one
     * limit row per user.
     */
    private static final String MAX_LIMITS = "CREATE TABLE IF NOT EXISTS " + MAX_LIMITS_TABLE_NAME + "(" +
            USER_ID + TEXT_TYPE + " PRIMARY KEY, " +
            MAX_RECEIPTS + INTEGER_TYPE + ", " +
            MAX_AMOUNT + DECIMAL_TYPE + "(7,3)" + ");";

    /**
     * This table has no key, so the schema does not keep a single row per user and date.
     */
    private static final String ISSUED_RECEIPTS_PER_DAY = "CREATE TABLE IF NOT EXISTS " + DAILY_ISSUE_RECEIPTS + "(" +
            USER_ID + TEXT_TYPE + ", " +
            DATE + TEXT_TYPE + ", " +
            TOTAL_RECEIPTS + INTEGER_TYPE + ", " +
            TOTAL_AMOUNT + DECIMAL_TYPE + "(7,3)" + ");";

    public static final String LOGIN_TABLE = "DateTable";
    /**
     * The table is keyed on AgentUserName, so each user has at most one stored login date.
     */
    private static final String CREATE_TABLE_LOGIN_DATE = "CREATE TABLE IF NOT EXISTS " + LOGIN_TABLE + "(" +
            USER_NAME + " TEXT PRIMARY KEY, " +
            LOGIN_DATE + TEXT_TYPE + " );";

    public static final String PTP_TABLE = "TodaysPTP";
    public static final String PTP_TIME = "ptptime";
    public static final String LOAD_PTP_DATE = "ptpdate";
    public static final String IS_PAID = "ispaid";
    /**
     * ptptime is the primary key, so two PTPs stored with the same time text cannot coexist, and a
     * plain insert of a duplicate fails.
     */
    private static final String CREATE_TABLE_PTP = "CREATE TABLE IF NOT EXISTS " + PTP_TABLE + "(" +
            PTP_TIME + " TEXT PRIMARY KEY , " +
            USER_NAME + TEXT_TYPE + " , " +
            LOAD_PTP_DATE + TEXT_TYPE + ", " +
            IS_PAID + TEXT_TYPE + " );";

    public static final String TrailTable = "TrailTable";
    /**
     * The trailJson column name is a literal rather than a constant, so code that reads it must
     * use the same text. The table holds one JSON row per account number.
     */
    private static final String CREATE_TRAIL_TABLE = "CREATE TABLE IF NOT EXISTS " + TrailTable + "(" +
            ACCOUNT_NUMBER + " TEXT PRIMARY KEY , " +
            "trailJson" + TEXT_TYPE + ");";

    public static final String DISP_CODE = "dispcode";
    public static final String DISP_GROUP_JSON = "dispGroupJson";
    public static final String DISP_CODE_GROUP = "dispGroup";
    public static final String DispositionTable = "DispositionTable";
    /**
     * Holds one row per disposition group, with its codes and its JSON.
     */
    private static final String CREATE_DISPOSITION_TABLE = "CREATE TABLE IF NOT EXISTS " + DispositionTable + "(" +
            DISP_CODE_GROUP + " TEXT PRIMARY KEY , " +
            DISP_CODE + TEXT_TYPE + "," +
            DISP_GROUP_JSON + TEXT_TYPE + ");";

    /**
     * A null CursorFactory means default cursors. The file is opened, and onCreate or onUpgrade
     * runs, only on the first getReadableDatabase or getWritableDatabase call, not here.
     */
    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs when the file does not exist yet, inside the helper's transaction, so a
        // failing statement leaves no tables. UserInfo comes before the tables that reference it,
        // ReceiptsAllocated before its three child tables, and AccountsAllocated before Feedbacks.
        db.execSQL(CREATE_TABLE_AGENT);
        db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
        db.execSQL(CREATE_TABLE_ACCOUNTS_ALLOCATED);
        db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
        db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
        db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
        db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
        db.execSQL(CREATE_TABLE_OTHERCHARGES);
        db.execSQL(CREATE_TABLE_FEEDBACK);
        db.execSQL(MAX_LIMITS);
        db.execSQL(ISSUED_RECEIPTS_PER_DAY);
        db.execSQL(CREATE_TABLE_LOGIN_DATE);

        // Because of IF NOT EXISTS, adding a column to an existing CREATE string reaches new
        // installs only. Existing files keep their old columns unless an ALTER TABLE is run.
        db.execSQL(CREATE_TABLE_PTP);
        db.execSQL(CREATE_TRAIL_TABLE);
        db.execSQL(CREATE_DISPOSITION_TABLE);
    }

    /**
     * Runs when DATABASE_VERSION is higher than the stored version. It reruns the same CREATE
     * statements on the existing file; they skip the tables that exist, and nothing is dropped.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The helper records newVersion after this returns, even though no existing table changes.
        onCreate(db);
    }
}
