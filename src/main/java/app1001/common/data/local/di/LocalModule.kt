/*
 * Wires the app's local storage into Hilt's singleton graph: three interface bindings point at
 * their implementations, and a companion object supplies one Room database and its asset DAO. The
 * database opens under a fixed file name, with migrations chaining schema versions 7 through 11.
 * Each migration adds or removes one column on both the signed-in and the anonymous asset tables.
 * Every caller that asks for the DAO shares the single database built by provideLocalDatabase.
 */
package app1001.common.data.local.di

import android.content.Context
import android.os.Debug
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.local.LocalAnalyticsDataSourceHelper

import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.dao.LocalAssetDao
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl
import app1001.common.data.local.datasource.LocalDataSource
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSource
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LocalModule {
	/**
	 * Hilt hands out LocalAnalyticsDataSourceHelperImpl wherever LocalAnalyticsDataSourceHelper is
	 * injected; the parameter name has no effect on the binding.
	 */
	@Binds
	abstract fun bindLocalAnalyticsDataSourceHelper(
		localUserAccountDataSource: LocalAnalyticsDataSourceHelperImpl
	): LocalAnalyticsDataSourceHelper

	@Binds
	abstract fun bindLocalDataSource(localDataSource: LocalDataSourceImpl): LocalDataSource

	@Binds
	abstract fun bindLocalUserAccountDataSource(
		localUserAccountDataSource: LocalUserAuthDataSourceImpl
	): LocalUserAuthDataSource

	companion object {
		/**
		 * Name of the file Room opens on disk; changing it starts a new, empty database instead of
		 * migrating the old one.
		 */
		private const val DATABASE_NAME = "local_asset"

		/**
		 * Both asset tables get the column with default '[]', so rows written before version 8
		 * satisfy NOT NULL and read back as an empty list text.
		 */
		private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					"ALTER TABLE user_local_asset " +
							"ADD COLUMN cue_points TEXT NOT NULL DEFAULT '[]'"
				)

				database.execSQL(
					"ALTER TABLE anon_local_asset " +
							"ADD COLUMN cue_points TEXT NOT NULL DEFAULT '[]'"
				)
			}
		}

		private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// SQLite before 3.35 has no DROP COLUMN. On a failure each table is built again
				// without cue_points, keeping its rows, as Room does for a dropped column.
				runCatching {
					database.execSQL(
						"ALTER TABLE user_local_asset " +
								"DROP COLUMN cue_points"
					)

					database.execSQL(
						"ALTER TABLE anon_local_asset " +
								"DROP COLUMN cue_points"
					)
				}.onFailure {
					// These are the columns kept at version 9. The copy works whether or not a
					// table still has cue_points, so it also covers the case where the first DROP
					// succeeded and the second threw.
					val columns = "`id`, `showId`, `seasonId`, `seasonNumber`, `episodeNumber`, `watchedPosition`, " +
							"`totalDuration`, `bookmarkUpdateDate`, `title`, `description`, `images`, `type`, " +
							"`isFavorite`, `subtype`, `mpegStreamDetails`, `isFamilySafe`, `requiredConsentCode`"
					for (table in listOf("user_local_asset", "anon_local_asset")) {
						database.execSQL(
							"CREATE TABLE `${table}_new` (`id` TEXT NOT NULL, `showId` TEXT NOT NULL, " +
									"`seasonId` TEXT NOT NULL, `seasonNumber` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, " +
									"`watchedPosition` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, " +
									"`bookmarkUpdateDate` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, " +
									"`images` TEXT NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, " +
									"`subtype` TEXT NOT NULL, `mpegStreamDetails` TEXT, `isFamilySafe` INTEGER NOT NULL, " +
									"`requiredConsentCode` TEXT NOT NULL, PRIMARY KEY(`id`))"
						)
						// Rows are copied before the old table is dropped, and the rename runs
						// only once the original name is free; reordering these steps would lose
						// rows or collide on the name.
						database.execSQL("INSERT INTO `${table}_new` ($columns) SELECT $columns FROM `$table`")
						database.execSQL("DROP TABLE `$table`")
						database.execSQL("ALTER TABLE `${table}_new` RENAME TO `$table`")
					}
				}
			}
		}

		private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Any failure here, such as the column already existing, is swallowed and the
				// version still moves to 10; if the first ALTER throws, the second is skipped.
				runCatching {
					database.execSQL(
						"ALTER TABLE user_local_asset " +
								"ADD COLUMN 'is_premium' TEXT NOT NULL DEFAULT 'false'"
					)

					database.execSQL(
						"ALTER TABLE anon_local_asset " +
								"ADD COLUMN 'is_premium' TEXT NOT NULL DEFAULT 'false'"
					)
				}
			}
		}

		private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Same swallowing as the previous step; existing rows get an empty genres string.
				runCatching {
					database.execSQL(
						"ALTER TABLE user_local_asset " +
								"ADD COLUMN 'genres' TEXT NOT NULL DEFAULT ''"
					)

					database.execSQL(
						"ALTER TABLE anon_local_asset " +
								"ADD COLUMN 'genres' TEXT NOT NULL DEFAULT ''"
					)
				}
			}
		}

		/**
		 * Provides a singleton instance of the local database.
		 *
		 * @param context The application context used to create the database.
		 */
		@Provides
		@Singleton
		fun provideLocalDatabase(@ApplicationContext context: Context): LocalDatabase =
			Room.databaseBuilder(context, LocalDatabase::class.java, DATABASE_NAME)
				.run {
					addMigrations(
						MIGRATION_7_8,
						MIGRATION_8_9,
						MIGRATION_9_10,
						MIGRATION_10_11
					)
					// When no migration chain reaches the current version, such as from a version
					// below 7, Room deletes and recreates the tables, so stored assets are lost.
					fallbackToDestructiveMigration()
					// Checked once, when the singleton is built, so attaching a debugger later
					// does not allow main-thread queries.
					if (Debug.isDebuggerConnected()) {
						allowMainThreadQueries()
					}
					build()
				}

		/**
		 * Provides access to the [LocalAssetDao] from the [LocalDatabase].
		 *
		 * @param db The instance of [LocalDatabase] to retrieve the DAO from.
		 * @return An instance of [LocalAssetDao] for interacting with stored assets.
		 */
		@Provides
		@Singleton
		fun provideLocalAssetDao(db: LocalDatabase): LocalAssetDao {
			// Returns the DAO of the one shared database, so every user of the DAO sees the same
			// data.
			return db.assetDao()
		}
	}
}
