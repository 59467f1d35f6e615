/*
 * Implements a single Consumer whose action is fixed by the integer kind given at construction,
 * with target supplying the object that action works on. accept casts both arg and target to the
 * types its branch expects, so a mismatched pairing fails with a ClassCastException when called,
 * not when built. The branches fall into groups: delivering or dropping callbacks and cached
 * entries, tagging analytics events, updating form and list models, opening URLs or an email
 * composer, and moving to screens with a stack id and a transition. Any kind above 28 reaches the
 * else branch and is treated as a profile-selection step.
 */
package app.ui.callbacks

import adapters.ItemEventAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsProvider
import analytics.SosCallWay
import android.content.Intent
import android.net.Uri
import android.view.View
import cache.PointerEntry
import carrier.OperatorReporter
import com.google.android.gms.internal.measurement.l0_2
import com.lanviren.taxi.android.presentation.auth.AuthActivity
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity
import com.lanviren.taxi.android.presentation.view.NotificationDetailsActivity
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.driver.R
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.SelectItemActivity
import app.contact.GetInTouchView
import app.ui.contract.ButtonEvent
import core.CallLogger
import core.DocumentsState
import core.ScreenPresenter
import app.driver.credit.CreditInfoFlow
import app.driver.credit.CreditInfoView
import drivernav.DriverNavigator
import events.ResultCallback
import fields.FieldEvent
import fields.FieldEventType
import forms.AddressFieldModel
import forms.DocumentsView
import app.orders2.IdentityCodePresenter
import input.InputViewModel
import input.TextLimitModel
import integration.CustomIntegrationView
import items.ItemEvent
import lease.Lease
import lease.LeaseHolder
import integration.IntegrationLink
import links.NotificationLink
import listeners.EventCallback
import listing.ItemListModel
import logging.LogLevel
import mail.EmailDraft
import model.Amount as Balance
import app.model.StateData
import model.StatusUpdate
import app.ui2.NavigationController
import app.ui2.StateCallback
import app.ui2.TransitionType
import network.CarrierState
import driver.onboarding.DriverOnboardingStep
import driver.onboarding.DriverRegistrationController
import driver.onboarding.ProfileStep
import server.Pointer
import presenter.RecyclerPresenter
import app.wiring.CrashKeyReporter
import navigation.ActivityNavigator
import signin.AuthStep
import signin.IdentityStep
import signin.SignInStatusStep
import state.StateHolder
import strings.StringUtils
import text.ListText
import firebasetracking.FirebaseTracker
import util.ActivityUtils
import verification.VerificationError
import app.map.overlay.MapFragment
import java.util.function.Consumer
import app.events.TimingStore

/** Dispatches the accepted value to one of several handlers selected by [kind]. */
class RoutedConsumer(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Consumer<Any?> {

    /**
     * Only one branch runs per call, and since kind never changes, an instance repeats the same
     * action each time it is invoked.
     */
    override fun accept(arg: Any?) {
        when (kind) {
            0 -> {
                // The callback is removed from the presenter's pending set before the last value
                // is delivered, so it is no longer held as pending; when lastValue is null it is
                // only unregistered and receives nothing.
                val callback = arg as PendingCallback
                val presenter = target as RecyclerPresenter
                @Suppress("UNCHECKED_CAST")
                (presenter.pendingCallbacks as LinkedHashSet<EventCallback>).remove(callback)
                presenter.lastValue?.let { callback.deliver(it) }
            }
            1 -> {
                arg as StatusUpdate
                target as TimingStore
            }
            2 -> {
                @Suppress("UNUSED_VARIABLE")
                val view = arg as View
                val mapFragment = target as MapFragment
                // Emits only when the fragment currently has a binding; the clicked view itself is
                // not used.
                mapFragment.binding?.let {
                    (it.presenter as RecyclerPresenter).actions.emit(ResultCallback)
                }
            }
            3 -> {
                // Forwards the event unchanged; when the adapter has no listener the event is
                // dropped.
                val wrapper = arg as ItemEvent
                (target as ItemEventAdapter).listener?.accept(wrapper)
            }
            4 -> {
                val spanText = arg as CreditInfoView
                // The balance is shown only once the flow holds a pending balance; otherwise the
                // view is left as it is.
                val flow = target as CreditInfoFlow
                (flow.pendingBalance as Balance?)?.let { flow.showBalance(spanText, it) }
            }
            5 -> (arg as Lease).attach(target as LeaseHolder)
            // Pushes the holder's current state to the callback at once, without waiting for a
            // change.
            6 -> (arg as StateCallback).onUpdate((target as StateHolder).state)
            // Kinds 7 to 9 each add the target to the event under a fixed key: backend_error,
            // sos_call_way or verification_error_local.
            7 -> (arg as AnalyticsEvent).put(target as StateData, "backend_error")
            8 -> (arg as AnalyticsEvent).put(target as SosCallWay, "sos_call_way")
            9 -> (arg as AnalyticsEvent).put(target as VerificationError, "verification_error_local")
            10 -> {
                val orderId = arg as String
                val apiCall = target as TextLimitModel
                val truncated = orderId.substring(0, 300)
                (apiCall.parent as InputViewModel).textField.setValue(truncated)
            }
            11 -> {
                val hasFocus = arg as Boolean?
                val dropoffField = target as AddressFieldModel
                // Only an explicit false, meaning focus was lost, emits FOCUS_CHANGED; null or
                // true is ignored.
                if (hasFocus != null && !hasFocus) {
                    dropoffField.events.emit(FieldEvent(FieldEventType.FOCUS_CHANGED, null))
                }
            }
            12 -> {
                val optionsController = arg as DocumentsView
                // The view must be a DocumentsActivity and the button payload a DocumentsState,
                // otherwise the casts throw.
                val option = target as ButtonEvent
                (optionsController as DocumentsActivity).showDocuments(option.payload as DocumentsState)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as MutableList<Any?>
                val driverFlow = target as ItemListModel
                // The list is stored first and the two extra items are then appended to that same
                // list, so items ends with them; for example three fetched entries give five.
                // itemsReady records that data is present, and render runs only when the model is
                // bound.
                driverFlow.items = list
                list.add(ItemListModel.FIRST_EXTRA_ITEM)
                list.add(ItemListModel.SECOND_EXTRA_ITEM)
                driverFlow.itemsReady = true
                if (driverFlow.isBound()) driverFlow.render()
            }
            14 -> {
                val integrationView = arg as CustomIntegrationView
                // The link's url must be a non-null String, and the view must be the integration
                // activity that opens it.
                val url = (target as IntegrationLink).url as String
                ActivityUtils.openUrl(integrationView as CustomIntegrationActivity, url)
            }
            15 -> {
                val contactView = arg as GetInTouchView
                val atNow = target as EmailDraft
                val link = atNow.address
                val activity = contactView as GetInTouchActivity
                // A SENDTO intent with a mailto: URI is answered by mail apps; the address goes in
                // as a one-element array because EXTRA_EMAIL takes an array, and the
                // error_no_email_app string resource is passed to ActivityUtils.startActivity.
                val intent = Intent("android.intent.action.SENDTO")
                intent.data = Uri.parse("mailto:")
                intent.putExtra("android.intent.extra.EMAIL", arrayOf(link))
                intent.putExtra("android.intent.extra.SUBJECT", atNow.subject)
                intent.putExtra("android.intent.extra.TEXT", atNow.body)
                ActivityUtils.startActivity(activity, intent, R.string.error_no_email_app)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val links = arg as List<Any?>
                // Joins the list into text through ListText and stores the result as the operator
                // name.
                target as CarrierState
                (target as CarrierState).operatorName = ListText.toText(links)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val list2 = arg as List<Any?>
                target as OperatorReporter
                val operatorCode = ListText.toText(list2)
                // Null or blank text is skipped: trimming drops every char up to and including
                // space, so a value of only spaces reports nothing.
                if (operatorCode != null && operatorCode.trim { it <= ' ' }.isNotEmpty()) {
                    // Sets the OPERATOR crash key when a crash reporter exists, then, if an
                    // analytics provider and its Firebase analytics instance are both present,
                    // records the value passed through StringUtils.limit with 36 under the name
                    // operator.
                    val crash = (target as OperatorReporter).crashReporter as CrashKeyReporter?
                    crash?.setCustomKey("OPERATOR", operatorCode)
                    val emitter = AnalyticsProvider.get()
                    if (emitter != null) {
                        val sanitized = StringUtils.limit(36, operatorCode)
                        val js = (emitter as FirebaseTracker).firebaseAnalytics
                        if (js != null) {
                            val measurement = js.a
                            measurement.e(l0_2(measurement, null, "operator", sanitized, false, 0))
                        }
                    }
                }
            }
            18 -> {
                val stackId = arg as Int
                val selector = target as IdentityCodePresenter
                // Opens the identity code screen on the given stack id with a right-to-left
                // transition; kind 23 does the same from an IdentityStep.
                selector.screenContext.navigator.navigateTo(IdentityCodeActivity::class.java, stackId, TransitionType.RIGHT_TO_LEFT)
            }
            19 -> {
                // Only hides the loading indicator; the controller argument is cast but not used.
                val nav = arg as NavigationController
                (target as ScreenPresenter).loading.setVisible(false)
            }
            // Removes the pointer key from the map passed as target.
            20 -> {
                @Suppress("UNCHECKED_CAST")
                (target as HashMap<Any?, Any?>).remove(arg as Pointer)
            }
            21 -> {
                val pointer = arg as Pointer
                val cached = target as PointerEntry
                // Stores the entry's value under the pointer in its owner's pointer map, replacing
                // any value already held for that key.
                val map = cached.owner.pointerMap
                @Suppress("UNCHECKED_CAST")
                (map as HashMap<Any?, Any?>).put(pointer, cached.value)
            }
            22 -> {
                val mapSheet = arg as NotificationDetailsView
                val targetUrl = (target as NotificationLink).url as String
                // Opens the notification link's url from the details activity; the url must be a
                // non-null String.
                ActivityUtils.openUrl(mapSheet as NotificationDetailsActivity, targetUrl)
            }
            23 -> {
                val stackId2 = arg as Int
                val selector2 = target as IdentityStep
                selector2.screenContext.navigator.navigateTo(IdentityCodeActivity::class.java, stackId2, TransitionType.RIGHT_TO_LEFT)
            }
            24 -> {
                val stackId3 = arg as Int
                val selector3 = target as AuthStep
                (selector3.navigator() as ActivityNavigator)
                    .navigateTo(AuthActivity::class.java, stackId3, selector3.controller.transition)
            }
            25 -> {
                val stackId4 = arg as Int
                val selector4 = target as DriverOnboardingStep
                // Logs the call with the same stack id and transition before moving to company
                // selection.
                selector4.logCall("showSelectCompanyPage", stackId4, TransitionType.RIGHT_TO_LEFT)
                (selector4.navigator() as DriverNavigator)
                    .navigateTo(SelectItemActivity::class.java, stackId4, TransitionType.RIGHT_TO_LEFT)
            }
            26 -> {
                val stackId5 = arg as Int
                val selector5 = target as DriverOnboardingStep
                val registrationController = selector5.controller
                // Records in preferences, as the string true, that the demo mode step was shown,
                // before logging and navigating.
                registrationController.environment.preferences.put("DEMO_MODE_STEP_WAS_SHOWN", true.toString())
                selector5.logCall("showSignInStatusPage", stackId5, registrationController.transition)
                (selector5.navigator() as ActivityNavigator)
                    .navigateTo(SignInStatusActivity::class.java, stackId5, registrationController.transition)
            }
            27 -> {
                val stackId6 = arg as Int
                val selector6 = target as SignInStatusStep
                // Marks the step as shown and stamps the time before navigating, with a trace line
                // built by CallLogger.
                selector6.shownAt = System.currentTimeMillis()
                selector6.shown = true
                val message = CallLogger.format("View", "showSignInStatusPage", stackId6, TransitionType.RIGHT_TO_LEFT)
                selector6.callLogger.logger.log(LogLevel.TRACE, null, message)
                (selector6.navigator() as ActivityNavigator)
                    .navigateTo(SignInStatusActivity::class.java, stackId6, TransitionType.RIGHT_TO_LEFT)
            }
            28 -> {
                val stackId7 = arg as Int
                val selector7 = target as DriverRegistrationController
                // A blocked controller uses the system default transition, otherwise right to
                // left; for example isBlocked true opens the main screen with DEFAULT_SYSTEM, and
                // the same transition is logged and used.
                val transition = if (selector7.isBlocked) TransitionType.DEFAULT_SYSTEM else TransitionType.RIGHT_TO_LEFT
                val message = CallLogger.format("ChildManager", "showMainPage", stackId7, transition)
                selector7.logger.log(LogLevel.TRACE, null, message)
                selector7.environment.navigator.navigateTo(DriverMainActivity::class.java, stackId7, transition)
            }
            else -> {
                val stackId8 = arg as Int
                val selector8 = target as ProfileStep
                // Flags profile selection as shown, then logs and opens the selection screen with
                // the controller's transition.
                selector8.profileSelectionShown = true
                selector8.logCall("showSelectProfilePage", stackId8, selector8.controller.transition)
                (selector8.navigator() as DriverNavigator)
                    .navigateTo(SelectItemActivity::class.java, stackId8, selector8.controller.transition)
            }
        }
    }
}
