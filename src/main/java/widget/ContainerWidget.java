package widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a layout and the container inside it that holds the content view set as the value. Showing or
 * hiding the layout is reported to the visibility listener, when there is one.
 */
public class ContainerWidget extends ViewWidget implements tasks.ConnectionState, app.widget.ChoiceWidget, tasks.UrlCodec, tasks.TaskPanel, tasks.RegionTask {
    public final ViewGroup content;
    /** Gets the new visibility (a Boolean) on each setVisible; may be null. */
    public final Function1<Object, Unit> onVisibilityChanged;

    /** The view with {@code id} is both the layout and the content container. */
    public ContainerWidget(Activity activity, int id) {
        super(activity, id);
        this.content = (ViewGroup) view;
        this.onVisibilityChanged = null;
    }

    /** {@code defaults} 8: the visibility listener is left out. */
    public ContainerWidget(Activity activity, int layoutId, int contentId, int defaults) {
        this(activity, layoutId, contentId, null);
    }

    public ContainerWidget(Activity activity, int layoutId, int contentId, Function1<Object, Unit> onVisibilityChanged) {
        super(activity, layoutId);
        this.content = (ViewGroup) find(activity.findViewById(contentId), contentId);
        this.onVisibilityChanged = onVisibilityChanged;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (onVisibilityChanged != null) {
            onVisibilityChanged.invoke(visible);
        }
    }

    /** The value is the content view (or null for none); it replaces what the container held. */
    public void setValue(Object value) {
        View child = (View) value;
        content.removeAllViews();
        if (child != null) {
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
            content.addView(child);
        }
    }
}
