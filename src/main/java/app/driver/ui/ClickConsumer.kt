/*
 * Runs one action per kind code on a target passed in as Any, casting the target to the type that
 * kind expects, so a kind paired with the wrong target type throws ClassCastException. The actions
 * are: toggle clicks, opening the system date settings, setting a phone code, binding an entry,
 * refreshing lists, opening registration pages, recording selections, forwarding a pair and
 * removing an id. Every kind outside 0–13 falls through to the id removal. StatusToggleView builds
 * kind 0 for clicks on its icon.
 */
package app.driver.ui

import android.content.Intent
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.driver.view.DriverRegistrationCompletedActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import data.Entry
import driverscreens.DriverScreen
import events.FormEvent
import forms.PhoneForm
import holders.EntryHolder
import inputs.TextSelector
import inputs.ValueSelector
import java.util.Optional
import java.util.function.BiConsumer
import java.util.function.Consumer
import model.Attribute
import phone.PhoneCode
import recycler.ActivityRecyclerWidget
import recycler.RecyclerWidget
import registration.RegistrationPresenter
import registry.IdRegistry
import screenbase.BaseScreen
import screens.Screen
import selectors.ItemSelector
import util.Tuple

/**
 * Consumer that runs one of several actions on [target], chosen by [kind].
 */
class ClickConsumer(private val target: Any, private val kind: Int): Consumer<Any?> {
    /**
     * Kinds 0, 1 and 2 ignore value. Kinds 3 to 9, 13 and the fallback cast value to a non-null
     * type and throw on null. Kinds 10 to 12 accept null.
     */
    override fun accept(value: Any?) {
        val param = target
        // Any kind other than 0–13, negative ones included, removes value as an Int from the
        // target IdRegistry's ids.
        when (kind) {
            0 -> {
                (param as StatusToggleView).onClicked()
            }
            1 -> {
                (param as app.widget.CheckableWidget).onClicked()
            }
            2 -> {
                // This is the action string of the system date settings screen, opened from the
                // time-sync activity.
                val intent = Intent("android.settings.DATE_SETTINGS")
                (param as DriverSyncTimeActivity).startActivity(intent)
            }
            3 -> {
                val phoneCode = value as PhoneCode
                val phoneForm = param as PhoneForm
                // The check is an identity comparison. The same instance does nothing, while a
                // different instance, even an equal one, is stored and dispatched as
                // SET_PHONE_CODE.
                if (phoneForm.phoneCode !== phoneCode) {
                    phoneForm.phoneCode = phoneCode
                    phoneForm.dispatch(
                        FormEvent.SET_PHONE_CODE,
                        phoneCode
                    )
                }
            }
            4 -> {
                val entry = value as Entry
                (param as EntryHolder).entry = entry
            }
            5 -> {
                val widget = param as RecyclerWidget
                // This only checks that value is an Int; the list is re-rendered from the widget's
                // own data, not from the index.
                value as Int
                widget.update(widget.data)
            }
            6 -> {
                val widget: RecyclerWidget = param as ActivityRecyclerWidget
                // Same as kind 5, but the target must be an ActivityRecyclerWidget, such as the
                // payment lines list that PaymentScreenFactory builds.
                value as Int
                widget.update(widget.data)
            }
            7 -> {
                val index = value as Int
                val presenter = param as RegistrationPresenter
                val pageContext = presenter.state.pageContext
                // Kinds 7 and 8 log the call before opening the page; kind 9 opens without
                // logging.
                presenter.logCall("showDocumentsPage", index, pageContext)
                // The screen must be a Screen and, for this kind, a BaseScreen as well; kinds 8
                // and 9 need a DriverScreen instead.
                val screen = presenter.screen() as Screen
                (screen as BaseScreen).openPage(DocumentsActivity::class.java, index, pageContext)
            }
            8 -> {
                val index = value as Int
                val presenter = param as RegistrationPresenter
                val pageContext = presenter.state.pageContext
                presenter.logCall("showRegistrationCompletePage", index, pageContext)
                val screen = presenter.screen() as Screen
                (screen as DriverScreen).openPage(
                    DriverRegistrationCompletedActivity::class.java,
                    index,
                    pageContext
                )
            }
            9 -> {
                val index = value as Int
                val presenter = param as RegistrationPresenter
                val pageContext = presenter.state.pageContext
                val screen = presenter.screen() as Screen
                (screen as DriverScreen).openPage(
                    DriverVehicleInfoActivity::class.java,
                    index,
                    pageContext
                )
            }
            10 -> {
                val selector = param as ItemSelector
                // The raw value goes to selections first, then to selected wrapped in Optional, so
                // a null value becomes an empty Optional.
                selector.selections.accept(value)
                selector.selected.update(Optional.ofNullable(value))
            }
            11 -> {
                val text = value as String?
                val selector = param as TextSelector
                selector.selections.accept(text)
                selector.selected.update(Optional.ofNullable(text))
            }
            12 -> {
                val selector = param as ValueSelector
                selector.selections.accept(value)
                selector.selected.update(Optional.ofNullable(value))
            }
            13 -> {
                // Either tuple element may be null; both are passed in order to the target
                // BiConsumer.
                val tuple = value as Tuple
                val first = tuple.first as String?
                val second = tuple.second as Attribute?
                @Suppress("UNCHECKED_CAST")
                (param as BiConsumer<String?, Attribute?>).accept(first, second)
            }
            else -> {
                (param as IdRegistry).ids.remove(value as Int)
            }
        }
    }
}
