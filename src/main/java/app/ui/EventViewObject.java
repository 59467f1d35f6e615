package app.ui;

import java.util.function.Supplier;

/**
 * A row of an event list. Each field is a supplier read when the row is bound, so the row shows the
 * values current at that time: the avatar (an app.images.ImageSource), the time text, its
 * app.presentation.TextStyle, and the title text.
 */
public final class EventViewObject {
    public final Supplier<?> avatar;
    public final Supplier<?> time;
    public final Supplier<?> timeStyle;
    public final Supplier<?> title;

    public EventViewObject(Supplier<?> avatar, Supplier<?> time, Supplier<?> timeStyle, Supplier<?> title) {
        this.avatar = avatar;
        this.time = time;
        this.timeStyle = timeStyle;
        this.title = title;
    }
}
