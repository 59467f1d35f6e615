package app.ui.binding;

/**
 * What a view emits to ask its presenter for something; logged on the way with its class's
 * simple name and its own text (LogMessageSupplier kind 1).
 */
public interface Intent {
}
