package app.task;

/**
 * Where an action or payload came from (app.ui.contract.SourcedAction, SourcedPayload): one of the
 * app's event sources that the session listens to.
 */
public interface EventSource extends events.EventSource {
}
