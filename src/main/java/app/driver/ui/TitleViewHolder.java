package app.driver.ui;

import android.view.View;

import app.cells.TitleBinding;
import app.list.UrlCodec;
import app.screens.RecaptchaHandle;

/** The holder of a title row: its title text. */
public final class TitleViewHolder extends UrlCodec implements TitleBinding {
    public final RecaptchaHandle titleText;

    public TitleViewHolder(View itemView, RecaptchaHandle titleText) {
        super(itemView);
        this.titleText = titleText;
    }
}
