package app.numbers;

/** Reads numbers from text without throwing. */
public final class NumberParser {

    private NumberParser() {
    }

    /** The decimal integer the text holds, surrounding blanks ignored; null when it holds none. */
    public static Integer parseInt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
