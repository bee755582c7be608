package com.dalrania.sumbar.silaharmobile;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.MobileBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once on a free port, points the app at it and puts its data back to
 * the seed before each test; the helpers drive the app as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static MobileBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Retrofit delivers callbacks on the main looper only on "Dalvik".
        System.setProperty("java.vm.name", "Dalvik");
        if (backend == null) {
            backend = new MobileBackend();
            System.setProperty("silaharmobile.baseurl", backend.start(0));
        }
        backend.seed();
    }

    /** Runs the main looper until the condition holds, as the stand-in's answers arrive. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Logs in on LoginActivity and starts the MainActivity that it opens. */
    static MainActivity login(String username, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Makes the stand-in answer the call with an HTTP error, and forgets the toasts shown so far. */
    static void serverFails(String call) {
        backend.failing.add(call);
        ShadowToast.reset();
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the answers still on their way arrive. */
    static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens another screen from the menu at once, before any answer for this one arrives. */
    static void leaveFor(MainActivity activity, int menu) {
        shadowOf(activity).clickMenuItem(menu);
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.framefragment);
    }

    /** Every shown text of the view tree, one per line. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static String screen(MainActivity activity) {
        return texts(activity.findViewById(R.id.framefragment));
    }
}
