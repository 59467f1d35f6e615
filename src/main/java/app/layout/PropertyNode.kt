package app.layout

import app.semantics.PropertyReceiver

/** A chain node that gives accessibility properties. */
interface PropertyNode {
    fun applyProperties(receiver: PropertyReceiver)
}
