package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TimeZone;
import java.util.function.Function;

/** Small helpers of the lists and times of the screens. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The device time zone's offset from UTC now, in milliseconds. */
    public static long offsetMillis() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** The items mapped one by one, in order. */
    public static ArrayList mapList(Collection items, Function mapper) {
        ArrayList mapped = new ArrayList(items.size());
        for (Object item : items) {
            mapped.add(mapper.apply(item));
        }
        return mapped;
    }
}
