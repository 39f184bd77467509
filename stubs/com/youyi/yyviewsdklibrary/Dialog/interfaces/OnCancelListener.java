/*
 * Stand-in for the outside view SDK com.youyi.yyviewsdklibrary: a dialog listener.
 */
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
