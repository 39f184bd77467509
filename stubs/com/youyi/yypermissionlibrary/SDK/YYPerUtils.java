/*
 * Stand-in for the outside permission SDK com.youyi.yypermissionlibrary (not served by any
 * registry): plain permission checks.
 */
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class YYPerUtils {
    private static Context context;

    public static void init(Context context) {
        YYPerUtils.context = context;
    }

    public static boolean checkHasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether storage may be written.
     */
    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
