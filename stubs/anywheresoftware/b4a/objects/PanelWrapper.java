// Replacement for the Basic4Android runtime's PanelWrapper: a BALayout that holds other views, and loads
// a layout file from the assets.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new BALayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void RemoveView() {
        ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    /**
     * Reads the asset "name.bal": one view a line, tab separated: name, event name, left, top, width,
     * height (dip, or percent of this panel's size when it ends in %), and the text or the asset image.
     * Each view is the activity's global "_" + name, initialized and added to this panel.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        BufferedReader r = new BufferedReader(new InputStreamReader(File.OpenInput(File.getDirAssets(), name + ".bal").getObject(), "UTF-8"));
        int pw = getWidth(), ph = getHeight();
        for (String line; (line = r.readLine()) != null; ) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 7)
                continue;
            ViewWrapper<?> v = (ViewWrapper<?>) ba.activity.getClass().getField("_" + f[0].toLowerCase(BA.cul)).get(ba.activity);
            v.Initialize(ba, f[1]);
            if (v instanceof LabelWrapper) {
                ((LabelWrapper) v).setText(f[6]);
            } else if (v instanceof ImageViewWrapper) {
                CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
                b.Initialize(File.getDirAssets(), f[6]);
                ((ImageViewWrapper) v).setBitmap(b.getObject());
                ((ImageViewWrapper) v).setGravity(Common.Gravity.FILL);
            }
            AddView(v.getObject(), size(f[2], pw), size(f[3], ph), size(f[4], pw), size(f[5], ph));
        }
        r.close();
    }

    private static int size(String value, int full) {
        return value.endsWith("%") ? (int) (full * Float.parseFloat(value.substring(0, value.length() - 1)) / 100)
                : Common.DipToCurrent(Integer.parseInt(value));
    }
}
