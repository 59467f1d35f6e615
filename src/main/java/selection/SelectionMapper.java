package selection;

import checklist.ChecklistAction;

import events.PayloadEvent;

import io.reactivex.rxjava3.functions.Function;

/** A picked checklist row as the checklist's select event, with the item the row stands for. */
public final class SelectionMapper implements Function<Object, Object> {
    @Override
    public Object apply(Object row) {
        return new PayloadEvent(ChecklistAction.SELECT_ITEM, rows.ListRow.itemOf(row));
    }
}
