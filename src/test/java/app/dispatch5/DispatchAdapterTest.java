package app.dispatch5;

import static org.junit.Assert.assertEquals;

import app.dispatch3.DriverSessionPresenter;
import app.orders2.SetTimePresenter;
import core.AppContext;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A6.12: the set-time screen's minutes come back to the caller as milliseconds; nothing without minutes. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    @Test
    public void setTimeMinutesBecomeMilliseconds() {
        new DriverSessionPresenter(Schedulers.trampoline());
        SetTimePresenter screen = new SetTimePresenter(new AppContext(RuntimeEnvironment.getApplication()));
        DispatchAdapter result = new DispatchAdapter(12);
        assertEquals(Optional.empty(), result.apply(screen));

        screen.selectedMinutes = 5;
        assertEquals(Optional.of(300_000L), result.apply(screen));

        screen.selectedMinutes = null;
        assertEquals(Optional.empty(), result.apply(screen));
    }
}
