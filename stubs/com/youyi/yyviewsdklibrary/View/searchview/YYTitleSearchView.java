/*
 * Stand-in for the outside view SDK com.youyi.yyviewsdklibrary: a search field over the title bar,
 * hidden until showSearch(), with clear and close buttons.
 */
package com.youyi.yyviewsdklibrary.View.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class YYTitleSearchView extends LinearLayout {
    private final EditText edit;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchListener;

    public YYTitleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        edit = new EditText(context);
        edit.setHint("搜索");
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button clear = new Button(context);
        clear.setText("清除");
        addView(clear);
        Button close = new Button(context);
        close.setText("关闭");
        addView(close);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    queryListener.onQueryTextCleared();
                } else {
                    queryListener.onQueryTextChange(s.toString());
                }
            }
        });
        clear.setOnClickListener(v -> edit.setText(""));
        close.setOnClickListener(v -> {
            edit.setText("");
            setVisibility(GONE);
            searchListener.onSearchViewClosed();
        });
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        edit.requestFocus();
        searchListener.onSearchViewShown();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchListener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();
    }
}
