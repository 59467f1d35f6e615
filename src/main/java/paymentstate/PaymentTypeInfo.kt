package paymentstate

/** Who pays the order, as the confirmation tells the driver before the total is confirmed. */
enum class PaymentTypeInfo { COMPANY_PAYMENT, CARD_PAYMENT, TERMINAL_PAYMENT, WALLET_PAYMENT, MANUAL_PAYMENT }
