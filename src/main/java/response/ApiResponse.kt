package response

/** One answer of the Accedo REST API: its status code and body text. */
class ApiResponse(
    @JvmField val code: Int,
    @JvmField val body: String,
)
