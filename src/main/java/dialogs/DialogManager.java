package dialogs;

import android.app.Activity;
import android.app.Dialog;

import app.orders2.BaseOrderController;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import phone.PhoneDialer;

import services.ChatRepository;

/**
 * Shows the dialogs of a page over the activity showing it, one at a time. show() makes the dialog
 * when subscribed and completes when it is dismissed (after the dismissal action ran); disposing
 * the subscription dismisses it. Without an activity nothing is shown.
 */
public final class DialogManager {
    public final PhoneDialer phoneDialer;
    public final ChatRepository chatRepository;
    /** The dialog shown now, or null. */
    public Dialog current;
    /** The dialog whose dismissal action runs now (it may have been replaced as current already). */
    public Dialog dismissing;

    public DialogManager(PhoneDialer phoneDialer, ChatRepository chatRepository) {
        this.phoneDialer = phoneDialer;
        this.chatRepository = chatRepository;
    }

    public Completable show(Object owner, Function<Activity, Dialog> content, Action onDismiss) {
        return Completable.create(emitter -> {
            Activity activity = owner instanceof BaseOrderController ? ((BaseOrderController) owner).view() : null;
            if (activity == null || activity.isFinishing()) {
                emitter.onComplete();
                return;
            }
            Dialog previous = current;
            if (previous != null) {
                previous.dismiss();
            }
            Dialog dialog = content.apply(activity);
            current = dialog;
            dialog.setOnDismissListener(shown -> {
                dismissing = dialog;
                try {
                    onDismiss.run();
                } catch (Throwable error) {
                    emitter.tryOnError(error);
                    return;
                }
                emitter.onComplete();
            });
            emitter.setCancellable(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }

    /** The dialog went away: it is no longer the current one. */
    public void dismissed(Dialog dialog) {
        if (current == dialog || dialog == null) {
            current = null;
        }
    }
}
