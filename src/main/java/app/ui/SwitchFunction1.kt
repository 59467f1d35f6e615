package app.ui

import android.content.res.Configuration
import androidx.fragment.app.A_2
import app.channels.SignalChannel
import app.common.Entry
import app.coroutines.Coroutines
import app.coroutines.ResumableContinuation
import app.datastore.FailedState
import app.datastore.FileStore
import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorImpl
import app.drawing.DrawContext
import app.graphics.DrawSurface
import app.hashing.OpenHashMap
import app.hashing.OpenHashMutableSet
import app.hashing.OpenHashSet
import app.layers.LayerHandle
import app.layout.AlignmentLines
import app.layout.AlignmentLinesOwner
import app.layout.DrawBlock
import app.layout.LayoutItem
import app.layout.TraversalAction
import app.nodes.TraversableNode
import app.platform.DrawHolder
import app.platform.FrameSignal
import app.platform.FrameTicker
import app.platform.HostView
import app.platform.HostViewDisposer
import app.platform.IndexedLambda
import app.runtime.ChangeRecorder
import app.runtime.CompositionScheduler
import app.runtime.EffectScope
import app.runtime.FrameClock
import app.runtime.MutableValueState
import app.runtime.SchedulerState
import app.scan.CloseScannerTask
import app.semantics.PropertyKeys
import app.semantics.PropertyReceiver
import app.serializers.ObjectSerializerImpl
import app.snapshot.IdSet
import app.snapshot.NestedSnapshot
import app.snapshot.ObservationRegistry
import app.snapshot.SnapshotGlobals
import app.snapshot.SnapshotHandle
import app.sync.LockHandle
import app.text.TypefaceRequest
import app.text.TypefaceResolver
import app.util.Flags
import app.vectors.ObjectVector
import app.view.HostComponent
import com.canhub.cropper.CropImageActivity
import com.stripe.android.stripecardscan.cardscan.CardScanActivity
import java.util.concurrent.CancellationException
import kotlin.collections.H_2
import kotlin.collections.x_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.z_2

/**
 * One-argument callback whose behaviour is selected by [caseId]; [target] is the captured value.
 */
class SwitchFunction1 : Lambda<Any?>, Function1<Any?, Any?> {

    @JvmField
    val caseId: Int

    @JvmField
    val target: Any?

    constructor(view: HostComponent, node: TraversableNode, counter: z_2) : super(1) {
        // The view and node arguments are not kept. This constructor always selects the traversal
        // case, with the counter as target.
        caseId = 27
        target = counter
    }

    constructor(target: Any?, caseId: Int) : super(1) {
        this.caseId = caseId
        this.target = target
    }

    constructor(function: Function1<*, *>) : super(1) {
        caseId = 24
        // The cast requires a Lambda, so any other Function1 implementation throws
        // ClassCastException here.
        target = function as Lambda<*>
    }

    /**
     * Runs under the registry lock, and both currentMap and currentScope must already be set,
     * because the !! throws otherwise. The reads set for the current scope is created on the first
     * read and then reused until currentReads is cleared.
     */
    private fun observeRead(value: Any?): Any {
        val registry = target as ObservationRegistry
        synchronized(registry.lock) {
            val current = registry.currentMap!!
            val scope = current.currentScope!!
            val token = current.currentToken
            var reads = current.currentReads
            // The new set is stored both as currentReads and under the scope in scopeReads, so
            // later reads in the same scope add to the set that is already registered.
            if (reads == null) {
                reads = OpenHashMutableSet<Any?>()
                current.currentReads = reads
                current.scopeReads.set(scope, reads)
            }
            current.recordRead(value, token, scope, reads)
        }
        return Unit
    }

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = p1 as PlacementScope
                val items = target as ArrayList<*>
                // Items are placed in list order. An empty list places nothing.
                for (index in 0 until items.size) {
                    PlacementScope.place(scope, items[index] as Placeable)
                }
            }
            1 -> {
                val owner = p1 as AlignmentLinesOwner
                if (owner.isAttached()) {
                    // Stale alignment lines are refreshed before they are read, so the values
                    // copied below are current.
                    if (owner.alignmentLines().dirty) {
                        owner.refresh()
                    }
                    val lines = target as AlignmentLines
                    for (entry in owner.alignmentLines().lineValues.entries) {
                        AlignmentLines.addLine(lines, entry.key as AlignmentLine, (entry.value as Number).toInt(), owner.innerCoordinator())
                    }
                    // walk up from the inner coordinator until the owner of the collected lines is reached
                    var coordinator = owner.innerCoordinator().parent!!
                    // Each coordinator's lines are added at that coordinator's position, one level
                    // at a time, stopping at the inner coordinator of the lines' owner. If that
                    // coordinator is never reached, parent!! throws at the root.
                    while (coordinator != (lines.owner as AlignmentLinesOwner).innerCoordinator()) {
                        for (line in lines.linesFor(coordinator).keys) {
                            AlignmentLines.addLine(lines, line as AlignmentLine, lines.positionFor(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.parent!!
                    }
                }
            }
            2 -> {
                (target as ObjectVector<Any?>).add(p1 as LayoutItem)
                // This case always answers true.
                return true
            }
            3 -> {
                // The incoming Configuration is copied, so later changes to the caller's object do
                // not reach the stored state.
                val configuration = Configuration(p1 as Configuration)
                (target as MutableValueState<Any?>).value = configuration
            }
            4 -> {
                p1 as EffectScope
                return HostViewDisposer(target as HostView)
            }
            5 -> {
                // Only the call that flips pending from false to true offers to the channel, so
                // repeated signals while pending is set send nothing.
                if (FrameSignal.pending.compareAndSet(false, true)) {
                    (target as SignalChannel).offer(Unit)
                }
            }
            6 -> {
                val context = p1 as DrawContext
                val surface = context.drawParams().surface()
                (target as DrawHolder).drawBlock?.invoke(surface, context.drawParams().layer as LayerHandle)
            }
            7 -> {
                (target as DrawBlock).invoke(p1 as DrawSurface, null)
            }
            8 -> {
                // A failure is recorded only for a non-null error. The path is removed from
                // activeFiles on every completion, failed or not.
                val error = p1 as Throwable?
                if (error != null) {
                    (target as FileStore).state.update(null, FailedState(error))
                }
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles.remove((target as FileStore).file().absolutePath)
                }
            }
            9 -> {
                (target as SwitchFunction1).invoke(p1 as Entry)
            }
            10 -> {
                val entry = p1 as Entry
                val enabled = Flags.toFlag(entry.details().value)
                (target as IndexedLambda).invoke(enabled)
            }
            11 -> {
                (p1 as PropertyReceiver).set(PropertyKeys.labels, x_2.b(target as String))
            }
            12 -> {
                val request = p1 as TypefaceRequest
                // The resolved request is a copy whose first field is null. All other fields are
                // carried over unchanged.
                val copy = TypefaceRequest(null, request.source, request.style, request.synthesis, request.loaderKey)
                return (target as TypefaceResolver).resolve(copy).value
            }
            13 -> {
                // A map that contains itself prints "(this)" instead of recursing into its own
                // toString.
                return if (p1 === target as OpenHashMap<*, *>) "(this)" else p1.toString()
            }
            14 -> {
                // A set that contains itself prints "(this)" instead of recursing into its own
                // toString.
                return if (p1 === target as OpenHashSet<*>) "(this)" else p1.toString()
            }
            15 -> {
                p1 as Void?
                (target as com.stripe.android.stripecardscan.scanui.h_2).invoke()
            }
            16 -> {
                p1 as Throwable?
                FrameClock.choreographer.removeFrameCallback(target as FrameTicker)
            }
            17 -> {
                // The cause is wrapped in a CancellationException, so the runner job and
                // closeCause see a cancellation rather than the raw failure.
                val cause = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                val scheduler = target as CompositionScheduler
                synchronized(scheduler.stateLock) {
                    val job = scheduler.runnerJob
                    // With a running job, the state only reaches ShuttingDown here, and the
                    // follow-up callback runs when the job completes. Without a job, shutdown
                    // completes at once.
                    if (job != null) {
                        scheduler.currentState.update(null, SchedulerState.ShuttingDown)
                        job.cancel(cancellation)
                        scheduler.awaitingWork = null
                        job.invokeOnCompletion(IndexedLambda(12, scheduler, cause))
                    } else {
                        scheduler.closeCause = cancellation
                        scheduler.currentState.update(null, SchedulerState.ShutDown)
                    }
                }
            }
            18 -> {
                (target as ChangeRecorder).recordRead(p1)
            }
            19 -> {
                // Resumes with success even when a throwable is passed.
                p1 as Throwable?
                (target as ResumableContinuation).resumeWith(Result.success(Unit))
            }
            20 -> {
                p1 as A_2
                val cardScanActivity = target as CardScanActivity
                // The blocking task finishes before closeScanner is called.
                Coroutines.runBlockingTask(CloseScannerTask(cardScanActivity, null))
                cardScanActivity.b0.i(com.stripe.android.stripecardscan.scanui.a_2.a)
                cardScanActivity.closeScanner()
            }
            21 -> {
                p1 as Throwable?
                (target as LockHandle).release()
            }
            22 -> {
                val listeners = target as List<*>
                // Every listener gets the same argument, in list order.
                for (index in 0 until listeners.size) {
                    (listeners[index] as Function1<Any?, Any?>).invoke(p1)
                }
            }
            23 -> {
                val invalid = p1 as IdSet
                // The id is taken and incremented under the global lock, so concurrent snapshots
                // never share an id.
                val id = synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.nextId++
                }
                return NestedSnapshot(id, invalid, target as Function1<Any?, Unit>)
            }
            24 -> {
                val invalid = p1 as IdSet
                val readonlySnapshot = (target as Function1<IdSet, Any?>).invoke(invalid) as SnapshotHandle
                // The new snapshot's id is added to openIds under the same lock that guards id
                // assignment.
                synchronized(SnapshotGlobals.lock) {
                    SnapshotGlobals.openIds = SnapshotGlobals.openIds.withId(readonlySnapshot.id())
                }
                return readonlySnapshot
            }
            25 -> {
                return observeRead(p1)
            }
            26 -> {
                val index = (p1 as Number).toInt()
                val descriptor = target as DescriptorImpl
                // For example, index 1 with element name "age" gives "age: " followed by that
                // element's serial name.
                return "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName()}"
            }
            27 -> {
                val action: TraversalAction
                // Detached nodes have their whole subtree skipped. Attached nodes are counted and
                // continue the traversal.
                if (!(p1 as TraversableNode).attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val counter = target as z_2
                    counter.a = counter.a + 1
                    action = TraversalAction.ContinueTraversal
                }
                return action
            }
            28 -> {
                p1 as A_2
                (target as CropImageActivity).o()
            }
            else -> {
                val builder = p1 as DescriptorBuilder
                val entries = (target as ObjectSerializerImpl).presetEntries as H_2
                builder.entries = entries
            }
        }
        return Unit
    }
}
