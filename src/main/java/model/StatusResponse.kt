package model

/**
 * The Accedo Control application status: [status] 1 active, 2 maintenance, 3 unknown (an enum
 * R8 stores as ordinal + 1), with the backend's message.
 */
class StatusResponse(
    @JvmField val status: Int,
    @JvmField val message: String?,
)
