// Stand-in for Jetpack Compose's ComposeView (androidx.compose.ui.platform; Compose is not served here): a
// view that runs its content once with the composer stand-in (Z.m_2) and shows each text the content
// emitted as a TextView, in order.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ComposeView extends LinearLayout {
    public ComposeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setContent(Function2<Z.m_2, Integer, Unit> content) {
        removeAllViews();
        Z.m_2 composer = new Z.m_2();
        content.invoke(composer, 0);
        for (String text : composer.texts) {
            TextView shown = new TextView(getContext());
            shown.setText(text);
            addView(shown);
        }
    }
}
