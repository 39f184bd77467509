/*
 * An EditText subclass that adds no behaviour and only forwards the XML attributes.
 */
package com.pelletro.imagecollection.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The address field.
 */
public class MyEditView extends EditText {
    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
