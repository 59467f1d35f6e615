package app.numberformat;

import java.text.NumberFormat;

/** One built number format, kept so it is made once and reused. */
public final class FormatHolder {
    public final NumberFormat format;

    public FormatHolder(NumberFormat format) {
        this.format = format;
    }
}
