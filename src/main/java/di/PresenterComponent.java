package di;

import java.util.function.Supplier;

/**
 * The dependencies a screen part's presenter takes from the dependency graph. eventBus supplies the
 * mapper of the route's stops to map positions (mapping.LocationMapper) the order details screen
 * draws its markers with.
 */
public final class PresenterComponent {
    public final Supplier<Object> eventBus;

    public PresenterComponent(Supplier<Object> eventBus) {
        this.eventBus = eventBus;
    }
}
