package com.lanviren.taxi.driver.view.account.transfer;

import android.os.Bundle;

import A3.LazyHelper;

import app.recipients.RecipientSearchView;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.TextWidget;

/**
 * The search for the recipient of a credit transfer. The navigator opens it for the screen it
 * shows (the controller_id extra). Its views are looked up on first read, so none may be read
 * before onCreate has set the layout.
 */
public class DriverRecipientSearchActivity extends RecaptchaHolder implements RecipientSearchView {
    /** The text driver_recipient_search_screen_state; read by StateSelector kind 13. */
    public final Lazy<Object> screenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.driver_recipient_search_screen_state));
    /** The text driver_recipient_search_verification_state; read by StateSelector kind 14. */
    public final Lazy<Object> verificationState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.driver_recipient_search_verification_state));
    /** The text driver_recipient_search_phone_state; read by StateSelector kind 15. */
    public final Lazy<Object> phoneState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.driver_recipient_search_phone_state));
    /** The text driver_recipient_search_recipient_state; read by StateSelector kind 16. */
    public final Lazy<Object> recipientState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.driver_recipient_search_recipient_state));
    /** The text driver_recipient_search_recipient_screen_state; read by StateSelector kind 17. */
    public final Lazy<Object> recipientScreenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.driver_recipient_search_recipient_screen_state));
    /** The text driver_recipient_search_task_state; read by StateSelector kind 18. */
    public final Lazy<Object> taskState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.driver_recipient_search_task_state));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_driver_recipient_search);
    }

    /** The phone picked in the contacts app (searchscreen.SearchView.PICK_PHONE) goes into the search field, as if typed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode != searchscreen.SearchView.PICK_PHONE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (android.database.Cursor phone = getContentResolver().query(data.getData(),
                new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (phone != null && phone.moveToFirst()) {
                ((android.widget.TextView) findViewById(R.id.input)).setText(phone.getString(0));
            }
        }
    }
}
