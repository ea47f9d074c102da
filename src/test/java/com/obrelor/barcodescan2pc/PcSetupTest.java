/*
 * Checks the PC setup path of the app under Robolectric: two buttons on main open setuppc, which
 * starts the clientserver service and stops it again when closed. The service serves the installer
 * over HTTP on port 6001, and fetch requests it from a separate thread while the test thread keeps
 * the app idling. Downloading the installer makes main offer to add the downloading PC as a host
 * on its next resume, and that offer appears only once. Each test starts from a new process
 * through AppHarness, and the @After method destroys any service a test left running.
 */
package com.obrelor.barcodescan2pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** The PC setup screen, the installer service, and the offer of the downloading PC. */
@RunWith(RobolectricTestRunner.class)
public class PcSetupTest {
    Application app;
    /**
     * Null until startService runs, and set back to null by a test that destroys the service
     * itself, so that stopService does not destroy it a second time.
     */
    ServiceController<clientserver> service;

    @Before
    public void newInstall() throws Exception {
        AppHarness.newProcess();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopService() {
        if (service != null)
            service.destroy();
    }

    void startService() {
        // Creates the service and delivers one start command with flags 0 and start id 1, as the
        // system would after startService.
        service = Robolectric.buildService(clientserver.class).create().startCommand(0, 1);
    }

    /** GET on port 6001 from another thread while the app runs: status, Location, Content-Type, body. */
    static String[] fetch(String path) throws Exception {
        // The request blocks, so it runs on its own thread while this thread keeps calling
        // AppHarness.idle until the task is done, which lets the app go on running and answer.
        FutureTask<String[]> get = new FutureTask<>(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:6001" + path).openConnection();
            // Redirects are not followed, so a 302 comes back as is and its Location header can be
            // checked.
            c.setInstanceFollowRedirects(false);
            int status = c.getResponseCode();
            // The body is read only for status 200, so a redirect gives an empty body string.
            String body = status == 200 ? new String(c.getInputStream().readAllBytes(), "UTF-8") : "";
            // Tests index into this array: 0 is the status as text, 1 the Location header, 2 the
            // content type and 3 the body.
            return new String[]{String.valueOf(status), c.getHeaderField("Location"), c.getContentType(), body};
        });
        new Thread(get).start();
        while (!get.isDone())
            AppHarness.idle();
        // If the request failed, get throws an ExecutionException whose cause is the thread's
        // exception; the stopped-server test relies on this.
        return get.get();
    }

    @Test
    public void bothPlacesOpenSetupPcWhichRunsTheServiceUntilClosed() throws Exception {
        main m = AppHarness.launch().get();
        m._button2.getObject().performClick();
        assertEquals(setuppc.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The second way in is through the option bar: the first child of panel _p1 shown there
        // also opens setuppc.
        OptionsTest.tapBar(m, 1);
        m._p1.getObject().getChildAt(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(setuppc.class.getName(), open.getComponent().getClassName());

        ActivityController<setuppc> setup = Robolectric.buildActivity(setuppc.class, open).setup();
        ViewGroup content = setup.get().findViewById(android.R.id.content);
        // The first view of the setup screen shows the address to download from, which must name
        // port 6001.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains(":6001/"));
        assertEquals(clientserver.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // finish comes before pause, so this pause is the one of a closing screen, and that is
        // when the service is expected to stop.
        setup.get().finish();
        setup.pause();
        assertEquals(clientserver.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theServiceServesTheInstallerAndStopsItsServer() throws Exception {
        AppHarness.launch();
        startService();
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Barcode2PC installer is running", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Only status and Location are compared: the root path is expected to redirect to the
        // installer file.
        assertEquals(Arrays.asList("302", "/BarcodeServer.exe"), Arrays.asList(fetch("/")).subList(0, 2));
        String[] file = fetch("/BarcodeServer.exe");
        assertEquals("application/octet-stream", file[2]);
        assertTrue(file[3].startsWith("Placeholder for BarcodeServer.exe"));
        // Serving the file records the downloader's address in main._serverip; fetch always
        // connects on loopback, so that address is 127.0.0.1.
        assertEquals("127.0.0.1", main._serverip);

        service.destroy();
        service = null;
        // With the service destroyed, its server socket should be closed, so the connection is
        // refused and fetch ends in an ExecutionException caused by ConnectException.
        try {
            fetch("/");
            throw new AssertionError("the server still answers");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof ConnectException);
        }
    }

    @Test
    public void theContentTypeFollowsTheExtension() throws Exception {
        AppHarness.launch();
        startService();
        // The extension is matched regardless of case, since ".HTM" gives text/html, and an
        // unknown extension such as ".zip" falls back to application/octet-stream.
        assertEquals("text/html", fetch("/index.HTM")[2]);
        assertEquals("image/png", fetch("/a.png")[2]);
        assertEquals("image/jpeg", fetch("/a.jpg")[2]);
        assertEquals("text/css", fetch("/a.css")[2]);
        assertEquals("image/vnd.microsoft.icon", fetch("/a.ico")[2]);
        assertEquals("application/octet-stream", fetch("/a.zip")[2]);
    }

    /** After a download, main asks once whether to add that PC; the answer decides. */
    void offer(int answer, int hosts) throws Exception {
        ActivityController<main> c = AppHarness.launch();
        startService();
        fetch("/BarcodeServer.exe");
        // The answer is set before the pause and resume that make main ask the question.
        AppHarness.answer(answer, null);
        c.pause().resume();
        AppHarness.idle();
        assertTrue(AppHarness.message(ShadowDialog.getLatestDialog()).endsWith("Connect the scanner to this host ?"));
        // Both the host spinner and the stored "hostlist" must hold the expected count: 1 after
        // yes, 0 after no.
        assertEquals(hosts, c.get()._spn3d._spinner().getSize());
        assertEquals(hosts, ((java.util.List<?>) AppHarness.store()._getobject("hostlist")).size());
        // A second pause and resume must not ask again, so exactly one dialog has been shown.
        c.pause().resume();
        AppHarness.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void yesAddsTheDownloadingPcOnce() throws Exception {
        offer(DialogInterface.BUTTON_POSITIVE, 1);
        assertEquals("127.0.0.1", main.mostCurrent._spn3d._spinner().getSelectedItem());
    }

    @Test
    public void noAddsNothing() throws Exception {
        offer(DialogInterface.BUTTON_NEGATIVE, 0);
    }

    @Test
    public void theReceiverStartsTheService() {
        Intent alarm = new Intent("alarm");
        // The receiver starts clientserver with the received intent attached under
        // "b4a_internal_intent", so the service can see which broadcast woke it.
        new clientserver.clientserver_BR().onReceive(app, alarm);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(clientserver.class.getName(), started.getComponent().getClassName());
        assertEquals("alarm", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
    }
}
