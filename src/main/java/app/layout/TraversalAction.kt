package app.layout

/** What a tree walk does after visiting a node. */
enum class TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
