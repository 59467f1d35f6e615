package app.chatcache;

import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.Test;
import relays.StateRelay;

/** The relay rules the chat caches and session streams rest on: replay or not, and dispose. */
public class RelayRulesTest {
    @Test
    public void eventRelayDoesNotReplayAndDisposeStopsDelivery() {
        ChatRegistry registry = new ChatRegistry();
        registry.updates.emit("before");
        TestObserver<Object> first = registry.updates.test();
        TestObserver<Object> second = registry.updates.test();
        registry.updates.emit("one");
        second.dispose();
        registry.updates.emit("two");
        first.assertValues("one", "two").assertNoErrors().assertNotComplete();
        second.assertValues("one");
    }

    @Test
    public void stateRelayReplaysItsLatestValue() {
        StateRelay<String> relay = StateRelay.withDefault("initial");
        relay.test().assertValues("initial");
        relay.emit("next");
        relay.test().assertValues("next");
        StateRelay.<String>empty().test().assertNoValues();
    }
}
