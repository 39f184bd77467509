/*
 * Stand-in for the outside view SDK com.youyi.yyviewsdklibrary (not served by any registry): a
 * small working replacement with the members the app calls.
 */
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

public class YYSDK {
    private static final YYSDK instance = new YYSDK();

    public static YYSDK getInstance() {
        return instance;
    }

    /**
     * A list menu at the bottom, with an optional title; a pick calls onSelect(index, label).
     */
    public void showBottomListMenu(Context context, String title, String[] items, OnSelectListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, (d, which) -> listener.onSelect(which, items[which])).show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * A confirm dialog: ok calls onConfirm, cancel calls onCancel.
     */
    public void showSure(Context context, String title, String text, String cancel, String ok, boolean b1, boolean b2, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(text)
                .setNegativeButton(cancel, (d, which) -> cancelListener.onCancel())
                .setPositiveButton(ok, (d, which) -> confirmListener.onConfirm()).show();
    }
}
