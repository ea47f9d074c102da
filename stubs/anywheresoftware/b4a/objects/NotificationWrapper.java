// Replacement for the Basic4Android runtime's NotificationWrapper: a notification that opens an activity.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class NotificationWrapper {
    private Notification.Builder builder;

    public void Initialize() {
        builder = new Notification.Builder(BA.applicationContext, ServiceHelper.CHANNEL);
    }

    /** The icon is a drawable resource of the app, given by name. */
    public void setIcon(String name) {
        builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName));
    }

    public void SetInfo(BA ba, String title, String body, Object activity) throws Exception {
        Intent i = new Intent(ba.context, Common.moduleClass(activity));
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_IMMUTABLE));
    }

    public Notification getObject() {
        return builder.build();
    }
}
