package services;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Functions over the chat's stored unread counts: kind 1 passes on stored counts (nothing when
 * none are stored), kind 2 keeps the orders that have unread messages.
 */
public final class ChatFilters<R> implements Function<Object, R> {
    public final int kind;

    public ChatFilters(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(Object value) {
        Map<String, Integer> counts = (Map<String, Integer>) value;
        switch (kind) {
            case 1:
                return (R) (counts == null || counts.isEmpty() ? Maybe.empty() : Maybe.just(counts));
            case 2: {
                java.util.LinkedHashMap<String, Integer> unread = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    if (entry.getValue() != null && entry.getValue() > 0) {
                        unread.put(entry.getKey(), entry.getValue());
                    }
                }
                return (R) unread;
            }
            default:
                throw new IllegalStateException("ChatFilters kind " + kind);
        }
    }
}
