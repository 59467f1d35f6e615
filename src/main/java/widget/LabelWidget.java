package widget;

/** A label of a screen: a text that is shown or hidden. */
public interface LabelWidget {

    void setText(CharSequence text);

    void setVisible(boolean visible);
}
