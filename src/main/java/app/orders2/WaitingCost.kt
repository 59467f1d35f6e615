package app.orders2

import model.Amount

/** The waiting line of the payment details: what waiting cost and how long it was (min). */
class WaitingCost(@JvmField val amount: Amount?, @JvmField val waitingTime: Double)
