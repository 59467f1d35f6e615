package M9;

/** Text checks. */
public final class a_2 {
    private a_2() {
    }

    /** Null or without characters. */
    public static boolean p(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The value as the JSON text a message is stored in (transport.MessageCodec.encode: its public fields, a message's id). */
    public static String B(Object value) {
        return transport.MessageCodec.encode(value);
    }

    /** Whether both lists hold the same items in the same order, item by item under the test (null lists only equal each other). */
    public static boolean d(java.util.List<?> first, java.util.List<?> second, o_2 same) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!same.a(first.get(i), second.get(i))) {
                return false;
            }
        }
        return true;
    }
}
