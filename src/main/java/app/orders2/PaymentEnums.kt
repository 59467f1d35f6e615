package app.orders2

/** Whether the driver must confirm the order's cost before payment, and how. */
enum class CostConfirmationMode {
    /** No confirmation: the cost stands as calculated (or is entered by hand where allowed). */
    DISABLED,
    /** The driver confirms the calculated cost, possibly adding an extra cost. */
    CONFIRM,
    /** The driver confirms the cost and may change it. */
    CONFIRM_OR_CHANGE;

    companion object {
        @JvmStatic
        fun parse(name: Any?): CostConfirmationMode =
            values().firstOrNull { it.name.equals(name?.toString(), ignoreCase = true) } ?: DISABLED
    }
}

/** Why the driver disputes the payment of an order. */
enum class DisputeReason { NO_FUNDS, WRONG_PRICE }

/** When the passenger's total is shown to the driver. */
enum class TotalVisibility {
    ALWAYS,
    /** Only where the driver takes the payment by hand (cash or terminal), or after a rejected card payment. */
    AT_MANUAL_PAYMENT;

    companion object {
        @JvmStatic
        fun parse(name: Any?): TotalVisibility =
            values().firstOrNull { it.name.equals(name?.toString(), ignoreCase = true) } ?: ALWAYS
    }
}
