package tasks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A3.11: task runners run the callback (mode 0) or reapply the owner's state. */
public class ActionRunnerTest {
    static final class Recorder extends ActionTask {
        final List<Object> applied = new ArrayList<>();

        @Override
        public void applyState(Object state) {
            applied.add(state);
        }
    }

    @Test
    public void modeZeroRunsCallbackOtherModesReapplyState() {
        Recorder task = new Recorder();
        int[] runs = {0};
        task.callback = () -> runs[0]++;
        task.state = "shown";

        new ActionRunner(task, 0).run();
        new CallbackRunner(task, 0).run();
        assertEquals(2, runs[0]);
        assertEquals(0, task.applied.size());

        new ActionRunner(task, 27).run();
        new CallbackRunner(task, 1).run();
        assertEquals(List.of("shown", "shown"), task.applied);
    }
}
