/*
 * Checks the feedback screens against the test server's seeded data: the last three feedbacks
 * opened from Home, and the full trail list with paging, search and the empty case. Each test
 * resets the server's store and signs in first, so every run sees the same records: twelve for
 * ACC1001 and none for ACC1002. Each step that depends on a server reply waits on a screen
 * condition with TestSupport.waitFor before asserting. Follow-on screens are built from the intent
 * the previous screen started.
 */
package com.solvavel.ecollectCF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.TestSupport;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.activity.ViewLastThreeFeedBackActivity;
import com.solvavel.ecollectCF.lasttrails.ViewLastNFeedBackActivity;
import com.solvavel.encollect_Lendinkart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        // Clears what earlier tests stored on the test server, then signs in.
        TestSupport.server().store().reset();
        TestSupport.signIn();
    }

    /** Home fetches an account's last three feedbacks and opens the list; a file name opens the image. */
    @Test
    public void lastThreeFeedbacksListedAndImageShown() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        TestSupport.signIn(); // Home reads the agent from the preferences the sign-in screens fill
        ((EditText) home.findViewById(R.id.feedbackAccountNumber)).setText("ACC1001");
        home.findViewById(R.id.homeLastThreeFeedback).performClick();
        // Waits for the fetch to finish and start the list screen.
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();

        // Built from the intent Home started, which Robolectric only records.
        ViewLastThreeFeedBackActivity screen = Robolectric.buildActivity(ViewLastThreeFeedBackActivity.class, started).setup().get();
        ListView list = screen.findViewById(R.id.feedbacklist);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Visit 12: customer promised to pay", text(row, R.id.remarkstextview1));
        assertEquals("21-12-2026", text(row, R.id.ptpdatetextview1));
        // A feedback with no promised amount shows an empty amount field.
        assertEquals("", text(list.getAdapter().getView(1, null, list), R.id.ptpAmttextview1));

        // Tapping the media file name loads the image and shows it in a dialog.
        row.findViewById(R.id.viewfeedbackMedia).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) popup.findViewById(R.id.documentImageView)).getDrawable());
    }

    /** Trails page five at a time, forward and back, and stop at the end. */
    @Test
    public void trailsPagedForwardAndBack() {
        ViewLastNFeedBackActivity screen = openTrails("ACC1001");
        EditText range = screen.findViewById(R.id.noofvalues);
        // Twelve trails at five a page give pages 1-5, 6-10 and 11-12.
        assertEquals("1-5 of 12", range.getText().toString());
        screen.findViewById(R.id.nextlist).performClick();
        TestSupport.waitFor(() -> range.getText().toString().equals("6-10 of 12"));
        ListView list = screen.findViewById(R.id.feedbacklist);
        // Reading position 1 here checks that the adapter now holds page two, not the first page.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("", text(row, R.id.ptpAmttextview1));
        assertEquals("Visit 6: customer promised to pay", text(row, R.id.remarkstextview1));
        screen.findViewById(R.id.nextlist).performClick();
        TestSupport.waitFor(() -> range.getText().toString().equals("11-12 of 12"));
        assertEquals(2, list.getAdapter().getCount());
        screen.findViewById(R.id.nextlist).performClick();
        // On the last page, Next only shows a toast and leaves the list as it is.
        assertEquals("No records further.", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.previouslist).performClick();
        TestSupport.waitFor(() -> range.getText().toString().equals("6-10 of 12"));
        // Previous from the last page brings back a full page of five.
        assertEquals(5, list.getAdapter().getCount());
    }

    /** The search filters the page by disposition code, else by collector; no match leaves the page. */
    @Test
    public void trailsSearched() {
        ViewLastNFeedBackActivity screen = openTrails("ACC1001");
        EditText search = screen.findViewById(R.id.search);
        EditText range = screen.findViewById(R.id.noofvalues);
        ListView list = screen.findViewById(R.id.feedbacklist);
        search.setText("PTP");
        // Filtering happens as the text changes, with no wait, and the range field shows only the
        // match count.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", range.getText().toString());
        search.setText("Anita");
        assertEquals(2, list.getAdapter().getCount());
        search.setText("Nobody");
        // No match keeps the last filtered list of two rather than emptying it.
        assertEquals(2, list.getAdapter().getCount());
        search.setText("");
        // Clearing the search restores the whole current page and its range text.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("1-5 of 12", range.getText().toString());
    }

    /** An account with no trails hides the list and the pager. */
    @Test
    public void accountWithNoTrails() {
        ViewLastNFeedBackActivity screen = Robolectric.buildActivity(ViewLastNFeedBackActivity.class,
                new Intent().putExtra("AccountNumber", "ACC1002")).setup().get();
        // Waits for the list to be hidden, which shows the empty reply was handled.
        TestSupport.waitFor(() -> screen.findViewById(R.id.feedbacklist).getVisibility() == View.GONE);
        assertEquals(View.GONE, screen.findViewById(R.id.nextlist).getVisibility());
        // No adapter is ever set when there are no trails.
        assertNull(((ListView) screen.findViewById(R.id.feedbacklist)).getAdapter());
    }

    private ViewLastNFeedBackActivity openTrails(String account) {
        ViewLastNFeedBackActivity screen = Robolectric.buildActivity(ViewLastNFeedBackActivity.class,
                new Intent().putExtra("AccountNumber", account)).setup().get();
        // The adapter appears only once the first page has loaded.
        TestSupport.waitFor(() -> ((ListView) screen.findViewById(R.id.feedbacklist)).getAdapter() != null);
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
