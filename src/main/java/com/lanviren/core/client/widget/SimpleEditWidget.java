package com.lanviren.core.client.widget;

import android.app.Activity;

import widget.TextWidget;

/**
 * An edit field whose value is of type T (a count typed into a number field, for example). Its
 * text is set and read like any text widget's.
 */
public class SimpleEditWidget<T> extends TextWidget {

    public SimpleEditWidget(Activity activity, int id) {
        super(activity, id);
    }
}
