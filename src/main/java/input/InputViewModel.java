package input;

/** A text input of a form: textField holds its text. */
public class InputViewModel {
    public final TextField textField = new TextField();

    /** The text of the field; setValue replaces it. */
    public static final class TextField {
        public String value;

        public void setValue(String value) {
            this.value = value;
        }
    }
}
