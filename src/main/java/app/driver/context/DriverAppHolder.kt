/*
 * Keeps one DriverApp, exposed as two plain Java fields holding the same object.
 */
package app.driver.context

import com.lanviren.taxi.driver.DriverApp

class DriverAppHolder(context : DriverApp) {
    @JvmField
    val driverApp: DriverApp = context
    @JvmField
    val driverAppRef: DriverApp = context
}
