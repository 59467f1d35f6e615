package app.constraints

import android.content.Context
import android.view.KeyEvent
import app.common.RequestExecutor
import app.descriptors.ElementDescriptor
import app.errors.ApiConnectionError
import app.focus.FocusableNode
import app.hashing.OpenHashSet
import app.http.ConnectionSetup
import app.http.ConnectionWrapper
import app.json.AlternativeNames
import app.json.JsonFormat
import app.jsonsupport.NamingChecks
import app.layout.DelegatingNode
import app.layout.HeadNode
import app.layout.LayoutDelegate
import app.layout.LayoutElement
import app.layout.ModifierHolder
import app.layout.NodeHelpers
import app.layout.PlacedCoordinates
import app.layout.PlacementHost
import app.layout.PlacementRequest
import app.layout.PropertyNode
import app.logging.RequestLogger
import app.modifier.ChainNode
import app.platform.HostOwnerView
import app.prefs.PreferenceStoreDelegate
import app.requests.ApiRequest
import app.runtime.ChangeRecorder
import app.semantics.PropertyReceiver
import app.serialization.SerializationError
import app.ui.PlacementScope
import app.vectors.ObjectVector
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.B_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * No-argument callback whose behaviour is selected by [caseId], working on [receiver] and [param1].
 */
class SwitchCallable(
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?,
    @JvmField val param1: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val tracker = (receiver as ConstraintController).tracker
                val listener = param1 as ConstraintListener
                synchronized(tracker.lock) {
                    // Tracking stops only when this call actually removed the listener and no
                    // listeners remain. Removing an unknown listener never stops it.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            1 -> {
                val chain = (receiver as LayoutElement).nodes
                // The tail's aggregate mask covers the whole chain. If bit 8 is clear there, no
                // node needs visiting.
                if (((chain.tail as ChainNode).aggregateMask and 8) != 0) {
                    var node: ChainNode? = chain.head as HeadNode
                    while (node != null) {
                        if ((node.kindMask and 8) != 0) {
                            // delegating nodes are expanded through an explicit stack
                            var stack: ObjectVector<ChainNode>? = null
                            // Nodes are visited depth first. The first matching delegate replaces
                            // current directly, and further matches are pushed onto the stack,
                            // which is created lazily with room for 16.
                            var current: ChainNode? = node
                            while (current != null) {
                                if (current is PropertyNode) {
                                    current.applyProperties((param1 as B_2).a as PropertyReceiver)
                                } else if ((current.kindMask and 8) != 0 && current is DelegatingNode) {
                                    var count = 0
                                    var delegate: ChainNode? = (current as DelegatingNode).delegate
                                    while (delegate != null) {
                                        if ((delegate.kindMask and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ObjectVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.sibling
                                    }
                                    if (count == 1) continue
                                }
                                // Returns null when the stack is empty or was never created, which
                                // ends the inner walk.
                                current = NodeHelpers.popOrNull(stack)
                            }
                        }
                        node = node.next
                    }
                }
            }
            2 -> {
                val state = receiver as LayoutDelegate
                val host = state.placeable().host
                // Uses the host's scope when one exists. Otherwise the owner's placement scope is
                // used, and requireOwner throws if the node has no owner.
                val scope: PlacementScope = host?.scope
                    ?: (NodeHelpers.requireOwner(state.layoutNode) as HostOwnerView).placementScope
                val dest = param1 as PlacementRequest
                val layer = dest.layerBlock
                // The two branches differ only in whether a layer block is passed to placeAt.
                if (layer == null) {
                    val placeable = state.placeable()
                    val position = dest.position
                    PlacementScope.prepare(scope, placeable)
                    placeable.placeAt(android.support.v4.media.session.b_2.q(position, placeable.measuredSize), 0.0f, null)
                } else {
                    val placeable = state.placeable()
                    val position = dest.position
                    PlacementScope.prepare(scope, placeable)
                    placeable.placeAt(android.support.v4.media.session.b_2.q(position, placeable.measuredSize), 0.0f, layer)
                }
            }
            3 -> {
                val move = (receiver as ModifierHolder).element.placedCallback()
                // Elements without a placed callback are skipped.
                if (move != null) {
                    move.invoke(PlacedCoordinates(param1 as PlacementHost))
                }
            }
            4 -> return HostOwnerView.handleKeyEvent(receiver as HostOwnerView, param1 as KeyEvent)
            5 -> {
                val context = receiver as Context
                val name = (param1 as PreferenceStoreDelegate).name
                val fileName = Intrinsics.stringPlus(name, ".preferences_pb")
                val filesDir = context.applicationContext.filesDir
                return File(filesDir, Intrinsics.stringPlus("datastore/", fileName))
            }
            6 -> {
                val api = receiver as RequestExecutor
                val conn = param1 as ApiRequest
                val setup = ConnectionSetup.DEFAULT
                // The connection is opened for the request URL and then configured by the default
                // setup before the response is read.
                val openConnection = URL(conn.url()).openConnection() as HttpURLConnection
                setup.invoke(openConnection, conn)
                val wrapper = ConnectionWrapper(openConnection)
                val url = conn.url()
                val logger = api.logger as RequestLogger
                try {
                    val response = wrapper.response()
                    logger.info(response.toString())
                    return response
                } catch (failure: Throwable) {
                    var error = failure
                    // Only IOException is wrapped in ApiConnectionError, with the original kept as
                    // its cause. Every other failure is rethrown unchanged.
                    if (error is IOException) {
                        val source = "($url)"
                        // The URL part is left out when the URL is null or blank.
                        val target = listOfNotNull("Stripe", if (url != null && !url.isBlank()) source else null)
                            .joinToString(" ")
                        error = ApiConnectionError(
                            "IOException during API request to " + target + ": " + error.message +
                                ". Please check your internet connection and try again. If this problem persists, you should check Stripe's service status at https://twitter.com/stripestatus, or let us know at support@stripe.com.",
                            error
                        )
                    }
                    throw error
                }
            }
            7 -> {
                val hashSet = receiver as OpenHashSet<*>
                val elements = hashSet.elements
                val values = hashSet.metadata
                var i = 0
                // Metadata is read one long at a time, and each long covers 8 slots. A metadata
                // array shorter than 2 longs is skipped entirely.
                val length = values.size - 2
                if (length >= 0) {
                    while (true) {
                        val k = values[i]
                        // each metadata byte below 0x80 marks an occupied slot
                        if ((((k.inv() shl 7) and k) and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last one (i ==
                            // length). For example, with length 3, groups 0 to 2 scan 8 slots and
                            // group 3 scans 7.
                            val n = 8 - ((i - length).inv() ushr 31)
                            var j = 0
                            var m = k
                            while (j < n) {
                                // The slot index is the group times 8 plus the byte position, so a
                                // byte below 128 maps to elements[(i shl 3) + j].
                                if ((0xFFL and m) < 128L) {
                                    (param1 as ChangeRecorder).recordWrite(elements[(i shl 3) + j])
                                }
                                m = m shr 8
                                j++
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the walk
                            // after it.
                            if (n != 8) {
                                break
                            }
                        }
                        if (i != length) {
                            i++
                        } else {
                            break
                        }
                    }
                }
            }
            8 -> {
                val focusState = (param1 as FocusableNode).focusState()
                (receiver as B_2).a = focusState
            }
            else -> {
                val builder = LinkedHashMap<String, Int>()
                val descriptor = receiver as ElementDescriptor
                NamingChecks.verify(descriptor, param1 as JsonFormat)
                val count = descriptor.elementCount()
                var index = 0
                while (index < count) {
                    val matches = ArrayList<Any>()
                    for (element in descriptor.elementAnnotations(index) as Iterable<*>) {
                        if (element is AlternativeNames) {
                            matches.add(element)
                        }
                    }
                    // Alternative names apply only when a property carries exactly one
                    // AlternativeNames annotation. None, or several, are ignored.
                    val alternative = (if (matches.size == 1) matches[0] else null) as AlternativeNames?
                    if (alternative != null) {
                        for (name in alternative.names) {
                            // Each alternative name must be unique across all properties in the
                            // descriptor. A repeat throws SerializationError naming both
                            // properties.
                            if (builder.containsKey(name)) {
                                val msg = StringBuilder().append("The suggested name '$name' for property ").append(descriptor.elementName(index))
                                    .append(" is already one of the names for property ")
                                    .append(descriptor.elementName(builder.getValue(name))).append(" in ")
                                    .append(descriptor).toString()
                                throw SerializationError(msg)
                            }
                            builder[name] = index
                        }
                    }
                    index++
                }
                // When no alternative names are found, this returns an empty map instead of the
                // builder.
                return if (builder.isEmpty()) emptyMap<String, Int>() else builder
            }
        }

        return Unit
    }
}
