package app.loading;

import app.dispatch3.DriverNavigatorHost;
import app.ui2.TransitionType;

import com.lanviren.taxi.android.presentation.view.ImagePreviewActivity;

import java.util.function.Consumer;

import navigation.ActivityNavigator;

/**
 * Opens the activity of a screen a BaseContext loads, given the screen's controller id. Kind 3:
 * the image preview (ImagePresenter, SHOW_IMAGE), sliding in from the bottom.
 */
public final class Operation implements Consumer<Object> {
    public final BaseContext context;
    public final int kind;

    public Operation(BaseContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void accept(Object controllerId) {
        int code = (Integer) controllerId;
        switch (kind) {
            case 3:
                ((ActivityNavigator) ((DriverNavigatorHost) context.host)).navigateTo(
                    ImagePreviewActivity.class, code, TransitionType.FROM_BOTTOM);
                break;
            default:
                throw new IllegalStateException("Operation kind " + kind + " opens no activity");
        }
    }
}
