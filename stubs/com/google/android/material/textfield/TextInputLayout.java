// Stand-in for Material Components' TextInputLayout (com.google.android.material:material): the
// library comes only as an AAR whose views read their own styleable resources. This one is the vertical
// LinearLayout that holds a text field; it draws no floating hint.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
