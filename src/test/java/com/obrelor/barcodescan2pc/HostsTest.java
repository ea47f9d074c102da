/*
 * Drives the host row of main and checks the spinner contents, main's statics and the store. The
 * "+" control is tapped with raw touch events, and hosts are picked through the Spinner widget.
 * storeHosts seeds a host list for the next launch: it launches once and tears down, writes the
 * list, then resets the process. The last two tests check what the input dialog returns, and the
 * colours and offsets the "+" control shows while held.
 */
package com.obrelor.barcodescan2pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Adding a host with "+", choosing one, and the two controls behind them. */
@RunWith(RobolectricTestRunner.class)
public class HostsTest {
    @Before
    public void newInstall() throws Exception {
        AppHarness.newProcess();
    }

    /**
     * One touch event at (5, 5) inside the view; idling afterwards lets any work it posts, such as
     * a dialog, run.
     */
    static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        AppHarness.idle();
    }

    /**
     * A tap is sent as a down and then an up on the panel, rather than as a click.
     */
    static void tapPlus(main m) {
        touch(m._btn3d._pnl3dview.getObject(), MotionEvent.ACTION_DOWN);
        touch(m._btn3d._pnl3dview.getObject(), MotionEvent.ACTION_UP);
    }

    static void storeHosts(String... hosts) throws Exception {
        // Launching and tearing down first lets the app write its first-start defaults; the put
        // below then replaces hostlist with the seeded hosts.
        AppHarness.launch().pause().stop().destroy();
        AppHarness.store()._putobject("hostlist", new ArrayList<Object>(Arrays.asList(hosts)));
        AppHarness.newProcess();
    }

    static void pick(Spinner s, int position) {
        // The selection goes through the widget, and idling lets the selection event reach the
        // app.
        s.setSelection(position);
        AppHarness.idle();
    }

    @Test
    public void plusAddsTheTypedHostSelectsAndSavesIt() throws Exception {
        main m = AppHarness.launch().get();
        // Queued before the tap: the first dialog gets localhost, and the second, queued below,
        // gets 127.0.0.1.
        AppHarness.answer(DialogInterface.BUTTON_POSITIVE, "localhost");
        tapPlus(m);
        assertEquals("Host computer :", AppHarness.message(ShadowDialog.getLatestDialog()));
        AppHarness.answer(DialogInterface.BUTTON_POSITIVE, "127.0.0.1");
        tapPlus(m);
        // Two adds give two items, the latest one selected, and the store holds both in the order
        // added.
        assertEquals(2, m._spn3d._spinner().getSize());
        assertEquals("127.0.0.1", m._spn3d._spinner().getSelectedItem());
        assertEquals(Arrays.asList("localhost", "127.0.0.1"), AppHarness.store()._getobject("hostlist"));
    }

    @Test
    public void blankOrCancelledInputAddsNothing() throws Exception {
        main m = AppHarness.launch().get();
        // Blanks with OK, then a name with Cancel: neither adds a host, though both dialogs were
        // shown, and the stored list stays empty.
        AppHarness.answer(DialogInterface.BUTTON_POSITIVE, "   ");
        tapPlus(m);
        AppHarness.answer(DialogInterface.BUTTON_NEGATIVE, "pc");
        tapPlus(m);
        assertEquals(0, m._spn3d._spinner().getSize());
        assertEquals(new ArrayList<Object>(), AppHarness.store()._getobject("hostlist"));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void scanningWithNoHostAsksForOneFirst() throws Exception {
        main m = AppHarness.launch().get();
        AppHarness.answer(DialogInterface.BUTTON_POSITIVE, "localhost");
        // With no host yet, tapping the scan image opens the host dialog first; the typed host
        // becomes main._thehost and the spinner's only item.
        m._imageview1.getObject().performClick();
        AppHarness.idle();
        assertEquals("localhost", main._thehost);
        assertEquals(1, m._spn3d._spinner().getSize());
    }

    @Test
    public void thePickedHostIsSelectedAgainAtTheNextStart() throws Exception {
        storeHosts("pc1", "pc2");
        main m = AppHarness.launch().get();
        // Picking position 1 stores "1" as lasthost; after a fresh process the launch selects pc2
        // again.
        pick((Spinner) m._spn3d._spinner().getObject(), 1);
        assertEquals("1", AppHarness.store()._getsimple("lasthost"));
        AppHarness.newProcess();
        m = AppHarness.launch().get();
        assertEquals("pc2", m._spn3d._spinner().getSelectedItem());
    }

    @Test
    public void aStoredPositionPastTheListIsIgnored() throws Exception {
        storeHosts("pc1", "pc2");
        // Position 5 with two hosts: the launch falls back to pc1 and leaves an
        // IndexOutOfBoundsException as the last exception instead of failing.
        AppHarness.store()._putsimple("lasthost", 5);
        main m = AppHarness.launch().get();
        assertEquals("pc1", m._spn3d._spinner().getSelectedItem());
        assertTrue(main.processBA.sharedProcessBA.lastException instanceof IndexOutOfBoundsException);
    }

    @Test
    public void settingTheIndexFromCodeRaisesNoItemClick() throws Exception {
        storeHosts("pc1", "pc2");
        main m = AppHarness.launch().get();
        m._spn3d._spinner().setSelectedIndex(1);
        AppHarness.idle();
        // Had setting the index from code raised an item click, lasthost would read "1" here.
        assertEquals("0", AppHarness.store()._getsimple("lasthost"));
        pick((Spinner) m._spn3d._spinner().getObject(), 0);
        assertEquals("0", AppHarness.store()._getsimple("lasthost"));
        assertEquals(0, main._lasthost);
    }

    @Test
    public void theInputDialogReturnsTheAnswerClicked() throws Exception {
        AppHarness.launch();
        AppHarness.answer(DialogInterface.BUTTON_POSITIVE, "typed");
        // OK returns the typed text, Cancel returns "" even with text typed, and No on a Yes/No
        // box gives NEGATIVE.
        assertEquals("typed", main._inputbox("m", "t", "", "h"));
        AppHarness.answer(DialogInterface.BUTTON_NEGATIVE, "typed");
        assertEquals("", main._inputbox("m", "t", "", "h"));
        AppHarness.answer(DialogInterface.BUTTON_NEGATIVE, null);
        assertEquals(Common.DialogResponse.NEGATIVE, Common.Msgbox2("m", "t", "Yes", "", "No", null, main.mostCurrent.activityBA));
    }

    static int colour(Drawable d) {
        // getCurrent gives the state drawable shown now; its pixel at (1, 1) stands for its
        // colour.
        Drawable shown = d.getCurrent();
        return ((BitmapDrawable) shown).getBitmap().getPixel(1, 1);
    }

    @Test
    public void thePlusButtonLooksPressedWhileDown() throws Exception {
        main m = AppHarness.launch().get();
        clsbutton3d b = m._btn3d;
        int imgLeft = b._img.getLeft(), imgTop = b._img.getTop(), labelLeft = b._btn3d.getLeft();
        // Queued in case the release opens the host dialog, as a tap on "+" does elsewhere.
        AppHarness.answer(DialogInterface.BUTTON_NEGATIVE, null);
        // Dispatched without idling, so the pressed look is checked right after the down: another
        // background, and the image moved 2dip right and down, the label 2dip right.
        b._pnl3dview.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0xFF6F9BD1, colour(b._pnl3dview.getObject().getBackground()));
        assertEquals(imgLeft + Common.DipToCurrent(2), b._img.getLeft());
        assertEquals(imgTop + Common.DipToCurrent(2), b._img.getTop());
        assertEquals(labelLeft + Common.DipToCurrent(2), b._btn3d.getLeft());
        // After the up, the colour and all positions are back to those before the press.
        touch(b._pnl3dview.getObject(), MotionEvent.ACTION_UP);
        assertEquals(0xFFDDDDDD, colour(b._pnl3dview.getObject().getBackground()));
        assertEquals(imgLeft, b._img.getLeft());
        assertEquals(imgTop, b._img.getTop());
        assertEquals(labelLeft, b._btn3d.getLeft());
    }
}
