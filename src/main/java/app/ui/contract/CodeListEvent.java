/*
 * Wraps a code-list event kind and its payload in the shared BaseEvent form.
 */
package app.ui.contract;

import core.BaseEvent;

public final class CodeListEvent extends BaseEvent {

    public CodeListEvent(Enum event, Object payload) {
        super(event, payload);
    }
}
