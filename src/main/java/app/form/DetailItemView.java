package app.form;

/** The view of a detail row (app.driver.ui.DetailViewHolder). */
public interface DetailItemView {
}
