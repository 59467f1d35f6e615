package mvp;

import core.BaseEvent;

/**
 * An event a screen's view sends to its screen (screen.Screen.handleAction): its type, an enum
 * whose ordinal the screen switches on, and the data it carries (also the BaseEvent payload).
 */
public abstract class Action extends BaseEvent {
    public final Object data;

    protected Action(Enum type, Object data) {
        super(type, data);
        this.data = data;
    }
}
