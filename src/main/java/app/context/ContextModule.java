package app.context;

import android.content.Context;

/** The graph's application context, for what needs one (PaymentPresenter.inject asks for it). */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }
}
