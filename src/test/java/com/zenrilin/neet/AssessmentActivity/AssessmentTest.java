/*
 * Drives the assessment end to end under Robolectric. Each test starts from a fully set-up
 * MainActivity, which also copies the question bank on first run, and reaches TakeAssessment
 * through the drawer item. The expected counts rest on a 35-question set split into 10 physics, 10
 * chemistry and 15 biology questions, numbered in that order. Screen helpers are used to step to
 * each started activity, read view state and submit.
 */
package com.zenrilin.neet.AssessmentActivity;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.material.navigation.NavigationView;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.R;
import com.zenrilin.neet.Screen;
import com.zenrilin.neet.Quiz.DataBaseTechnical;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import az.plainpie.PieView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full assessment, its result and the chart of the stored scores.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AssessmentTest {
    /**
     * Option buttons in screen order, so index 0 to 3 is the first to fourth option.
     */
    private static final int[] OPTIONS = {R.id.btans0, R.id.btans1, R.id.btans2, R.id.btans3};
    MainActivity home;

    @Before
    public void startApp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TakeAssessment openFromDrawer() {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_assessment, 0);
        return Screen.next(home, TakeAssessment.class);
    }

    /** Picks the right (or a wrong) option of the question on screen. */
    private static void answer(QuizAssessment quiz, boolean right) {
        // The stored key is read from its third character on as a 1-based option number, so a key
        // of 3 gives index 2. A wrong pick takes the next option, wrapping from the fourth to the
        // first.
        int key = Integer.parseInt(quiz.getQuest.get(6).substring(2)) - 1;
        quiz.findViewById(OPTIONS[right ? key : (key + 1) % 4]).performClick();
    }

    @Test
    public void twoAssessmentsAreScoredStoredAndCharted() throws Exception {
        TakeAssessment start = openFromDrawer();
        // With no stored scores, the start screen shows this toast and leaves the chart without
        // data.
        assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
        assertNull(((BarChart) start.findViewById(R.id.chart1)).getData());

        start.findViewById(R.id.startAssessment).performClick();
        QuizAssessment quiz = Screen.next(start, QuizAssessment.class);
        assertEquals("1/35", Screen.text(quiz, R.id.txt_qnum));
        answer(quiz, true);
        quiz.findViewById(R.id.btn_chem).performClick();
        // The subject buttons jump to a section's first question: chemistry starts at 11 and
        // biology at 21.
        assertEquals("11/35", Screen.text(quiz, R.id.txt_qnum));
        // The current section's button turns butti_red while the others return to submitbutton.
        assertEquals(R.drawable.butti_red, Screen.background(quiz.findViewById(R.id.btn_chem)));
        assertEquals(R.drawable.submitbutton, Screen.background(quiz.findViewById(R.id.btn_phy)));
        answer(quiz, false);
        quiz.findViewById(R.id.btn_biolo).performClick();
        assertEquals("21/35", Screen.text(quiz, R.id.txt_qnum));
        answer(quiz, true);
        quiz.findViewById(R.id.bnext).performClick();
        answer(quiz, true);
        quiz.findViewById(R.id.btn_phy).performClick();
        // Back on physics, the option answered right on question 1 is shown with the butti_red
        // background.
        int picked = Integer.parseInt(quiz.getQuest.get(6).substring(2)) - 1;
        assertEquals(R.drawable.butti_red, Screen.background(quiz.findViewById(new int[]{R.id.relayopA, R.id.relayopB, R.id.relayopC, R.id.relayopD}[picked])));
        Screen.show(quiz, "assessment");
        Screen.submit(quiz);

        OverallPiechart result = Screen.next(quiz, OverallPiechart.class);
        Screen.show(result, "assessment-result");
        // Three right of 35: one in physics and two in biology, with the chemistry answer wrong.
        // The pies show 3/35 = 8.57% as 8.6% and the 31 skipped, 88.57%, as 88.6%.
        assertEquals("3/35", Screen.text(result, R.id.textviewcorrect));
        assertEquals("10 1 0 9", Screen.row(result, R.id.tot_num, R.id.cor_ans_num, R.id.wro_ans_num, R.id.skip_phy_num));
        assertEquals("10 0 1 9", Screen.row(result, R.id.totche_num, R.id.corche_ans_num, R.id.wroche_ans_num, R.id.skip_che_num));
        assertEquals("15 2 0 13", Screen.row(result, R.id.totbio_num, R.id.corbio_ans_num, R.id.wrobio_ans_num, R.id.skip_bio_num));
        assertEquals("8.6%", ((PieView) result.findViewById(R.id.pieViewCorrect)).getInnerText());
        assertEquals("88.6%", ((PieView) result.findViewById(R.id.pieViewSkipped)).getInnerText());

        result.findViewById(R.id.retest).performClick();
        start = Screen.next(result, TakeAssessment.class);
        start.findViewById(R.id.startAssessment).performClick();
        quiz = Screen.next(start, QuizAssessment.class);
        // Seven questions in a row are answered right, all in physics, so the second score is 7 of
        // 35.
        for (int q = 1; q <= 7; q++) {
            answer(quiz, true);
            quiz.findViewById(R.id.bnext).performClick();
        }
        Screen.submit(quiz);
        Screen.next(quiz, OverallPiechart.class);

        start = Robolectric.buildActivity(TakeAssessment.class).setup().get();
        Screen.show(start, "assessment-scores");
        BarData bars = ((BarChart) start.findViewById(R.id.chart1)).getData();
        String today = new SimpleDateFormat("dd/MM").format(new Date());
        assertEquals(2, bars.getDataSet().getEntries().size());
        // The stored scores 8 and 20 match 3 and 7 of 35 as whole percentages, with 8.57 cut to 8.
        assertEquals(8f, bars.getDataSet().getEntries().get(0).getVal(), 0);
        assertEquals(20f, bars.getDataSet().getEntries().get(1).getVal(), 0);
        // The newest bar is labelled with today's date as day/month.
        assertEquals(today, bars.getXVals().get(1));
    }

    @Test
    public void nothingAnsweredIsAllSkipped() {
        TakeAssessment start = openFromDrawer();
        start.findViewById(R.id.startAssessment).performClick();
        QuizAssessment quiz = Screen.next(start, QuizAssessment.class);
        Screen.submit(quiz);
        OverallPiechart result = Screen.next(quiz, OverallPiechart.class);
        assertEquals("0/35", Screen.text(result, R.id.textviewcorrect));
        assertEquals("Skipped Questions : 35", Screen.text(result, R.id.txt_unanswer));
        assertEquals("15", Screen.text(result, R.id.skip_bio_num));
        assertEquals("100%", ((PieView) result.findViewById(R.id.pieViewSkipped)).getInnerText());
    }

    @Test
    public void theDashboardKeepsTheLastFiveScores() {
        openFromDrawer();
        DataBaseTechnical db = new DataBaseTechnical(home);
        for (int score = 10; score <= 50; score += 10) {
            db.saveMark(score, "01/01");
        }
        // Five scores are saved first, and the result screen then adds one more, 0, since nothing
        // was answered. Even across recreate only one is added, and the oldest, 10, is dropped.
        Robolectric.buildActivity(OverallPiechart.class).setup().recreate();
        Cursor rows = db.getReadableDatabase().rawQuery("SELECT score FROM dashboard ORDER BY Id", null);
        StringBuilder scores = new StringBuilder();
        while (rows.moveToNext()) {
            scores.append(rows.getString(0)).append(' ');
        }
        rows.close();
        assertEquals("20 30 40 50 0 ", scores.toString());
    }

    @Test
    public void aQuizEndsOnceWhenLeftByBackByTimeOrDestroyed() {
        // The helper is given 16 minutes for the case where the quiz runs out of time.
        Screen.assertEndsOnce(openFromDrawer(), R.id.startAssessment, QuizAssessment.class, OverallPiechart.class, Duration.ofMinutes(16));
    }

    @Test
    public void eachSubjectIsCountedByItsOwnQuestions() {
        openFromDrawer();
        DataBaseTechnical db = new DataBaseTechnical(home);
        // Ids map to sections by number: 10 is the last physics question, 11 and 20 the first and
        // last of chemistry, and 21 and 35 the first and last of biology. Each count therefore
        // sees one row at a section border.
        db.updateTemp("10", "1", "1");
        db.updateTemp("11", "0", "1");
        db.updateTemp("20", "1", "2");
        db.updateTemp("21", "0", "3");
        db.updateTemp("35", "1", "4");
        assertEquals(1, db.rowcoucorPhy());
        assertEquals(0, db.rowcouworPhy());
        assertEquals(1, db.rowcoucorChe());
        assertEquals(1, db.rowcouworChe());
        assertEquals(1, db.rowcoucorBio());
        assertEquals(1, db.rowcouworBio());
    }
}
