/*
 * Maps a stream value to an action in the store, with kind fixing the action type. Kind 0 gives a
 * search-query change, kind 1 a verification-code check, and any other kind an amount change.
 */
package app.ui.binding;

import operators.Function3;
import app.urls.ActionStore;
import app.verification.VerificationType;
import events.AmountConfirmAction;
import events.SearchAction;

import java.util.Optional;

public final class ResultMapper implements Function3 {
    public final int kind;
    public final ActionStore store;

    public ResultMapper(ActionStore actionStore, int i) {
        this.kind = i;
        this.store = actionStore;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.store.createAction(SearchAction.CHANGE_SEARCH_QUERY, ((Optional) obj).orElse(null));
            case 1:
                return this.store.createAction(VerificationType.CHECK_VERIFICATION_CODE, ((Optional) obj).orElse(null));
            default:
                // This branch expects a boxed Long, not an Optional, and passes it through as is.
                // Other input throws ClassCastException.
                return this.store.createAction(AmountConfirmAction.CHANGE_AMOUNT, (Long) obj);
        }
    }
}
