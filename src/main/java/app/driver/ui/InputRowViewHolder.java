package app.driver.ui;

import android.view.View;

import app.form.InputFieldView;
import app.list.UrlCodec;
import app.screens.RecaptchaHandle;
import app.widget.InputView;

/** The holder of an input row: its label and its input field. */
public final class InputRowViewHolder extends UrlCodec implements InputFieldView {
    public final RecaptchaHandle labelText;
    public final InputView input;

    public InputRowViewHolder(View itemView, RecaptchaHandle labelText, InputView input) {
        super(itemView);
        this.labelText = labelText;
        this.input = input;
    }
}
