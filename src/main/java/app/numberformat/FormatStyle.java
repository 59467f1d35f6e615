package app.numberformat;

/** The kind of number format built by formatting.NumberFormats: plain decimal or percent. */
public enum FormatStyle {
    DECIMAL,
    PERCENT
}
