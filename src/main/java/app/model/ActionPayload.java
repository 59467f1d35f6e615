package app.model;

/**
 * An action an event source hands on (app.ui.contract.SourcedAction). The first commit reads
 * nothing from it beyond carrying it with its source.
 */
public interface ActionPayload {
}
