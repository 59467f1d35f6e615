package app.orders2;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The search screen's stream steps, chosen by kind; RecipientSearch does the work. 1: a pick's
 * result (true closes the screen); 2: a query to its recipient search (a Single of the rows);
 * 3: the rows found, shown.
 */
public final class SearchEventHandler implements Consumer, Function {
    public final SearchViewModel owner;
    public final int kind;

    public SearchEventHandler(SearchViewModel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        new RecipientSearch(owner, kind == 1 ? 1 : 2).accept(value);
    }

    @Override
    public Object apply(Object query) {
        return new RecipientSearch(owner, kind).apply(query);
    }
}
