package bindings;

import android.app.Activity;
import android.app.AlertDialog;

import binding.PresenterBase;

import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import screens.LoadingDialog;

import sheets.ActionSheetModel;

/**
 * The dialog host of a screen's view state: it shows sheets and notices over the host activity and
 * its "please wait" progress. The events of the options chosen come out of stream (options whose
 * supplier gives null only close the dialog).
 */
public final class LoadAction {

    public final PresenterBase owner;
    /** The events of the options chosen in the dialogs shown. */
    public final PublishSubject<BaseEvent> stream = PublishSubject.create();
    /** The same events as stream (the name the company page, app.screen2.HomeController, reads). */
    public final PublishSubject<BaseEvent> results = stream;
    /** The progress shown over the screen. */
    public final Progress progress = new Progress();
    private LoadingDialog loading;

    public LoadAction(PresenterBase owner) {
        this.owner = owner;
    }

    private Activity activity() {
        return (Activity) owner.host.hostView();
    }

    /** Shows the progress; the next dialog shown hides it. */
    public void startLoading() {
        progress.set(Boolean.TRUE);
    }

    /**
     * Shows the sheet: with a message, its options are the dialog's buttons (the first the
     * positive one, then negative, then neutral); without, they are the dialog's list.
     */
    public void show(ActionSheetModel model) {
        progress.set(Boolean.FALSE);
        Activity activity = activity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<ActionSheetModel.Option> options = model.options;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (model.title != null) {
            builder.setTitle(model.title);
        }
        if (model.message != null) {
            builder.setMessage(model.message);
            int count = Math.min(options.size(), 3);
            for (int i = 0; i < count; i++) {
                ActionSheetModel.Option option = options.get(i);
                if (i == 0) {
                    builder.setPositiveButton(option.label, (dialog, which) -> choose(option));
                } else if (i == 1) {
                    builder.setNegativeButton(option.label, (dialog, which) -> choose(option));
                } else {
                    builder.setNeutralButton(option.label, (dialog, which) -> choose(option));
                }
            }
        } else {
            CharSequence[] labels = new CharSequence[options.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = options.get(i).label;
            }
            builder.setItems(labels, (dialog, which) -> choose(options.get(which)));
        }
        builder.show();
    }

    private void choose(ActionSheetModel.Option option) {
        Object event = option.event == null ? null : option.event.get();
        if (event != null) {
            stream.onNext((BaseEvent) event);
        }
    }

    /** Whether the screen waits: a blocking "please wait" dialog while true. */
    public final class Progress {
        public Boolean value;

        public void set(Boolean shown) {
            this.value = shown;
            Activity activity = activity();
            if (activity == null) {
                return;
            }
            if (Boolean.TRUE.equals(shown)) {
                if (loading == null) {
                    loading = new LoadingDialog(activity);
                    loading.setCancelable(false);
                }
                loading.show(activity);
            } else if (loading != null) {
                loading.dismiss();
            }
        }
    }
}
