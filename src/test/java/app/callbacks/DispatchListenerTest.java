package app.callbacks;

import static org.junit.Assert.assertEquals;

import analytics.AnalyticsProvider;
import firebasetracking.FirebaseTracker;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import update.UpdateState;

/** A4.32: an in-app update's click, start (accepted or not), cancel and failure become Update_* analytics events. */
@RunWith(RobolectricTestRunner.class)
public class DispatchListenerTest {
    @Test
    public void updateStepsAreLoggedAsAnalyticsEvents() {
        List<String> recorded = ((FirebaseTracker) AnalyticsProvider.get()).firebaseAnalytics.a.recorded;
        int before = recorded.size();

        new DispatchListener(1).accept("click");
        new DispatchListener(2).accept(UpdateState.IN_PROGRESS);
        new DispatchListener(2).accept(UpdateState.CANCELED);
        new DispatchListener(2).accept(UpdateState.FAILED);
        new DispatchListener(0).accept(new RuntimeException("install failed"));

        assertEquals(List.of(
                "event=Update_Click{}",
                "event=Update_Start{accepted=true}",
                "event=Update_Cancel{}",
                "event=Update_Start{accepted=false}",
                "event=Update_Fail{success=false}"), new ArrayList<>(recorded.subList(before, recorded.size())));
    }
}
