package com.pelletro.imagecollection.Utils;

import android.app.Activity;
import android.os.Bundle;

import com.pelletro.imagecollection.ImageCollectionAppication;

/**
 * Base of the app's screens: each registers with the application, so exit() can finish it.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageCollectionAppication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ImageCollectionAppication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
