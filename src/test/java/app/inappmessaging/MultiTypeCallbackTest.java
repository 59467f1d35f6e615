package app.inappmessaging;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Completable;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import org.junit.Test;

/** A11.5: the channel check fails with "Channel not selected"; present optionals are appended to the list. */
public class MultiTypeCallbackTest {
    @Test
    public void channelNotSelectedBecomesAFailedTask() {
        ((Completable) new MultiTypeCallback(20).apply(Boolean.TRUE)).test().assertComplete();
        ((Completable) new MultiTypeCallback(20).apply(Boolean.FALSE)).test()
                .assertError(e -> "Channel not selected".equals(e.getMessage()));
    }

    @Test
    public void presentOptionalsAreAppended() {
        List<Object> list = new ArrayList<>(List.of("a"));
        Object result = new MultiTypeCallback(3).combine(list, Optional.of("b"), Optional.empty());
        assertEquals(List.of("a", "b"), result);
    }
}
