// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): configuration options by id; DEFAULT is the empty set.
package camerabase;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class OptionMap implements OptionSet {
    public static final OptionMap DEFAULT = new OptionMap(Collections.emptyMap());

    private final Map<String, Object> options;

    public OptionMap(Map<String, Object> options) {
        this.options = Collections.unmodifiableMap(new TreeMap<>(options));
    }

    @Override
    public Object retrieveOption(String id, Object valueIfMissing) {
        return options.containsKey(id) ? options.get(id) : valueIfMissing;
    }
}
