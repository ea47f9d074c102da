/*
 * Follows main through its lifecycle. The tests check which calls reach the ad log, what the scan
 * image shows after a resume, and that a second launch finishes the paused first one. They also
 * check that a pause closes an open message box and what the back key handler asks. adCalls reads
 * those calls back from the log in order, keeping INFO entries only, so a test can look at the
 * last one or count one kind.
 */
package com.obrelor.barcodescan2pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;

/** The interstitial, what pause and resume forward, and the Free Apps question. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Before
    public void newInstall() throws Exception {
        AppHarness.newProcess();
    }

    static ArrayList<String> adCalls() {
        ArrayList<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("startAppInAppPlus"))
            if (item.type == Log.INFO)
                calls.add(item.msg);
        return calls;
    }

    @Test
    public void dailyAppAndTheFreeAppsImageShowTheInterstitial() throws Exception {
        main m = AppHarness.launch().get();
        // Tapping bar button 2 shows one interstitial; clicking the second image shows one more.
        OptionsTest.tapBar(m, 2);
        assertEquals(1, Collections.frequency(adCalls(), "interstitial"));
        m._imageview2.getObject().performClick();
        assertEquals(2, Collections.frequency(adCalls(), "interstitial"));
    }

    @Test
    public void pauseAndResumeReachTheAdsAndResumeShowsTheScanImageOff() throws Exception {
        ActivityController<main> c = AppHarness.launch();
        main m = c.get();
        // The scan image is set to the on bitmap first, so that the change back to the off bitmap
        // on resume can be seen.
        m._imageview1.setBitmap(m._scan_on.getObject());
        assertTrue(main.isAnyActivityVisible());
        c.pause();
        assertEquals("onPause", adCalls().get(adCalls().size() - 1));
        assertFalse(main.isAnyActivityVisible());
        // With main paused, an open setuppc still counts as a visible activity, so the flag does
        // not follow main alone.
        ActivityController<setuppc> setup = Robolectric.buildActivity(setuppc.class).setup();
        assertTrue(main.isAnyActivityVisible());
        setup.pause();
        c.resume();
        AppHarness.idle();
        assertEquals("onResume", adCalls().get(adCalls().size() - 1));
        CanvasWrapper.BitmapWrapper off = new CanvasWrapper.BitmapWrapper();
        off.Initialize(File.getDirAssets(), "button_off.png");
        Bitmap shown = ((BitmapDrawable) m._imageview1.getObject().getDrawable()).getBitmap();
        assertTrue(off.getObject().sameAs(shown));

        // Finishing before the pause makes the pause log onBackPressed instead of onPause.
        m.finish();
        c.pause();
        assertEquals("onBackPressed", adCalls().get(adCalls().size() - 1));
    }

    @Test
    public void aRecreatedMainFinishesThePausedOne() throws Exception {
        ActivityController<main> first = AppHarness.launch();
        first.pause();
        // Launching again while the first main is paused finishes the first one and leaves the new
        // one running.
        main second = AppHarness.launch().get();
        assertTrue(first.get().isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void pausingClosesTheOpenQuestion() throws Exception {
        final ActivityController<main> c = AppHarness.launch();
        // The pause is posted so that it runs while Msgbox2 waits for an answer; the box then
        // returns CANCEL and is no longer showing.
        BA.handler.post(c::pause);
        assertEquals(Common.DialogResponse.CANCEL, Common.Msgbox2("m", "t", "Yes", "", "No", null, c.get().activityBA));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void handleBackKeyAsksFreeAppsThenFinishes() throws Exception {
        main m = AppHarness.launch().get();
        // No is queued before the back key handling so the question gets answered, and main is
        // then finishing.
        AppHarness.answer(DialogInterface.BUTTON_NEGATIVE, null);
        main._handlebackkey();
        assertEquals("Download more fun stuff now ?!", AppHarness.message(ShadowDialog.getLatestDialog()));
        assertTrue(m.isFinishing());
    }
}
