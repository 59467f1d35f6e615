package app.screen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.account.Profile;
import app.events.AccountEvent;
import app.events.TimingStore;
import app.util.KeyedValue;
import core.BaseEvent;
import org.junit.Test;

/** A9.19: the sign-in account choice becomes AccountEvent(PROFILE_SELECTED, id), or PUBLIC_SIGN_UP when no profile was chosen. */
public class EventMapperTest {
    private static BaseEvent choose(Profile profile) {
        return (BaseEvent) new EventMapper(7).apply(new KeyedValue<>("accounts", profile));
    }

    @Test
    public void chosenProfileIsSentWithItsId() {
        BaseEvent event = choose(new Profile("driver-7"));
        assertEquals(AccountEvent.class, event.getClass());
        assertSame(TimingStore.PROFILE_SELECTED, event.type);
        assertEquals("driver-7", event.payload);
    }

    @Test
    public void noProfileMeansPublicSignUp() {
        BaseEvent event = choose(null);
        assertSame(TimingStore.PUBLIC_SIGN_UP, event.type);
        assertNull(event.payload);
    }
}
