package com.lanviren.core.client.widget;

/** The look a widget factory gives the widgets it makes. */
public interface WidgetStyle {
}
