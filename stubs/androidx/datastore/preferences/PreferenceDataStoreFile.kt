@file:JvmName("PreferenceDataStoreFile")

package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * Stand-in for androidx.datastore's Android-only PreferenceDataStoreFile.android.kt (datastore-preferences
 * is an AAR): the file of a preferences data store called [name].
 */
fun Context.preferencesDataStoreFile(name: String): File = this.dataStoreFile("$name.preferences_pb")
