package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import app.driver.ui.PaymentStatusScreenFactory
import com.lanviren.taxi.driver.R
import paymentstatus.PaymentStatusHost
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * Screen that shows how the order was paid. Each view is looked up through
 * PaymentStatusScreenFactory on first read, so none may be read before onCreate has set the layout.
 * The field names are the ones bratetix/ViewFieldMapper reads.
 */
class DriverPaymentStatusActivity : RecaptchaHolder(), PaymentStatusHost {

    /** The header: the amount paid. */
    val recaptchaHandle: Lazy<Any?> = LazyHelper.createLazy(PaymentStatusScreenFactory(this, 0))
    /** The payment state: paid, paid in part or not paid. */
    val paymentSettings: Lazy<Any?> = LazyHelper.createLazy(PaymentStatusScreenFactory(this, 1))
    /** The title. */
    val secondRecaptchaHandle: Lazy<Any?> = LazyHelper.createLazy(PaymentStatusScreenFactory(this, 2))
    /** The description, hidden while empty. */
    val iconValueView: Lazy<Any?> = LazyHelper.createLazy(PaymentStatusScreenFactory(this, 3))
    /** The details block (tips). */
    val paymentOptions: Lazy<Any?> = LazyHelper.createLazy(PaymentStatusScreenFactory(this, 4))
    /** The tips button (the page's action, Done, is payment_status_action). */
    val paymentSummary: Lazy<Any?> = LazyHelper.createLazy(PaymentStatusScreenFactory(this, 5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base onCreate finishes an activity left without its screen; no views are set up
        // then.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_payment_status)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
