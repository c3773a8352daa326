/*
 * Renders the home screen at 360x640dp xhdpi and checks that its text names NEET and the three
 * subjects. It also checks that the Physics button starts TopicActivity with the subject in the
 * someKey extra.
 */
package com.zenrilin.neet;

import android.content.Intent;

import com.zenrilin.neet.ListTopicActivity.TopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /** The README's start: the home screen, printed and saved as target/screens/home.png. */
    @Test
    public void homeShowsSubjectsAndPhysicsOpensItsTopics() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String shown = Screen.show(home, "home");
        assertTrue(shown.contains("NEET"));
        assertTrue(shown.contains("Physics") && shown.contains("Chemistry") && shown.contains("Biology"));

        // The extra carries the subject's display name, "Physics", as a plain string.
        home.findViewById(R.id.btn_physics).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Physics", started.getStringExtra("someKey"));
    }
}
