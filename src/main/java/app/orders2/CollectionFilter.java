package app.orders2;

import model.Money;
import selection.CardData;
import selection.SelectedCard;

import java.util.Collection;

public final class CollectionFilter implements bg.h_2, bg.i_2 {
    public final Collection items;

    public CollectionFilter(Collection collection) {
        items = collection;
    }

    @Override
    public Object apply_2(Object o) {
        return items;
    }

    @Override
    public boolean test(Object o) {
        // A card is kept only when its channel is in items. Matching uses the collection's
        // contains, so it depends on Money equality.
        Money channel = ((CardData) ((SelectedCard) o).data).channel;
        return items.contains(channel);
    }
}
