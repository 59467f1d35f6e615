package views;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import widget.ViewWidget;

/**
 * A progress spinner over the middle of a screen's content, shown while the screen waits for the
 * server. It is added to the content when bound (after the screen set its layout) and starts
 * hidden.
 */
public class ProgressView extends ViewWidget {
    public ProgressView(Activity activity) {
        super(addSpinner(activity));
    }

    private static View addSpinner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ProgressBar spinner = new ProgressBar(activity);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
        content.addView(spinner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return spinner;
    }
}
