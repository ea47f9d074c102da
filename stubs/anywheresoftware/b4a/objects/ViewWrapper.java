// Replacement for the Basic4Android runtime's ViewWrapper: a view in a BALayout, placed in pixels, whose
// events (<event>_click, <event>_touch) go to the subs of that name when they exist.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    public abstract void Initialize(BA ba, String eventName);

    protected void innerInitialize(final BA ba, String eventName, T view) {
        view.setId(++lastId);
        setObject(view);
        final String e = eventName.toLowerCase(BA.cul);
        // Only click and touch are wired; B4A's views also raise <event>_LongClick, which never
        // happens here.
        if (ba.subExists(e + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, e + "_click"));
        if (ba.subExists(e + "_touch"))
            view.setOnTouchListener((v, ev) -> {
                ba.raiseEvent(v, e + "_touch", ev.getAction(), ev.getX(), ev.getY());
                return true;
            });
    }

    private BALayout.LayoutParams lp() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return lp().left;
    }

    public void setLeft(int left) {
        lp().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return lp().top;
    }

    public void setTop(int top) {
        lp().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return lp().width;
    }

    public void setWidth(int width) {
        lp().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return lp().height;
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams p = lp();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        getObject().requestLayout();
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
