package app.functions;

import java.util.function.BiPredicate;

/**
 * Tells whether two values match; usable as a java.util.function.BiPredicate (e.g. the validator of
 * binding.PhoneCodeBinding, true when the shown rows equal the new ones).
 */
public interface BiCondition<T, U> extends BiPredicate<T, U> {
    @Override
    boolean test(T first, U second);
}
