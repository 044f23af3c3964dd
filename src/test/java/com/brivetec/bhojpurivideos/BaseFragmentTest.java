/*
 * Exercises BaseFragment's shared helpers inside the launcher under Robolectric. handleUiUpdate is
 * called from a worker thread and must reach updateUi on the main thread. An exception thrown
 * there must end up in the log rather than propagate. The progress dialog must be a single reused
 * instance. The md5, toast and date helpers are checked too. Each hosted screen is added by tag
 * with no container, so only its activity, context and thread matter.
 */
package com.brivetec.bhojpurivideos;

import android.app.Dialog;
import android.os.Looper;
import android.util.Log;

import com.brivetec.bhojpurivideos.activity.NavagationDashboardActivity;
import com.brivetec.bhojpurivideos.constants.Constants;
import com.brivetec.bhojpurivideos.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A screen built on BaseFragment; its updateUi records each call, and throws when told to. */
    public static class Screen extends BaseFragment {
        /**
         * Each call appends two entries: whether it ran on the main looper's thread, then the
         * response.
         */
        final List<Object> updates = new ArrayList<>();

        @Override
        public void updateUi(boolean status, int action, Object response) {
            updates.add(Thread.currentThread() == Looper.getMainLooper().getThread());
            updates.add(response);
            // A false status simulates a failing screen, so a test can see what the base class
            // does with the exception.
            if (!status) {
                throw new IllegalStateException("update failed");
            }
        }
    }

    private Screen hosted() throws Exception {
        NavagationDashboardActivity activity = AppHost.launch();
        Screen screen = new Screen();
        // commitNow attaches the fragment synchronously, so it has its activity before any helper
        // is called.
        activity.getSupportFragmentManager().beginTransaction().add(screen, "screen").commitNow();
        return screen;
    }

    /**
     * join makes sure handleUiUpdate has returned before the looper is idled. Whatever it posted
     * to the main thread then runs inside idle(), before the assertions.
     */
    private void handleUiUpdateFromAnotherThread(Screen screen, boolean status, Object response) throws Exception {
        Thread worker = new Thread(() -> screen.handleUiUpdate(status, 1, response));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handleUiUpdateRunsUpdateUiOnTheUiThread() throws Exception {
        Screen screen = hosted();

        handleUiUpdateFromAnotherThread(screen, true, "result");

        // The first entry, true, shows updateUi ran on the main thread and not on the worker.
        assertEquals(Arrays.asList(true, "result"), screen.updates);
    }

    @Test
    public void anExceptionFromUpdateUiIsLoggedAndDoesNotEscape() throws Exception {
        Screen screen = hosted();

        handleUiUpdateFromAnotherThread(screen, false, "result");

        // Both entries are added before the throw, so a size of 2 means updateUi ran exactly once.
        assertEquals(2, screen.updates.size());
        // The exception must surface only as an error log with message "updateUi()" that carries
        // the thrown exception. get() fails the test if no such entry exists.
        ShadowLog.LogItem logged = ShadowLog.getLogs().stream()
                .filter(item -> "updateUi()".equals(item.msg)).findFirst().get();
        assertEquals(Log.ERROR, logged.type);
        assertEquals("update failed", logged.throwable.getMessage());
    }

    @Test
    public void theProgressDialogIsReusedAndRemoved() throws Exception {
        Screen screen = hosted();

        screen.showProgressDialog("first");
        Dialog dialog = ShadowDialog.getLatestDialog();
        screen.showProgressDialog("second");

        // Getting the same dialog after the second call shows the helper reuses the open dialog
        // instead of creating another.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        screen.removeProgressDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void md5IsLowerCaseHex() {
        // Expected form: 32 lower-case hex digits, two per byte of the 16-byte digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", BaseFragment.md5("abc"));
    }

    @Test
    public void showToastShowsItsText() throws Exception {
        hosted().showToast("saved");

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getDateIsTodayAsDayMonthYear() {
        // Day, month and four-digit year, zero-padded and joined by hyphens, in the default time
        // zone.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), Constants.getDate());
    }
}
