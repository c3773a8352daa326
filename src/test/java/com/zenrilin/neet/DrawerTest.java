/*
 * Checks the navigation drawer shared by the app's screens under Robolectric. The choose helper
 * opens the drawer, fires one menu item and lets the main looper run. It then requires the drawer
 * to be closed again and returns the next activity intent the screen started, or null when the
 * item only shows a toast. The tests check where each item leads from home, the rate item's web
 * fallback when nothing can take a market link, and that every drawer screen carries the same
 * seven items with home reachable from each.
 */
package com.zenrilin.neet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.AssessmentActivity.OverallPiechart;
import com.zenrilin.neet.AssessmentActivity.TakeAssessment;
import com.zenrilin.neet.CollegeListDetails.CollegenameList;
import com.zenrilin.neet.CollegeListDetails.State_List;
import com.zenrilin.neet.ListTopicActivity.TopicActivity;
import com.zenrilin.neet.PreviousYearActivity.PreviousOverallPC;
import com.zenrilin.neet.PreviousYearActivity.SelectLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The navigation drawer of every drawer screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static Intent choose(Activity screen, int item) {
        DrawerLayout drawer = screen.findViewById(R.id.drawer_class);
        // Idling after opening lets the drawer finish opening before the item fires, so the closed
        // check below shows that choosing an item closes it.
        drawer.openDrawer(GravityCompat.START);
        shadowOf(getMainLooper()).idle();
        NavigationView nav = screen.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // only what the latest choice started.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Only intents with an explicit component can be passed here. Implicit ones, such as the
        // share chooser, are checked by their action instead.
        return intent.getComponent().getClassName();
    }

    @Test
    public void theHomeDrawerReachesEveryPlace() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home's own item starts nothing and answers with a toast.
        assertNull(choose(home, R.id.nav_home));
        assertEquals("You are in Home Page", ShadowToast.getTextOfLatestToast());

        Intent policy = choose(home, R.id.nav_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());

        Intent share = choose(home, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT, and that intent must
        // carry share text.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNotNull(sent.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("market", choose(home, R.id.nav_rate).getData().getScheme());
        assertEquals(State_List.class.getName(), target(choose(home, R.id.nav_college)));
        assertEquals(TakeAssessment.class.getName(), target(choose(home, R.id.nav_assessment)));
        assertEquals(SelectLevelActivity.class.getName(), target(choose(home, R.id.nav_prev)));
    }

    @Test
    public void rateFallsBackToTheWebWithoutAStoreApp() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With checkActivities on, Robolectric throws when no activity matches a started intent. A
        // market link then fails, and only the browser registered below can answer, and only for
        // http VIEW intents.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);

        // After the market link fails, the rate item is expected to retry as an http link to
        // play.google.com.
        Intent rate = choose(home, R.id.nav_rate);
        assertEquals("http", rate.getData().getScheme());
        assertEquals("play.google.com", rate.getData().getHost());
    }

    @Test
    public void everyDrawerScreenHasTheSameMenuAndItsOwnItemStaysPut() {
        // The home activity is set up first, before the other screens are built.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Screens that read extras get them here: the subject for TopicActivity, Qnum for PieChart
        // and StateName for CollegenameList.
        Activity[] screens = {
                Robolectric.buildActivity(TopicActivity.class, new Intent().putExtra("someKey", "Biology")).setup().get(),
                Robolectric.buildActivity(TakeAssessment.class).setup().get(),
                Robolectric.buildActivity(PieChart.class, new Intent().putExtra("Qnum", 20)).setup().get(),
                Robolectric.buildActivity(OverallPiechart.class).setup().get(),
                Robolectric.buildActivity(SelectLevelActivity.class).setup().get(),
                Robolectric.buildActivity(PreviousOverallPC.class).setup().get(),
                Robolectric.buildActivity(State_List.class).setup().get(),
                Robolectric.buildActivity(CollegenameList.class, new Intent().putExtra("StateName", "Kerala")).setup().get()};
        int[] items = {R.id.nav_home, R.id.nav_policy, R.id.nav_share, R.id.nav_rate, R.id.nav_college, R.id.nav_assessment, R.id.nav_prev};
        for (Activity screen : screens) {
            Menu menu = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
            for (int item : items) {
                // The screen's toString is the failure message, so a missing item names its
                // screen.
                assertNotNull(screen + " lacks an item", menu.findItem(item));
            }
            // From every one of these screens the home item must start MainActivity.
            assertEquals(MainActivity.class.getName(), target(choose(screen, R.id.nav_home)));
        }
        // A screen's own item starts nothing and shows a toast naming the page. Index 1 is
        // TakeAssessment, 4 is SelectLevelActivity and 6 is State_List.
        assertNull(choose(screens[1], R.id.nav_assessment));
        assertEquals("You are in Assessment Page", ShadowToast.getTextOfLatestToast());
        assertNull(choose(screens[4], R.id.nav_prev));
        assertEquals("You are in Previous Year Ques.. Page", ShadowToast.getTextOfLatestToast());
        assertNull(choose(screens[6], R.id.nav_college));
        assertEquals("You are in College List Page", ShadowToast.getTextOfLatestToast());
    }
}
