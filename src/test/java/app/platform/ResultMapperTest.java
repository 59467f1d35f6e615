package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cards.CardEntry;
import app.cards.SelectedCard;
import app.payments.CardStatus;
import app.payments.DeleteCardResult;
import java.util.List;
import org.junit.Test;

/** A11.3: card lists drop hidden and expired cards; several deletions fold into one result. */
public class ResultMapperTest {
    @Test
    public void hiddenAndExpiredCardsAreFilteredOut() {
        CardEntry hidden = new CardEntry(new SelectedCard("1", CardStatus.ACTIVE, true, "a", "b"));
        CardEntry expired = new CardEntry(new SelectedCard("2", CardStatus.EXPIRED, false, "a", "b"));
        assertFalse(new ResultMapper(0).test(hidden));
        assertTrue(new ResultMapper(0).test(expired));
        assertFalse(new ResultMapper(18).test(expired));
        assertTrue(new ResultMapper(18).test(hidden));
    }

    @Test
    public void deleteResultsFoldIntoOne() {
        ResultMapper fold = new ResultMapper(22);
        assertEquals(DeleteCardResult.OK, fold.apply(List.of(DeleteCardResult.OK, DeleteCardResult.OK)));
        assertEquals(DeleteCardResult.ERROR, fold.apply(List.of(DeleteCardResult.OK, DeleteCardResult.ERROR)));
        assertEquals(DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS,
                fold.apply(List.of(DeleteCardResult.OK, DeleteCardResult.CARD_HAS_ACTIVE_PAYMENTS)));
    }
}
