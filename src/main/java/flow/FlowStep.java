package flow;

import core.AppContext;

import model.FlowArgs;

/** One step of a flow, built with its host, the host's AppContext and its arguments. */
public class FlowStep {
    public final FlowHost host;
    public final AppContext appContext;
    public final FlowArgs args;

    public FlowStep(FlowHost host, AppContext appContext, FlowArgs args) {
        this.host = host;
        this.appContext = appContext;
        this.args = args;
    }
}
