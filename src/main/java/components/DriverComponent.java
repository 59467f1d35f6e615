package components;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanviren.taxi.driver.R;

import java.util.concurrent.Executor;

/**
 * What a driver screen's view takes from the app: its dialog builders, the main-thread executor
 * that shows them, and the texts of its messages.
 */
public final class DriverComponent {

    public final Activity activity;
    private final DialogFactory dialogFactory = new DialogFactory();
    private final Executor executor;

    public DriverComponent(Activity activity) {
        this.activity = activity;
        Handler handler = new Handler(Looper.getMainLooper());
        this.executor = command -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        };
    }

    public DialogFactory dialogFactory() {
        return dialogFactory;
    }

    /** Runs on the main thread: at once when called there, else posted. */
    public Executor executor() {
        return executor;
    }

    /** The message shown once a top-up went through (the credit screen's message bar). */
    public String childFlow() {
        return activity.getString(R.string.text_top_up_successful);
    }
}
