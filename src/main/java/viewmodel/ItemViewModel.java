package viewmodel;

import android.widget.TextView;

import binding.BindingTarget;

/** A list row's views: the title and the two value fields (each keeps and shows its value). */
public final class ItemViewModel implements BindingTarget {
    /** A value shown in a text view. */
    public static final class ValueField {
        public final TextView view;
        public Object value;

        public ValueField(TextView view) {
            this.view = view;
        }

        public void setValue(Object value) {
            this.value = value;
            view.setText(value == null ? "" : String.valueOf(value));
        }
    }

    public final TextView title;
    public final ValueField primary;
    public final ValueField secondary;

    public ItemViewModel(TextView title, TextView primary, TextView secondary) {
        this.title = title;
        this.primary = new ValueField(primary);
        this.secondary = new ValueField(secondary);
    }
}
