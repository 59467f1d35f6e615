package routing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app-wide list of routes (link prefixes) that open a page inside the app. */
public final class RouteRegistry {
    private static final RouteRegistry INSTANCE = new RouteRegistry();

    public final List<String> routes = new CopyOnWriteArrayList<>();

    public static RouteRegistry getInstance() {
        return INSTANCE;
    }
}
