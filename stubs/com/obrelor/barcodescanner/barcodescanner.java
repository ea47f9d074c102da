// Stand-in for the barcode scanner library: the camera is a device, so each scan takes, a camera's
// moment (300 ms) later, the next image file, in name order, from the folder that the system property "barcodescanner.frames" names (default
// "frames"), and decodes it with ZXing. With no frame left or no barcode in it, the scan answers as a
// cancelled one, with an empty code. The result comes later, on the main thread, as
// <event>_Result(type, code).
package com.obrelor.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public class barcodescanner {
    private static String folder;
    private static int taken;

    public void BeginScan(final BA ba, String eventName, String title) {
        final String dir = System.getProperty("barcodescanner.frames", "frames");
        final String event = eventName.toLowerCase(BA.cul) + "_result";
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            final String[] result = scan(dir);
            BA.handler.post(() -> ba.raiseEvent(this, event, result[0], result[1]));
        }).start();
    }

    /** The type and text of the barcode in the next frame; two empty texts when there is none. */
    private static synchronized String[] scan(String dir) {
        if (!dir.equals(folder)) {
            folder = dir;
            taken = 0;
        }
        File[] frames = new File(dir).listFiles(File::isFile);
        if (frames == null || taken >= frames.length)
            return new String[]{"", ""};
        Arrays.sort(frames);
        File frame = frames[taken++];
        try (FileInputStream in = new FileInputStream(frame)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            int[] pixels = new int[b.getWidth() * b.getHeight()];
            b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))), Map.of(DecodeHintType.TRY_HARDER, true));
            return new String[]{r.getBarcodeFormat().toString(), r.getText()};
        } catch (IOException | ReaderException | RuntimeException e) {
            BA.LogInfo("no barcode in " + frame + ": " + e);
            return new String[]{"", ""};
        }
    }
}
