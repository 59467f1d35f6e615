/*
 * Wraps one collection two ways. As a function it ignores its input and returns the collection. As
 * a predicate it keeps a selected card only when its card data's group id is in the collection.
 */
package app.orders2;

import model.Money;
import cards.CardData;
import cards.SelectedCard;

import java.util.Collection;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class CollectionFilter implements Function, Predicate {
    public final Collection items;

    public CollectionFilter(Collection collection) {
        items = collection;
    }

    @Override
    public Object apply(Object o) {
        return items;
    }

    @Override
    public boolean test(Object o) {
        Money channel = ((CardData) ((SelectedCard) o).data).groupId;
        return items.contains(channel);
    }
}
