/*
 * Base activity that shows or dismisses a progress dialog from a loading flag and passes finer
 * loading states to a DialogController. onCreate must run first, because it creates the dialog and
 * gives the controller its consumer.
 */
package app.driver.ui;

import android.os.Bundle;

import app.imagepicker.ImageShape;
import app.task.ActionConsumer;
import com.lanviren.taxi.driver.R;
import loading.LoadingAware;
import loading.LoadingState;
import pickers.DialogController;
import screens.LoadingDialog;
import screens.RecaptchaHolder;

public abstract class ProgressDialogActivity extends RecaptchaHolder implements LoadingAware {
    /**
     * Built with the activity itself during field initialisation, before onCreate runs; its
     * consumer is filled in later.
     */
    public final DialogController dialogController = new DialogController(this, 512, 512, ImageShape.CIRCLE);
    public LoadingDialog progressDialog;

    @Override
    public final void setLoadingState(LoadingState loadingState) {
        this.dialogController.update(loadingState);
    }

    @Override
    public final void setLoading(boolean loading) {
        // progressDialog stays null until onCreate has run, so this call needs the activity to be
        // created.
        if (loading) {
            this.progressDialog.show(this);
        } else {
            this.progressDialog.dismiss();
        }
    }

    /** Hands this activity and each of its views that binds values (an app.order.ui.ScreenAction) to {@code action}. */
    public void forEachAction(java.util.function.Consumer<Object> action) {
        // The walk is breadth-first. The activity is checked first, then the decor view, then each
        // child of every ViewGroup reached, level by level.
        java.util.ArrayDeque<Object> parts = new java.util.ArrayDeque<>(java.util.List.of(this, getWindow().getDecorView()));
        for (Object part; (part = parts.poll()) != null; ) {
            if (part instanceof app.order.ui.ScreenAction) action.accept(part);
            if (part instanceof android.view.ViewGroup group) for (int i = 0; i < group.getChildCount(); i++) parts.add(group.getChildAt(i));
        }
    }

    /** Carries out a command its form forwards (ActionConsumer 10): starts the camera or gallery the command names (request 12). */
    public void attach(command.Command command) {
        new navactions.CommandNavigation(command, 12).accept(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.dialogController.consumer = new ActionConsumer(this, 23);
        LoadingDialog progressDialog = new LoadingDialog(this);
        this.progressDialog = progressDialog;
        // Made non-cancelable so it stays up until setLoading(false) dismisses it.
        progressDialog.setCancelable(false);
        this.progressDialog.setMessage(getString(R.string.loading));
    }
}
