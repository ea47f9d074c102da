// Replacement for the Basic4Android runtime's Msgbox: a modal dialog keeps the main looper's messages
// running until it closes, so the sub that opened it gets the answer as its return value.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog visible;

    /** Closes the modal dialog that is open, if any (the activity is pausing). */
    public static void dismiss(boolean closing) {
        isDismissing = closing;
        if (visible != null)
            visible.dismiss();
    }

    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        Dialog outer = visible;
        visible = dialog;
        dialog.show();
        try {
            waitFor(() -> closed[0]);
        } finally {
            visible = outer;
        }
    }

    /** Takes the main looper's messages and runs them until done. */
    public static void waitFor(BooleanSupplier done) {
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done.getAsBoolean()) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    return;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
