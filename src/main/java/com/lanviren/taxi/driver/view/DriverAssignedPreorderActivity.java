package com.lanviren.taxi.driver.view;

import A3.LazyHelper;

import com.lanviren.taxi.driver.R;

import kotlin.Lazy;

import preorder.AssignedPreorderHost;

import widget.TextWidget;

/**
 * A pre-order assigned to the driver (a My orders row of the scheduled jobs): the order's screen
 * (app.orders2.OrderFragment) on the recent order page's layout and widgets, with its route.
 */
public class DriverAssignedPreorderActivity extends DriverRecentOrderActivity
        implements AssignedPreorderHost {
    /** The order's destination; read by ActivityFieldExtractor kind default. */
    public final Lazy<Object> routeInfo =
            LazyHelper.createLazy(() -> new TextWidget(this, R.id.recent_order_destination));
}
