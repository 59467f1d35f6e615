package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import actions.VerificationAction;
import actions.VerificationActionType;
import app.dispatch5.MainScreenFactory;
import app.screen.factory.ScreenContext;
import core.AppContext;
import events.VerificationEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A8.10: the 4-digit local code enables confirm at full length; a wrong code is refused, the right one closes. */
@RunWith(RobolectricTestRunner.class)
public class VerificationViewModelTest {
    private final List<Object> sent = new ArrayList<>();

    private VerificationViewModel screen() {
        ScreenContext context = new ScreenContext(null, new AppContext(RuntimeEnvironment.getApplication()), null);
        VerificationViewModel screen = (VerificationViewModel) new MainScreenFactory(context, 3).get();
        BiFunction factory = screen.actionFactory;
        screen.actionFactory = (type, arg) -> { sent.add(type); sent.add(arg); return factory.apply(type, arg); };
        return screen;
    }

    @Test
    public void rightCodeVerifiesAndCloses() {
        VerificationViewModel screen = screen();
        assertEquals(4, screen.verificationCode.length());
        screen.handleAction(new VerificationAction(VerificationActionType.CODE_CHANGED, "12"));
        screen.handleAction(new VerificationAction(VerificationActionType.CODE_CHANGED, screen.verificationCode));
        assertEquals(List.of(VerificationEvent.ALLOW_CONFIRM, false, VerificationEvent.ALLOW_CONFIRM, true), sent);
        screen.handleAction(new VerificationAction(VerificationActionType.CONFIRM_CODE, screen.verificationCode));
        assertTrue(screen.codeVerified);
        assertTrue(screen.destroyed);
    }

    @Test
    public void wrongCodeShowsAnErrorAndStaysOpen() {
        VerificationViewModel screen = screen();
        String wrong = screen.verificationCode.equals("1000") ? "1001" : "1000";
        screen.handleAction(new VerificationAction(VerificationActionType.CONFIRM_CODE, wrong));
        assertEquals(VerificationEvent.SHOW_WRONG_VERIFICATION_CODE, sent.get(0));
        assertFalse(screen.codeVerified);
        assertFalse(screen.destroyed);
    }
}
