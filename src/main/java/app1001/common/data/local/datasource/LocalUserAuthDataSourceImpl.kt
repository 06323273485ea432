package app1001.common.data.local.datasource

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Reads the user's contact details from the "user_auth" shared preferences; a value never
 * written reads as an empty string.
 */
class LocalUserAuthDataSourceImpl @Inject constructor(
    @ApplicationContext context: Context,
) : LocalUserAuthDataSource {
    private val preferences = context.getSharedPreferences("user_auth", Context.MODE_PRIVATE)

    override fun phoneNumber(): String = preferences.getString("phone_number", null).orEmpty()

    override fun userEmail(): String = preferences.getString("user_email", null).orEmpty()
}
