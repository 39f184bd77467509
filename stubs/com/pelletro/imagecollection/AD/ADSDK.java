/*
 * Plain stand-in for the ad service, which is not rebuilt here: it shows no ad and reports finished.
 * HOST, where the privacy policy and service agreement pages are served, points at this machine.
 */
package com.pelletro.imagecollection.AD;

import android.app.Activity;

public class ADSDK {
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "default";
    public static String HOST = "http://127.0.0.1:8080";
    public static String appFlag = "imagecollection";
    private static final ADSDK instance = new ADSDK();

    public static ADSDK getInstance() {
        return instance;
    }

    public void showAD(Activity activity, boolean b, OnADFinishListener listener) {
        listener.result(true);
    }

    public interface OnADFinishListener {
        void result(boolean isFinish);
    }
}
