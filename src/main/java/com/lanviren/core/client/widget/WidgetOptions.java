package com.lanviren.core.client.widget;

/** The settings a widget factory makes its widgets with. */
public interface WidgetOptions {
}
