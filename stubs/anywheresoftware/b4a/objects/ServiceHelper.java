// Replacement for the Basic4Android runtime's ServiceHelper: a service's foreground state.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    static final String CHANNEL = "service";
    private final Service service;

    /** Makes the channel that the services' notifications use. */
    public static void init() {
        BA.applicationContext.getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel(CHANNEL, "Service", NotificationManager.IMPORTANCE_LOW));
    }

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    /**
     * Unlike B4A's, which cancels the notification with the given id, this ignores the id and
     * removes the service's foreground notification.
     */
    public void StopForeground(int id) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
