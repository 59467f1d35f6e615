package app.orders2;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.function.Supplier;

import push.PushHandler;

/**
 * The services the map screen's controller reaches (LoginController.appComponent.services): the
 * push service, built on its first get (when the driver is asked to allow push notifications), whose
 * messages' data come out on messages.
 */
public final class ControllerServices {
    /** The services themselves (appComponent.services). */
    public final ControllerServices services = this;
    /** The data of each push message the push service hands on. */
    public final PublishSubject<Map<String, String>> messages = PublishSubject.create();
    private PushHandler push;
    /** The push service, built once on the first get. */
    public final Supplier<PushHandler> pushService = () -> {
        synchronized (this) {
            if (push == null) {
                push = new PushHandler(messages::onNext);
            }
            return push;
        }
    };
}
