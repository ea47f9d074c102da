/*
 * Checks that a scan travels from main to a PC listening on loopback port 6000. frames writes the
 * images the scanner will read and passes their folder through the system property
 * barcodescanner.frames; start stores the host and settings before main launches. The test thread
 * plays the PC with a ServerSocket whose short timeout lets accept and receive alternate waiting
 * with AppHarness.idle, so the app keeps running. Each message is the code followed by CRLF,
 * "SEP=" with the chosen separator, and "BEEP" only when lbeep is "1".
 */
package com.obrelor.barcodescan2pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/** A scanned code goes to the chosen PC on port 6000. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    ServerSocket pc;

    @Before
    public void newInstall() throws Exception {
        AppHarness.newProcess();
    }

    @After
    public void closePc() throws Exception {
        if (pc != null)
            pc.close();
    }

    /** The scanner's frames: one image a code, in order; a null code is an image with no barcode. */
    static void frames(Object... formatsAndCodes) throws Exception {
        File dir = Files.createTempDirectory("frames").toFile();
        // Arguments come in pairs of format and code, so i steps by 2 and the files are named
        // frame0.png, frame2.png and so on, in the order given.
        for (int i = 0; i < formatsAndCodes.length; i += 2) {
            // With no code, the frame stays a plain white 200 by 200 image in which no barcode can
            // be found.
            Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.WHITE);
            if (formatsAndCodes[i + 1] != null) {
                // The code is drawn at a requested size of 300 by 150, and the bitmap is rebuilt
                // at the matrix's actual size, one pixel per module.
                BitMatrix m = new MultiFormatWriter().encode((String) formatsAndCodes[i + 1], (BarcodeFormat) formatsAndCodes[i], 300, 150);
                b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
                for (int x = 0; x < m.getWidth(); x++)
                    for (int y = 0; y < m.getHeight(); y++)
                        b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, "frame" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("barcodescanner.frames", dir.getPath());
    }

    /** Starts main with host 127.0.0.1 and the given cend, lbeep and continous. */
    static main start(String cend, String lbeep, String continous) throws Exception {
        // Settings go into the store before launch, so main reads them as it starts.
        HostsTest.storeHosts("127.0.0.1");
        keyvaluestore kvs = AppHarness.store();
        kvs._putsimple("cend", cend);
        kvs._putsimple("lbeep", lbeep);
        kvs._putsimple("continous", continous);
        return AppHarness.launch().get();
    }

    void listen() throws Exception {
        // The server listens only on loopback, and a 50 ms accept timeout returns control often
        // enough for the test to idle the app between tries.
        pc = new ServerSocket(6000, 5, InetAddress.getLoopbackAddress());
        pc.setSoTimeout(50);
    }

    /** The next connection within the given time, while the app runs; null when none comes. */
    Socket accept(int ms) throws Exception {
        // ms / 50 tries of at most 50 ms each, with an idle before each one; for example, 5000
        // gives 100 tries and 1000 gives 20.
        for (int i = 0; i < ms / 50; i++) {
            AppHarness.idle();
            try {
                return pc.accept();
            } catch (SocketTimeoutException none) {
                // the app has not connected yet
            }
        }
        return null;
    }

    /** Takes the next connection and what arrives on it within a second. */
    String receive() throws Exception {
        Socket s = accept(5000);
        InputStream in = s.getInputStream();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // 20 rounds of idle plus a 50 ms sleep collect the bytes that arrive within about a
        // second; only bytes that are already available are read, so the loop never blocks.
        for (int i = 0; i < 20; i++) {
            AppHarness.idle();
            Thread.sleep(50);
            while (in.available() > 0)
                got.write(in.read());
        }
        s.close();
        return got.toString("US-ASCII");
    }

    static void tapScan(main m) {
        m._imageview1.getObject().performClick();
    }

    @Test
    public void aScannedCodeReachesThePcWithCrAndBeep() throws Exception {
        listen();
        frames(BarcodeFormat.QR_CODE, "HELLO-1");
        main m = start("CR", "1", "0");
        tapScan(m);
        // While the scan runs, the scan image shows the _scan_on bitmap.
        assertSame(m._scan_on.getObject(), ((BitmapDrawable) m._imageview1.getObject().getDrawable()).getBitmap());
        assertEquals("HELLO-1\r\nSEP=CR\r\nBEEP\r\n", receive());
    }

    @Test
    public void tabSeparatorAndNoBeep() throws Exception {
        listen();
        frames(BarcodeFormat.EAN_13, "5901234123457");
        main m = start("TAB", "0", "0");
        tapScan(m);
        // cend "TAB" gives SEP=TAB, and lbeep "0" leaves out the BEEP line.
        assertEquals("5901234123457\r\nSEP=TAB\r\n", receive());
    }

    @Test
    public void aBlankCodeIsDropped() throws Exception {
        listen();
        frames(BarcodeFormat.QR_CODE, null);
        main m = start("CR", "1", "0");
        tapScan(m);
        // A result that is only spaces is passed straight in and must neither connect nor count:
        // no connection within a second, and _digitcount stays 0.
        main._scanner_result("TEXT", "   ");
        assertNull(accept(1000));
        assertEquals(0, main._digitcount);
    }

    @Test
    public void aFailedConnectionShowsTheErrorMessage() throws Exception {
        // Nothing listens on port 6000 here, so the connection fails; the positive answer is set
        // beforehand for the error dialog that follows.
        frames(BarcodeFormat.QR_CODE, "HELLO-2");
        main m = start("CR", "1", "0");
        AppHarness.answer(DialogInterface.BUTTON_POSITIVE, null);
        tapScan(m);
        // Idles at most 50 times, waiting for the error dialog to appear.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++)
            AppHarness.idle();
        assertTrue(AppHarness.message(ShadowDialog.getLatestDialog()).startsWith("Error connecting to the host."));
    }

    @Test
    public void continuousModeScansUntilTheFramesRunOut() throws Exception {
        listen();
        frames(BarcodeFormat.QR_CODE, "FIRST", BarcodeFormat.CODE_128, "SECOND");
        main m = start("CR", "0", "1");
        tapScan(m);
        // Each code comes on its own connection, and the set compares them without depending on
        // their order.
        HashSet<String> got = new HashSet<String>(Arrays.asList(receive(), receive()));
        assertEquals(new HashSet<String>(Arrays.asList("FIRST\r\nSEP=CR\r\n", "SECOND\r\nSEP=CR\r\n")), got);
        assertEquals(2, main._digitcount);
    }

    @Test
    public void linesThePcSendsBackAreLogged() throws Exception {
        listen();
        frames(BarcodeFormat.QR_CODE, "HELLO-3");
        main m = start("CR", "1", "0");
        tapScan(m);
        Socket s = accept(5000);
        // The PC sends back one line and closes; the app is expected to log it at INFO under tag
        // B4A, followed by END.
        s.getOutputStream().write("TYPED\r\n".getBytes("US-ASCII"));
        s.close();
        ArrayList<String> logged = new ArrayList<String>();
        // The log is read again from scratch after each idle and 20 ms sleep, for at most 50
        // rounds, until END appears.
        for (int i = 0; i < 50 && !logged.contains("END"); i++) {
            AppHarness.idle();
            Thread.sleep(20);
            logged.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
                if (item.type == Log.INFO)
                    logged.add(item.msg);
        }
        assertTrue(logged.indexOf("TYPED") >= 0);
        assertTrue(logged.indexOf("END") > logged.indexOf("TYPED"));
    }
}
