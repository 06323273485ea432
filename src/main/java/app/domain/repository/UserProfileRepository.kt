package app.domain.repository

/**
 * Handed to HomeViewModel; the main screen calls none of its members.
 */
interface UserProfileRepository
