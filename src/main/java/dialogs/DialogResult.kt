package dialogs

/** How a dialog shown for a result was left: confirmed with a value, or dismissed (confirmed false). */
class DialogResult(@JvmField val confirmed: Boolean, @JvmField val value: Any?) {
    companion object {
        @JvmField
        val DISMISSED = DialogResult(false, null)
    }
}
