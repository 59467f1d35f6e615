package input;

/** A text field of an edit form: its hint and its android input type. */
public interface FieldView {
    void setHint(CharSequence hint);

    void setInputType(int type);
}
