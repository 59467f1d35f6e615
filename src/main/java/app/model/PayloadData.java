package app.model;

/**
 * Data an event source hands on (app.ui.contract.SourcedPayload). The first commit reads nothing
 * from it beyond carrying it with its source.
 */
public interface PayloadData {
}
