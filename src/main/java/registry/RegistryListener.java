package registry;

/** A listener kept by a ListenerRegistry (e.g. a location observer registered with the location source). */
public interface RegistryListener {
}
