package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analyzer.AnalyzerResult;
import analyzer.Frame;
import android.graphics.Bitmap;
import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scope.ScanScope;

/** A11.4: the card-number scan settles on a PAN once it was read three times, ignoring unreadable frames. */
@RunWith(RobolectricTestRunner.class)
public class ResultAnalyzerTest {
    private final List<Object> results = new ArrayList<>();
    private final ScanScope scope = new ScanScope() {
        @Override public Object onInterimResult(Object result, Continuation<? super Unit> c) { return Unit.INSTANCE; }
        @Override public Object onResult(Object result, Continuation<? super Unit> c) { results.add(result); return Unit.INSTANCE; }
        @Override public CoroutineContext getCoroutineContext() { return EmptyCoroutineContext.INSTANCE; }
    };

    @Test
    public void thirdReadOfTheSamePanFinishesTheScan() throws InterruptedException {
        ResultAnalyzer analyzer = new ResultAnalyzer(new ExpiredState(4), scope);
        Frame frame = new Frame(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), new Rect(0, 0, 4, 4));
        String[] pans = {null, "4242424242424242", "5555555555554444", "4242424242424242", null, "4242424242424242"};
        List<Boolean> finished = new ArrayList<>();
        for (String pan : pans) {
            finished.add((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> analyzer.onResult(frame, new AnalyzerResult(pan), c)));
        }
        assertFalse(finished.subList(0, 5).contains(true));
        assertTrue(finished.get(5));
        assertTrue(analyzer.getState() instanceof FinalState);
        assertEquals(List.of(new FinalResult("4242424242424242")), results);
    }
}
