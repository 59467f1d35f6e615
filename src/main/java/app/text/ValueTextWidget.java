package app.text;

import android.view.View;

import widget.TextWidget;

/**
 * A text widget whose value may be of any type: it shows the value's text, or nothing for null.
 */
public class ValueTextWidget extends TextWidget {
    public ValueTextWidget(View parent, int id, int defaults) {
        super(parent, id, defaults);
    }

    @Override
    public void setValue(Object value) {
        setTextValue(value == null ? null : value.toString());
    }
}
