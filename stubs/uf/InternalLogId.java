// Stand-in for gRPC's InternalLogId (io.grpc): the id a transport or channel is logged and tracked under.
// gRPC is not linked into this build.
package uf;

import java.util.concurrent.atomic.AtomicLong;

public final class InternalLogId {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    public final String type;
    /** The id, unique in the process. */
    public final long c;

    public InternalLogId(String type) {
        this.type = type;
        this.c = NEXT_ID.incrementAndGet();
    }

    @Override
    public String toString() {
        return type + "<" + c + ">";
    }
}
