package app.util;

import java.util.function.BiPredicate;

import kotlin.jvm.functions.Function2;

/**
 * Element test for Utils.listsEqual made from a two-argument function that tells whether two
 * elements are equal.
 */
public final class ElementEquality implements BiPredicate {
    public final Function2 equality;

    public ElementEquality(Function2 equality) {
        this.equality = equality;
    }

    @Override
    public boolean test(Object first, Object second) {
        return (Boolean) equality.invoke(first, second);
    }
}
