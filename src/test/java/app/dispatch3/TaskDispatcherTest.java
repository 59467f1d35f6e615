package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.logging.Logger;
import app.ui.command.ActionEvent;
import app.ui.command.OrderCommand;
import domain.PayoutEntry;
import domain.PayoutStatus;
import errors.ErrorReporter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payouts.PayoutFilter;
import presenters.CancellationPresenter;

/** A4.24: a cancellation error is reported and sends NOTIFY_CANCELLATION_ERROR; the payout filter keeps final payouts by id. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    @Test
    public void cancellationErrorNotifiesScreen() {
        List<Object> events = new ArrayList<>();
        CancellationPresenter presenter = new CancellationPresenter(new ErrorReporter(Logger.forClass(TaskDispatcherTest.class)), events::add);

        new TaskDispatcher(presenter, 2).accept(new IllegalStateException("cancel failed"));

        assertEquals(OrderCommand.NOTIFY_CANCELLATION_ERROR, ((ActionEvent) events.get(0)).action);
    }

    @Test
    public void payoutFilterKeepsOnlyFinalPayoutWithId() {
        TaskDispatcher filter = new TaskDispatcher(new PayoutFilter("42"), 0);
        assertTrue(filter.test(new PayoutEntry(new PayoutEntry.Payout(42L, PayoutStatus.PAID))));
        assertFalse(filter.test(new PayoutEntry(new PayoutEntry.Payout(42L, PayoutStatus.PENDING))));
        assertFalse(filter.test(new PayoutEntry(new PayoutEntry.Payout(7L, PayoutStatus.REJECTED))));
    }
}
