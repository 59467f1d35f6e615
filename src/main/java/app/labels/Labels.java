package app.labels;

import android.content.Context;

import com.lanviren.taxi.driver.R;

/** The yes and no labels a screen shows for a flag, in the language of the given Context. */
public final class Labels {
    public final Context context;

    public Labels(Context context) {
        this.context = context;
    }

    public String yes() {
        return context.getString(R.string.text_yes);
    }

    public String no() {
        return context.getString(R.string.text_no);
    }
}
