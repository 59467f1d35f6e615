package formatting;

/** Turns a text into the form it is shown in. */
public interface TextFormatter {
    String format(String text);
}
