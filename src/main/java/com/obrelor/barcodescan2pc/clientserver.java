/*
 * Runs an Android service that starts an embedded HTTP server on port 6001 and stays in the
 * foreground with a notification while running. Each request records the client address in
 * main._serverip and sets a content type from the URI extension. It then redirects "/" to
 * "/BarcodeServer.exe" and sends that asset file for every other path. The lifecycle callbacks and
 * the event subs share the static processBA, mostCurrent and _h. A nested receiver starts the
 * service and passes along the broadcast intent it received.
 */
package com.obrelor.barcodescan2pc;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.HttpServer;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Servlet;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;

public class clientserver extends Service {
    static clientserver mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public static HttpServer _h = null;
    public Common __c = null;
    public main _main = null;
    public setuppc _setuppc = null;

    public static Class<?> getObject() {
        return clientserver.class;
    }

    @Override
    public void onCreate() {
        mostCurrent = this;
        // processBA is built once per process, so process globals, including _h, are initialized
        // only on the first creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.obrelor.barcodescan2pc", "com.obrelor.barcodescan2pc.clientserver");
            try {
                // Reflectively runs main's global initializer before any sub runs; any failure
                // aborts creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        this._service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (clientserver) Create **");
        // Raised only after _service and mostCurrent are set, because _service_create reaches
        // StartForeground through mostCurrent.
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        handleStart(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleStart(intent);
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (clientserver) Start **");
        // If no service_start sub exists, the start request is ignored.
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            if (method.getParameterTypes().length > 0) {
                IntentWrapper intentWrapper = new IntentWrapper();
                if (intent != null) {
                    // Intents relayed by clientserver_BR carry the original broadcast in this
                    // extra, and unwrapping it lets the sub see the broadcast rather than the
                    // relay. A null intent leaves the wrapper empty.
                    if (intent.hasExtra("b4a_internal_intent")) {
                        intentWrapper.setObject(intent.getParcelableExtra("b4a_internal_intent"));
                    } else {
                        intentWrapper.setObject(intent);
                    }
                }
                processBA.raiseEvent(null, "service_start", intentWrapper);
                return;
            }
            processBA.raiseEvent(null, "service_start");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        BA.LogInfo("** Service (clientserver) Destroy **");
        // Raised before service and mostCurrent are cleared, so _service_destroy can still call
        // StopForeground.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }

    public static String _process_globals() throws Exception {
        _h = new HttpServer();
        return "";
    }

    public static String _server_handlerequest(Servlet.ServletRequestWrapper servletRequestWrapper, Servlet.ServletResponseWrapper servletResponseWrapper) throws Exception {
        // Handles every request for the "server" event prefix. "/BarcodeServer.exe" has the
        // extension "exe", which matches no case, so the file goes out as
        // application/octet-stream. "/x.png" gets the same file labelled image/png.
        main._serverip = servletRequestWrapper.getRemoteAddress();
        _setcontenttype(servletRequestWrapper.getRequestURI(), servletResponseWrapper);
        if (servletRequestWrapper.getRequestURI().equals("/")) {
            servletResponseWrapper.SendRedirect("/BarcodeServer.exe");
            return "";
        }
        servletResponseWrapper.SendFile(File.getDirAssets(), "BarcodeServer.exe");
        return "";
    }

    public static String _service_create() throws Exception {
        NotificationWrapper notificationWrapper = new NotificationWrapper();
        _h.Initialize(processBA, "server");
        // Binds port 6001, and _service_destroy stops this same _h instance.
        _h.Start(6001);
        notificationWrapper.Initialize();
        notificationWrapper.setIcon("icon");
        notificationWrapper.SetInfo(processBA, "Barcode2PC installer is running", "", main.getObject());
        // Notification id 1 must match the id later passed to StopForeground.
        mostCurrent._service.StartForeground(1, notificationWrapper.getObject());
        return "";
    }

    public static String _service_destroy() throws Exception {
        _h.Stop();
        mostCurrent._service.StopForeground(1);
        return "";
    }

    public static String _service_start(IntentWrapper intentWrapper) throws Exception {
        return "";
    }

    public static String _setcontenttype(String uri, Servlet.ServletResponseWrapper servletResponseWrapper) throws Exception {
        // Captures the text after the last dot, so "/a/b.JPG" gives "jpg", which is index 6 and
        // maps to image/jpeg. A URI with no dot, such as "/", gets no content type at all.
        Regex.MatcherWrapper matcher = Regex.Matcher("\\.([^\\.]*)$", uri);
        String contentType = "application/octet-stream";
        if (matcher.Find()) {
            String extension = matcher.Group(1).toLowerCase();
            // Returns the index of the matching string, and an extension not in the list matches
            // no case, so it keeps the octet-stream default.
            switch (BA.switchObjectToInt(extension, "html", "htm", "js", "gif", "png", "jpeg", "jpg", "css", "xml", "ico", "txt")) {
                case 0:
                case 1:
                    contentType = "text/html";
                    break;
                case 2:
                    contentType = "text/javascript";
                    break;
                case 3:
                case 4:
                    // "gif" gives image/gif and "png" gives image/png.
                    contentType = "image/" + extension;
                    break;
                case 5:
                case 6:
                    contentType = "image/jpeg";
                    break;
                case 7:
                case 8:
                    // "css" gives text/css and "xml" gives text/xml.
                    contentType = "text/" + extension;
                    break;
                case 9:
                    contentType = "image/vnd.microsoft.icon";
                    break;
                case 10:
                    contentType = "text/plain";
                    break;
            }
            servletResponseWrapper.SetContentType(contentType);
        }
        return "";
    }

    public static class clientserver_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent serviceIntent = new Intent(context, clientserver.class);
            if (intent != null) {
                // Wraps the broadcast so that handleStart can unwrap it for the service_start sub.
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            context.startService(serviceIntent);
        }
    }
}
