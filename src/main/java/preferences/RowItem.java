package preferences;

import app.presentation.TextStyle;

/**
 * One row of a settings list: its title, whether its switch is on and can be used, and the text
 * under the title with the tone it is shown in.
 */
public final class RowItem {
    public final String title;
    public final boolean checked;
    public final boolean enabled;
    public final String detail;
    public final TextStyle detailStyle;

    public RowItem(String title, boolean checked, boolean enabled, String detail, TextStyle detailStyle) {
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.detail = detail;
        this.detailStyle = detailStyle;
    }
}
