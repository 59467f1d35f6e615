package mappers;

import api.TransactionsPage;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a server reply to what its reader wants; the kind says which reply. Kind 24: a page of the
 * balance history (TransactionsPresenter) to its entries, empty when the page has none.
 */
public final class ResponseMapper implements Function<Object, MaybeSource<?>> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public MaybeSource<?> apply(Object reply) {
        switch (kind) {
            case 24: {
                TransactionsPage page = (TransactionsPage) reply;
                return page == null || page.items == null || page.items.isEmpty() ? Maybe.empty() : Maybe.just(page.items);
            }
            default:
                throw new IllegalStateException("ResponseMapper kind " + kind + " is not known");
        }
    }
}
