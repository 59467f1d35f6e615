package app.protocol;

import app.build.BuildInfo;

/** The driver protocol's registry (app.factory.ComponentProvider fills it): message types and converters, for one protocol version. */
public final class ProtocolRegistry extends BuildInfo {
    public final int version;

    public ProtocolRegistry(int version) {
        this.version = version;
    }
}
