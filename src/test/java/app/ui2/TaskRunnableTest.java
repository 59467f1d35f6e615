package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.changes.DocumentChange;
import app.model.DocumentFieldType;
import app.model.Request2;
import app.pending.PendingUpdates;
import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.Test;

/** A3.7: pending profile changes are upserted in place and removed by flag, telling observers each time. */
public class TaskRunnableTest {
    private static DocumentChange change(String value) {
        Request2 document = new Request2(DocumentFieldType.values()[0], ".*");
        document.id = "license";
        DocumentChange change = new DocumentChange(document);
        change.value = value;
        return change;
    }

    @Test
    public void upsertUpdatesInPlaceAndRemoveFlags() {
        PendingUpdates pending = new PendingUpdates();
        TestObserver<Object> told = ((io.reactivex.rxjava3.core.Observable<Object>) pending.relay).test();
        DocumentChange first = change("A1");
        new TaskRunnable(3, pending, first).run();
        new TaskRunnable(3, pending, change("B2")).run();

        assertSame(first, pending.profiles.get("license"));
        assertEquals("B2", first.value);
        assertTrue(first.updated);

        new TaskRunnable(1, pending, "license").run();
        assertTrue(first.removed);
        assertFalse(first.pending);
        assertEquals(1, pending.profiles.size());
        told.assertValueCount(3);
    }
}
