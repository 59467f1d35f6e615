package sections;

import binding.ButtonBinding;
import binding.IconBinding;
import binding.TextBinding2;

/**
 * The cancel row of the order details screen and its parts: the row itself (also the view
 * model's cancelOrderRow), its title, icon, arrow and subtitle.
 */
public final class CancelSection {
    public final ButtonBinding row;
    public final TextBinding2 title;
    public final IconBinding icon;
    public final IconBinding arrow;
    public final TextBinding2 subtitle;

    public CancelSection(ButtonBinding row, TextBinding2 title, IconBinding icon, IconBinding arrow, TextBinding2 subtitle) {
        this.row = row;
        this.title = title;
        this.icon = icon;
        this.arrow = arrow;
        this.subtitle = subtitle;
    }
}
