/*
 * Runs blocking Room reads on the preference, dependency, worktag and workspec tables, plus one
 * preference insert. Each call is wrapped in a Sentry child span when a span is active. Every read
 * follows the same order: start the span, acquire and bind the query, assert no suspending
 * transaction, and run the query; then, in finally, close the cursor, finish the span and release
 * the query. The insertion adapter is chosen once, in the constructor.
 */
package app.work.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;

public final class WorkDatabaseDao {

    public final WorkInsertionAdapter insertionAdapter;

    public final RoomDatabase database;

    /**
     * The int picks the last argument given to WorkInsertionAdapter: 1 gives 1, 2 gives 3, 3 gives
     * 6, and any other value gives 0. For example, i = 2 builds new WorkInsertionAdapter(this,
     * database, 3).
     */
    public WorkDatabaseDao(RoomDatabase database, int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    this.database = database;
                    this.insertionAdapter = new WorkInsertionAdapter(this, database, 0);
                    return;
                }
                this.database = database;
                this.insertionAdapter = new WorkInsertionAdapter(this, database, 6);
                return;
            }
            this.database = database;
            this.insertionAdapter = new WorkInsertionAdapter(this, database, 3);
            return;
        }
        this.database = database;
        this.insertionAdapter = new WorkInsertionAdapter(this, database, 1);
    }
    public final Long getLongPreference(String key) {
        ISpan child;
        Long preference = null;
        // When Sentry has no active span, no child is started, so child stays null and every later
        // use checks for that.
        ISpan span = Sentry.getSpan();
        if (span != null) {
            child = span.startChild("db.sql.room", "androidx.work.impl.model.PreferenceDao");
        } else {
            child = null;
        }
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        acquire.bindString(1, key);
        RoomDatabase db = this.database;
        // Room rejects this blocking call when it is made inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, acquire, false, null);
        try {
            // Returns null both when no row matches the key and when the matching row's long_value
            // is NULL. Only the first row is read.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                preference = Long.valueOf(cursor.getLong(0));
            }
            return preference;
        } finally {
            cursor.close();
            if (child != null) {
                child.finish();
            }
            // The cursor is closed before the query is released, and the span is finished even if
            // reading throws.
            acquire.release();
        }
    }
    public final boolean hasUnfinishedPrerequisites(String workSpecId) {
        ISpan child;
        boolean zMoveToFirst = false;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            child = span.startChild("db.sql.room", "androidx.work.impl.model.DependencyDao");
        } else {
            child = null;
        }
        // The SQL yields 1 when the work spec depends on no prerequisite whose state is not 2, and
        // the method then returns true. Example: prerequisites in states 2 and 0 give a count of
        // 1, the comparison gives 0, and the method returns false.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        // A null id binds SQL NULL, and work_spec_id = NULL matches no row, so the count is 0 and
        // the result is true.
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, acquire, false, null);
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                zMoveToFirst = true;
            }
            return zMoveToFirst;
        } finally {
            cursor.close();
            if (child != null) {
                child.finish();
            }
            acquire.release();
        }
    }
    public final ArrayList getDependentWorkIds(String prerequisiteId) {
        ISpan child;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            child = span.startChild("db.sql.room", "androidx.work.impl.model.DependencyDao");
        } else {
            child = null;
        }
        // Returns the ids of work specs that list prerequisiteId as a prerequisite. A null id
        // matches nothing and gives an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, prerequisiteId);
        }
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, acquire, false, null);
        try {
            // The list is sized from the cursor's row count, so adding every row needs no
            // regrowth.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            if (child != null) {
                child.finish();
            }
            acquire.release();
        }
    }
    public final ArrayList getTagsForWorkSpec(String workSpecId) {
        ISpan child;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            child = span.startChild("db.sql.room", "androidx.work.impl.model.WorkTagDao");
        } else {
            child = null;
        }
        // DISTINCT makes each tag appear once. The query has no ORDER BY, so the row order is not
        // fixed.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, acquire, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            if (child != null) {
                child.finish();
            }
            acquire.release();
        }
    }
    public final void insertPreference(PreferenceEntry preference) {
        ISpan child;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            child = span.startChild("db.sql.room", "androidx.work.impl.model.PreferenceDao");
        } else {
            child = null;
        }
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. If it throws, endTransaction is reached without
        // setTransactionSuccessful, which rolls the insert back before the error is rethrown.
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(preference);
            db.setTransactionSuccessful();
            if (child != null) {
                // The span is marked OK only after a successful insert. On failure it is finished
                // with no status set.
                child.setStatus(SpanStatus.OK);
            }
            db.endTransaction();
            if (child != null) {
                child.finish();
            }
        } catch (Throwable th2) {
            db.endTransaction();
            if (child != null) {
                child.finish();
            }
            throw th2;
        }
    }
}
