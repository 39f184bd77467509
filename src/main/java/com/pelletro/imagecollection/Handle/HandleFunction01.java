/*
 * Starts the activities behind three side menu actions: a mail composer with the app name as
 * subject, the store page for this package, and WebActivity with a title and an address.
 */
package com.pelletro.imagecollection.Handle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelletro.imagecollection.Page.WebActivity;
import com.pelletro.imagecollection.R;

public class HandleFunction01 {
    public static void feedback(Activity activity) {
        // ACTION_SENDTO with a bare mailto: URI targets mail apps, and no recipient is filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public static void go_new(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void Jump_web(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        // WebActivity reads the extras under exactly these two keys.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
