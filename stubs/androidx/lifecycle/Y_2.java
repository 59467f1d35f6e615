// Stand-in for AndroidX Lifecycle's ServiceLifecycleDispatcher.DispatchRunnable
// (androidx.lifecycle:lifecycle-service, shrunk to Y_2): hands one event to a registry, once. R8 merged a
// gRPC task into it (kind 2: a transport listener's in-use change, handed to its subchannel, vf.l0_2).
package androidx.lifecycle;

public final class Y_2 implements Runnable {
    private final y_2 registry;
    private final n_2 event;
    private boolean wasExecuted;
    /** 0: the lifecycle event; 2: the transport's in-use change. */
    private int kind;
    private Object subchannel;
    private Object transport;
    private boolean inUse;

    public Y_2(y_2 registry, n_2 event) {
        this.registry = registry;
        this.event = event;
    }

    public Y_2(int kind, Object subchannel, Object transport, boolean inUse) {
        this.registry = null;
        this.event = null;
        this.kind = kind;
        this.subchannel = subchannel;
        this.transport = transport;
        this.inUse = inUse;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((vf.l0_2) subchannel).onTransportInUse((vf.U_2) transport, inUse);
            return;
        }
        if (!wasExecuted) {
            registry.e(event);
            wasExecuted = true;
        }
    }
}
