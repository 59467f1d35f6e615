/*
 * Reads one value from one kind of source object, chosen by kind. Most branches return the value
 * of a field on a profile deletion, driver payment, emergency, payment change or region list
 * activity. The others give a cipher suite's name, a container's root widget, or an endpoint's
 * description in quotes. Each branch casts the source to its expected type, so a mismatched source
 * throws ClassCastException. Any kind outside 0 to 28 reads the region list.
 */
package app.presentation

import app.cipher.CipherKind as CipherSuite
import server.Pointer as Endpoint
import text.Quoting as Strings
import com.lanviren.core.client.widget.SimpleEditWidget
import com.lanviren.core.client.widget.WidgetContainer
import com.lanviren.taxi.android.presentation.EmergencyActivity
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity
import com.lanviren.taxi.android.presentation.view.BrateTixActivity
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity
import java.util.function.Function

/**
 * kind is fixed per instance, so one getter always reads the same field and can be passed wherever
 * a Function is expected.
 */
class ViewFieldGetter(val kind: Int) : Function<Any, Any?> {
    override fun apply(source: Any): Any?
    {
        when (kind) {
            0 -> return (source as CipherSuite).suiteName
            1 -> return (source as ProfileDeletionActivity).titleText.value
            2 -> return (source as ProfileDeletionActivity).confirmCheck.value
            3 -> return (source as ProfileDeletionActivity).descriptionText.value
            4 -> return (source as ProfileDeletionActivity).deleteButton.value
            5 -> return (source as DriverPaymentActivity).logoImage.value
            6 -> return (source as DriverPaymentActivity).amountText.value
            7 -> return (source as DriverPaymentActivity).cardButton.value
            8 -> return (source as DriverPaymentActivity).cashButton.value
            9 -> return (source as DriverPaymentActivity).walletButton.value
            10 -> return (source as DriverPaymentActivity).balanceText.value
            11 -> return (source as DriverPaymentActivity).statusToggle.value
            12 -> return (source as DriverPaymentActivity).titleText.value
            13 -> return (source as DriverPaymentActivity).subtitleText.value
            14 -> return (source as DriverPaymentActivity).changeButton.value
            15 -> return (source as DriverPaymentActivity).payButton.value
            16 -> return (source as DriverPaymentActivity).paymentVisibility.value
            17 -> return (source as DriverPaymentActivity).amountInput.value
            // Calls a method on the container instead of reading a value field like the activity
            // branches do.
            18 -> return (source as WidgetContainer).getRootWidget()
            19 -> return (source as EmergencyActivity).callButton.value
            20 -> return (source as EmergencyActivity).typeSelect.value
            21 -> return (source as EmergencyActivity).messageText.value
            // Only this branch adds a cast to SimpleEditWidget<Int>; the type argument is not
            // checked at runtime, so only the widget class is verified.
            22 -> return (source as EmergencyActivity).countInput.value as SimpleEditWidget<Int>
            23 -> return (source as EmergencyActivity).sendButton.value
            24 -> return (source as DriverPaymentChangeActivity).titleText.value
            25 -> return (source as DriverPaymentChangeActivity).descriptionText.value
            26 -> return (source as DriverPaymentChangeActivity).optionChoice.value
            27 -> return (source as DriverPaymentChangeActivity).saveButton.value
            // Wraps the description in double quotes, so a description of abc becomes "abc" with
            // the quotes included.
            28 -> return Strings.concat("\"", (source as Endpoint).describe(), "\"")
            else -> return (source as BrateTixActivity).regionList.value
        }
    }
}
