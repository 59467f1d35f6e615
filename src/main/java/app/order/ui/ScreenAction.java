package app.order.ui;

import app.binding.BindingValue;

/** A part of a screen that shows a bound value (ActionConsumer kind 24 hands each one the value). */
public interface ScreenAction {
    void bind(BindingValue value);
}
