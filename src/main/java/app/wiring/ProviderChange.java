package app.wiring;

/**
 * Signals that the device's location providers were switched on or off; the providers are asked
 * afresh, so it carries nothing.
 */
public final class ProviderChange {
}
