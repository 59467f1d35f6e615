package app.options;

/** The view of an option row (app.driver.ui.OptionViewHolder). */
public interface OptionItemView {
}
