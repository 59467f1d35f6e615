package app.screen.factory;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Opens screens in a screen context (ScreenContext.router, ScreenContext.navigator): the supplier
 * builds the screen, which is kept under a new controller id while it is open; the navigate consumer
 * gets that id and opens the activity that shows it (the activity finds its screen again through
 * find with its "controller_id" extra). The Single emits the screen once it has closed, so the
 * caller can read what the driver chose on it.
 */
public final class ScreenRouter {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** The open screens by controller id. */
    private static final Map<Integer, Object> OPEN = new ConcurrentHashMap<>();

    public final ScreenContext context;

    public ScreenRouter(ScreenContext context) {
        this.context = context;
    }

    /** The screen opened last among the screens still open (the top one), or null. */
    public static screen.Screen top() {
        int topId = 0;
        screen.Screen top = null;
        for (Map.Entry<Integer, Object> open : OPEN.entrySet()) {
            if (open.getKey() > topId && open.getValue() instanceof screen.Screen) {
                topId = open.getKey();
                top = (screen.Screen) open.getValue();
            }
        }
        return top;
    }

    /** The screen opened under this controller id, or null when none is open under it. */
    public static Object find(int controllerId) {
        return OPEN.get(controllerId);
    }

    /**
     * Builds the screen on subscription, opens it through navigate and emits it when it closes. A
     * supplier that gives something other than a screen has nothing to wait for: it is emitted once
     * navigate has run.
     */
    public Single open(Object owner, Supplier supplier, Consumer navigate) {
        return Single.defer(() -> {
            Object product = supplier.get();
            Completable closed = Completable.complete();
            if (product instanceof screen.Screen) {
                screen.Screen opened = (screen.Screen) product;
                opened.screenContext = context;
                if (owner instanceof screen.Screen && opened.host == null) {
                    opened.host = ((screen.Screen) owner).host;
                }
                if (opened.host == null && context.appContext.holder.component instanceof app.di2.AppComponent) {
                    opened.host = ((app.di2.AppComponent) context.appContext.holder.component).sessionHost();
                }
                closed = opened.closed;
            }
            int id = NEXT_ID.getAndIncrement();
            OPEN.put(id, product);
            navigate.accept(Integer.valueOf(id));
            return closed.doFinally(() -> OPEN.remove(id)).andThen(Single.just(product));
        });
    }

    /**
     * Opens the activity for the screen under the controller id with the transition, through the
     * context's activity navigator (RoutedConsumer kinds 18 and 23: the identity code page).
     */
    public void navigateTo(Class activityClass, int controllerId, app.ui2.TransitionType transition) {
        ((navigation.ActivityNavigator) context.navigatorHost).navigateTo(activityClass, controllerId, transition);
    }

    /**
     * Opens the screen like open and, once it has closed, emits what it was closed with: the
     * screen's result when it is a screen that set one, else the supplied product; empty when a
     * screen closed without a result (cancelled without a choice).
     */
    public io.reactivex.rxjava3.core.Maybe openForResult(Object owner, Supplier supplier, Consumer navigate) {
        return open(owner, supplier, navigate).flatMapMaybe(product -> {
            if (product instanceof screen.Screen) {
                Object result = ((screen.Screen) product).result;
                return result == null ? io.reactivex.rxjava3.core.Maybe.empty() : io.reactivex.rxjava3.core.Maybe.just(result);
            }
            return io.reactivex.rxjava3.core.Maybe.just(product);
        });
    }

    /**
     * Runs a flow's step (the payment steps of a top-up): opens the step's screen through navigate,
     * the page of the step's kind (app.dispatch5.NavigateToActivityConsumer), and emits that screen
     * once it has closed, for the step's next function to read what it was closed with.
     */
    public io.reactivex.rxjava3.core.Maybe run(Object owner, Supplier step, Consumer navigate) {
        return open(owner, step, navigate).toMaybe();
    }

    /** The same as openForResult (the name the profile page uses for the deletion page). */
    public io.reactivex.rxjava3.core.Maybe request(Object owner, Supplier supplier, Consumer navigate) {
        return openForResult(owner, supplier, navigate);
    }

    /** A launch of a screen whose result the owner does not wait for; it runs once started. */
    public ScreenLaunch launch(Object owner, Supplier screen, Consumer navigate) {
        return new ScreenLaunch(open(owner, screen, navigate));
    }
}
