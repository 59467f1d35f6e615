package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.Callable;

import screen.Screen;
import screen.ScreenServices;

/**
 * What the profile and settings screens do with the driver's account: open the screens of its
 * parts (user info, work profile, vehicle, documents, subscriptions, channels ...), reach support,
 * and the backend requests (client). Each operation runs as an AccountTask whose errors go to the
 * failure handler given with it.
 */
public final class AccountActions {
    public final Context context;
    public final AccountClient client;
    public final app.logging.Logger logger = app.logging.Logger.forClass(AccountActions.class);

    public AccountActions(Context context, AccountClient client) {
        this.context = context;
        this.client = client;
    }

    /** The request as a task of the screen; a failure goes to failure and ends the task. */
    public AccountTask perform(Screen screen, Callable<?> request, Consumer<Throwable> failure) {
        if (request instanceof AccountUpdate) {
            ((AccountUpdate) request).screen = screen;
        } else if (request instanceof app.support.UserInfoRequest) {
            ((app.support.UserInfoRequest) request).screen = screen;
        } else if (request instanceof ContactRequest) {
            ((ContactRequest) request).screen = screen;
        } else if (request instanceof app.account.requests.AccountRequest) {
            ((app.account.requests.AccountRequest) request).screen = screen;
        }
        return new AccountTask(Completable.fromCallable(request)
                .doOnError(failure)
                .onErrorComplete());
    }

    /**
     * Opens a page the way the navigator opens pages: the screen the supplier builds is kept under a
     * controller id while it is open, and launch opens the page's activity for that id (which shows it).
     */
    public io.reactivex.rxjava3.disposables.Disposable open(Screen from, java.util.function.Supplier<?> screen,
            java.util.function.Consumer<Object> launch) {
        return from.screenContext.launch(from, screen, launch).start();
    }

    /** Opens an activity of the app by its class name, from the activity in front when there is one. */
    public boolean open(String activityClass, Bundle extras) {
        Intent intent = new Intent().setClassName(context.getPackageName(), activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return start(intent);
    }

    /** Starts the intent from the activity in front, or from the app on a new task. */
    public boolean start(Intent intent) {
        drivernav.DriverNavigator navigator = ScreenServices.navigator();
        Activity activity = navigator == null ? null : navigator.activity;
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }

    /** Logs a failed operation and tells the driver. */
    public void showError(String operation, Throwable error) {
        logError(operation, error);
        String message = error.getMessage();
        Toast.makeText(context, message == null ? operation : message, Toast.LENGTH_LONG).show();
    }

    /** Logs a failed operation. */
    public void logError(String operation, Throwable error) {
        logger.log(logging.LogLevel.ERROR, error, operation + " failed");
    }
}
