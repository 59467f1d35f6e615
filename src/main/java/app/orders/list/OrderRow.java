package app.orders.list;

import app.numberformat.MoneyFormatter;

import orders.Order;

import texts.OrderTexts;

/**
 * One order as a row of a list (app.pricing.TripPricingFunction kind 2): the order, the texts its
 * row is labelled with and the formatter its amounts are shown with.
 */
public final class OrderRow {
    public final Order order;
    public final OrderTexts texts;
    public final MoneyFormatter moneyFormatter;

    public OrderRow(Order order, OrderTexts texts, MoneyFormatter moneyFormatter) {
        this.order = order;
        this.texts = texts;
        this.moneyFormatter = moneyFormatter;
    }
}
