@file:JvmName("DataStoreFile")

package androidx.datastore

import android.content.Context
import java.io.File

/**
 * Stand-in for androidx.datastore's Android-only DataStoreFile.android.kt (datastore-android is an AAR):
 * the file of a data store, under the app's files dir as on a device.
 */
fun Context.dataStoreFile(fileName: String): File = File(applicationContext.filesDir, "datastore/$fileName")
