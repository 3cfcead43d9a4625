/*
 * Drives the account screens against the signed-in agent's seeded data, building each next screen
 * from the intent the previous one started. Listing checks wait for MyAccountActivity to set a new
 * adapter. Paging replaces that adapter, so comparing adapter instances tells when a page has
 * loaded. Home is built through a helper that first writes the token and profile preferences. One
 * test makes the device look offline, and another sets the static Home.isUgro flag around a single
 * screen build.
 */
package com.solvavel.ecollectCF.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.TestSupport;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.adapter.MyAccountAdapter;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.ecollectCF.pojo.supervisor.BranchList;
import com.solvavel.encollect_Lendinkart.R;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My accounts, sorting, account details, offline list, supervisor search, performance report, collections. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void signIn() {
        // Signs in before every test.
        TestSupport.signIn();
    }

    @Test
    public void myAccountsPageOneAndTwo() {
        MyAccountsMainActivity menu = Robolectric.buildActivity(MyAccountsMainActivity.class).setup().get();
        menu.findViewById(R.id.myAccountsBtn).performClick();
        // The menu button starts the listing; listing builds it and waits for its first page.
        MyAccountActivity list = listing(shadowOf(menu).getNextStartedActivity());
        assertEquals("Total Accounts : 23", text(list, R.id.totalAccounts));
        // 23 accounts at 10 a page give ceil(23/10) = 3 pages.
        assertEquals("1 of 3", text(list, R.id.totalrecord));
        assertEquals("ACC1010", list.adapter.getItem(0).getAccountNo());
        MyAccountAdapter first = list.adapter;
        list.findViewById(R.id.nextlist).performClick();
        // Paging replaces the adapter, so a new instance means page two has loaded.
        TestSupport.waitFor(() -> list.adapter != first);
        assertEquals("2 of 3", text(list, R.id.totalrecord));
        assertEquals("ACC1001", list.adapter.getItem(0).getAccountNo());
    }

    @Test
    public void sortsEachColumnBothWays() {
        MyAccountActivity list = listing(category(1));
        // Empty and missing PTP dates come first in both orders.
        Function<TopTenAccount, String> ptp = a -> a.getPtpDate() == null || a.getPtpDate().isEmpty() ? null : a.getPtpDate();
        Comparator<TopTenAccount> byName = Comparator.comparing(TopTenAccount::getCustomerName);
        Comparator<TopTenAccount> byArea = Comparator.comparing(TopTenAccount::getArea);
        Comparator<TopTenAccount> byPos = Comparator.comparingDouble(TopTenAccount::getPos);
        Comparator<TopTenAccount> byBucket = Comparator.comparingDouble(TopTenAccount::getBucket);
        // Each header is clicked twice: the first click must sort ascending, the second
        // descending.
        sortTwice(list, R.id.fnameheaderText, byName, byName.reversed());
        sortTwice(list, R.id.areaheaderText, byArea, byArea.reversed());
        sortTwice(list, R.id.outstandingamtheaderText, byPos, byPos.reversed());
        sortTwice(list, R.id.dpdheaderText, byBucket, byBucket.reversed());
        sortTwice(list, R.id.ptpheaderText, Comparator.comparing(ptp, Comparator.nullsFirst(Comparator.naturalOrder())),
                Comparator.comparing(ptp, Comparator.nullsFirst(Comparator.reverseOrder())));
    }

    @Test
    public void opensAnAccountFromTheList() {
        MyAccountActivity list = listing(category(1));
        // Row 0 is the first account of the first page.
        Intent intent = clickRow(list, 0);
        assertEquals("ACC1010", intent.getStringExtra("accountNumber"));
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        // Details load after the screen opens, so the test waits for the name before checking
        // other fields.
        TestSupport.waitFor(() -> text(details, R.id.accountDetailsText).contains("Name : Jatin Nair"));
        assertTrue(text(details, R.id.accountDetailsText).contains("Mobile : 9845010333"));
    }

    @Test
    public void myAccountsOfflineComeFromTheLocalStore() {
        // Home keeps the agent's accounts in the local store.
        Home home = home();
        EcollectDAO dao = EcollectDAO.getInstance(home);
        // Waits until Home has stored all 23 accounts locally, so the offline listing has them.
        TestSupport.waitFor(() -> dao.getAllAccountsAllocated().size() == 23);
        // With no active network, the listing takes the offline path.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MyAccountActivity list = listing(category(1));
        assertEquals("1 of 3", text(list, R.id.totalrecord));
        // The offline listing pages the same way: 10 of 23 on page one of 3.
        assertEquals(10, list.adapter.getCount());
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, clickRow(list, 0)).setup().get();
        // The details screen shows the same account without a network.
        assertTrue(text(details, R.id.accountDetailsText).contains("Account No : " + list.adapter.getItem(0).getAccountNo()));
    }

    @Test
    public void supervisorSearchNeedsItsChoicesThenPagesTheTeam() {
        MyAccountSupervisor search = Robolectric.buildActivity(MyAccountSupervisor.class).setup().get();
        Spinner product = search.findViewById(R.id.productgroupId), branch = search.findViewById(R.id.branchid);
        Spinner agency = search.findViewById(R.id.agencynameauto), agent = search.findViewById(R.id.agentnameauto);
        // Waits for all four spinners' choices to load before searching.
        TestSupport.waitFor(() -> product.getAdapter() != null && branch.getAdapter() != null && agency.getAdapter() != null
                && ((Spinner) search.findViewById(R.id.staffnameauto)).getAdapter() != null);
        // Searching with no product chosen only shows a toast and starts nothing.
        tap(search.findViewById(R.id.searchmrbtn));
        assertEquals("Product is required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        select(product, 1);
        select(search.findViewById(R.id.bucketSpinnerMyAccpunt), 1);
        // Branch is picked by name, because its position depends on the loaded list.
        for (int i = 0; i < branch.getCount(); i++)
            if (((BranchList) branch.getItemAtPosition(i)).getBranchName().equals("Indiranagar")) select(branch, i);
        // An agent chosen under an agency is dropped when the agency goes back to "Please Select".
        select(agency, 1);
        // Choosing an agency loads its agents into the agent spinner.
        TestSupport.waitFor(() -> agent.getAdapter() != null);
        select(agent, 2);
        select(agency, 0);
        tap(search.findViewById(R.id.searchmrbtn));
        TestSupport.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(5, intent.getIntExtra("API", 0));
        // agentName is empty because the agent was cleared along with the agency.
        assertTrue(intent.getStringExtra("json").contains("\"agentName\":\"\""));

        // Home.isUgro forces my accounts on the other listings only; the team's listing still gets its reply.
        Home.isUgro = true;
        MyAccountActivity team = listing(intent);
        // Reset right after the build, so later tests see the default.
        Home.isUgro = false;
        assertEquals("Total Accounts : 14", text(team, R.id.totalAccounts));
        MyAccountAdapter first = team.adapter;
        team.findViewById(R.id.nextlist).performClick();
        TestSupport.waitFor(() -> team.adapter != first);
        // 14 team accounts leave 14 - 10 = 4 on page two.
        assertEquals(4, team.adapter.getCount());
        assertEquals("ACC1021", team.adapter.getItem(0).getAccountNo());
    }

    @Test
    public void homeFetchesThePerformanceReport() {
        Home home = home();
        home.findViewById(R.id.homePerformanceReport).performClick();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MyPerformanceReport report = Robolectric.buildActivity(MyPerformanceReport.class, shadowOf(home).getNextStartedActivity()).setup().get();
        int[] views = {R.id.nameid, R.id.report1, R.id.report2, R.id.report3, R.id.report4, R.id.report5, R.id.report6,
                R.id.report7, R.id.report8, R.id.report9, R.id.reprot10};
        String[] figures = {"Asha Rao", "23", "15", "19", "1358507", "5000", "106299", "8 %", "7", "18 / 81", "81 %"};
        // views and figures are parallel arrays, checked pair by pair.
        for (int i = 0; i < views.length; i++) assertEquals(figures[i], text(report, views[i]));
    }

    @Test
    public void homeOpensTheAgentsCollections() {
        Home home = home();
        home.findViewById(R.id.homeMyCollections).performClick();
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup flows = collections.findViewById(R.id.myCollectionFlows), recos = collections.findViewById(R.id.myCollectionRecos);
        // Rows are added once the data arrives, so the test waits for the first one.
        TestSupport.waitFor(() -> flows.getChildCount() > 0);
        // Asha Rao's 23 accounts: 11 stabilised and 2 paid, of 1358507 POS in all.
        assertEquals(4, flows.getChildCount());
        // 720713 of 1358507 POS is 53.05 %, rounded to two places.
        assertEquals("Stabilised | 11 | 720713 | 53.05 %", ((TextView) flows.getChildAt(3)).getText().toString());
        assertEquals(3, recos.getChildCount());
        // 106299 of 1358507 is 7.82 %.
        assertEquals("Paid | 2 | 106299 | 7.82 %", ((TextView) recos.getChildAt(1)).getText().toString());
    }

    private static Intent category(int api) {
        // Builds a listing intent directly, without going through the menu screen.
        return new Intent().putExtra("title", "My Accounts").putExtra("API", api);
    }

    private static MyAccountActivity listing(Intent intent) {
        MyAccountActivity list = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        // The adapter is set only when the first page arrives.
        TestSupport.waitFor(() -> list.adapter != null);
        return list;
    }

    private static Home home() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes before returning, so Home finds the token when it is created below.
        context.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit()
                .putString("tokenDetails", new Gson().toJson(HomeFragment.agentObj)).commit();
        context.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE).edit()
                .putString("profileDetails", "{\"id\":\"1\",\"fullName\":\"Asha Rao\"}").commit();
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    private static void sortTwice(MyAccountActivity list, int header, Comparator<TopTenAccount> asc, Comparator<TopTenAccount> desc) {
        // Each adjacent pair must be in order for that click's comparator, with ties allowed; one
        // click per order, ascending first.
        for (Comparator<TopTenAccount> order : List.of(asc, desc)) {
            list.findViewById(header).performClick();
            for (int i = 1; i < list.adapter.getCount(); i++)
                assertTrue(order.compare(list.adapter.getItem(i - 1), list.adapter.getItem(i)) <= 0);
        }
    }

    private static Intent clickRow(MyAccountActivity list, int position) {
        ListView rows = list.findViewById(R.id.myaccountListView);
        // Passes the adapter's view for the row and uses the position as the row id.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Runs the posted selection callback, and any loads it queues, before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        // A down then up through dispatchTouchEvent, so the button's touch handling runs rather
        // than only its click listener.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
