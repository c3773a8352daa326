/*
 * Exercises the topic quizzes. A subject button on the home screen opens TopicActivity, and a
 * topic row opens Exammode with the topic id. From there, practice runs QuizActivity and test runs
 * QuizActivity1, both over 20 questions that end on PieChart. Each topic's questions live in
 * DataBaseTechnical, and getQuest returns them as a flat list of 14 fields per question: the
 * number is in field 0, the right option as "chN" in field 6, the topic id in field 11, and the
 * third updateTemp argument lands in field 13. The tests check marking colours, navigation,
 * search, timers, back handling and result counts.
 */
package com.zenrilin.neet.Quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.zenrilin.neet.ListTopicActivity.Topic;
import com.zenrilin.neet.ListTopicActivity.TopicActivity;
import com.zenrilin.neet.MainActivity;
import com.zenrilin.neet.PieChart;
import com.zenrilin.neet.R;
import com.zenrilin.neet.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import az.plainpie.PieView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, a subject's topics, the topic set, practice, test and the topic result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TopicsTest {
    /**
     * Row index of the physics topic used by the practice test, and the test checks that it
     * carries topic id "Phy8".
     */
    private static final int LAWS_OF_MOTION = 9;
    MainActivity home;

    @Before
    public void startApp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Any subject other than Physics or Chemistry falls through to the Biology button.
     */
    private TopicActivity topics(String subject) {
        home.findViewById(subject.equals("Physics") ? R.id.btn_physics
                : subject.equals("Chemistry") ? R.id.btn_chemistry : R.id.btn_biology).performClick();
        return Screen.next(home, TopicActivity.class);
    }

    private Exammode openTopic(TopicActivity topics, int row) {
        ListView list = topics.findViewById(R.id.listOngoing);
        // Builds a fresh row view and clicks its projectCount view, relying on the adapter to
        // attach the row's click there.
        View view = list.getAdapter().getView(row, null, list);
        view.findViewById(R.id.projectCount).performClick();
        return Screen.next(topics, Exammode.class);
    }

    /** The option that is right for the question on screen: 0..3 for "ch1".."ch4". */
    private static int rightOption(ArrayList<String> question) {
        return Integer.parseInt(question.get(6).substring(2)) - 1;
    }

    /** Each of the first questions shown has the number of its right option stored: 2 for "ch2". */
    private static void assertKeysStored(DataBaseTechnical db, int shown) {
        Cursor rows = db.getReadableDatabase().rawQuery("SELECT Ans, qorg FROM question WHERE Id <= ?", new String[]{String.valueOf(shown)});
        // Since rows must number exactly shown, every id from 1 to shown has a row.
        assertEquals(shown, rows.getCount());
        while (rows.moveToNext()) {
            assertEquals("ch" + rows.getString(1), rows.getString(0));
        }
        rows.close();
    }

    private static final int[] OPTIONS = {R.id.btans0, R.id.btans1, R.id.btans2, R.id.btans3};
    /**
     * Option rows in the same order as OPTIONS, and their backgrounds show the marking.
     */
    private static final int[] LAYOUTS = {R.id.relayopA, R.id.relayopB, R.id.relayopC, R.id.relayopD};

    @Test
    public void practiceMarksAnswersAndTheResultCountsThem() throws Exception {
        Exammode mode = openTopic(topics("Physics"), LAWS_OF_MOTION);
        assertEquals("Phy8", mode.getIntent().getStringExtra("TopicId"));
        mode.findViewById(R.id.btn_practice).performClick();
        QuizActivity quiz = Screen.next(mode, QuizActivity.class);
        assertEquals("1/20", ((TextView) quiz.findViewById(R.id.txt_qnum)).getText().toString());
        assertEquals(View.GONE, quiz.findViewById(R.id.bprev).getVisibility());

        int right = rightOption(quiz.getQuest);
        quiz.findViewById(OPTIONS[right]).performClick();
        // A right choice turns its row green and disables the other options.
        assertEquals(R.drawable.butti_green1, Screen.background(quiz.findViewById(LAYOUTS[right])));
        assertFalse(quiz.findViewById(OPTIONS[(right + 1) % 4]).isEnabled());
        Screen.show(quiz, "practice-right");

        quiz.findViewById(R.id.bnext).performClick();
        assertEquals("2/20", ((TextView) quiz.findViewById(R.id.txt_qnum)).getText().toString());
        // The wrong pick is the option after the right one, with 3 wrapping to 0. The chosen row
        // turns red while the right row is still shown green.
        int good = rightOption(quiz.getQuest), wrong = (good + 1) % 4;
        quiz.findViewById(OPTIONS[wrong]).performClick();
        assertEquals(R.drawable.butti_red1, Screen.background(quiz.findViewById(LAYOUTS[wrong])));
        assertEquals(R.drawable.butti_green1, Screen.background(quiz.findViewById(LAYOUTS[good])));
        Screen.show(quiz, "practice-wrong");

        quiz.findViewById(R.id.bprev).performClick();
        assertEquals("1/20", ((TextView) quiz.findViewById(R.id.txt_qnum)).getText().toString());
        // From question 1, 19 taps of next reach question 20, where next is hidden.
        for (int k = 1; k < 20; k++) {
            quiz.findViewById(R.id.bnext).performClick();
        }
        assertEquals("20/20", ((TextView) quiz.findViewById(R.id.txt_qnum)).getText().toString());
        assertEquals(View.GONE, quiz.findViewById(R.id.bnext).getVisibility());
        // By now every question has been shown, so all 20 keys must be stored.
        assertKeysStored(quiz.db, 20);

        Screen.submit(quiz);
        PieChart result = Screen.next(quiz, PieChart.class);
        String shown = Screen.show(result, "topic-result");
        // One answer is right, one is wrong, and the other 18 were never answered.
        assertTrue(shown.contains("Correct Answers : 1"));
        assertTrue(shown.contains("Wrong Answers : 1"));
        assertTrue(shown.contains("Skipped Questions : 18"));

        result.findViewById(R.id.btn_view).performClick();
        Dialog answers = ShadowDialog.getLatestDialog();
        ListView keyList = answers.findViewById(R.id.list_answer);
        ListAdapter adapter = keyList.getAdapter();
        // The answer key must list all 20 questions, each as "Ans. " followed by a letter from A
        // to D.
        assertEquals(20, adapter.getCount());
        for (int i = 0; i < 20; i++) {
            String key = ((TextView) adapter.getView(i, null, keyList).findViewById(R.id.txt_ans)).getText().toString();
            assertTrue(key, key.matches("Ans\\. [ABCD]"));
        }

        // Finish must start MainActivity and close the result.
        result.findViewById(R.id.btn_finish).performClick();
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void testModeKeepsTheChosenOptionAndTimesOut() throws Exception {
        Exammode mode = openTopic(topics("Chemistry"), 0);
        mode.findViewById(R.id.btn_test).performClick();
        QuizActivity1 quiz = Screen.next(mode, QuizActivity1.class);
        assertEquals("1/20", ((TextView) quiz.findViewById(R.id.txt_qnum)).getText().toString());

        // Test mode gives no right or wrong marking. The picked B keeps the butti_red selection
        // only on question 1, while question 2's B shows the plain btn_options.
        quiz.findViewById(R.id.btans1).performClick();
        quiz.findViewById(R.id.bnext).performClick();
        assertEquals(R.drawable.btn_options, Screen.background(quiz.findViewById(R.id.relayopB)));
        quiz.findViewById(R.id.bprev).performClick();
        assertEquals(R.drawable.butti_red, Screen.background(quiz.findViewById(R.id.relayopB)));
        Screen.show(quiz, "test-mode");

        assertKeysStored(quiz.database, 2);

        // Idling 21 minutes of main-looper time must let the test timer run out and open PieChart
        // without any submit.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(21));
        PieChart result = Screen.next(quiz, PieChart.class);
        assertTrue(quiz.isFinishing());
        String shown = Screen.texts(result.getWindow().getDecorView());
        // Button btans1 is option 2, so the one answer counts as correct only if question 1's key
        // is "ch2". Either way, 19 questions stay skipped.
        int picked = Integer.parseInt(new DataBaseTechnical(result).getQuest().get(6).substring(2));
        assertTrue(shown.contains(picked == 2 ? "Correct Answers : 1" : "Wrong Answers : 1"));
        assertTrue(shown.contains("Skipped Questions : 19"));
    }

    @Test
    public void searchFiltersTopicsByNameAndAnEmptyQueryRestoresThem() throws Exception {
        TopicActivity topics = topics("Physics");
        final ListView list = topics.findViewById(R.id.listOngoing);
        // Physics has 21 topics. "therm" must leave only Thermodynamics with id Phy20, and an
        // empty query must restore all 21.
        assertEquals(21, list.getAdapter().getCount());
        Toolbar bar = topics.findViewById(R.id.toolbarsch);
        SearchView search = (SearchView) bar.getMenu().findItem(R.id.action_search).getActionView();

        search.setQuery("therm", false);
        // Waits for the filtered count rather than checking right after setQuery.
        Screen.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("Thermodynamics", ((Topic) list.getAdapter().getItem(0)).getName());
        assertEquals("Phy20", ((Topic) list.getAdapter().getItem(0)).getId());

        search.setQuery("", false);
        Screen.waitUntil(() -> list.getAdapter().getCount() == 21);
    }

    @Test
    public void everyTopicOfEverySubjectHasItsTwentyQuestions() {
        for (String subject : new String[]{"Physics", "Chemistry", "Biology"}) {
            TopicActivity topics = topics(subject);
            ListView list = topics.findViewById(R.id.listOngoing);
            for (int row = 0; row < list.getAdapter().getCount(); row++) {
                Exammode mode = openTopic(topics, row);
                ArrayList<String> set = new DataBaseTechnical(mode).getQuest();
                // Every topic row must give 20 questions of 14 fields, each tagged with that row's
                // topic id and a right option from ch1 to ch4. The subject and row are in the
                // failure message.
                assertEquals(subject + " row " + row, 20 * 14, set.size());
                for (int q = 0; q < 20; q++) {
                    assertEquals(((Topic) list.getAdapter().getItem(row)).getId(), set.get(q * 14 + 11));
                    assertTrue(set.get(q * 14 + 6).matches("ch[1-4]"));
                }
            }
        }
    }

    @Test
    public void answersAreStoredAndCountedAsRightOrWrong() {
        DataBaseTechnical db = new DataBaseTechnical(home);
        openTopic(topics("Biology"), 3);
        // Question 3 is answered twice, wrong and then right, and must count once as right, so a
        // later updateTemp on the same number replaces the earlier one. That leaves 2 right
        // (questions 1 and 3) and 1 wrong (question 2), and field 13 of question 3 holds the last
        // value, "4".
        db.updateTemp("1", "1", "2");
        db.updateTemp("2", "0", "3");
        db.updateTemp("3", "0", "1");
        db.updateTemp("3", "1", "4");
        assertEquals(2, db.rowcountcorrect());
        assertEquals(1, db.rowcountwrong());
        assertEquals("4", db.getQuest().get(2 * 14 + 13));

        // With Qnum 10 and those answers, correct is 2 / 10 = 20.0% and skipped is (10 - 2 - 1) /
        // 10 = 70.0%.
        PieChart result = Robolectric.buildActivity(PieChart.class, new Intent(home, PieChart.class).putExtra("Qnum", 10)).setup().get();
        assertEquals("20.0%", ((PieView) result.findViewById(R.id.pieViewCorrect)).getInnerText());
        assertEquals("70.0%", ((PieView) result.findViewById(R.id.pieViewSkipped)).getInnerText());
    }

    @Test
    public void eachVisitToATopicBuildsAFreshSet() {
        TopicActivity topics = topics("Physics");
        openTopic(topics, 0);
        DataBaseTechnical db = new DataBaseTechnical(home);
        db.updateTemp("1", "1", "1");
        ArrayList<String> first = db.getQuest();
        // Reopening the same topic must clear stored answers and number the questions 1 to 20
        // again, while the field-1 sequence must differ from the first visit.
        openTopic(topics, 0);
        ArrayList<String> second = db.getQuest();
        assertEquals(0, db.rowcountcorrect());
        assertEquals("1", second.get(0));
        assertEquals("20", second.get(19 * 14));
        assertNotEquals(questions(first), questions(second));
    }

    /**
     * Collects field 1 of every 14-field record, starting at index 1, so two sets can be compared.
     */
    private static ArrayList<String> questions(ArrayList<String> rows) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 1; i < rows.size(); i += 14) {
            texts.add(rows.get(i));
        }
        return texts;
    }

    @Test
    public void practiceBackAsksFirstAndNoKeepsTheQuizRunning() {
        Exammode mode = openTopic(topics("Physics"), 0);
        mode.findViewById(R.id.btn_practice).performClick();
        QuizActivity quiz = Screen.next(mode, QuizActivity.class);
        TextView timer = quiz.findViewById(R.id.txt_timer);

        quiz.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button must dismiss the prompt and leave the quiz running: five seconds
        // later the timer text has changed and nothing has been started.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String before = timer.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(quiz.isFinishing());
        assertFalse(ask.isShowing());
        assertNotEquals(before, timer.getText().toString());
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());

        quiz.onBackPressed();
        // Confirming the same prompt through Screen.confirm must end the quiz and open PieChart.
        Screen.confirm();
        Screen.next(quiz, PieChart.class);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void practiceAndTestEachEndOnceWhenLeftByBackByTimeOrDestroyed() {
        Exammode mode = openTopic(topics("Physics"), 0);
        // Both modes are checked from the same Exammode screen with 21 minutes, the span after
        // which test mode is shown above to time out.
        Screen.assertEndsOnce(mode, R.id.btn_practice, QuizActivity.class, PieChart.class, Duration.ofMinutes(21));
        Screen.assertEndsOnce(mode, R.id.btn_test, QuizActivity1.class, PieChart.class, Duration.ofMinutes(21));
    }
}
