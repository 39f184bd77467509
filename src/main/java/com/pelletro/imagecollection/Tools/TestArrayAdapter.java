/*
 * An ArrayAdapter of strings that restyles only the closed spinner view. The opened list keeps the
 * platform dropdown layout and style.
 */
package com.pelletro.imagecollection.Tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The category spinner's adapter: the closed spinner shows its text in the given colour and size (sp).
 */
public class TestArrayAdapter extends ArrayAdapter<String> {
    private final int textColor;
    private final float textSize;

    public TestArrayAdapter(Context context, String[] items, int textColor, float textSize) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass reuses convertView or inflates simple_spinner_item, whose root is a
        // TextView, so the cast holds. setTextSize with a lone float takes sp.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(textColor);
        view.setTextSize(textSize);
        return view;
    }
}
