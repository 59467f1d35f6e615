package handlers;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a request's result to what the screen does next, chosen by kind. 21: the search screen's
 * pick; the send money page it opened, closed other than by its cancel (its cancelled flag), means
 * the search is done (true).
 */
public final class ResultMapper implements Function<Object, Boolean> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean apply(Object result) {
        return !Boolean.TRUE.equals(result);
    }
}
