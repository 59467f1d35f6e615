package app.labels;

import android.content.Context;

/** Where a presenter gets its Labels from: the Context it was built with. */
public final class LabelSource {
    public final Context context;

    public LabelSource(Context context) {
        this.context = context;
    }

    public Labels resolve() {
        return new Labels(context);
    }
}
