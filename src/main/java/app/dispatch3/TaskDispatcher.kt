/*
 * Packs many small callbacks into one class: each instance holds a target and an integer kind, and
 * whichever interface the caller invokes it through (an RxJava consumer, function, bifunction or
 * predicate, a Task continuation, an item binder or an event listener) picks the branch for that
 * kind, casts the target to the type that branch expects and forwards the value to it. Kind and
 * target are set once at construction, so one instance acts as one fixed callback. The
 * two-argument apply, deliver, bind, removeSelf and test ignore the kind and depend only on the
 * target's type.
 */
package app.dispatch3

import app.ui.command.OrderCommand as OrderAction
import app.ui.command.ActionEvent as OrderCommand
import actions.PayoutAction
import commands.SubscriptionInfo
import app.ui.command.SubscriptionInfoCommand as SubscriptionInfoAction
import adapter.BindableViewHolder
import adapter.ItemBinder
import android.util.Log
import billing.Subscriptions
import binders.RowBinder
import binding.BaseBinder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import content.ContentModel
import app.profile.ProfileDocumentWrapper
import domain.AccountData
import domain.AppState
import domain.FeatureToggle
import domain.PayoutEntry
import domain.PayoutStatus
import app.ui.contract.DocumentEditEvent as EditorAction
import entities.Profile
import app.model.Request2 as ProfileDocument
import errors.ErrorReporter
import core.BaseEvent as Event
import events.EventListener
import gallery.MediaSelection
import app.orders2.ContentViewModel
import app.orders2.EditorViewModel
import app.orders2.FeatureViewModel
import app.orders2.PayoutViewModel
import app.orders2.PickupViewModel
import app.orders2.SubscriptionInfoViewModel
import app.orders2.SubscriptionsViewModel
import inbox.InboxViewModel
import java.util.Collections
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer
import lists.ItemListView
import location.GeocodingService
import mappers.CompactSummaryMapper
import mappers.ContentMapper
import mappers.FooterMapper
import mappers.HeaderMapper
import mappers.SummaryMapper
import media.MediaUpdate
import app.wallet.event.NotificationsEventKind as NotificationAction
import orders.Order
import payouts.PayoutFilter
import preferences.RowItem
import presenters.CancellationPresenter
import presenters.OrderPresenter
import profile.ProfileEditor
import profile.ProfileForm
import rows.RowViewHolder
import driver.offer.BasePresenter
import screens.MediaPresenter
import comparison.TimestampComparator as ItemComparator
import ui.TextBinding
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class TaskDispatcher : io.reactivex.rxjava3.functions.Consumer<Any>, ItemBinder<Any?, BindableViewHolder>, Continuation<Any?, Any?>,
    BiFunction<Any, Any, Any>, Predicate<Any>, EventListener, Function<Any, Any> {
    /**
     * Selects the branch in the single-argument apply, in accept and in then; any kind not listed
     * in one of them goes to that method's else branch.
     */
    val kind: Int
    /**
     * Receiver for every branch, cast without checks at each use, so its actual type must match
     * what the chosen method and kind expect.
     */
    val target: Any?

    constructor(function: Function2<*, *, *>) {
        // Kind 8 is not listed in any of the kind switches below.
        this.kind = 8
        this.target = function
    }

    /**
     * Pairs each document in collection v with the wrapper stored under its id in map v2, or wraps
     * the document afresh, keeping input order; e.g. documents [A, B] and a map holding only B's
     * id give [new wrapper of A, stored wrapper of B].
     */
    override fun apply(v: Any, v2: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val subs = v as Collection<ProfileDocument>

        val docs = v2 as Map<*, *>

        // Presized because exactly one wrapper is produced per document.
        val builder = ArrayList<ProfileDocumentWrapper>(subs.size)
        for (it in subs) {
            // A missing key and a key mapped to null both fall back to a new wrapper.
            val d = docs[it.id] as ProfileDocumentWrapper?
            builder.add(d ?: ProfileDocumentWrapper(it))
        }

        return builder
    }

    /**
     * Kinds 25 to 28 and the default turn an AppState into a header, footer, content, summary or
     * compact summary through the target mapper, and kind 21 builds a MediaUpdate.
     */
    override fun apply(v: Any): Any {
        val n = this.kind
        val t = this.target

        return when (n) {
            // A loaded generation of the balance history: kept as the store's in-memory page
            // (TransactionsPresenter reuses it for that generation) and passed on.
            0 -> {
                (t as app.data.DataHolder).primary = v
                v
            }

            25 -> {
                val state = v as AppState
                val realCast = t as HeaderMapper
                realCast.map(state)
            }

            26 -> {
                val state = v as AppState
                val realCast = t as FooterMapper
                realCast.map(state)
            }

            27 -> {
                val state = v as AppState
                val realCast = t as ContentMapper
                realCast.map(state)
            }

            28 -> {
                val state = v as AppState
                val realCast = t as SummaryMapper
                realCast.map(state)
            }

            21 -> {
                val selection = v as MediaSelection
                // The selection comes from the stream; the profile is the target fixed at
                // construction.
                MediaUpdate(selection, t as Profile)
            }

            else -> {
                val state = v as AppState
                val realCast = t as CompactSummaryMapper
                realCast.map(state)
            }
        }
    }

    /**
     * The caller must pair each kind with a target of the type that kind's branch casts to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Forwards every event to the target presenter, whatever the kind.
     */
    override fun deliver(event: Event) {
        (this.target as BasePresenter).handle(event)
    }

    /**
     * Kind 2 and the default cast the value to Throwable, so instances of those kinds serve as
     * error handlers; the other kinds handle emitted values.
     */
    override fun accept(t: Any) {
        val n = this.kind
        val r = this.target

        when (n) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = t as MutableList<Any?>?

                val realCast = r as ItemListView

                // A null list skips sorting but is still passed to showItems.
                if (it != null) {
                    // Sorts the list in place in the reverse of the comparator's order, so the
                    // view receives the same, now reordered, list object.
                    @Suppress("UNCHECKED_CAST")
                    Collections.sort(it, Collections.reverseOrder(ItemComparator(14) as Comparator<Any?>))
                }
                realCast.showItems(it)
            }

            2 -> {
                val it = t as Throwable
                val realCast = r as CancellationPresenter

                // The error is reported first; then a NOTIFY_CANCELLATION_ERROR command with no
                // payload goes to the presenter's event sink.
                val reporter = realCast.errorReporter as ErrorReporter
                reporter.report(it)

                val command = OrderCommand(OrderAction.NOTIFY_CANCELLATION_ERROR, null)

                @Suppress("UNCHECKED_CAST")
                val consumer = realCast.eventSink as Consumer<Any?>
                consumer.accept(command)
            }

            9 -> {
                val it = t as ContentModel
                (r as ContentViewModel).showContent(it)
                return
            }

            10 -> {
                // The emitted value is ignored; every emission posts ENABLE_SAVE with false.
                val flag = EditorAction.ENABLE_SAVE
                (r as EditorViewModel).post(flag, false)
            }

            12 -> {
                val it = t as Subscriptions

                (r as SubscriptionsViewModel).post(commands.LevelsCommandType.SET_LEVELS, it)
            }

            13 -> {
                val realCast = t as Profile
                (r as ProfileEditor).load(realCast)
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val realCast = t as Optional<Any?>
                val realCast2 = r as PickupViewModel

                // An empty Optional posts a null pickup time; a present Long is formatted by the
                // shared TimeFormatter instance.
                val name = (realCast.orElse(null) as Long?)?.let { app.orders2.TimeFormatter.getInstance().format(it) }

                val action = OrderAction.SET_PICKUP_TIME

                realCast2.dispatcher.post(action, name)
            }

            15 -> {
                // The emitted value only triggers this branch; the status is read from the store's
                // AccountData, cached on the view model and then posted.
                val realCast = r as PayoutViewModel

                val status = (realCast.store().data as AccountData).payoutReviewStatus
                realCast.payoutReviewStatus = status

                realCast.update(PayoutAction.SET_PAYOUT_REVIEW_STATUS, status)
            }

            16 -> {
                val an_it = t as FeatureToggle?

                val realCast = r as FeatureViewModel

                // A null toggle counts as disabled, and refresh runs only when the flag actually
                // changes, so repeated equal emissions do nothing.
                val enabled = an_it != null && an_it.enabled
                if (realCast.featureEnabled != enabled) {
                    realCast.featureEnabled = enabled
                    realCast.refresh()
                }
            }

            17 -> {
                val info = t as SubscriptionInfo
                val action = SubscriptionInfoAction.SHOW_SUBSCRIPTION_INFO

                (r as SubscriptionInfoViewModel).post(action, info)
            }

            18 -> {
                val profile = t as Profile?

                val realCast = r as ProfileForm

                // The form keeps a snapshot rather than the emitted profile, and null clears it;
                // validation always runs before rendering.
                val actual = if (profile != null) profile.snapshot() else null
                realCast.profile = actual

                realCast.validate()
                realCast.render(true, true)
            }

            19 -> {
                val collection = t as Collection<*>

                val realCast = r as InboxViewModel
                realCast.post(NotificationAction.SHOW_NOTIFICATIONS, collection)
            }

            22 -> {
                val selection = t as MediaSelection

                val realCast = r as MediaPresenter

                // The selected items are stored in the presenter's media store under that store's
                // own mediaKey.
                val items = selection.items()

                val store = realCast.mediaStore

                store.put(
                    store.mediaKey,
                    items
                )
            }

            23 -> {
                val realCast = t as Order
                (r as OrderPresenter).open(realCast.reference)
            }

            else -> {
                val it = t as Throwable

                val realCast2 = r as GeocodingService
                // Logs the geocoding error only; nothing is rethrown or posted.
                realCast2.logger.error("Error occurred during geocoding", it)
            }
        }
    }

    /**
     * Draws the title with the target binder's text style, sets the switch's checked and enabled
     * state from the row, and applies the detail text and style.
     */
    override fun bind(item: Any?, holder: BindableViewHolder) {
        val row = item as RowItem
        val rowHolder = holder as RowViewHolder

        val binder: BaseBinder = this.target as RowBinder

        val titleView = rowHolder.titleView
        val title = row.title

        TextBinding.bind(binder.textStyle, title, titleView)

        val switchView = rowHolder.switchView
        switchView.showChecked(row.checked)
        switchView.setEnabled(row.enabled)

        val detailView = rowHolder.detailView
        detailView.showDetail(row.detail)
        detailView.applyStyle(row.detailStyle)
    }

    fun removeSelf() {
        val realCast = this.target

        // The whole rebuild runs under this lock, so the list is read and replaced in one step;
        // elements after the removed one keep their order.
        synchronized(i0.m_2.b) {
            // Drops only the first registered occurrence of this observer.
            val remaining = ArrayList<Any?>()
            var removed = false
            for (item in i0.m_2.g as Iterable<*>) {
                if (!removed && item == realCast) {
                    removed = true
                } else {
                    remaining.add(item)
                }
            }
            // The old list object is never modified; the field is pointed at the new list.
            i0.m_2.g = remaining
        }
    }

    /**
     * Passes only payouts in PAID or REJECTED status whose id, as a string, equals the filter's
     * payoutId; e.g. a PAID payout with id 42 passes when payoutId is "42", while a payout in any
     * other status never passes.
     */
    override fun test(element: Any): Boolean {
        val payout = (element as PayoutEntry).payout
        val status = payout.status

        return (status == PayoutStatus.PAID || status == PayoutStatus.REJECTED) &&
                payout.id.toString() == (this.target as PayoutFilter).payoutId
    }

    /**
     * Kind 4 handles a finished report-enqueue task and returns whether it succeeded, kind 5
     * releases a latch and returns null, and every other kind returns the target's call().
     */
    override fun then(task: Task<Any?>): Any? {
        val n = this.kind

        return when (n) {
            4 -> {
                var result = true
                if (task.isSuccessful) {
                    val report = task.result as g6.a_2
                    val logger = d6.c_2.a
                    logger.c("Crashlytics report successfully enqueued to DataTransport: ${report.b}")
                    val file = report.c
                    // A failed delete is only logged; the result stays true because it reflects
                    // enqueueing, not file cleanup.
                    if (file.delete()) {
                        logger.c("Deleted report file: ${file.path}")
                    } else {
                        logger.g("Crashlytics could not delete report file: ${file.path}", null)
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    result = false
                }
                result
            }

            5 -> {
                (this.target as CountDownLatch).countDown()
                null
            }

            else -> {
                (this.target as g6.j).call()
            }
        }
    }
}
