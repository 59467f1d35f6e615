/*
 * Hosts the item-selection page. onCreate only sets its layout. Two private views and two public
 * Lazy handles all come from SelectItemFactory kinds 0 and 1.
 */
package com.lanviren.taxi.driver.view

import com.lanviren.taxi.driver.R
import screens.RecaptchaHolder
import U8.SelectItemHost
import android.os.Bundle
import app.driver.ui.SelectItemFactory
import u3.ActivityLauncher

class SelectItemActivity : RecaptchaHolder(), SelectItemHost {

    /**
     * The public handles below reuse kinds 0 and 1 in separate lazies, so the factory can run once
     * per field for the same kind.
     */
    private val backgroundView by lazy(LazyThreadSafetyMode.NONE, SelectItemFactory(this, 0))
    private val listView by lazy(LazyThreadSafetyMode.NONE, SelectItemFactory(this, 1))

    /** The add button and the options list as bratetix.ViewFieldMapper kinds 19 and 20 read them. */
    @JvmField val recaptchaHandle: Lazy<Any?> = A3.LazyHelper.createLazy(SelectItemFactory(this, 0))
    @JvmField val taskState: Lazy<Any?> = A3.LazyHelper.createLazy(SelectItemFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.setLayout(this, R.layout.activity_select_item)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
