/*
 * Opens the Options overlay from action bar button 1 and finds each choice by position. The
 * overlay's child 0 is the PC setup label, and children 1 to 3 each hold a title at child 0 and a
 * Spinner at child 1. The test reads the first-start picks, changes all three and checks the
 * stored values. It then closes the overlay with button 0, reopens it to find the new picks, and
 * sees that later picks update main's statics as well.
 */
package com.obrelor.barcodescan2pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Options overlay shows the saved choices, saves a pick at once, and is rebuilt after Scanner closed it. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    static void tapBar(main m, int button) {
        ((ViewGroup) m._menupanel.getObject()).getChildAt(button).performClick();
        AppHarness.idle();
    }

    static Spinner choice(main m, int index, String title) {
        ViewGroup control = (ViewGroup) m._p1.getObject().getChildAt(index);
        // Checking the title first makes a change in the order of the controls fail here, instead
        // of the test setting the wrong choice.
        assertEquals(title, ((TextView) control.getChildAt(0)).getText().toString());
        return (Spinner) control.getChildAt(1);
    }

    @Test
    public void optionsShowsSavesAndIsRebuiltWithTheCurrentValues() throws Exception {
        AppHarness.newProcess();
        main m = AppHarness.launch().get();
        tapBar(m, 1);
        ViewGroup overlay = m._p1.getObject();
        assertSame(m._mainpanel.getObject(), overlay.getParent());
        assertEquals(0xFFE6E6FA, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals("PC setup", ((TextView) overlay.getChildAt(0)).getText().toString());
        assertEquals(1, choice(m, 1, "After Scanning").getSelectedItemPosition());
        assertEquals(0, choice(m, 2, "Beep Pc after scanning").getSelectedItemPosition());
        assertEquals(0, choice(m, 3, "Scan Mode").getSelectedItemPosition());
        // The overlay lies over layout 1: a tap at Button1's place reaches the Scan Mode choice, not Button1.
        View button1 = m._button1.getObject();
        List<View> touched = new ArrayList<>();
        // The listener records the view and returns false, so the touch is not consumed and
        // dispatch goes on unchanged.
        View.OnTouchListener record = (v, e) -> !touched.add(v);
        button1.setOnTouchListener(record);
        choice(m, 3, "Scan Mode").setOnTouchListener(record);
        int[] at = new int[2];
        button1.getLocationInWindow(at);
        m.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        assertEquals(List.of(choice(m, 3, "Scan Mode")), touched);
        // A cancel ends the gesture begun by the down, so no pressed state is left over for the
        // picks below.
        m.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, at[0] + 10, at[1] + 10, 0));

        // Positions 0, 1 and 1 are expected to store TAB, "0" and "1"; each is written at the
        // moment of the pick.
        HostsTest.pick(choice(m, 1, "After Scanning"), 0);
        HostsTest.pick(choice(m, 2, "Beep Pc after scanning"), 1);
        HostsTest.pick(choice(m, 3, "Scan Mode"), 1);
        keyvaluestore kvs = AppHarness.store();
        assertEquals("TAB", kvs._getsimple("cend"));
        assertEquals("0", kvs._getsimple("lbeep"));
        assertEquals("1", kvs._getsimple("continous"));

        tapBar(m, 0);
        // After Scanner the overlay is uninitialized and no longer in the main panel, so the next
        // tap on Options builds a new one.
        assertFalse(m._p1.IsInitialized());
        assertEquals(-1, ((ViewGroup) m._mainpanel.getObject()).indexOfChild(overlay));
        tapBar(m, 1);
        assertEquals(0, choice(m, 1, "After Scanning").getSelectedItemPosition());
        assertEquals(1, choice(m, 2, "Beep Pc after scanning").getSelectedItemPosition());
        assertEquals(1, choice(m, 3, "Scan Mode").getSelectedItemPosition());
        // Picks on the rebuilt overlay update main's statics: position 1 gives CR, and position 0
        // of the beep choice gives "1".
        HostsTest.pick(choice(m, 1, "After Scanning"), 1);
        assertEquals("CR", main._cend);
        HostsTest.pick(choice(m, 2, "Beep Pc after scanning"), 0);
        assertEquals("1", main._lbeep);
    }
}
