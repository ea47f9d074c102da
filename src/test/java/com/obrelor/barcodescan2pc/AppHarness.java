/*
 * Gives each test a fresh-process reset, a launch through the package's launcher intent, a step of
 * the main looper, a dialog answerer and a way to open the app's store. A test resets the process
 * first, then launches. It queues an answer before the action that shows a dialog, because answer
 * keeps polling on the handler until a showing dialog appears. The store it opens reads the same
 * file the app writes, so tests can check what the app saved or seed values before a launch.
 */
package com.obrelor.barcodescan2pc;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app as the launcher does and answers its dialogs as a user would. */
final class AppHarness {
    private AppHarness() {
    }

    /** A new process: main's statics as the class loader leaves them at install. */
    static void newProcess() throws Exception {
        // Setting these statics back makes the next launch see them as at a first start, rather
        // than as the previous launch left them.
        main.isFirst = true;
        main.mostCurrent = null;
        main.previousOne = null;
        main.afterFirstLayout = false;
        // The field is read through reflection with access forced, and reset to false.
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        clientserver.processBA = null;
    }

    @SuppressWarnings("unchecked")
    static ActivityController<main> launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launcher = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The activity class comes from the launcher intent's component, so the test starts
        // whichever activity is marked as launcher; the cast assumes it is main.
        Class<main> cls = (Class<main>) Class.forName(launcher.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible; idle
        // then runs the work posted meanwhile.
        ActivityController<main> c = Robolectric.buildActivity(cls, launcher).setup();
        idle();
        return c;
    }

    static void idle() {
        // Moves the paused main looper's clock on by 100 ms and runs everything that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Once the next dialog shows, types text into its field (when not null) and presses the button. */
    static void answer(final int button, final String text) {
        // The runnable re-posts itself about every 10 ms, up to 500 tries, until the latest dialog
        // is showing, so it can be queued before the action that opens the dialog; after the last
        // try it gives up without error.
        BA.handler.post(new Runnable() {
            int tries;

            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d == null || !d.isShowing()) {
                    if (++tries < 500) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            return;
                        }
                        BA.handler.post(this);
                    }
                    return;
                }
                // Text goes into the first EditText found depth-first under the dialog's decor
                // view.
                if (text != null)
                    find(d.getWindow().getDecorView(), EditText.class).setText(text);
                ((AlertDialog) d).getButton(button).performClick();
            }
        });
    }

    static String message(Dialog d) {
        return ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first, children in index order; returns the view itself when it has the type, null
     * when nothing under it matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v))
            return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    static keyvaluestore store() throws Exception {
        keyvaluestore kvs = new keyvaluestore();
        // Same folder and file name the app uses, and a new instance each call, so the file is
        // read again and shows what the app last wrote.
        kvs._initialize(main.processBA, anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal(), "dados");
        return kvs;
    }
}
