/*
 * Dispatches one four-argument function object to one of five unrelated bodies, chosen by the kind
 * fixed at construction, and casts captured to whatever that body needs. Kind 0 resolves a
 * typeface through the captured paragraph's font resolver. Kind 1 builds a database cursor after
 * binding the captured query. Kinds 2 and 3 read an indexed entry from a captured list inside
 * composition, and any other kind draws the search top bar with the captured modifier. Each
 * argument is cast without checks, so callers must pass the types the chosen kind expects or a
 * ClassCastException follows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.onboarding.PageItem
import app.strings.resolveString
import app.ui.SearchTopBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import kotlin.jvm.internal.Lambda
import search.ModuleViewState
import app.compose.SerializationHelper

/**
 * captured and kind are set together at construction; a mismatched pair fails only when invoke
 * runs.
 */
class ContentLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(4),
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val r2 = p1 as FontFamily?
                val r3 = p2 as FontWeight
                val r4 = p3 as FontStyle
                val r5 = p4 as FontSynthesis
                val holder = captured as AndroidParagraphIntrinsics
                val raw = (holder.fontFamilyResolver as FontFamily.Resolver).resolve(r2, r3, r4, r5)
                val home: Typeface
                if (raw !is TypefaceResult.Immutable) {
                    // Track results that may still change, chaining the previous tracker
                    val j = holder.resolvedTypefaces
                    // Each mutable result pushes a new head onto holder.resolvedTypefaces, so
                    // every such call grows the chain by one node; the returned typeface is the
                    // tracker's current one.
                    val tracker = TypefaceDirtyTrackerLinkedList(raw, j)
                    holder.resolvedTypefaces = tracker
                    val d = tracker.typeface
                    return d as Typeface
                } else {
                    home = raw.value as Typeface
                }
                return home
            }
            1 -> {
                val r1 = p1 as SQLiteDatabase?
                val r2 = p2 as SQLiteCursorDriver?
                val r3 = p3 as String?
                val r4 = p4 as SQLiteQuery?
                val holder = captured as SupportSQLiteQuery
                // Query arguments are bound to the program before the cursor is built; a null
                // query throws here instead of producing a cursor.
                holder.bindTo(FrameworkSQLiteProgram(r4!!))
                return SQLiteCursor(r2, r3, r4)
            }
            2 -> {
                val items = captured as List<PageItem>
                // p1 and p4 are ignored by this kind, and an index outside items throws
                // IndexOutOfBoundsException.
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                SerializationHelper.renderPage(items[index], composer, 0)
                return Unit
            }
            3 -> {
                val index = (p1 as Number).toInt()
                val composer = p3 as Composer
                // The start and end group calls must stay paired around resolveString, so any
                // early return added between them would unbalance the composer.
                composer.startReplaceableGroup(-2023449806)
                val item = captured as List<ModuleViewState>
                val title = resolveString(item[index].itemTypeTitle, composer, 0)
                composer.endReplaceableGroup()
                return title
            }
            else -> {
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Nothing changed: let the composer skip this group
                if ((changed and 0x281) == 128) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val r2 = captured as Modifier
                SearchTopBar(r2, composer, 0, 0)
                return Unit
            }
        }
    }
}
