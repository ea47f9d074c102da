/*
 * Checks the runtime behaviour that the generated app code depends on: BA finds subs by
 * case-insensitive name and raises them only while the activity is not paused, layout one is
 * placed in dip and in percent of the panel, and the key-value store gives values written by one
 * instance to a new one.
 */
package com.obrelor.barcodescan2pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The runtime rules that the start rests on. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeRulesTest {
    static String called = "";

    /**
     * Found by loadHtSubs as the sub "some_event", since its name starts with "_"; it records its
     * argument so the test can see whether it ran.
     */
    public static String _some_event(String value) {
        called = value;
        return "done";
    }

    @Test
    public void subsAreFoundAndRaisedByNameWhileNotPaused() {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.obrelor.barcodescan2pc", "t");
        ba.loadHtSubs(RuntimeRulesTest.class);
        assertTrue(ba.subExists("Some_Event"));
        assertFalse(ba.subExists("other"));
        // A new BA starts with its activity paused, so raiseEvent drops the event and returns null
        // without calling the sub.
        assertNull(ba.raiseEvent(null, "some_event", "x"));
        assertEquals("", called);
        ba.setActivityPaused(false);
        // Event names are lower-cased before lookup, so "Some_Event" reaches _some_event.
        assertEquals("done", ba.raiseEvent(null, "Some_Event", "x"));
        assertEquals("x", called);
        // A missing sub with no error requested returns null rather than throwing.
        assertNull(ba.raiseEvent(null, "missing"));
        // allowDuringPause lets the call through even while paused, and throwErrorIfMissing has no
        // effect because the sub exists.
        assertEquals("done", ba.raiseEvent2(null, true, "some_event", true, "y"));
    }

    @Test
    public void layoutOneIsPlacedInDipAndPercentOfThePanel() throws Exception {
        AppHarness.newProcess();
        main m = AppHarness.launch().get();
        int panelWidth = m._mainpanel.getWidth();
        // For example, with a panel 400 pixels wide the button's left edge is at (int)(400 * 0.52)
        // = 208.
        assertEquals((int) (panelWidth * 52f / 100), m._button2.getLeft());
        assertEquals(Common.DipToCurrent(240), m._button2.getTop());
        assertEquals((int) (panelWidth * 55f / 100), m._imageview1.getWidth());
        assertEquals(m._imageview1.getWidth(), m._imageview1.getObject().getWidth());
    }

    @Test
    public void dipAndPercentSizes() throws Exception {
        AppHarness.newProcess();
        main m = AppHarness.launch().get();
        // The scale is static, so it is reset to 1 to keep later tests in the same JVM unaffected;
        // at scale 2, 65 dip is 130 pixels.
        BALayout.setDeviceScale(2);
        assertEquals(130, Common.DipToCurrent(65));
        BALayout.setDeviceScale(1);
        assertEquals(m.layout.getWidth() / 4, Common.PerXToCurrent(25, m.activityBA));
        assertEquals(m.layout.getHeight() / 2, Common.PerYToCurrent(50, m.activityBA));
    }

    @Test
    public void storeKeepsValuesForANewInstance() throws Exception {
        AppHarness.newProcess();
        AppHarness.launch();
        keyvaluestore kvs = AppHarness.store();
        // An empty store returns null for an object, an empty string for a simple value, and false
        // from containskey.
        assertNull(kvs._getobject("list"));
        assertEquals("", kvs._getsimple("n"));
        assertFalse(kvs._containskey("n"));
        kvs._putobject("list", new ArrayList<Object>(Arrays.asList("a", "b")));
        kvs._putsimple("n", 3);
        // A second store instance reads what the first one wrote; the number 3 comes back as the
        // text "3".
        keyvaluestore again = AppHarness.store();
        assertEquals(Arrays.asList("a", "b"), again._getobject("list"));
        assertEquals("3", again._getsimple("n"));
        assertTrue(again._containskey("n"));
    }
}
