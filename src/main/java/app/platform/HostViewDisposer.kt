package app.platform

/** Detaches its host view when the effect that attached it is disposed. */
class HostViewDisposer(@JvmField val hostView: HostView) {
    fun dispose() {
        hostView.detach()
    }
}
