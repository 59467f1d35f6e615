package app.ui

/** A line (such as a text baseline) that a layout reports for its parents to align to; merge combines two positions. */
class AlignmentLine(@JvmField val name: String, @JvmField val merge: (Int, Int) -> Int) {
    override fun toString(): String = name
}
