package app.callbacks2;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Maps a published value to an Optional for ObservableMapOptional (kind 23: a value that already is
 * an Optional passes unchanged, any other is wrapped), so empty values are skipped downstream.
 */
public final class ResultMapper implements Function<Object, Optional<Object>> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Optional<Object> apply(Object value) {
        switch (kind) {
            case 23:
                return value instanceof Optional ? (Optional<Object>) value : Optional.ofNullable(value);
            default:
                throw new IllegalStateException("ResultMapper kind " + kind + " is unknown");
        }
    }
}
