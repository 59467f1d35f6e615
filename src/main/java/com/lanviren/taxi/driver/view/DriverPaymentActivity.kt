package com.lanviren.taxi.driver.view

import A3.LazyHelper
import android.os.Bundle
import android.view.ViewGroup
import app.driver.ui.PaymentScreenFactory
import com.lanviren.taxi.driver.R
import panels.PanelController
import paymentscreen.PaymentView
import screens.RecaptchaHolder
import u3.ActivityLauncher

/**
 * Screen where the driver confirms the payment of the order: the amount and its lines, how the
 * passenger pays (card, cash or wallet), change and pay. Each view is looked up through
 * PaymentScreenFactory on first read, so none may be read before onCreate has set the layout. The
 * field names are the ones app/presentation/ViewFieldGetter reads (kinds 5 to 17). The factory is
 * called from a lambda: it implements kotlin.jvm.functions.Function0 by name, which Kotlin doesn't
 * take where a function type is expected.
 */
class DriverPaymentActivity : RecaptchaHolder(), PaymentView {

    val logoImage: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 0)() }
    val cashButton: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 1)() }
    val cardButton: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 2)() }
    val changeButton: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 3)() }
    val payButton: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 4)() }
    val subtitleText: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 5)() }
    /** The details text; showing it opens the lines panel (PaymentVisibilityView). */
    val paymentVisibility: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 6)() }
    val balanceText: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 7)() }
    val titleText: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 8)() }
    val walletButton: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 9)() }
    /** The toggle that opens and closes the payment status choice (StatusToggleView). */
    val statusToggle: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 10)() }
    val amountText: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 11)() }
    /** The list of the amount's lines (fare, extras, discount ...). */
    val amountInput: Lazy<Any?> = LazyHelper.createLazy { PaymentScreenFactory(this, 12)() }

    /** The panel of the amount's lines: shown while the details are. Read only after onCreate. */
    val panelController: PanelController by lazy(LazyThreadSafetyMode.NONE) {
        PanelController(this, findViewById<ViewGroup>(R.id.payment_lines_panel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The base onCreate finishes an activity left without its screen; no views are set up
        // then.
        if (isFinishing) return

        ActivityLauncher.setLayout(this, R.layout.activity_driver_payment)
        // The lines stay closed until the presenter shows the details.
        panelController.enabled = false
        panelController.refresh()
    }

    override fun onResume() {
        super.onResume()
        if (!isFinishing) {
            panelController.refresh()
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
