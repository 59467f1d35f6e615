package app.focus

/** A node that can take focus; focusState tells whether it (or a child) has it. */
open class FocusableNode {
    @JvmField
    var state = FocusState.Inactive

    fun focusState(): FocusState = state

    enum class FocusState { Active, ActiveParent, Captured, Inactive }
}
