// Stand-in for a gRPC task (io.grpc.internal, shrunk to vf.j0_2), chosen by kind. Kind 1: a transport's
// listener (app.location.ImageReaderProxy) reports the transport terminated, run in the subchannel's
// synchronization context.
package vf;

import app.location.ImageReaderProxy;

public final class j0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public j0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ImageReaderProxy listener = (ImageReaderProxy) target;
                ((l0_2) listener.context).onTransportTerminated((U_2) listener.reader);
                return;
            }
            default:
                throw new IllegalStateException("No vf.j0_2 task of kind " + kind);
        }
    }
}
