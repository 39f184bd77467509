/*
 * Builds one clickable TextView row per item and hands each to the listener, which owns the
 * container. showMenuContent first disables the home button. A tap on a row reports the item, the
 * current content and the row's index through onSwitch, then enables the home button again.
 */
package com.pelletro.imagecollection.Tools.sidemenu.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelletro.imagecollection.Handle.HandleData;
import com.pelletro.imagecollection.Tools.sidemenu.interfaces.Resourceble;
import com.pelletro.imagecollection.Tools.sidemenu.interfaces.ScreenShotable;

import java.util.List;

/**
 * Builds the side menu's rows, one per item, and reports a tap on a row to the listener.
 */
public class ViewAnimator02<T extends Resourceble> {
    private final Activity activity;
    private final List<? extends T> list;
    private final ScreenShotable screenShotable;
    private final ViewAnimatorListener listener;

    public ViewAnimator02(Activity activity, List<? extends T> list, ScreenShotable screenShotable, DrawerLayout drawerLayout, ViewAnimatorListener listener) {
        this.activity = activity;
        this.list = list;
        this.screenShotable = screenShotable;
        this.listener = listener;
    }

    public void showMenuContent() {
        listener.disableHomeButton();
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            // A per-iteration copy, because the click lambda needs an effectively final index.
            int position = i;
            TextView row = new TextView(activity);
            row.setText(item.getTitle());
            row.setTextSize(16f);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getImageRes(), 0, 0, 0);
            // dp goes through the system density. At density 2.0, 12 dp becomes 24 px and the 16
            // and 14 dp paddings become 32 and 28 px.
            row.setCompoundDrawablePadding(HandleData.dp(12));
            row.setPadding(HandleData.dp(16), HandleData.dp(14), HandleData.dp(16), HandleData.dp(14));
            row.setOnClickListener(v -> {
                listener.onSwitch(item, screenShotable, position);
                listener.enableHomeButton();
            });
            // Each call adds a fresh set of rows; removing earlier ones is up to the listener.
            listener.addViewToContainer(row);
        }
    }

    public interface ViewAnimatorListener {
        ScreenShotable onSwitch(Resourceble slideMenuItem, ScreenShotable screenShotable, int position);

        void disableHomeButton();

        void enableHomeButton();

        void addViewToContainer(View view);
    }
}
