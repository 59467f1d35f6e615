package rb;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Makes a value from a context when first needed (a lazy initializer); the kind picks the value. */
public final class b_2 implements Function0<Object> {
    public final Context context;
    public final int kind;

    public b_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The app's default settings file.
                return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}
