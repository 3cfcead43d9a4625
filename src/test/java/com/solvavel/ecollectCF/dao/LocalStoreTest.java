/*
 * Tests of EcollectDAO against Robolectric's SQLite, covering accounts, receipt stock, receipt
 * details with their documents, denominations and charges, daily totals and limits, login dates
 * and tokens, PTP times, disposition codes, the offline feedback queue and the trail cache. Each
 * test stores objects, reads them back and compares their Gson JSON, so every field must survive
 * the round trip. Sensitive columns are also read raw through raw() to check that the clear text
 * does not appear in them. Lookups that find nothing are checked to return empty lists, empty
 * strings or objects with null fields rather than null.
 */
package com.solvavel.ecollectCF.dao;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.pojo.User;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Every EcollectDAO operation, by purpose, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

	/**
	 * One Gson instance serializes both expected and actual objects, so equal JSON means equal
	 * field values, including nulls, which Gson omits from both sides alike.
	 */
	private static final Gson GSON = new Gson();
	private EcollectDAO dao;

	@Before
	public void open() {
		// Every listed table is emptied before each test, so each test starts from empty tables
		// whatever rows earlier tests left through the instance returned by getInstance.
		dao = EcollectDAO.getInstance(RuntimeEnvironment.getApplication());
		for (String table : asList("AccountsAllocated", "AccountDetails", "ReceiptsAllocated", "ReceiptDetails",
				"PaymentDocs", "PaymentDenominations", "OtherCharges", "MaxLimits", "IssuedReceiptsPerDay", "DateTable",
				"UserInfo", "TodaysPTP", "DispositionTable", "Feedbacks", "TrailTable"))
			dao.getDB().delete(table, null, null);
	}

	/** The first row's column as stored; an encrypted column must not hold the clear text. */
	private String raw(String table, String column) {
		// The table and column names are concatenated into the SQL, so callers pass only fixed
		// names. The query reads only the first row, so the table must hold at least one row or
		// the cursor read fails.
		try (Cursor c = dao.getDB().rawQuery("SELECT " + column + " FROM " + table, null)) {
			c.moveToFirst();
			// Blob columns are turned into a String with the platform default charset so that a
			// contains check can run on them the same way as on text columns.
			return c.getType(0) == Cursor.FIELD_TYPE_BLOB ? new String(c.getBlob(0)) : c.getString(0);
		}
	}

	@Test
	public void allocatedAccounts() {
		AccountAllocated account = new AccountAllocated();
		account.setId(7);
		account.setAccountNo("LN-1001");
		account.setFullName("Ravi Kumar");
		assertTrue(dao.storeAccountNumbersAllocated(asList(account), "agent1"));

		// Reading back by the same agent yields the stored list with identical field values.
		assertEquals(GSON.toJson(asList(account)), GSON.toJson(dao.getAccountsAllocated("agent1")));
		// Both the account number and the customer name are checked in their stored form to show
		// they are not kept as clear text.
		assertFalse(raw("AccountsAllocated", "AccountNumber").contains("LN-1001"));
		assertFalse(raw("AccountsAllocated", "CustomerName").contains("Ravi"));
		assertTrue(dao.getAccountsAllocated("agent2").isEmpty());
		// Storing the same AccountID a second time is rejected and returns false.
		assertFalse("same AccountID again", dao.storeAccountNumbersAllocated(asList(account), "agent1"));
	}

	@Test
	public void accountDetails() {
		AccountDetails account = new AccountDetails();
		account.setAccountNo("LN-1001");
		account.setCustomerName("Ravi Kumar");
		account.seteMailId("ravi@example.com");
		account.setMobileNo("9800000001");
		account.setCity("Pune");
		account.setArea("Kothrud");
		account.setEmiAmount(1500.0);
		account.setTos("25000.0");
		account.setPtpAmount(2000.0);
		account.setPtpDate("2024-05-01T00:00:00");
		account.setPos("1234.5");
		account.setCurrentDPD("30");
		account.setPenaL_PENDING("120");
		account.setCurrenT_POS(1200.0);
		account.setEmI_OD_AMT("300");
		AccountDetails other = new AccountDetails();
		other.setAccountNo("LN-1002");
		other.setPos("10");
		assertTrue(dao.storeAccountDetails(asList(account, other)));

		AccountDetails read = dao.getAccountDetailsBasedOnAccountNumber("LN-1001");
		// The read object carries, in accountJson, the JSON of the object as it was stored.
		assertEquals(GSON.toJson(account), read.getAccountJson());
		account.setAccountJson(GSON.toJson(account));
		// Once accountJson is set on the original, every field of the read copy matches it.
		assertEquals(GSON.toJson(account), GSON.toJson(read));
		String[][] clear = { { "CustomerName", "Ravi" }, { "Email", "ravi@" }, { "MobileNumber", "98000" },
				{ "Area", "Kothrud" }, { "jsonData", "Ravi" } };
		for (String[] column : clear)
			assertFalse(column[0], raw("AccountDetails", column[0]).contains(column[1]));

		List<AccountDetails> all = dao.getAllAccountsAllocated();
		// Rows come back in the order they were inserted.
		assertEquals(asList("LN-1001", "LN-1002"), asList(all.get(0).getAccountNo(), all.get(1).getAccountNo()));
		// POS goes in as "10" and comes back as "10.0", so it is stored as a number and formatted
		// as a double on read.
		assertEquals("10.0", all.get(1).getPos());
		// An unknown account number gives an empty object, not null.
		assertEquals(null, dao.getAccountDetailsBasedOnAccountNumber("LN-9").getAccountNo());
		assertTrue(dao.deleteAccountNumbers());
		assertTrue(dao.getAllAccountsAllocated().isEmpty());
	}

	@Test
	public void accountsAfterAnEmptyPosOrTosAreStored() {
		AccountDetails blank = new AccountDetails();
		blank.setAccountNo("LN-1000");
		blank.setPos("");
		blank.setTos("");
		AccountDetails next = new AccountDetails();
		next.setAccountNo("LN-1001");
		next.setPos("10");
		// An empty POS or TOS string does not stop the following row from being stored; both rows
		// are counted.
		assertTrue(dao.storeAccountDetails(asList(blank, next)));
		assertEquals(2, dao.getAllAccountsAllocated().size());
		assertEquals("10.0", dao.getAccountDetailsBasedOnAccountNumber("LN-1001").getPos());
	}

	@Test
	public void upgradeKeepsTheStoredRows() {
		assertTrue(dao.storeLoginDate("2024-05-01", "agent1"));
		// Running the upgrade from version 1 to 2 on the live database keeps the stored login
		// date.
		new DataBaseHandler(RuntimeEnvironment.getApplication()).onUpgrade(dao.getDB(), 1, 2);
		assertEquals("2024-05-01", dao.getLoginDate("agent1"));
	}

	@Test
	public void receiptStockAndStatus() {
		List<Receipt> stock = new ArrayList<>();
		for (String no : asList("R1", "R2", "R3")) {
			Receipt receipt = new Receipt();
			receipt.setReceiptID("id-" + no);
			receipt.setReceiptNumber(no);
			stock.add(receipt);
		}
		assertTrue(dao.storeReceiptNumbersAllocated(stock, "Agent1@Example.com"));
		// Stored receipts come back with status NOT_USED, so the expected list is given that
		// status before the comparison.
		for (Receipt receipt : stock)
			receipt.setStatus(ReceiptStatus.NOT_USED);
		assertEquals(GSON.toJson(stock), GSON.toJson(dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "Agent1@Example.com")));

		assertTrue(dao.updateReceiptStatus(ReceiptStatus.USED, "R1"));
		assertEquals("R1", dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@example.com").get(0).getReceiptNumber());
		dao.deleteReceiptNumberByNum("Agent1@Example.com", asList("R2"));
		// After R2 is removed by number and the agent's stock is deleted, no NOT_USED receipt is
		// left for the agent.
		assertTrue(dao.deleteReceiptNumber("Agent1@Example.com"));
		assertTrue(dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1@example.com").isEmpty());
		assertTrue(dao.deleteReceiptNumbersAllocated("R1"));
		assertTrue(dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@example.com").isEmpty());
		// A null status matches no rows.
		assertTrue(dao.getReceiptNumbersAllocated(null, "agent1@example.com").isEmpty());
	}

	private static ReceiptDetails receipt(String mode) {
		ReceiptDetails receipt = new ReceiptDetails();
		receipt.setReceiptNo("R9");
		receipt.setAccountNo("LN-1001");
		receipt.setAmount(2500.0);
		receipt.setCustomerName("Ravi Kumar");
		receipt.setyRelationshipWithCustomer("SELF");
		receipt.setyPANNo("ABCDE1234F");
		receipt.setMobileNo("9800000001");
		receipt.seteMailId("ravi@example.com");
		receipt.setPayerImageName("payer.jpg");
		receipt.setLatitude("18.5");
		receipt.setLongitude("73.8");
		receipt.setCollectionMode(mode);
		Cash cash = new Cash();
		cash.setD2000x(1);
		cash.setD1000x(0);
		// One 2000 note plus one 500 note gives 2500, which equals the receipt amount.
		cash.setD500x(1);
		cash.setD100x(0);
		cash.setD50x(0);
		cash.setD20x(0);
		cash.setD10x(0);
		cash.setdOther("0");
		receipt.setCash(cash);
		Cheque cheque = new Cheque();
		cheque.setBankName("SBI");
		cheque.setBranchName("Camp");
		cheque.setBankCity("Pune");
		cheque.setIfscCode("SBIN0000001");
		cheque.setMicrCode("411002001");
		cheque.setInstrumentNo("000123");
		cheque.setInstrumentDate("2024-05-01");
		receipt.setCheque(cheque);
		receipt.setyBounceCharges(100.0);
		receipt.setyOverdueAmount(200.0);
		receipt.setyPenalInterest(50.0);
		receipt.setyForeClosureAmount(0.0);
		receipt.setSettlement("1000.5");
		receipt.setOthercharges("25.5");
		receipt.setTransactionNumber("T-1");
		return receipt;
	}

	@Test
	public void receiptsWithDocsDenominationsAndCharges() {
		ReceiptDetails stored = receipt("CASH");
		assertTrue(dao.storeReceiptDetails(stored));
		// A second store with the same receipt number returns false.
		assertFalse("same receipt number again", dao.storeReceiptDetails(stored));
		ContractPaymentDoc doc = new ContractPaymentDoc();
		doc.setPath("/files/payer.jpg");
		doc.setFileName("payer.jpg");
		doc.setFileSize(2048);
		doc.setCustomType(CustomFileType.IMAGE);
		assertTrue(dao.storePaymentDocs(doc, "R9"));
		assertEquals(GSON.toJson(asList(doc)), GSON.toJson(dao.getPaymentDocs("R9")));

		ReceiptDetails read = dao.getReceiptDetails("R9");
		// The read-back receipt has an empty Cheque and carries the stored payment documents, so
		// the expected object is adjusted the same way.
		stored.setCheque(new Cheque());
		stored.setContractPaymentDocs(asList(doc));
		assertEquals(GSON.toJson(stored), GSON.toJson(read));
		for (String column : asList("customerName", "PanCardNumber", "MobileNo", "EmailID", "AmountPaid"))
			assertFalse(column, raw("ReceiptDetails", column).matches("(?s).*(Ravi|ABCDE|98000|ravi@|2500).*"));

		ReceiptDetails cheque = receipt("CHEQUE");
		assertTrue(dao.storePaymentDenomiantions(cheque, "R9"));
		ReceiptDetails denominations = dao.getPaymentDenominations("R9");
		// Denominations keep both the cheque and the cash breakdown along with the collection
		// mode.
		assertEquals(GSON.toJson(cheque.getCheque()), GSON.toJson(denominations.getCheque()));
		assertEquals(GSON.toJson(cheque.getCash()), GSON.toJson(denominations.getCash()));
		assertEquals("CHEQUE", denominations.getCollectionMode());
		assertFalse(raw("PaymentDenominations", "micrcode").contains("411002001"));

		cheque.setReceiptType("EMI");
		assertTrue(dao.storeOtherCharges(cheque, "R9"));
		ReceiptDetails charges = dao.getPaymentOtherCharges("R9");
		// Bounce charges, overdue amount, penal interest and foreclosure come back as doubles,
		// while other charges and the receipt type come back as strings.
		assertEquals(asList(100.0, 200.0, 50.0, 0.0, "25.5", "EMI"), asList(charges.getyBounceCharges(),
				charges.getyOverdueAmount(), charges.getyPenalInterest(), charges.getyForeClosureAmount(),
				charges.getOthercharges(), charges.getReceiptType()));

		// A receipt without a relationship reads back its mode and cash.
		ReceiptDetails noRelation = receipt("CASH");
		noRelation.setReceiptNo("R8");
		// A null relationship must not stop the receipt from being stored or its cash from being
		// read back.
		noRelation.setyRelationshipWithCustomer(null);
		assertTrue(dao.storeReceiptDetails(noRelation));
		assertEquals(GSON.toJson(noRelation.getCash()), GSON.toJson(dao.getReceiptDetails("R8").getCash()));

		assertTrue(dao.deleteReceiptDetailsAfterSync("R9"));
		// After the sync delete, reading R9 gives an empty object.
		assertEquals(null, dao.getReceiptDetails("R9").getReceiptNo());
		// R8 never had denominations stored, so its lookup has a null cash part.
		assertEquals(null, dao.getPaymentDenominations("R8").getCash());
	}

	@Test
	public void receiptsPerDayAndMaxLimits() {
		ReceiptPerDay day = new ReceiptPerDay();
		day.setUserId("u1");
		day.setDate("2024-05-01");
		day.setTotalReceipts(3);
		day.setTotalAmount(4500.5);
		assertTrue(dao.storeReceiptsPerDayDetails(day));
		assertEquals(GSON.toJson(day), GSON.toJson(dao.getReceiptsForUser("u1", "2024-05-01")));
		// A day with no stored row reports zero receipts.
		assertEquals(0, dao.getReceiptsForUser("u1", "2024-05-02").getTotalReceipts());
		assertTrue(dao.deleteReceiptsForUser("u1"));
		assertEquals(null, dao.getReceiptsForUser("u1", "2024-05-01").getUserId());

		MaxLimit limit = new MaxLimit();
		limit.setUserId("u1");
		limit.setMaxReceipts(10);
		limit.setMaxAmount(50000.0);
		assertFalse(dao.maxLimitDataExistsForUser("u1"));
		assertTrue(dao.storeMaxLimitsDetails(limit));
		limit.setMaxReceipts(20);
		// A second store for the same user succeeds and replaces the limits; the read gives 20
		// receipts, not 10.
		assertTrue(dao.storeMaxLimitsDetails(limit));
		assertEquals(GSON.toJson(limit), GSON.toJson(dao.getMaxLimitForUser("u1")));
		// An unknown user gives a limit object with a null user id.
		assertEquals(null, dao.getMaxLimitForUser("u2").getUserId());
	}

	@Test
	public void loginDateAndToken() {
		assertTrue(dao.storeLoginDate("2024-05-01", "agent1"));
		// The second login date for the same agent replaces the first.
		assertTrue(dao.storeLoginDate("2024-05-02", "agent1"));
		assertEquals("2024-05-02", dao.getLoginDate("agent1"));
		assertEquals("", dao.getLoginDate("agent2"));
		// An unknown or null agent gives an empty string, not null.
		assertEquals("", dao.getLoginDate(null));

		dao.getDB().execSQL("INSERT INTO UserInfo (AgentUserName, Token) VALUES (?, ?), (?, ?)",
				new Object[] { "agent1@example.com", "t1", "agent2@example.com", "t2" });
		User user = new User();
		user.setUser_name("Agent1@Example.com");
		// The mixed-case user name removes only the matching lowercase row, leaving the other
		// agent's token.
		assertTrue(dao.deleteToken(user));
		assertEquals("agent2@example.com", raw("UserInfo", "AgentUserName"));
		assertTrue(dao.deleteTokendata(user));
		// deleteTokendata leaves the table empty, including the other agent's row.
		assertEquals(0, DatabaseUtils.queryNumEntries(dao.getDB(), "UserInfo"));
	}

	@Test
	public void ptpTimes() {
		List<TodaysPTP> ptps = GSON.fromJson("[{'ptp':'2024-05-01T14:30:00'},{'ptp':'2024-05-01T09:00:00'}]",
				new TypeToken<List<TodaysPTP>>() {}.getType());
		assertTrue(dao.storePtpData(ptps, "agent1"));
		List<String> times = dao.getPTPTimeandDate();
		// Only the time part of each PTP is returned, and in no assured order, hence the sort.
		Collections.sort(times);
		assertEquals(asList("09:00:00", "14:30:00"), times);
		// Deleting by time removes only the matching entry.
		assertTrue(dao.deletePTP_TIME("09:00:00"));
		assertEquals(asList("14:30:00"), dao.getPTPTimeandDate());
		assertTrue(dao.deleteptpData());
		assertTrue(dao.getPTPTimeandDate().isEmpty());
	}

	@Test
	public void dispositionCodes() {
		assertTrue(dao.storedispCodedata(new ArrayList<>(asList("Contacted", "Not contacted")),
				new ArrayList<>(asList("PTP", "NC")), "{\"groups\":2}"));
		// Groups and codes are paired by list position, so "Contacted" gives only "PTP".
		assertEquals(asList("PTP"), dao.getDispCode("Contacted"));
		// The group JSON is returned once per stored row: the first row holds it and the second
		// holds null.
		assertEquals(asList("{\"groups\":2}", null), dao.getDispGroupJson());
		assertTrue(dao.getDispCode("Unknown").isEmpty());
		assertTrue(dao.deletedispData());
		assertTrue(dao.getDispGroupJson().isEmpty());
	}

	@Test
	public void offlineFeedbackQueue() {
		// A null feedback is refused.
		assertFalse(dao.insertFeedback(null, "{}", "feedback"));
		assertTrue(dao.insertFeedback(new UpdateFeedback(), "{\"accountNo\":\"LN-1001\"}", "feedback"));
		String key = dao.getAccountNosForFeedBacks().iterator().next();
		assertEquals(asList("{\"accountNo\":\"LN-1001\"}"), dao.getFeedbacks(key));
		// The key returned for the queued feedback is not the plain account number, since a lookup
		// by the account number finds nothing.
		assertTrue(dao.getFeedbacks("LN-1001").isEmpty());
		assertTrue(dao.deleteFeedbacksAfterSync(key));
		assertTrue(dao.getAccountNosForFeedBacks().isEmpty());
	}

	@Test
	public void trailCache() {
		// An empty trail JSON is refused.
		assertFalse(dao.storeTrailData("LN-1001", ""));
		assertTrue(dao.storeTrailData("LN-1001", "[{\"remarks\":\"met\"}]"));
		// Trail JSON is stored unchanged, as clear text.
		assertEquals("[{\"remarks\":\"met\"}]", raw("TrailTable", "trailJson"));
	}
}
