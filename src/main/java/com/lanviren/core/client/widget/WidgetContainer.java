package com.lanviren.core.client.widget;

/** Something that holds a tree of widgets: it hands out the widget at the tree's root. */
public interface WidgetContainer {
    Object getRootWidget();
}
