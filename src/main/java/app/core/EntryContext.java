package app.core;

/**
 * The shared context the order and offer registries hand to each entry they create. Entries keep
 * it for the whole time they are registered.
 */
public interface EntryContext {
}
