/*
 * Each press value is ignored: the event depends only on the kind fixed at construction, so one
 * mapper is made per button and each press yields a fresh PayloadEvent with no payload.
 */
package checklist;

import events.PayloadEvent;

import io.reactivex.rxjava3.functions.Function;

/** Turns the checklist screen's presses into its events: 0 back, 1 the first button, 2 the second. */
public final class ChecklistMappers implements Function<Object, Object> {
    public final int kind;

    public ChecklistMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return new PayloadEvent(ChecklistAction.EXIT, null);
            case 1:
                return new PayloadEvent(ChecklistAction.FIRST_ACTION, null);
            case 2:
                return new PayloadEvent(ChecklistAction.SECOND_ACTION, null);
            default:
                // Any other kind is not rejected when the mapper is built; it fails on its first
                // press.
                throw new IllegalStateException("ChecklistMappers has no kind " + kind);
        }
    }
}
