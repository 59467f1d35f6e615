package app.driver.ui;

import android.view.View;

import app.form.DetailItemView;
import app.form.RowData;
import app.list.UrlCodec;
import app.screens.RecaptchaHandle;

/** The holder of a detail row: title, subtitle and footer texts and the data the row shows. */
public final class DetailViewHolder extends UrlCodec implements DetailItemView {
    public final RecaptchaHandle titleText;
    public final RecaptchaHandle subtitleText;
    public final RecaptchaHandle footerText;
    public final RowData dataState = new RowData();

    public DetailViewHolder(View itemView, RecaptchaHandle titleText, RecaptchaHandle subtitleText, RecaptchaHandle footerText) {
        super(itemView);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
