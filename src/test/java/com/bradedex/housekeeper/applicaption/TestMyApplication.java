package com.bradedex.housekeeper.applicaption;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application as Robolectric runs it (Robolectric takes "Test" + the manifest's class
 * name when the tests hold one): Robolectric gives the app no native library folder, so Fresco's
 * native loader is put in its test mode before the app's own start initializes Fresco.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
