package app.image.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.actions.ActionKind;
import app.actions.UrlCodec;
import app.actions.UrlManager;
import app.changes.DocumentChange;
import app.dispatch3.DriverSessionPresenter;
import app.dispatch5.MainScreenFactory;
import app.documents.DocumentStore;
import app.media.ImageData;
import app.model.DocumentFieldType;
import app.model.Request2;
import app.orders2.ProfileScreen;
import app.screen.factory.ScreenContext;
import app.updates.ProfileUpdater;
import core.AppContext;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9.13: a picked document image is read, queued as a pending change and sent; a failed send keeps it pending and marks it wrong. */
@RunWith(RobolectricTestRunner.class)
public class ImagePresenterTest {
    private final List<DocumentChange> sent = new ArrayList<>();
    private boolean closed;

    private DocumentChange pickImageFor(Completable upload) {
        new DriverSessionPresenter(Schedulers.trampoline());
        ScreenContext screens = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        ProfileScreen screen = (ProfileScreen) new MainScreenFactory(screens, 20).get();
        screen.documentUploader = change -> { sent.add(change); return upload; };
        Request2 license = new Request2(DocumentFieldType.TEXT, null);
        license.id = "license";
        ((DocumentStore) screen.imageManager.store).put(license);

        screen.onEvent(new UrlCodec(ActionKind.ADD_IMAGE, new UrlManager("license", null)));
        screen.onEvent(new UrlCodec(ActionKind.IMAGE_OBTAINED, new ImageData() {
            @Override public String readData() { return "data:image/png;base64,AAAA"; }
            @Override public void close() { closed = true; }
        }));
        assertTrue(closed);
        DocumentChange change = sent.get(0);
        assertEquals(1, sent.size());
        assertEquals("data:image/png;base64,AAAA", change.value);
        assertSame(change, ((java.util.Map<?, ?>) ((ProfileUpdater) screen.imageManager.updater).pending.updates).get("license"));
        return change;
    }

    @Test
    public void pickedImageIsQueuedAndSent() {
        DocumentChange change = pickImageFor(Completable.complete());
        assertTrue(change.uploaded);
        assertFalse(change.wrongValue);
    }

    @Test
    public void failedSendKeepsTheChangePendingAndWrong() {
        DocumentChange change = pickImageFor(Completable.error(new RuntimeException("offline")));
        assertFalse(change.uploaded);
        assertTrue(change.wrongValue);
    }
}
