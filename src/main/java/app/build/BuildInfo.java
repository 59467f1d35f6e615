package app.build;

import java.util.HashSet;

/**
 * What a protocol build registers (app.protocol.ProtocolRegistry): its base message types, its
 * message types, and its converters by numeric id. All three start empty.
 */
public abstract class BuildInfo {
    public final HashSet<Class<?>> baseTypes = new HashSet<>();
    public final HashSet<Class<?>> messageTypes = new HashSet<>();
    public final UrlManager converters = new UrlManager();
}
