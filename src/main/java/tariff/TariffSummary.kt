package tariff

/** The tariff line of the payment details: the service's name, its class and the vehicle. */
class TariffSummary(
    @JvmField val serviceName: String?,
    @JvmField val serviceClass: String?,
    @JvmField val vehicleInfo: String?
)
