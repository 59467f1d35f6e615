package labels;

/**
 * The label drawn over a map marker: the text it shows and the marker text it draws with;
 * invalidate() asks for it to be drawn again.
 */
public class LabelView {
    public Object text;
    public Object marker;
    /** How many times the label was asked to be drawn again. */
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }
}
