package app.driver.bubble;

import app.ui.common.InputField;

import appresources.AppResources;

import com.lanviren.taxi.driver.R;

/** Marks an input field of a wallet form that was left empty: its error asks to fill it in. */
public final class SessionLogger {

    private SessionLogger() {
    }

    public static void showEmptyError(AppResources resources, InputField field) {
        field.setError(resources.context.getString(R.string.wallet_field_required));
        field.requestFocus();
    }
}
