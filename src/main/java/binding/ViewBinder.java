package binding;

import core.BaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a screen's commands to its view: the commands applied so far, in order, with the last one
 * of each type at hand (what the view shows now).
 */
public final class ViewBinder {
    public final String name;
    public final List<BaseEvent> applied = new ArrayList<>();
    public final java.util.Map<Enum, BaseEvent> current = new java.util.LinkedHashMap<>();

    public ViewBinder(String name) {
        this.name = name;
    }

    public void apply(BaseEvent command) {
        applied.add(command);
        current.put(command.type, command);
    }
}
