package driver.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.tuple.Pair2;
import documents.DocumentItem;
import documents.DocumentsScreen;
import io.reactivex.rxjava3.observers.TestObserver;
import model.Money;
import org.junit.Test;
import screenevents.DocumentAction;
import screenevents.DocumentEvent;
import screenevents.DocumentText;
import toggles.OrderToggleItem;
import toggles.OrderToggleScreen;

/** A5.21: small consumers: an order toggle and a document's text become screen events; order-id filters match by id. */
public class EventConsumerTest {
    @Test
    public void toggleAndDocumentTextBecomeEventsAndIdsFilter() {
        Money id = Money.parse("42");
        OrderToggleScreen toggles = new OrderToggleScreen();
        TestObserver<Pair2> toggled = toggles.toggleEvents.test();
        new EventConsumer(1, toggles, new OrderToggleItem(id, "Order 42", false)).accept(true);
        toggled.assertValue(new Pair2(id, true));

        DocumentsScreen documents = new DocumentsScreen();
        TestObserver<DocumentEvent> events = documents.actions.test();
        new EventConsumer(3, documents, new DocumentItem("doc-1", "Licence", null)).accept("AB 123");
        DocumentEvent event = events.values().get(0);
        assertEquals(DocumentAction.SET_DOCUMENT_TEXT, event.action);
        assertEquals("doc-1", ((DocumentText) event.payload).documentId);
        assertEquals("AB 123", ((DocumentText) event.payload).text);

        OrderIdMatcher matcher = new OrderIdMatcher(id, 1);
        assertTrue(matcher.test(new Pair2("x", Money.parse("42"))));
        assertFalse(matcher.test(new Pair2("x", Money.parse("43"))));
    }
}
