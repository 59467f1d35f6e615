package com.lanviren.taxi.driver.view.account.transfer;

import android.os.Bundle;

import com.lanviren.taxi.driver.R;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

/**
 * The transfer of credit to another driver. The navigator opens it for the screen it shows (the
 * controller_id extra).
 */
public class DriverSendCreditActivity extends RecaptchaHolder implements sendmoney.SendMoneyView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_driver_send_credit);
    }

    @Override
    public android.view.View back() {
        return findViewById(R.id.back_button);
    }

    /** The page's content: the root of its layout. */
    @Override
    public android.view.View content() {
        return ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public android.view.View title() {
        return findViewById(R.id.title_text);
    }

    @Override
    public android.view.View description() {
        return findViewById(R.id.subtitle_text);
    }

    @Override
    public android.view.View amountInput() {
        return findViewById(R.id.amount_input);
    }

    @Override
    public android.view.View sendButton() {
        return findViewById(R.id.send_button);
    }

    @Override
    public android.view.View note() {
        return findViewById(R.id.hint_text);
    }
}
