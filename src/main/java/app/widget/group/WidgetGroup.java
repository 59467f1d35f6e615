package app.widget.group;

/** Three widgets shown together (a labelled value: label, value, icon). */
public final class WidgetGroup {
    public final Object first;
    public final Object second;
    public final Object third;

    public WidgetGroup(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
