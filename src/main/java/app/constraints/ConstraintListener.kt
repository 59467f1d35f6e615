package app.constraints

/** Told when a tracked constraint value changes. */
fun interface ConstraintListener {
    fun onConstraintChanged(value: Any?)
}
