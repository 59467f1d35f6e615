package documents;

import screenevents.DocumentEvent;
import subjects.EventRelay;

/** The driver's documents screen: what the driver does on it is sent on actions as DocumentEvents. */
public class DocumentsScreen {
    public final EventRelay<DocumentEvent> actions = new EventRelay<>();
}
