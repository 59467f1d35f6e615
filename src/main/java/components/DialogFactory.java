package components;

import android.app.AlertDialog;
import android.content.Context;

/** Makes the builders of the app's dialogs in its theme. */
public final class DialogFactory {

    public AlertDialog.Builder create(Context context) {
        return new AlertDialog.Builder(context);
    }
}
