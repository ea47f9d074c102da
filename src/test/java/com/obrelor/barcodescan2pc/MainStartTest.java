/*
 * Launches main after a process reset and inspects the views it built and the values it stored.
 * The first test walks the action bar's three buttons (icon at child 0, label at child 1, equal
 * widths, a gap between them), the host row, and the four views in the main panel. The second test
 * checks the defaults a first start writes and changes three of them. It then restarts the process
 * and expects main to read the changed values and keep them in the store.
 */
package com.obrelor.barcodescan2pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/** main opens with all its parts, and a first start writes the defaults that the next one reads. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    @Before
    public void newInstall() throws Exception {
        AppHarness.newProcess();
    }

    @Test
    public void opensWithActionBarHostRowLayoutAndAdStrip() throws Exception {
        main m = AppHarness.launch().get();
        ViewGroup bar = (ViewGroup) m._menupanel.getObject();
        assertEquals(3, bar.getChildCount());
        String[] labels = {"Scanner", "Options", "Daily App"};
        for (int i = 0; i < 3; i++) {
            ViewGroup button = (ViewGroup) bar.getChildAt(i);
            assertNotNull(((ImageView) button.getChildAt(0)).getDrawable());
            TextView label = (TextView) button.getChildAt(1);
            assertEquals(labels[i], label.getText().toString());
            assertEquals(1f, label.getShadowRadius(), 0);
            // Equal widths mean the bar shares its width out evenly.
            assertEquals(bar.getChildAt(0).getWidth(), button.getWidth());
        }
        // With width w and divider d, button 1 starts at w+d, which lies past button 0's right
        // edge at w only when d is above zero.
        assertTrue(bar.getChildAt(1).getLeft() > bar.getChildAt(0).getRight());
        assertEquals("Host Pc: ", m._spn3d._lbllabel.getText());
        assertEquals("+", m._btn3d._gettext());
        assertNotNull(m._btn3d._img.getObject().getDrawable());
        View panel = m._mainpanel.getObject();
        // Each of the four must be a direct child of the main panel.
        for (View v : new View[]{m._button1.getObject(), m._button2.getObject(), m._imageview1.getObject(), m._imageview2.getObject()})
            assertSame(panel, v.getParent());
        assertEquals("Scan", m._button1.getText());
        assertNotNull(m._imageview1.getObject().getDrawable());
        View ad = m._st.getObject();
        assertSame(m.layout, ad.getParent());
        assertEquals(m.layout.getHeight(), ad.getBottom());
    }

    @Test
    public void firstStartWritesDefaultsAndNextStartReadsThem() throws Exception {
        ActivityController<main> c = AppHarness.launch();
        keyvaluestore kvs = AppHarness.store();
        assertEquals("1", kvs._getsimple("lbeep"));
        assertEquals("CR", kvs._getsimple("cend"));
        assertEquals("0", kvs._getsimple("continous"));
        assertEquals("0", kvs._getsimple("lasthost"));
        // The lists come back as empty ArrayLists, not as text, since they are read with
        // _getobject.
        assertEquals(new ArrayList<Object>(), kvs._getobject("hostlist"));
        assertEquals(new ArrayList<Object>(), kvs._getobject("scanned"));

        kvs._putsimple("cend", "TAB");
        kvs._putsimple("lbeep", "0");
        kvs._putobject("hostlist", new ArrayList<Object>(Arrays.asList("pc1", "pc2")));
        // The changes are written while the first activity lives; tearing it down and resetting
        // the process makes the next launch read them from the file.
        c.pause().stop().destroy();
        AppHarness.newProcess();
        main m = AppHarness.launch().get();
        assertEquals("TAB", main._cend);
        assertEquals("0", main._lbeep);
        assertEquals(2, m._spn3d._spinner().getSize());
        // Stored lasthost is still 0, so the first of the two hosts is selected.
        assertEquals("pc1", m._spn3d._spinner().getSelectedItem());
        assertEquals("TAB", AppHarness.store()._getsimple("cend"));
    }
}
