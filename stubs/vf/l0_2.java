// Stand-in for gRPC's InternalSubchannel (io.grpc.internal, shrunk to vf.l0_2): the transports to one
// address, as their listeners (app.location.ImageReaderProxy as a transport listener) report them. Only
// the members the listener uses. gRPC is not linked into this build.
package vf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class l0_2 {
    /** The registry the transports' sockets are tracked in. */
    public final uf.InternalChannelz g;
    /** The channel logger. */
    public final uf.e_2 i;
    /** The transport filters, told when a transport terminates. */
    public final List<Object> j;
    /** The context all state changes run in. */
    public final uf.m0_2 k;

    /** The transports not terminated yet. */
    public final List<U_2> transports = new ArrayList<>();
    /** The transports carrying calls now. */
    public final Set<U_2> inUseTransports = new HashSet<>();
    /** The transport calls go to, or null. */
    public U_2 activeTransport;
    /** The transport being connected, or null. */
    public U_2 pendingTransport;
    /** The subchannel itself was shut down. */
    public boolean shutdown;
    /** Shut down and no transport left. */
    public boolean terminated;

    public l0_2(uf.InternalChannelz channelz, uf.e_2 channelLogger, List<Object> transportFilters,
            uf.m0_2 syncContext) {
        this.g = channelz;
        this.i = channelLogger;
        this.j = transportFilters;
        this.k = syncContext;
    }

    /** A status in short: its code, then its description in brackets and its cause in square brackets. */
    public static String i(uf.i0_2 status) {
        StringBuilder builder = new StringBuilder(status.a);
        if (status.b != null) {
            builder.append("(").append(status.b).append(")");
        }
        if (status.c != null) {
            builder.append("[").append(status.c).append("]");
        }
        return builder.toString();
    }

    /** Records whether the transport carries calls (handleTransportInUseState). */
    public void onTransportInUse(U_2 transport, boolean inUse) {
        if (inUse) {
            inUseTransports.add(transport);
        } else {
            inUseTransports.remove(transport);
        }
    }

    /** A transport shut down: it no longer takes calls, so it is neither the active nor the pending one. */
    public void onTransportShutdown(U_2 transport, uf.i0_2 status) {
        if (shutdown) {
            return;
        }
        if (activeTransport == transport) {
            activeTransport = null;
        } else if (pendingTransport == transport) {
            pendingTransport = null;
        }
    }

    /** A transport terminated: it is dropped; a shut-down subchannel terminates with its last transport. */
    public void onTransportTerminated(U_2 transport) {
        transports.remove(transport);
        inUseTransports.remove(transport);
        if (shutdown && transports.isEmpty() && !terminated) {
            terminated = true;
            i.j("Terminated", 1);
        }
    }
}
