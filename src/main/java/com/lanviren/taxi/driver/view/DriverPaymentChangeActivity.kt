package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import app.driver.ui.PaymentChangeFactory
import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * Screen where the driver changes the payment of an order: the amount, the tip and the payment
 * model. Each view is looked up through PaymentChangeFactory on first read, so none may be read
 * before onCreate has set the layout.
 */
class DriverPaymentChangeActivity : RecaptchaHolder() {

    /** The tip amount field. */
    val titleText: Lazy<Any?> = LazyHelper.createLazy(PaymentChangeFactory(this, 0))
    /** The amount field. */
    val descriptionText: Lazy<Any?> = LazyHelper.createLazy(PaymentChangeFactory(this, 1))
    /** The payment model drop-down. */
    val optionChoice: Lazy<Any?> = LazyHelper.createLazy(PaymentChangeFactory(this, 2))
    /** The payment model label. */
    val saveButton: Lazy<Any?> = LazyHelper.createLazy(PaymentChangeFactory(this, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) return

        ActivityLauncher.setLayoutWithToolbar(this, R.layout.activity_driver_payment_change)
    }

    companion object {

        const val CHANGE_FLAG = 0
    }
}
