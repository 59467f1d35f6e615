// Stand-in for gRPC's InternalChannelz (io.grpc): the registry of live client sockets (transports) by their
// log id. gRPC is not linked into this build.
package uf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InternalChannelz {
    /** The client sockets by id (InternalLogId.c). */
    public final Map<Long, Object> c = new ConcurrentHashMap<>();
}
