/*
 * Tests the previous-year papers. A level button on SelectLevelActivity builds a 60-question paper
 * in DataBasePrevious, and AssessPrevYear walks it with section buttons that jump to question 16
 * for chemistry and 31 for biology. PreviousOverallPC then reports right, wrong and skipped counts
 * per subject. getQuest returns one flat list of 14 fields per question: the number is in field 0,
 * the right option as "chN" is in field 6, and a subject-and-level tag is in field 11. The level
 * screen is opened from the home drawer, and the result's retest button leads back to it.
 */
package com.zenrilin.neet.PreviousYearActivity;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A previous-year paper of one level, its sections and its result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreviousYearTest {
    /**
     * Answer button ids in option order, so index 0 is the first option.
     */
    private static final int[] OPTIONS = {R.id.btans0, R.id.btans1, R.id.btans2, R.id.btans3};
    MainActivity home;

    @Before
    public void startApp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SelectLevelActivity openFromDrawer() {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_prev, 0);
        return Screen.next(home, SelectLevelActivity.class);
    }

    private static void answer(AssessPrevYear paper, boolean right) {
        // Field 6 holds the right option as "ch1" to "ch4". For "ch3" the key is 3 - 1 = 2, so a
        // right answer clicks OPTIONS[2] and a wrong one clicks OPTIONS[(2 + 1) % 4] = OPTIONS[3],
        // which always differs from the key.
        int key = Integer.parseInt(paper.getQuest.get(6).substring(2)) - 1;
        paper.findViewById(OPTIONS[right ? key : (key + 1) % 4]).performClick();
    }

    @Test
    public void aLevelIsAnsweredBySectionAndCountedPerSubject() throws Exception {
        SelectLevelActivity levels = openFromDrawer();
        // Opening the level screen must show no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        Screen.show(levels, "levels");
        levels.findViewById(R.id.leveltwo).performClick();
        AssessPrevYear paper = Screen.next(levels, AssessPrevYear.class);
        assertEquals("two", paper.getIntent().getStringExtra("subjectId"));
        assertEquals("1/60", Screen.text(paper, R.id.txt_qnum));
        assertEquals(View.GONE, paper.findViewById(R.id.bprev).getVisibility());
        answer(paper, true);
        paper.findViewById(R.id.bnext).performClick();
        answer(paper, false);
        // Question 1 is answered right and question 2 wrong, and previous must then lead from
        // question 2 back to 1.
        paper.findViewById(R.id.bprev).performClick();
        assertEquals("1/60", Screen.text(paper, R.id.txt_qnum));

        paper.findViewById(R.id.btn_chem).performClick();
        assertEquals("16/60", Screen.text(paper, R.id.txt_qnum));
        answer(paper, true);
        paper.findViewById(R.id.btn_biolo).performClick();
        assertEquals("31/60", Screen.text(paper, R.id.txt_qnum));
        // Answers biology questions 31 to 59. A question is wrong when q is a multiple of 3 (33,
        // 36, ..., 57, nine of them) and right for the other twenty. Question 60 is reached but
        // left unanswered.
        for (int q = 31; q < 60; q++) {
            answer(paper, q % 3 != 0);
            paper.findViewById(R.id.bnext).performClick();
        }
        assertEquals("60/60", Screen.text(paper, R.id.txt_qnum));
        assertEquals(View.GONE, paper.findViewById(R.id.bnext).getVisibility());
        // All 30 biology rows, including the unanswered question 60, must hold the number of their
        // right option in qorg once they have been shown.
        Cursor keys = new DataBasePrevious(paper).getReadableDatabase().rawQuery("SELECT Ans, qorg FROM question WHERE Id >= 31", null);
        assertEquals(30, keys.getCount());
        while (keys.moveToNext()) {
            assertEquals("ch" + keys.getString(1), keys.getString(0));
        }
        keys.close();
        Screen.show(paper, "previous-year");

        // Expected totals are: physics 1 right, 1 wrong, 13 skipped; chemistry 1 right, 14
        // skipped; biology 20 right, 9 wrong, 1 skipped. That gives 22 of 60 correct and 13 + 14 +
        // 1 = 28 skipped.
        Screen.submit(paper);
        PreviousOverallPC result = Screen.next(paper, PreviousOverallPC.class);
        Screen.show(result, "previous-year-result");
        assertEquals("22/60", Screen.text(result, R.id.textviewcorrect));
        assertEquals("15 1 1 13", Screen.row(result, R.id.tot_num, R.id.cor_ans_num, R.id.wro_ans_num, R.id.skip_phy_num));
        assertEquals("15 1 0 14", Screen.row(result, R.id.totche_num, R.id.corche_ans_num, R.id.wroche_ans_num, R.id.skip_che_num));
        assertEquals("30 20 9 1", Screen.row(result, R.id.totbio_num, R.id.corbio_ans_num, R.id.wrobio_ans_num, R.id.skip_bio_num));
        assertEquals("Skipped Questions : 28", Screen.text(result, R.id.txt_unanswer));

        result.findViewById(R.id.retest).performClick();
        Screen.next(result, SelectLevelActivity.class);
    }

    @Test
    public void eachLevelDrawsItsOwnFifteenFifteenAndThirty() {
        int[] buttons = {R.id.levelone, R.id.leveltwo, R.id.levelthree};
        for (int level = 1; level <= 3; level++) {
            SelectLevelActivity levels = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
            levels.findViewById(buttons[level - 1]).performClick();
            // The database is read right after the click, so the level button is expected to have
            // built the paper by then.
            ArrayList<String> set = new DataBasePrevious(levels).getQuest();
            assertEquals(60 * 14, set.size());
            for (int q = 0; q < 60; q++) {
                // Questions 0-14 are physics, 15-29 chemistry and 30-59 biology. For level 2,
                // index 20 expects "CL2" at 20 * 14 + 11 = 291.
                String expected = (q < 15 ? "Py" : q < 30 ? "CL" : "Bi") + level;
                assertEquals(expected, set.get(q * 14 + 11));
                assertEquals(String.valueOf(q + 1), set.get(q * 14));
            }
        }
    }

    @Test
    public void eachVisitStartsAFreshPaper() {
        SelectLevelActivity levels = openFromDrawer();
        levels.findViewById(R.id.levelone).performClick();
        DataBasePrevious db = new DataBasePrevious(home);
        // Records an answer for question 1 and one for question 40 before the level is opened
        // again, so the counts below would be non-zero if the old paper survived.
        db.updateTemp("1", "1", "1");
        db.updateTemp("40", "0", "2");
        ArrayList<String> first = db.getQuest();
        levels = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        levels.findViewById(R.id.levelone).performClick();
        ArrayList<String> second = db.getQuest();
        // Reopening must clear both answers and draw a different 60-question set, with chemistry
        // again starting at 16 and biology at 31.
        assertEquals(0, db.rowcountcorrect() + db.rowcountwrong());
        assertEquals(60 * 14, second.size());
        assertNotEquals(first, second);
        assertTrue(db.getQuestBio().get(0).equals("31") && db.getQuestChe().get(0).equals("16"));
    }

    @Test
    public void aPaperEndsOnceWhenLeftByBackByTimeOrDestroyed() {
        // Screen.assertEndsOnce gets the level screen, the level-one button, the paper and result
        // classes, and a 31-minute span for the timed exit.
        Screen.assertEndsOnce(openFromDrawer(), R.id.levelone, AssessPrevYear.class, PreviousOverallPC.class, Duration.ofMinutes(31));
    }
}
