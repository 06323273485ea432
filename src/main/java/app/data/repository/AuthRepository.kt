package app.data.repository

import app1001.common.domain.model.AuthState
import kotlinx.coroutines.flow.Flow

/**
 * Whether a user is signed in.
 */
interface AuthRepository {
    val authState: Flow<AuthState>
}
