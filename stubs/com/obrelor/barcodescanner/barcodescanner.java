// Stand-in for the barcode scanner library: the camera is a device, so each scan takes the next image
// file, in name order, from the folder that the system property "barcodescanner.frames" names (default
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
import java.util.Arrays;
import java.util.Map;

public class barcodescanner {
    private static String folder;
    private static int taken;

    public void BeginScan(final BA ba, String eventName, String title) {
        String dir = System.getProperty("barcodescanner.frames", "frames");
        if (!dir.equals(folder)) {
            folder = dir;
            taken = 0;
        }
        File[] frames = new File(dir).listFiles(File::isFile);
        String type = "", code = "";
        if (frames != null && taken < frames.length) {
            Arrays.sort(frames);
            Bitmap b = BitmapFactory.decodeFile(frames[taken++].getPath());
            if (b != null) {
                int[] pixels = new int[b.getWidth() * b.getHeight()];
                b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
                try {
                    Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))), Map.of(DecodeHintType.TRY_HARDER, true));
                    type = r.getBarcodeFormat().toString();
                    code = r.getText();
                } catch (ReaderException noBarcode) {
                    BA.LogInfo("no barcode in " + frames[taken - 1]);
                }
            }
        }
        final String resultType = type, resultCode = code;
        final String event = eventName.toLowerCase(BA.cul) + "_result";
        BA.handler.post(() -> ba.raiseEvent(this, event, resultType, resultCode));
    }
}
