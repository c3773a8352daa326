package com.zenrilin.neet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Test helpers: the next screen an activity started, waiting for posted work, and what a screen shows: its visible texts, printed, and a PNG of its window under target/screens.
 */
public final class Screen {
    private Screen() {
    }

    /** Starts, as the system would, the activity that this one asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(getMainLooper()).idle();
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to be started, was " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (filters publish from a worker thread). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of several views, joined by spaces. */
    public static String row(Activity screen, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? " " : "").append(text(screen, id));
        }
        return out.toString();
    }

    /** The drawable resource last set as the view's background. */
    public static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Taps a quiz's submit button and confirms. */
    public static void submit(Activity quiz) {
        quiz.findViewById(R.id.bsub).performClick();
        confirm();
    }

    /** Taps the positive button of the dialog shown last (YES on submit, Yes on back). */
    public static void confirm() {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * A timed quiz, started by a button of the screen before it, ends once: Yes on back opens the
     * result and closes the quiz, whose clock then opens nothing more; running out of time does
     * the same; a destroyed quiz opens nothing later.
     */
    public static void assertEndsOnce(Activity from, int startButton, Class<? extends Activity> quiz,
                                      Class<? extends Activity> result, Duration limit) {
        from.findViewById(startButton).performClick();
        Activity running = next(from, quiz);
        running.onBackPressed();
        confirm();
        next(running, result);
        assertTrue(running.isFinishing());
        shadowOf(getMainLooper()).idleFor(limit);
        assertNull(shadowOf(running).getNextStartedActivity());

        from.findViewById(startButton).performClick();
        running = next(from, quiz);
        shadowOf(getMainLooper()).idleFor(limit);
        next(running, result);
        assertTrue(running.isFinishing());

        from.findViewById(startButton).performClick();
        running = Robolectric.buildActivity(quiz, shadowOf(from).getNextStartedActivity()).setup().pause().stop().destroy().get();
        shadowOf(getMainLooper()).idleFor(limit);
        assertNull(shadowOf(running).getNextStartedActivity());
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's texts and saves target/screens/NAME.png; returns the texts. */
    public static String show(Activity activity, String name) throws IOException {
        return show(activity.getWindow().getDecorView(), name);
    }

    /** The same for any window's root view, a dialog's for one. */
    public static String show(View root, String name) throws IOException {
        shadowOf(getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        String texts = texts(root);
        System.out.println("== " + name + " (" + file + ")\n" + texts);
        return texts;
    }
}
