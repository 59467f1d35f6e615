package tones;

import com.lanviren.taxi.driver.R;

/** The colour a label's text is shown in: normal, an error (red) or a success (green). */
public enum TextTone {
    NORMAL(R.color.text_primary),
    ERROR(R.color.text_error),
    SUCCESS(R.color.text_success);

    /** The colour resource of the tone. */
    public final int colorRes;

    TextTone(int colorRes) {
        this.colorRes = colorRes;
    }
}
