package com.lanviren.taxi.android.presentation.flocash;

import android.os.Bundle;

import A3.LazyHelper;

import app.payment.PaymentComponent;
import app.paymentdetails.PaymentDetailsView;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import screens.RecaptchaHolder;

import u3.ActivityLauncher;

import widget.ButtonWidget;
import widget.ContainerWidget;
import widget.TextWidget;

/**
 * The account details of a payment (Flocash, Pix): the card source, the method, the amount, the
 * fee and the total. The navigator opens it for the screen it shows (the controller_id extra). Its
 * views are looked up on first read, so none may be read before onCreate has set the layout.
 */
public class PaymentAccountDetailsActivity extends RecaptchaHolder
        implements PaymentComponent, PaymentDetailsView {
    /** The button payment_account_details_card_source_control; read by FieldSelector kind 0. */
    public final Lazy<Object> cardSourceControl =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.payment_account_details_card_source_control));
    /** The container payment_account_details_payment_methods_choice; read by FieldSelector kind 1. */
    public final Lazy<Object> paymentMethodsChoice =
            LazyHelper.createLazy(() -> new ContainerWidget(this, R.id.payment_account_details_payment_methods_choice));
    /** The text payment_account_details_account_details_state; read by FieldSelector kind 2. */
    public final Lazy<Object> accountDetailsState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.payment_account_details_account_details_state));
    /** The button payment_account_details_sheet_state_control; read by FieldSelector kind 3. */
    public final Lazy<Object> sheetStateControl =
            LazyHelper.createLazy(() -> new ButtonWidget(this, R.id.payment_account_details_sheet_state_control));
    /** The text payment_account_details_amount_state; read by FieldSelector kind 4. */
    public final Lazy<Object> amountState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.payment_account_details_amount_state));
    /** The text payment_account_details_fee_state; read by FieldSelector kind 5. */
    public final Lazy<Object> feeState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.payment_account_details_fee_state));
    /** The text payment_account_details_total_state; read by FieldSelector kind 6. */
    public final Lazy<Object> totalState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.payment_account_details_total_state));
    /** The text payment_account_details_screen_state; read by StateSelector kind default. */
    public final Lazy<Object> screenState =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.payment_account_details_screen_state));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base finishes an activity left without its screen; no views are set up then.
        if (isFinishing()) {
            return;
        }
        ActivityLauncher.setLayout(this, R.layout.activity_payment_account_details);
    }
}
