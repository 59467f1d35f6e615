package app.form;

import app.util.KeyedValue;

/**
 * A detail row: title, subtitle and footer texts, and the data the row stands for (handed on when
 * the row is used; may be null).
 */
public final class DetailItem {
    public final String title;
    public final String subtitle;
    public final String footer;
    public final KeyedValue data;

    public DetailItem(String title, String subtitle, String footer, KeyedValue data) {
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.data = data;
    }
}
