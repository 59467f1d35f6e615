package app.driver.ui;

import android.view.View;

import app.list.UrlCodec;
import app.options.OptionItemView;
import app.screens.RecaptchaHandle;

/** The holder of an option row: title and subtitle; the row's view shows the selection. */
public final class OptionViewHolder extends UrlCodec implements OptionItemView {
    public final RecaptchaHandle titleText;
    public final RecaptchaHandle subtitleText;

    public OptionViewHolder(View itemView, RecaptchaHandle titleText, RecaptchaHandle subtitleText) {
        super(itemView);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
