package app.requests

/** One API request: its address, method and headers. */
class ApiRequest(
    private val url: String?,
    @JvmField val method: String = "GET",
    @JvmField val headers: Map<String, String> = emptyMap()
) {
    fun url(): String? = url
}
