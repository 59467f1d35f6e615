/*
 * Colors a TextView by TextStyle, using the theme resolved for the view's own context, so each
 * style follows the current theme rather than a fixed color.
 */
package app.driver.ui

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.presentation.TextStyle
import app.theme.Themes
import app.widget.TextStyleWidget

/**
 * Sets the text color from the theme that matches the given style.
 */
class StyledTextColorView(activity: Activity, id: Int) : TextStyleWidget(activity, id) {

    override fun applyStyle(style: TextStyle) {
        val textView = view as TextView
        val resolver = Themes.resolver
        // The when is used as an expression with no else branch, so it must cover every TextStyle.
        // A new constant would need its own arm here or this code stops compiling.
        textView.setTextColor(
            when (style) {
                TextStyle.NORMAL -> {
                    val context: Context = (view as TextView).context
                    // NORMAL uses shade 5 of the theme's text palette.
                    resolver.forContext(context).text.shade(
                        5,
                    )
                }

                TextStyle.WARNING -> {
                    val context: Context = (view as TextView).context
                    resolver.forContext(context).warning.color
                }

                TextStyle.ERROR -> {
                    val context: Context = (view as TextView).context
                    resolver.forContext(context).error.color
                }
            },
        )
    }
}
