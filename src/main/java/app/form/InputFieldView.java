package app.form;

/** The view of an input row (app.driver.ui.InputRowViewHolder): label and input field. */
public interface InputFieldView {
}
