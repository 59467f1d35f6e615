package app.chatcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import cards.CardData;
import cards.SelectedCard;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.Collection;
import model.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A4.21: adding a card files it by id and index key and emits; removing drops it and its empty bucket. */
@RunWith(RobolectricTestRunner.class)
public class CacheUpdateTaskTest {
    @Test
    public void cardIsIndexedThenRemoved() throws Exception {
        DriverCache cache = new DriverCache();
        TestObserver<Object> added = cache.chatObservers.test();
        TestObserver<Object> removed = cache.removalObservers.test();
        SelectedCard card = new SelectedCard(new CardData(Money.parse("c1"), Money.parse("g"), true), "visa");
        SelectedCard other = new SelectedCard(new CardData(Money.parse("c2"), Money.parse("g"), true), "visa");

        new CacheUpdateTask(cache, card, 0).run();
        new CacheUpdateTask(cache, other, 0).run();
        assertSame(card, cache.byId.get(Money.parse("c1")));
        assertEquals(2, ((Collection<?>) cache.byKind.get("visa")).size());
        added.assertValues(card, other);

        new CacheUpdateTask(cache, card, 2).run();
        new CacheUpdateTask(cache, other, 2).run();
        assertFalse(cache.byKind.containsKey("visa"));
        assertFalse(cache.byName.containsKey(Money.parse("c1")));
        removed.assertValues(card, other);
    }
}
