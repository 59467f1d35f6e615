package app.widgetfactory;

import android.content.Context;

import com.lanviren.core.client.widget.WidgetOptions;
import com.lanviren.core.client.widget.WidgetStyle;

/** Makes Android widgets in a context, with a style and options. */
public final class AndroidWidgetFactory {
    public final Context context;
    public final WidgetStyle style;
    public final WidgetOptions options;

    public AndroidWidgetFactory(Context context, WidgetStyle style, WidgetOptions options) {
        this.context = context;
        this.style = style;
        this.options = options;
    }
}
