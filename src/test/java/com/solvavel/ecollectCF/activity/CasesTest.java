/*
 * Robolectric tests that drive the case search, case list, case detail, status update, document
 * and workflow history screens against the in-process server from TestSupport, then check both
 * what the screens show and what the server's store holds. Each test starts from a reset store and
 * a signed-in session. Screens are chained by hand: an activity's launched intent is taken from
 * its shadow and used to build the next activity, so no real navigation takes place. Waits use
 * TestSupport.waitFor because the screens fill their views only after server replies arrive.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.TestSupport;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.ecollectCF.pojo.MyCaseResultPojo;
import com.solvavel.encollect_Lendinkart.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CasesTest {

    @Before
    public void setUp() {
        // Resetting the store before every test keeps counts that tests assert, such as three
        // documents on R1 or the next case number RP1003, from being changed by saves made in
        // earlier tests.
        TestSupport.server().store().reset();
        TestSupport.signIn();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume with the given intent, so
        // its views exist and its first requests have been issued when it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent started(Activity a) {
        // peekNextStartedActivity leaves the intent queued while getNextStartedActivity removes
        // it, so each call consumes one launched intent and a later call on the same activity sees
        // the next one.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject repo(String id) {
        // Scans the stored "repossessions" array in order and returns the first element whose "id"
        // matches, or null when none does.
        for (Object o : TestSupport.server().store().data("cases").getAsJsonArray("repossessions")) {
            if (((JsonObject) o).get("id").getAsString().equals(id)) return (JsonObject) o;
        }
        return null;
    }

    /** Searches from MyCaseSearch in the given mode; returns the result list, or null when none opened. */
    private static ArrayList<?> search(String type, String account) {
        MyCaseSearch s = start(MyCaseSearch.class, new Intent().putExtra("type", type));
        // The search form is used only after the case type spinner holds more than one entry and
        // the status field has an adapter, so the click happens on a fully loaded form.
        waitFor(() -> ((Spinner) s.findViewById(R.id.mycasetypecase)).getCount() > 1
                && ((AutoCompleteTextView) s.findViewById(R.id.mycasestatus)).getAdapter() != null);
        ((EditText) s.findViewById(R.id.caseAccNumber)).setText(account);
        s.findViewById(R.id.caseSearchBtn).performClick();
        // The wait ends on either outcome: a launched result screen, or a toast when the search is
        // refused or finds nothing. A toast left over from earlier in the test would end this wait
        // at once, which is why callers reset ShadowToast before a search that should find
        // nothing.
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(s).getNextStartedActivity();
        // A null return means no screen was started; otherwise the result rows come from the
        // "CaseResultBundle" extra of the launched intent.
        return next == null ? null : (ArrayList<?>) next.getSerializableExtra("CaseResultBundle");
    }

    /** Opens a repossession case as a row of MyCaseResult does, and waits for its record and lists. */
    private static RepoCaseDetails openRepo(String id, String header) {
        MyCaseResultPojo row = new MyCaseResultPojo();
        row.setId(id);
        // Only "R1" maps to RP1001; any other id, including "R2", gets RP1002.
        row.setCaseNumber(id.equals("R1") ? "RP1001" : "RP1002");
        RepoCaseDetails r = start(RepoCaseDetails.class, new Intent().putExtra("resultPojo", row).putExtra("header", header));
        // The record is considered loaded once the customer name is non-empty and both the agency
        // and auction mode spinners have entries.
        waitFor(() -> text(r, R.id.assetCustomerName).length() > 0
                && ((Spinner) r.findViewById(R.id.assetRepoAgency)).getCount() > 0
                && ((Spinner) r.findViewById(R.id.sdAuctionMode)).getCount() > 0);
        return r;
    }

    @Test
    public void legalSearchListsMatchesOpensTheCaseAndFindsNone() {
        ArrayList<?> found = search("My Case", "ACC5001");
        assertEquals(1, found.size());
        assertEquals("LC2001", ((MyCaseResultPojo) found.get(0)).getCaseNumber());

        // MyCaseResult reads its title from "Header" with a capital H, while RepoCaseDetails reads
        // "header"; each screen is given the key it expects.
        Intent results = new Intent().putExtra("Header", "My Case").putExtra("CaseResultBundle", found);
        MyCaseResult list = start(MyCaseResult.class, results);
        ListView rows = list.findViewById(R.id.result_listview);
        rows.performItemClick(null, 0, 0);
        // The controller is kept, not just the activity, so the test can pause and resume this
        // screen after the status update.
        ActivityController<LegalCaseDetails> shown = Robolectric.buildActivity(LegalCaseDetails.class, started(list)).setup();
        LegalCaseDetails legal = shown.get();
        waitFor(() -> text(legal, R.id.legalDetails).contains("Workflow Status: Notice Issued"));

        // Its status update closes the update screen; the case shows the new status on return.
        legal.findViewById(R.id.legalUpdateStatus).performClick();
        UpdateStatus u = start(UpdateStatus.class, started(legal));
        AutoCompleteTextView next = u.findViewById(R.id.updatenextcasestatus);
        // Exactly three next statuses are expected to be offered for this legal case in its
        // current status.
        waitFor(() -> next.getAdapter() != null && next.getAdapter().getCount() == 3);
        next.setText("Case Filed");
        ((EditText) u.findViewById(R.id.updatenectActionDate)).setText("20-01-2025");
        ((EditText) u.findViewById(R.id.updateRemarks)).setText("Filed at court");
        u.findViewById(R.id.casestatusSearchBtn).performClick();
        // For a legal case a successful update finishes the update screen, so finishing is the
        // signal that the save went through.
        waitFor(u::isFinishing);
        assertEquals("Filed at court", TestSupport.server().store().data("cases").getAsJsonArray("legalCases").get(0)
                .getAsJsonObject().getAsJsonArray("history").get(0).getAsJsonObject().get("remarks").getAsString());
        // Pausing and resuming makes the detail screen show data again; the test expects the new
        // status to appear only after this.
        shown.pause().resume();
        waitFor(() -> text(legal, R.id.legalDetails).contains("Workflow Status: Case Filed"));

        ShadowToast.reset();
        // An unknown account yields a toast and no result screen, so search returns null.
        assertNull(search("My Case", "ACC0000"));
    }

    @Test
    public void repoSearchListsMatchesOpensTheCaseAndFindsNone() {
        ArrayList<?> queue = search("My Queue", "ACC5001");
        // "My Queue" returns repossession rows, and the first match for this account is still in
        // its initial status.
        assertEquals("Initiated", ((MyCaseResultPojo) queue.get(0)).getRepossessionStatus());

        Intent results = new Intent().putExtra("Header", "My Queue").putExtra("CaseResultBundle", queue);
        MyCaseResult list = start(MyCaseResult.class, results);
        ((ListView) list.findViewById(R.id.result_listview)).performItemClick(null, 0, 0);
        RepoCaseDetails r = start(RepoCaseDetails.class, started(list));
        waitFor(() -> text(r, R.id.assetCustomerName).equals("Suresh Patil"));
        // The detail screen shows dates as day-month-year with dashes.
        assertEquals("15-06-2019", text(r, R.id.assetvehiclepurchase));

        // An auctioned case is no longer in the queue.
        ShadowToast.reset();
        // The second account's case is auctioned, so the queue search finds nothing for it.
        assertNull(search("My Queue", "ACC5002"));
    }

    @Test
    public void emptyAccountNumberIsRefused() {
        // An account number made only of spaces is refused with a toast, so no result screen
        // opens.
        assertNull(search("My Repossession", "  "));
    }

    @Test
    public void editIsSavedAndReadBack() {
        RepoCaseDetails r = openRepo("R1", "My Queue");
        ((EditText) r.findViewById(R.id.assetOutstanding)).setText("41000");
        r.findViewById(R.id.curesaveButton).performClick();
        waitFor(() -> ShadowToast.showedToast("Repossession data saved successfully"));

        // A fresh screen instance loads the record again, so the saved value must come back from
        // the store, not from the first screen's views.
        RepoCaseDetails again = openRepo("R1", "My Queue");
        assertEquals("41000", text(again, R.id.assetOutstanding));
        // A field not touched by the edit keeps its stored value after the save.
        assertEquals("15-06-2023", text(again, R.id.sdvehicleinsurancestart));
    }

    @Test
    public void createLooksUpTheAccountAndSavesANewCase() {
        // Without a "resultPojo" extra the screen starts empty in create mode, and the account
        // must be entered by hand.
        RepoCaseDetails r = start(RepoCaseDetails.class, new Intent().putExtra("header", "Create Repossession"));
        EditText account = r.findViewById(R.id.assetaccnumber);
        account.setText("ACC5002");
        // Pressing Enter in the account field triggers the account lookup that fills the customer
        // fields and the agency list.
        account.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> text(r, R.id.assetCustomerName).equals("Anita Rao")
                && ((Spinner) r.findViewById(R.id.assetRepoAgency)).getCount() > 0);
        // A date of birth decades back can be picked.
        r.findViewById(R.id.assetDob).performClick();
        DatePicker dob = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // GregorianCalendar months are zero-based; the check only needs the picker's minimum date
        // to lie before this decades-old date.
        assertTrue(dob.getMinDate() < new GregorianCalendar(1980, 3, 12).getTimeInMillis());
        r.findViewById(R.id.curesaveButton).performClick();
        // The new case number follows the two seeded ones, and the matching record gets id "R3".
        waitFor(() -> ShadowToast.showedToast("Repossession created successfully with case no RP1003"));
        JsonObject created = repo("R3");
        assertEquals("LA502", created.get("loanAccountId").getAsString());
        // The store keeps the purchase date as year-month-day, while the screens show it as
        // day-month-year.
        assertEquals("2020-01-20", created.getAsJsonObject("data").get("vehiclePurchaseDate").getAsString());
    }

    @Test
    public void documentButtonDownloadsTheFile() throws Exception {
        RepoCaseDetails r = openRepo("R1", "My Queue");
        r.findViewById(R.id.viewdocButton).performClick();
        // The guarantor's notice is stored under a name with spaces, as the scanner names its PDFs.
        ShadowDialog.getLatestDialog().findViewById(R.id.noticetoguarantor).performClick();
        // Choosing a document starts a viewer intent whose data URI points at a local copy of the
        // downloaded file.
        Intent view = started(r);
        assertEquals("application/pdf", view.getType());
        String pdf = new String(Files.readAllBytes(new File(view.getData().getPath()).toPath()));
        assertTrue(pdf.contains("Notice to guarantor"));
    }

    @Test
    public void uploadStoresTheFileAsACaseDocument() throws Exception {
        RepoCaseDetails r = openRepo("R1", "My Queue");
        r.findViewById(R.id.CaseUploadDocuments).performClick();
        Intent upload = started(r);
        // The upload screen receives the case number, not the record id, under "leadId".
        assertEquals("RP1001", upload.getStringExtra("leadId"));
        UploadDocumentRepo scanFrom = start(UploadDocumentRepo.class, upload);
        ((Spinner) scanFrom.findViewById(R.id.uploadDocType)).setSelection(6);
        scanFrom.findViewById(R.id.uploadScan).performClick();
        // The scan request names the screen to return to, so the scanner can start it again with
        // its result.
        assertEquals(UploadDocumentRepo.class.getName(), started(scanFrom).getStringExtra("targetActivity"));
        // The scanner starts the screen again with its PDF under "filePath".
        File scan = new File(r.getCacheDir(), "rc.pdf");
        Files.write(scan.toPath(), "%PDF-1.4 scanned".getBytes());
        // The relaunch carries only "filePath"; the test expects the screen still to know case
        // RP1001 from the first start, as the header assertion shows.
        UploadDocumentRepo u = start(UploadDocumentRepo.class, new Intent().putExtra("filePath", scan.getPath()));
        assertEquals("Upload Documents RP1001", text(u, R.id.uploadHeader));
        u.findViewById(R.id.uploadSubmit).performClick();
        waitFor(() -> ShadowToast.showedToast("Document uploaded successfully"));

        JsonArray docs = repo("R1").getAsJsonArray("documents");
        // R1 holds two documents before the upload, so the new one is the third, at index 2.
        assertEquals(3, docs.size());
        assertEquals("RC Copy", docs.get(2).getAsJsonObject().get("description").getAsString());
        // The file body is stored in the "files" map, keyed by the document's stored "fileName".
        assertEquals("%PDF-1.4 scanned", TestSupport.server().store().data("cases").getAsJsonObject("files")
                .get(docs.get(2).getAsJsonObject().get("fileName").getAsString()).getAsString());
    }

    @Test
    public void workflowHistoryListsTheSteps() {
        RepoCaseDetails r = openRepo("R2", "My Repossession");
        r.findViewById(R.id.caseworkflowHistory).performClick();
        WorkFLowHistoryActivity h = start(WorkFLowHistoryActivity.class, started(r));
        ListView steps = h.findViewById(R.id.workflowList);
        // getCount reads the adapter, so the four steps can be counted before any row views exist.
        assertEquals(4, steps.getCount());
        // Running pending main-looper work lets the list lay out its rows; getChildAt only sees
        // rows that have been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vehicle Seized", ((TextView) steps.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void statusUpdatesAreReadBack() {
        RepoCaseDetails r = openRepo("R1", "My Queue");
        r.findViewById(R.id.updatecasestudiesid).performClick();
        UpdateStatus u = start(UpdateStatus.class, started(r));
        AutoCompleteTextView next = u.findViewById(R.id.updatenextcasestatus);
        // Only two next statuses are expected for R1 in its initial status.
        waitFor(() -> next.getAdapter() != null && next.getAdapter().getCount() == 2);
        next.setText("Vehicle Seized");
        ((EditText) u.findViewById(R.id.updatenectActionDate)).setText("20-01-2025");
        ((EditText) u.findViewById(R.id.updateRemarks)).setText("Seized at home");
        u.findViewById(R.id.casestatusSearchBtn).performClick();
        // Unlike the legal case, the repossession update screen stays open and shows the new
        // current status.
        waitFor(() -> text(u, R.id.currentcasestatus).equals("Vehicle Seized"));
        // The new entry is at index 1, after the single seeded history entry.
        assertEquals("Seized at home", repo("R1").getAsJsonArray("history").get(1).getAsJsonObject().get("remarks").getAsString());

        // A status not allowed after the current one is refused with the server's reason.
        next.setText("Initiated");
        u.findViewById(R.id.casestatusSearchBtn).performClick();
        // The refusal text comes from the server and names both the requested and the current
        // status.
        waitFor(() -> ShadowToast.showedToast("Status Initiated is not allowed after Vehicle Seized."));
    }
}
