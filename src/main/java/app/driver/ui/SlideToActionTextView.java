/*
 * A label wrapper whose text goes to a SlideToActionView; setValue expects a String.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.driver.widget.SlideToActionView;

import views.LabelView;

public final class SlideToActionTextView extends LabelView {
    /**
     * Throws ClassCastException if the wrapped view is not a SlideToActionView.
     */
    @Override
    public final void setText(String str) {
        ((SlideToActionView) this.view).setText(str);
    }

    @Override
    public final void setValue(Object obj) {
        setText((String) obj);
    }

    public SlideToActionTextView(View view) {
        super(view);
    }
}
