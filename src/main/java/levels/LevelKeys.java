package levels;

import java.util.function.ToIntFunction;

/** The sort keys of level numbers (Integers) for the lowest (0) and highest (1) level. */
public final class LevelKeys implements ToIntFunction<Object> {
    public final int kind;

    public LevelKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object number) {
        return (Integer) number;
    }
}
