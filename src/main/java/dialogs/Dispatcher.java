package dialogs;

import binding.DialogBinding;

import com.lanviren.taxi.driver.R;

import components.DialogFactory;

import dialogactions.ActionItem;

import java.util.Collections;
import java.util.concurrent.Executor;

/** Shows single-action dialogs of a screen. */
public final class Dispatcher {

    private Dispatcher() {
    }

    /**
     * The notice that credit is added in the office, with the action's button, shown on the
     * executor.
     */
    public static void show(DialogFactory factory, Executor executor, ActionItem action, DialogBinding dialogs) {
        executor.execute(() -> dialogs.show(null, dialogs.activity().getString(R.string.text_add_credit_in_office),
                Collections.singletonList(action), factory.create(dialogs.activity())));
    }
}
