package contactui;

import android.view.View;

/** The amount screen's view (app.orders2.AmountPresenter), as the activity showing it hands its widgets out. */
public interface ContactView {
    View navIcon();

    View subtitle();
}
