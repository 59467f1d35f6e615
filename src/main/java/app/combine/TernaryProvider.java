package app.combine;

import app.data.DataLoader;
import app.inject.InstanceProvider;
import app.remote.RemoteClient;
import app.scheduling.Scheduler;
import app.startup.StartupProvider;
import app.tuple.Triple3;
import app.wiring.Binding;

/**
 * Resolves three providers in order, first to third, on each get(). Kinds 1 (a child's session) and
 * 2 (the root's client context) give the three values as one Triple3; kind 3 (a child's argument
 * reader, read as its Scheduler) gives the schedulers of the loader's client, the third value.
 */
public final class TernaryProvider implements StartupProvider, Binding {
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;
    public final int kind;

    public TernaryProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object a = first.get();
        Object b = second.get();
        Object c = third.get();
        if (kind == 3) {
            RemoteClient client = ((DataLoader) c).client;
            return new Scheduler(client.main, client.io);
        }
        return new Triple3(a, b, c);
    }
}
