package util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.List;

/** Small helpers for the protocol's model objects. */
public final class ModelUtils {
    private ModelUtils() {
    }

    /** Whether the text is null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The object in Java serialization form, as a request payload carries it. */
    public static byte[] serialize(Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return bytes.toByteArray();
    }

    /** The list, or an empty one for null. */
    public static List<?> nullSafe(List<?> list) {
        return list != null ? list : Collections.emptyList();
    }

    /** Whether the list holds an element equal to value; a null list holds nothing. */
    public static boolean contains(List<?> list, Object value) {
        return list != null && list.contains(value);
    }
}
