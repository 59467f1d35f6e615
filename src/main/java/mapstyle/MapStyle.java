package mapstyle;

import java.util.Map;
import java.util.Objects;

/** How a map item is drawn: a named style with its parameters (a heat map polygon's level ...). */
public final class MapStyle {
    public final String name;
    public final Map<String, Object> params;

    public MapStyle(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapStyle && Objects.equals(name, ((MapStyle) other).name) && Objects.equals(params, ((MapStyle) other).params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, params);
    }
}
