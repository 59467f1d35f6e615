package flow;

import core.AppContext;

/** Runs a flow's steps in its AppContext; currentStep is the step running now. */
public class FlowHost {
    public final AppContext appContext;
    public FlowStep currentStep;

    public FlowHost(AppContext appContext) {
        this.appContext = appContext;
    }
}
