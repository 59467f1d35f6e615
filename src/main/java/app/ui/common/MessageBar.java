package app.ui.common;

import android.app.Activity;
import android.widget.Toast;

import binding.PresenterBase;

import java.util.function.Supplier;

/**
 * A screen's short message bar: show(text, withAction, durationMs) shows the text the supplier
 * gives for about durationMs (a long toast from 3.5 s up); withAction is kept for a bar with a
 * button, which no wallet message has.
 */
public final class MessageBar {

    public final PresenterBase owner;
    public String shownText;

    public MessageBar(PresenterBase owner) {
        this.owner = owner;
    }

    public void show(Supplier text, boolean withAction, long durationMs) {
        Object value = text.get();
        shownText = value == null ? null : value.toString();
        Activity activity = (Activity) owner.host.hostView();
        if (activity != null && shownText != null) {
            Toast.makeText(activity, shownText, durationMs >= 3500L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
