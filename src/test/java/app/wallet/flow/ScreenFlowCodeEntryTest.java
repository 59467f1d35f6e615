package app.wallet.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.screen.ViewHost;
import app.wallet.event.CodeEvent;
import app.wallet.event.CodeEventKind;
import com.lanviren.taxi.driver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A8.6: the wallet code entry shows its title with submit disabled, and an invalid code shows the error on the focused input. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFlowCodeEntryTest {
    @Test
    public void titleThenInvalidCodeError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);   // the code page's views (no layout of it in the first commit)
        View[] views = {new TextView(activity), new EditText(activity), new TextView(activity), new Button(activity)};
        int[] ids = {R.id.wallet_code_title, R.id.wallet_code_input, R.id.wallet_code_error, R.id.wallet_code_submit};
        for (int i = 0; i < ids.length; i++) {
            views[i].setId(ids[i]);
            page.addView(views[i]);
        }
        activity.setContentView(page);
        TextView error = (TextView) views[2];
        error.setVisibility(View.GONE);
        ScreenFlow flow = new ScreenFlow(new ViewHost(activity), 0);

        flow.reduce(new CodeEvent(CodeEventKind.SET_TITLE, "Enter the SMS code"));
        assertEquals("Enter the SMS code", ((TextView) views[0]).getText().toString());
        assertFalse(views[3].isEnabled());
        assertEquals(View.GONE, error.getVisibility());

        flow.reduce(new CodeEvent(CodeEventKind.SHOW_INVALID_CODE, null));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.account_invalid_code), error.getText().toString());
        assertTrue(views[1].hasFocus());
    }
}
