package u3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets up the content of the app's screens.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** Makes the layout {@code layoutId} the activity's content. */
    public static void setLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    /**
     * Makes the layout {@code layoutId} the activity's content, below a toolbar that shows the
     * activity's title.
     */
    public static void setLayoutWithToolbar(Activity activity, int layoutId) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setTitle(activity.getTitle());
        root.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = LayoutInflater.from(activity).inflate(layoutId, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        activity.setContentView(root);
    }

    /**
     * Hands {@code callback} the top system-bar inset (an Int, in pixels) of the activity's window
     * each time the window's insets are applied, so a screen can keep its views clear of the status
     * bar.
     */
    public static void setCallback(Activity activity, Function1<Object, Unit> callback) {
        View decor = activity.getWindow().getDecorView();
        decor.setOnApplyWindowInsetsListener((view, insets) -> {
            callback.invoke(insets.getInsets(WindowInsets.Type.systemBars()).top);
            return view.onApplyWindowInsets(insets);
        });
        decor.requestApplyInsets();
    }
}
