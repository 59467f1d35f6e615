package paymentstate

/** The title of the payment confirmation, by the state it is in. */
enum class PaymentTitle { PAID, RECEIPT, SET_TOTAL, CHANGE_COST }
