package com.lanviren.taxi.driver.view.account;

import android.os.Bundle;

import A3.LazyHelper;

import app.driver.credit.CreditInfoView;

import com.lanviren.taxi.driver.R;

import components.PhoneNumberState;

import kotlin.Lazy;

import app.lazy.LazyValue;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ButtonWidget;
import widget.ContainerWidget;
import widget.TextWidget;

/**
 * The driver's credit: the balance, top up and transfer, and the history. The navigator opens it
 * for the screen it shows (the controller_id extra). Its views are looked up on first read, so
 * none may be read before onCreate has set the layout.
 */
public class DriverCreditInfoActivity extends RecaptchaHolder implements CreditInfoView, app.ui2.ProfileState {
    /** The text driver_credit_info_balance_view; read by ActivityFieldExtractor kind 0. */
    public final Lazy<Object> balanceView =
            LazyValue.of(() -> new TextWidget(this, R.id.driver_credit_info_balance_view));
    /** The button driver_credit_info_top_up_button; read by ActivityFieldExtractor kind 1. */
    public final Lazy<Object> topUpButton =
            LazyValue.of(() -> new ButtonWidget(this, R.id.driver_credit_info_top_up_button));
    /** The button driver_credit_info_transfer_button; read by ActivityFieldExtractor kind 2. */
    public final Lazy<Object> transferButton =
            LazyValue.of(() -> new ButtonWidget(this, R.id.driver_credit_info_transfer_button));
    /** The container driver_credit_info_history_list; read by ActivityFieldExtractor kind 3. */
    public final Lazy<Object> historyList =
            LazyValue.of(() -> new ContainerWidget(this, R.id.driver_credit_info_history_list));
    /** The text driver_credit_info_emergency_phone; read by ValueExtractor kind default. */
    public final LazyValue<Object> emergencyPhone =
            LazyValue.of(() -> new PhoneNumberState(this, R.id.driver_credit_info_emergency_phone));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_driver_credit_info);
    }
}
