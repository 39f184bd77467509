/*
 * Stand-in for the outside view SDK com.youyi.yyviewsdklibrary: a title bar with a back button, a
 * title (the app's name unless set) and a menu button.
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final TextView title;
    private onItemClickListener listener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = addText("菜单", 0);
        title = addText(context.getApplicationInfo().loadLabel(context.getPackageManager()), 1);
        title.setGravity(Gravity.CENTER);
        TextView menu = addText("搜索", 0);
        back.setOnClickListener(v -> listener.onBackClick(v));
        title.setOnClickListener(v -> listener.onTitleClick(v));
        menu.setOnClickListener(v -> listener.onMenuClick(v));
    }

    private TextView addText(CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(17f);
        view.setPadding(24, 36, 24, 36);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}
