/*
 * Drives the college browser end to end under Robolectric on a fixed 360x640dp xhdpi screen. Each
 * test starts the home activity, opens the state list through the drawer's college item, and moves
 * between screens with Screen.next. Both the state list and the college list are filtered through
 * the SearchView in each screen's toolbar, and their rows are read back as Product items by their
 * English word. The tests cover the path from a state to a college's details dialog,
 * case-insensitive filtering with an empty-query reset, and that every listed college id resolves
 * to its own details.
 */
package com.zenrilin.neet.CollegeListDetails;

import android.app.Dialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.R;
import com.zenrilin.neet.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The states, their colleges and a college's details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollegesTest {
    /**
     * The home activity is built fresh before every test, and each test opens the drawer item on
     * it.
     */
    MainActivity home;

    @Before
    public void startApp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fires the drawer's college item straight through the menu without opening the drawer, then
     * expects State_List as the next screen started from home.
     */
    private State_List openFromDrawer() {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_college, 0);
        return Screen.next(home, State_List.class);
    }

    /**
     * The search box is the action view of the search item in the screen's toolbarsch toolbar, and
     * the helper is used on both list screens.
     */
    private static SearchView search(android.app.Activity screen) {
        Toolbar bar = screen.findViewById(R.id.toolbarsch);
        return (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();
    }

    /**
     * Rows are cast to Product, so this works only on adapters whose items are Product, as both
     * list adapters here are expected to be.
     */
    private static String name(ListAdapter adapter, int row) {
        return ((Product) adapter.getItem(row)).getEnglish_word();
    }

    @Test
    public void aStateLeadsToItsCollegesAndACollegeToItsDetails() throws Exception {
        State_List states = openFromDrawer();
        final ListView stateList = states.findViewById(R.id.state_name);
        // The unfiltered count is kept so that the wait below can tell the "nad" query has taken
        // effect, because the count drops below it.
        int all = stateList.getAdapter().getCount();
        search(states).setQuery("nad", false);
        // Polls until the filtered count is in place instead of asserting at once, since the
        // filter result may arrive after setQuery returns.
        Screen.waitUntil(() -> stateList.getAdapter().getCount() < all);
        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; i < stateList.getAdapter().getCount(); i++) {
            shown.add(name(stateList.getAdapter(), i));
        }
        assertTrue(shown.toString(), shown.contains("Tamil Nadu"));
        Screen.show(states, "states");
        // A fresh row view is made with getView and its stateRelLay is clicked, so the test relies
        // on the adapter wiring the click to that inner layout. The index is where Tamil Nadu sits
        // in the filtered list.
        stateList.getAdapter().getView(shown.indexOf("Tamil Nadu"), null, stateList).findViewById(R.id.stateRelLay).performClick();

        CollegenameList colleges = Screen.next(states, CollegenameList.class);
        // The chosen state must reach CollegenameList as the StateName extra, and no "Error" toast
        // may appear while its colleges load.
        assertEquals("Tamil Nadu", colleges.getIntent().getStringExtra("StateName"));
        assertFalse("Error".equals(ShadowToast.getTextOfLatestToast()));
        final ListView list = colleges.findViewById(R.id.college_name);
        int count = list.getAdapter().getCount();
        assertTrue(count > 1);
        search(colleges).setQuery("madras", false);
        // "madras" must narrow the list to exactly one college.
        Screen.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("Madras Medical College", name(list.getAdapter(), 0));
        Screen.show(colleges, "colleges");

        list.getAdapter().getView(0, null, list).findViewById(R.id.clg_namerellay).performClick();
        // Clicking a college opens a dialog rather than a new screen, so the test fetches it as
        // the latest dialog.
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        Screen.show(details.getWindow().getDecorView(), "college-details");
        TextView collegeName = details.findViewById(R.id.college_list_name);
        assertEquals("Madras Medical College", collegeName.getText().toString());
        // A long name may wrap, but more than two lines fails the check, and the failure message
        // reports the actual line count.
        assertTrue("the name takes " + collegeName.getLineCount() + " lines", collegeName.getLineCount() <= 2);
        assertTrue(((TextView) details.findViewById(R.id.address_list_name)).getText().toString().contains("Chennai"));
        assertTrue(((TextView) details.findViewById(R.id.mail_list_name)).getText().toString().contains("@"));
        assertTrue(((TextView) details.findViewById(R.id.web_list_name)).getText().toString().startsWith("http"));
        // The close image must dismiss the dialog.
        details.findViewById(R.id.imageView_close).performClick();
        assertFalse(details.isShowing());

        // Back from the colleges screen must return to State_List and finish CollegenameList.
        colleges.onBackPressed();
        Screen.next(colleges, State_List.class);
        assertTrue(colleges.isFinishing());
    }

    @Test
    public void bothFiltersIgnoreCaseAndAnEmptyQueryRestoresAll() throws Exception {
        State_List states = openFromDrawer();
        final ListView stateList = states.findViewById(R.id.state_name);
        final int all = stateList.getAdapter().getCount();
        search(states).setQuery("PRADESH", false);
        // "PRADESH" in upper case must still match exactly two states, which shows that the state
        // filter ignores case.
        Screen.waitUntil(() -> stateList.getAdapter().getCount() == 2);
        search(states).setQuery("", false);
        Screen.waitUntil(() -> stateList.getAdapter().getCount() == all);

        // The first state in the restored list is opened, so the college checks below run on
        // whichever state comes first.
        stateList.getAdapter().getView(0, null, stateList).findViewById(R.id.stateRelLay).performClick();
        CollegenameList colleges = Screen.next(states, CollegenameList.class);
        final ListView list = colleges.findViewById(R.id.college_name);
        final int count = list.getAdapter().getCount();
        search(colleges).setQuery("MEDICAL college", false);
        // "MEDICAL college" in mixed case must keep every college of that state, so each name
        // there contains it regardless of case. Then "zzz" empties the list and "" brings back the
        // full count.
        Screen.waitUntil(() -> list.getAdapter().getCount() == count);
        search(colleges).setQuery("zzz", false);
        Screen.waitUntil(() -> list.getAdapter().getCount() == 0);
        search(colleges).setQuery("", false);
        Screen.waitUntil(() -> list.getAdapter().getCount() == count);
    }

    @Test
    public void everyStateHasCollegesWhoseIdsGiveTheirOwnDetails() {
        State_List states = openFromDrawer();
        ListView stateList = states.findViewById(R.id.state_name);
        // Rebuilt for each state on that state's CollegenameList screen.
        DataBaseCollege db = null;
        for (int s = 0; s < stateList.getAdapter().getCount(); s++) {
            stateList.getAdapter().getView(s, null, stateList).findViewById(R.id.stateRelLay).performClick();
            CollegenameList colleges = Screen.next(states, CollegenameList.class);
            db = new DataBaseCollege(colleges);
            ListAdapter adapter = ((ListView) colleges.findViewById(R.id.college_name)).getAdapter();
            // The state's name is the failure message, so a state with no colleges is named in the
            // report.
            assertNotEquals(name(stateList.getAdapter(), s), 0, adapter.getCount());
            for (int c = 0; c < adapter.getCount(); c++) {
                Product college = (Product) adapter.getItem(c);
                // Each college's id, passed as a string to getDetails, must give a list whose
                // first entry is that same college's name.
                assertEquals(college.getEnglish_word(), db.getDetails(String.valueOf(college.getId())).get(0));
            }
        }
    }
}
