/*
 * Builds a version 7 database by hand with raw SQLite and then opens it through
 * LocalModule.provideLocalDatabase, so Room runs its migrations up to version 11. The row written
 * at version 7 is read back through the DAO. Its old columns must survive, and the columns added
 * later must take defaults: a free premium type and empty genres.
 */
package app1001.common.data.local

import android.database.sqlite.SQLiteDatabase
import app1001.common.data.local.di.LocalModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDatabaseMigrationRobolectricTest {
    @Test
    fun version7RowsSurviveTheMigrationsTo11() {
        val context = RuntimeEnvironment.getApplication()
        // Uses the name the provider opens, so Room finds this file and its version instead of
        // creating a fresh database.
        val file = context.getDatabasePath("local_asset")
        // The databases directory may not exist yet in a fresh Robolectric app, and
        // openOrCreateDatabase does not create parent directories.
        file.parentFile!!.mkdirs()
        // The schema before 7->8: the version 11 columns less is_premium and genres.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            for (table in listOf("user_local_asset", "anon_local_asset")) {
                old.execSQL(
                    "CREATE TABLE `$table` (`id` TEXT NOT NULL, `showId` TEXT NOT NULL, `seasonId` TEXT NOT NULL, " +
                        "`seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `watchedPosition` INTEGER NOT NULL, " +
                        "`totalDuration` INTEGER NOT NULL, `bookmarkUpdateDate` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, `images` TEXT NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, " +
                        "`subtype` TEXT NOT NULL, `mpegStreamDetails` TEXT, `isFamilySafe` INTEGER NOT NULL, " +
                        "`requiredConsentCode` TEXT NOT NULL, PRIMARY KEY(`id`))"
                )
            }
            // Values follow the CREATE TABLE column order: id, watchedPosition 42, totalDuration
            // 100 and title are bound, and isFavorite is 1.
            old.execSQL(
                "INSERT INTO user_local_asset VALUES (?, '', '', -1, -1, ?, ?, 1, ?, '', '[]', 'movie', 1, '', NULL, 1, '')",
                arrayOf<Any>("m7", 42L, 100L, "Old movie")
            )
            // Sets SQLite's user_version, which Room reads as the stored version, so the
            // migrations from 7 onward are applied on open.
            old.version = 7
        }

        val db = LocalModule.provideLocalDatabase(context)
        try {
            // first takes the current emission of the observing query and ends the collection.
            val row = runBlocking { db.assetDao().observeUserAsset("m7").first() }
            assertEquals("Old movie", row.title)
            assertEquals(42L, row.watchedPosition)
            assertTrue(row.isFavorite)
            assertTrue(row.premiumContentType.isFree())
            assertTrue(row.genres.isEmpty())
            // Version 11 after opening shows the whole migration chain ran.
            assertEquals(11, db.openHelper.readableDatabase.version)
        } finally {
            db.close()
        }
    }
}
