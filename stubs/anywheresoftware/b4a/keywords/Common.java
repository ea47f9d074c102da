// Replacement for the Basic4Android runtime's Common keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final File File = new File();

    public static class Colors {
        public static final int White = android.graphics.Color.WHITE;
        public static final int Black = android.graphics.Color.BLACK;

        public static int RGB(int r, int g, int b) {
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getHeight());
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void Log(String text) {
        BA.LogInfo(text);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** Runs the main looper's messages that are already due, without waiting for later ones. */
    public static void DoEvents() {
        final boolean[] reached = {false};
        BA.handler.post(() -> reached[0] = true);
        Msgbox.waitFor(() -> reached[0]);
    }

    public static void Msgbox(String message, String title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** A modal question: returns the DialogResponse of the button pressed, CANCEL when closed otherwise. */
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        return showModal(b, positive, cancel, negative, icon, ba);
    }

    /** Adds the buttons whose text is not empty, shows the dialog and waits for its answer. */
    public static int showModal(AlertDialog.Builder b, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        Msgbox.showAndWait(b.create());
        return result[0];
    }

    public static void StartActivity(BA ba, Object activity) throws Exception {
        // B4A's StartActivity also takes an Intent object and sends it to the system; here
        // moduleClass casts anything but a Class to String, so an Intent fails.
        Intent i = new Intent(ba.context, moduleClass(activity));
        if (!(ba.context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    public static boolean SubExists(BA ba, Object module, String sub) throws Exception {
        return moduleBA(module).subExists(sub);
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) throws Exception {
        callDelayed(module, sub);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg1) throws Exception {
        callDelayed(module, sub, arg1);
    }

    public static void CallSubDelayed3(BA ba, Object module, String sub, Object arg1, Object arg2) throws Exception {
        callDelayed(module, sub, arg1, arg2);
    }

    /**
     * Unlike B4A's CallSubDelayed, which also starts a target service, or an activity that is not
     * running, this only posts the sub to the main thread, and its callers ignore their ba
     * argument.
     */
    private static void callDelayed(Object module, final String sub, final Object... args) throws Exception {
        final BA target = moduleBA(module);
        BA.handler.post(() -> target.raiseEvent(null, sub, args));
    }

    /** A module is a class instance, a module's Class, or a component name such as "Main". */
    public static Class<?> moduleClass(Object module) throws ClassNotFoundException {
        if (module instanceof Class)
            return (Class<?>) module;
        return Class.forName(BA.packageName + "." + ((String) module).toLowerCase(BA.cul));
    }

    private static BA moduleBA(Object module) throws Exception {
        if (module instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) module).ba;
        return (BA) moduleClass(module).getField("processBA").get(null);
    }
}
