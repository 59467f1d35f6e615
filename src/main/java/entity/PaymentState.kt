package entity

/** The state of one payment of an order, as the server names it. */
enum class PaymentState {
    PENDING, PAID, REJECTED;

    companion object {
        /** The state the server's name stands for; an unknown or missing name reads as PENDING. */
        @JvmStatic
        fun parse(name: String?): PaymentState =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: PENDING
    }
}
