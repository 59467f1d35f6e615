package compound;

import android.view.View;

import widget.ViewWidget;

/**
 * Binds the header of a list row: the row's view itself, which the row's presenter shows or hides
 * with the header's content.
 */
public class HeaderWidget extends ViewWidget {
    public HeaderWidget(View itemView) {
        super(itemView);
    }
}
