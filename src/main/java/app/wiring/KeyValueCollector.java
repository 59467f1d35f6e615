package app.wiring;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Collects stream values into a map. Kind 8: each value is put under the key keyMapper makes of it,
 * with the value valueMapper makes of it (a later value with the same key replaces the earlier).
 */
public final class KeyValueCollector implements BiConsumer<Map, Object> {
    public final int kind;
    public final Function valueMapper;
    public final Function keyMapper;

    public KeyValueCollector(int kind, Function valueMapper, Function keyMapper) {
        this.kind = kind;
        this.valueMapper = valueMapper;
        this.keyMapper = keyMapper;
    }

    @Override
    public void accept(Map map, Object value) throws Throwable {
        switch (kind) {
            case 8:
                map.put(keyMapper.apply(value), valueMapper.apply(value));
                break;
            default:
                throw new IllegalStateException("KeyValueCollector kind " + kind);
        }
    }
}
