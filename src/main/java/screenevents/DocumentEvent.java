package screenevents;

import core.BaseEvent;

/** An event of the documents screen: one DocumentAction and its data. */
public final class DocumentEvent extends BaseEvent {
    public DocumentEvent(Enum action, Object data) {
        super(action, data);
    }
}
