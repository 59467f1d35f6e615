package format;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** Formats the texts of a view that carry values (the search hint with its length limits). */
public final class TextFormatter {
    public final Context context;

    public TextFormatter(Context context) {
        this.context = context;
    }

    /** The search hint naming the shortest and the longest query. */
    public String format(Object min, Object max) {
        return context.getString(R.string.text_search_length_hint, String.valueOf(min), String.valueOf(max));
    }
}
