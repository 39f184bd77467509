/*
 * Stand-in for the outside view SDK com.youyi.yyviewsdklibrary: a list menu's listener.
 */
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
