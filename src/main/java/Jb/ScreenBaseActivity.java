package Jb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.lanviren.taxi.android.presentation.BaseActivity;

/**
 * The base of the screen activities whose content sits below a toolbar (u3.ActivityLauncher's
 * setLayoutWithToolbar): the toolbar's navigation button does what Back does, so a screen that
 * ignores Back ignores it too.
 */
public abstract class ScreenBaseActivity extends BaseActivity {

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Toolbar toolbar = findToolbar(getWindow().getDecorView());
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
