/*
 * Routes each consumed value to one of thirty branches, chosen by the integer kind fixed at
 * construction. Each branch casts target to the receiver type it expects and casts the argument
 * the same way, so a mismatched kind, target or argument fails with a cast exception rather than
 * being ignored. The branches cover page navigation with a logged transition, emissions through
 * onNext, plain field assignments, one-shot subscription chains built on a session's updates, and
 * view click handlers. Kinds 23 and 24 work together: kind 23 builds a new kind-24 consumer around
 * the value it receives and hands it to every action.
 */
package app.task

import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import android.view.View
import app.actions.PaymentPhoneCodeAction
import app.actions.PhoneCodeAction
import app.balance.BalanceScreen
import app.binding.BindingValue
import app.orders2.MultiFunction
import app.core.PaymentScreenCoordinator
import app.dispatch5.DispatchAdapter
import app.dispatch.DispatchHolder
import app.dispatch.DispatchMapper
import app.dispatch6.MtnPaymentScreen
import app.drawer.DrawerBinding
import driver.onboarding.DriverRegistrationController
import app.driver.ui.ActionButtonItem
import app.driver.ui.OnTheWayButtonItem
import app.driver.ui.PrimaryButtonItem
import app.driver.ui.ProgressDialogActivity
import app.driver.ui.SecondaryButtonItem
import orders.CancelTarget
import app.events.LocationHolder
import app.events.OfferReason
import app.events.PointerEvent
import app.filters.FilterFunction
import app.forms.FormState
import app.holders.CommandHolder
import app.holders.ControllerHolder
import app.holders.LinkHolder
import app.host.Host
import app.host.HostModule
import app.model.LocationResolver
import logging.LogLevel
import navigation.ActivityNavigator as Navigator
import app.offers.OfferHost
import app.offers.OfferRelayHolder
import app.offers.PlatformHost
import payment.ConsumerAdapter
import payment.PaymentCodeViewModel
import phone.PhoneCode as PhoneCodeState
import app.runtime.RuntimeHost
import app.scheduling.SubscriptionSet
import app.order.ui.ScreenAction
import app.screen.ScreenCoordinator
import command.Command as ScreenModel
import app.search.SearchPresenter
import app.dispatch3.DriverSessionPresenter
import app.session.SessionRepository
import app.support.EnumCodes
import app.ui2.TransitionType
import app.util.KeyedValue
import app.util.UrlCodec
import app.vehicle.VehicleFormContract
import app.web.Browser
import app.work.SchedulerHandle
import relays.ValueRelay
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.DocumentsActivity
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.android.presentation.view.UserInfoActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import java.util.function.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** Handles a consumed value in the way selected by [kind], with [target] as the receiver. */
class ActionConsumer(val target: Any,
                     val kind: Int) : Consumer<Any?> {
    override fun accept(arg0: Any?) {
        // Every branch ends in return, so exactly one branch runs per call. Any kind outside 0 to
        // 28, including negative ones, falls to the final branch, which treats target as an
        // ActionButtonItem.
        when (kind) {
            0 -> {
                val page = arg0 as Int
                (target as SignInPresenter).run {
                    // The transition comes from the application state at call time. The call is
                    // traced before navigating, so the log entry is written even if navigation
                    // then fails.
                    val transition = appState.pageTransition
                    trace("showSignInStatusPage", page, transition)
                    (navigator() as Navigator).navigateTo(SignInStatusActivity::class.java, page, transition)
                }
                return
            }

            1 -> {
                val page = arg0 as Int
                (target as UserInfoPresenter).run {
                    val state = appState
                    // The string "false" is written only when demo mode is off. In demo mode the
                    // preference is left untouched before the page opens.
                    if (!state.demoModeActive) {
                        state.components.preferences.putString("DEMO_MODE_STEP_WAS_SHOWN", false.toString())
                    }
                    val transition = state.pageTransition
                    trace("showUserInfoPage", page, transition)
                    (navigator() as Navigator).navigateTo(UserInfoActivity::class.java, page, transition)
                }
                return
            }

            2 -> {
                val page = arg0 as Int
                (target as RegistrationPresenter).run {
                    // This does the same as kind 0 but is reached from a RegistrationPresenter. It
                    // traces under the same call name and opens the same activity.
                    val transition = appState.pageTransition
                    trace("showSignInStatusPage", page, transition)
                    (navigator() as Navigator).navigateTo(SignInStatusActivity::class.java, page, transition)
                }
                return
            }

            3 -> {
                val time = arg0 as Long
                val interactor = (target as Host).interactor
                val client = (interactor.module as HostModule).client
                val factory = interactor.factory
                // The raw time is first converted by the factory's converter, then wrapped into a
                // request and sent through the client of the interactor's module. The HostModule
                // cast fails if the module is of another type.
                client.send(factory.requests().create(factory.converter().convert(time)))
                return
            }

            4 -> {
                val value = arg0 as BindingValue
                val relay = (target as DocumentsActivity).relay.value as ValueRelay
                val listener = relay.listener
                // Without a listener the value is kept until one is attached.
                if (listener != null) {
                    listener.accept(value)
                    // Clearing pending after direct delivery means the relay never keeps a value
                    // its listener has already received.
                    relay.pending = null
                } else {
                    relay.pending = value
                }
                return
            }

            5 -> {
                val set = target as SubscriptionSet
                val task = arg0 as SchedulerHandle
                synchronized(set) {
                    // Under the set's lock, the handle moves to ready only if it was removed from
                    // starting or waiting and is still in active. The || short-circuits, so a
                    // handle found in starting leaves waiting untouched. Example: a handle in
                    // waiting and in active ends in ready, while one in waiting but not active is
                    // only dropped from waiting.
                    if ((set.starting.remove(task) || set.waiting.remove(task)) && set.active.contains(task)) {
                        set.ready.add(task)
                    }
                }
                return
            }

            6 -> {
                val query = arg0 as String
                (target as SearchPresenter).query = query
                return
            }

            7 -> {
                val binding = arg0 as DrawerBinding
                val url = (target as LinkHolder).url as String
                // An invalid URL is skipped silently. The browser opens with the drawer binding's
                // context only when the codec accepts the link.
                if (UrlCodec.isValid(url)) {
                    Browser.open(binding.context, url)
                }
                return
            }

            8 -> {
                val page = arg0 as Int
                (target as DriverSessionPresenter).run {
                    // Only ordinals 0 to 3 have a branch below. Any other index logs nothing and
                    // navigates nowhere.
                    val stateIndex = EnumCodes.ordinal(viewState)
                    val transition = TransitionType.RIGHT_TO_LEFT
                    val level = LogLevel.TRACE
                    val screens = coordinator
                    // Each session state has its own page.
                    when (stateIndex) {
                        0 -> {
                            // The main page's transition defaults to right-to-left only while the
                            // field is null. After that the stored value is reused, so a
                            // transition set earlier wins over the default.
                            if (mainTransition == null) {
                                mainTransition = transition
                            }
                            val message = ScreenCoordinator.formatCall("ChildManager", "showMainPage", page, mainTransition)
                            screens.logger.log(level, null, message)
                            screens.components.navigator.navigateTo(DriverMainActivity::class.java, page, mainTransition)
                        }

                        1 -> {
                            // The three non-main pages always slide right-to-left. Each logs at
                            // trace level through the coordinator's logger before navigating.
                            val message = ScreenCoordinator.formatCall("ChildManager", "showOnTheWayPage", page, transition)
                            screens.logger.log(level, null, message)
                            screens.components.navigator.navigateTo(DriverOnTheWayActivity::class.java, page, transition)
                        }

                        2 -> {
                            val message = ScreenCoordinator.formatCall("ChildManager", "showPaymentPage", page, transition)
                            screens.logger.log(level, null, message)
                            screens.components.navigator.navigateTo(DriverPaymentActivity::class.java, page, transition)
                        }

                        3 -> {
                            val message = ScreenCoordinator.formatCall("ChildManager", "showPaymentStatusPage", page, transition)
                            screens.logger.log(level, null, message)
                            screens.components.navigator.navigateTo(DriverPaymentStatusActivity::class.java, page, transition)
                        }
                    }
                }
                return
            }

            9 -> {
                val resolver = arg0 as LocationResolver
                (target as LocationHolder).resolver = resolver
                return
            }

            10 -> {
                val contract = arg0 as VehicleFormContract
                val screen = (target as CommandHolder).screen as ScreenModel
                (contract as ProgressDialogActivity).attach(screen)
                return
            }

            11 -> {
                val session = arg0 as SessionRepository
                (target as PaymentCodeViewModel).run {
                    // This builds a chain on the session's updates in four steps: a filter through
                    // ConsumerAdapter 2, a map through MultiFunction 23, a filter through
                    // MultiFunction 24, and a filter through ConsumerAdapter 3. Each step is
                    // wrapped by RxJavaPlugins.onAssembly, the same way RxJava's own operators
                    // are.
                    val mapped = RxJavaPlugins.onAssembly(ObservableFilter(session.sessionUpdates, ConsumerAdapter(this, 2)))
                    val filtered = RxJavaPlugins.onAssembly(ObservableMap(mapped, MultiFunction(23)))
                    val remapped = RxJavaPlugins.onAssembly(ObservableFilter(filtered, MultiFunction(24)))
                    // Because firstElement keeps only the first item that passes every step,
                    // ConsumerAdapter 4 runs at most once. The subscription is kept in the view
                    // model's disposables, and errors go to Functions.ON_ERROR_MISSING.
                    disposables.addAll(
                        RxJavaPlugins.onAssembly(ObservableFilter(remapped, ConsumerAdapter(this, 3))).firstElement()
                            .subscribe(ConsumerAdapter(this, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                    )
                }
                return
            }

            12 -> {
                val controller = arg0 as DriverRegistrationController
                val screen = (target as ControllerHolder).screen as ScreenModel
                (controller as ProgressDialogActivity).attach(screen)
                return
            }

            13 -> {
                val page = arg0 as Int
                val form = target as FormState
                // The transition is FROM_BOTTOM only when running, pending and queue are all
                // empty. Example: sizes 0, 0, 0 give FROM_BOTTOM, while sizes 1, 0, 0 give
                // RIGHT_TO_LEFT.
                val transition =
                    if (form.running.size + (form.pending.size + form.queue.size) == 0) TransitionType.FROM_BOTTOM else TransitionType.RIGHT_TO_LEFT
                val screens: ScreenCoordinator = form.coordinator as PaymentScreenCoordinator
                val message = ScreenCoordinator.formatCall("ChildManager", "show3DSecurePage", page, transition)
                screens.logger.log(LogLevel.TRACE, null, message)
                screens.components.navigator.navigateTo(Card3DSecureActivity::class.java, page, transition)
                return
            }

            14 -> {
                val event = arg0 as PointerEvent
                (target as RuntimeHost).orderEvents.onNext(event.order)
                return
            }

            15 -> {
                val event = arg0 as PointerEvent
                (target as PlatformHost).orderEvents.onNext(event.order)
                return
            }

            16 -> {
                val event = arg0 as PointerEvent
                (target as OfferHost).run {
                    // Codes 1 to 6 map to offer reasons, and any other code yields null. The pair
                    // is still emitted with a null reason, so subscribers must accept it.
                    val reason = when (event.reasonCode) {
                        1 -> OfferReason.OFFER_WIN
                        2 -> OfferReason.ANOTHER_WIN
                        3 -> OfferReason.ORDER_CANCELLED
                        4 -> OfferReason.DRIVER_REJECTED
                        5 -> OfferReason.UNASSIGNED_BY_DISPATCHER
                        6 -> OfferReason.ORDER_HAS_CHANGED
                        else -> null
                    }
                    offerEvents.onNext(
                        KeyedValue(
                            event.order,
                            reason
                        )
                    )
                }
                return
            }

            17 -> {
                val event = arg0 as PointerEvent
                val events = (target as OfferRelayHolder).events
                events.onNext(
                    KeyedValue(
                        event.order, when (event.reasonCode) {
                            1 -> CancelTarget.ORDER_MODIFIED
                            2 -> CancelTarget.UNASSIGNED_BY_DISPATCHER
                            else -> null
                        }
                    )
                )
                return
            }

            18 -> {
                val code = arg0 as PhoneCodeState
                val screen = target as BalanceScreen
                // The comparison is by identity. An equal but distinct code object still replaces
                // the stored one and runs the action again, while passing the same instance again
                // does nothing.
                if (screen.phoneCode !== code) {
                    screen.phoneCode = code
                    screen.perform(PhoneCodeAction.SET_PHONE_CODE, code)
                }
                return
            }

            19 -> {
                val code = arg0 as PhoneCodeState
                val screen = target as MtnPaymentScreen
                // This uses the same identity check as kind 18, with the payment screen's own
                // set-phone-code action.
                if (screen.phoneCode !== code) {
                    screen.phoneCode = code
                    screen.perform(PaymentPhoneCodeAction.SET_PHONE_CODE, code)
                }
                return
            }

            20 -> {
                val session = arg0 as SessionRepository
                (target as DispatchHolder).run {
                    // The chain has the same shape as kind 11, with DispatchAdapter 0,
                    // FilterFunction 29, DispatchMapper 0 and DispatchAdapter 1 as its four steps.
                    // DispatchAdapter 2 runs once, on the first item that passes.
                    val mapped = RxJavaPlugins.onAssembly(ObservableFilter(session.sessionUpdates, DispatchAdapter(this, 0)))
                    val filtered = RxJavaPlugins.onAssembly(ObservableMap(mapped, FilterFunction(29)))
                    val remapped = RxJavaPlugins.onAssembly(ObservableFilter(filtered, DispatchMapper(0)))
                    disposables.addAll(
                        RxJavaPlugins.onAssembly(ObservableFilter(remapped, DispatchAdapter(this, 1))).firstElement()
                            .subscribe(DispatchAdapter(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                    )
                }
                return
            }

            21 -> {
                // The view is cast but not used. The cast makes a non-View argument fail before
                // the function is invoked.
                arg0 as View
                (target as Function0<*>).invoke()
                return
            }

            22 -> {
                val notification = arg0 as StatusBarNotification
                (target as NotificationManager).run {
                    // The notification is cancelled by both its tag and its id, matching how it
                    // was posted.
                    cancel(notification.tag, notification.id)
                }
                return
            }

            23 -> {
                val value = arg0 as BindingValue?
                val activity = target as ProgressDialogActivity
                // A null value skips binding entirely. Otherwise a kind-24 consumer wrapping the
                // value is handed to each action, so every action is bound to that same value.
                if (value != null) {
                    activity.forEachAction(ActionConsumer(value, 24))
                }
                return
            }

            24 -> {
                val action = arg0 as ScreenAction
                // Here target holds the value captured by the kind-23 branch, not a presenter or
                // screen.
                action.bind(target as BindingValue)
                return
            }

            25 -> {
                arg0 as View
                (target as DriverMainActivity).drawerBinding.run {
                    // Toggles the navigation drawer.
                    if (drawerLayout.isDrawerOpen(drawerView)) {
                        // The drawer is closed when open and opened otherwise, using the same
                        // drawer view for both the check and the change.
                        drawerLayout.closeDrawer(drawerView)
                    } else {
                        drawerLayout.openDrawer(drawerView)
                    }
                }
                return
            }

            26 -> {
                arg0 as View
                (target as OnTheWayButtonItem).handleClick()
                return
            }

            27 -> {
                arg0 as View
                (target as PrimaryButtonItem).handleClick()
                return
            }

            28 -> {
                arg0 as View
                (target as SecondaryButtonItem).handleClick()
                return
            }

            else -> {
                // This branch is reached by every kind not listed above, not just one value.
                arg0 as View
                (target as ActionButtonItem).handleClick()
                return
            }
        }
    }
}
