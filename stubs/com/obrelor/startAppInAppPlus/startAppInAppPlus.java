// Stand-in for the startAppInAppPlus ad service: a grey "Ad" strip in place of the banner, and each call
// logs one line instead of showing an ad.
package com.obrelor.startAppInAppPlus;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class startAppInAppPlus {
    public final String ASHEN_SKY = "ASHEN_SKY";
    private TextView strip;

    private static void log(String call) {
        Log.i("startAppInAppPlus", call);
    }

    public void Initialize(BA ba, String developerId, String appId, String notUsed) {
        strip = new TextView(ba.context);
        strip.setText("Ad");
        strip.setGravity(Gravity.CENTER);
        strip.setTextColor(Color.BLACK);
        strip.setBackgroundColor(0xFFB0B0B0);
        log("Initialize " + appId);
    }

    public View getObject() {
        return strip;
    }

    public void showSplash(String title, String name, String theme) {
        log("showSplash " + title);
    }

    public void showSlider() {
        log("showSlider");
    }

    public void interstitial() {
        log("interstitial");
    }

    public void onBackPressed() {
        log("onBackPressed");
    }

    public void onPause() {
        log("onPause");
    }

    public void onResume() {
        log("onResume");
    }
}
