// Stand-in for a gRPC task (io.grpc.internal, shrunk to vf.B_2), chosen by kind. Kind 16: a transport's
// listener (app.location.ImageReaderProxy) reports the transport shut down with the status, run in the
// subchannel's synchronization context.
package vf;

import app.location.ImageReaderProxy;

public final class B_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public B_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16: {
                ImageReaderProxy listener = (ImageReaderProxy) first;
                ((l0_2) listener.context).onTransportShutdown((U_2) listener.reader, (uf.i0_2) second);
                return;
            }
            default:
                throw new IllegalStateException("No vf.B_2 task of kind " + kind);
        }
    }
}
