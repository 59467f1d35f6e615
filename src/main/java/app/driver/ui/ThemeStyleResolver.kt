/*
 * Maps a ThemeStyle to a driver theme by ordinal: ordinals 0 and 1 get the light Material theme, 2
 * gets Theme_Driver_Material, and any other ordinal throws.
 */
package app.driver.ui

import android.app.Activity
import model.ThemeStyle
import widgets.StyledWidget

class ThemeStyleResolver(activity: Activity, defaultThemeId: Int) : StyledWidget(activity, defaultThemeId) {
    override fun themeFor(style: ThemeStyle): Int {
        return when(style.ordinal) {
            0, 1 -> R.style.Theme_Driver_Material_Light
            2 -> R.style.Theme_Driver_Material
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
