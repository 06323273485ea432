package app.download.ui

import app.ui.compose.a1_2
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import restart.RestartLambdas
import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function0
import kotlin.Unit

@JvmField
val HeaderHeight: Float = 56f

/**
 * Insets of 16 - 4 = 12 at the start and 72 - 4 = 68 at the end, built on the base modifier
 * androidx.compose.ui.Modifier.
 */
private val detailsPaddingStart = androidx.compose.ui.Modifier.width((16f - 4f).dp)
private val detailsPaddingEnd =
    androidx.compose.ui.Modifier.fillMaxHeight().width((72f - 4f).dp)

/**
 * changed and dirty pack three bits per parameter starting at bit 1: modifier 1-3, containerColor
 * 4-6, contentColor 7-9, header 10-12, body 13-15, footer 16-18, elevation 19-21. Bit i of
 * defaults (1, 2, 4 … 0x40) marks parameter i as omitted.
 */
fun DetailsSection(
    modifier: Modifier?,
    containerColor: Long,
    contentColor: Long,
    headerContent: Function3<*, *, *, *>?,
    bodyContent: Function3<*, *, *, *>?,
    footerContent: Function3<*, *, *, *>?,
    elevation: Float,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(-2083379265)
    var color = containerColor
    var contentColorValue = contentColor
    var header = headerContent
    var body = bodyContent
    var footer = footerContent
    var elevationValue = elevation
    val modifierDefault = defaults and 1
    var dirty: Int
    // A defaulted modifier gets 6 in its group and is never compared. An empty group (0) is filled
    // with 4 when the modifier differs and 2 when it is the same. A non-empty group is trusted
    // from the caller.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val colorDefault = defaults and 2
    if (colorDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(color)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // A defaulted contentColor is provisionally marked unchanged (128). Its group is cleared
        // again once the default is read, below.
        val contentColorFlag = if ((defaults and 4) == 0 && composerImpl.changed(contentColorValue)) 256 else 128
        dirty = dirty or contentColorFlag
    }
    val headerDefault = defaults and 8
    if (headerDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(header)) 2048 else 1024)
    }
    val bodyDefault = defaults and 0x10
    if (bodyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(body)) 16384 else 8192)
    }
    val footerDefault = defaults and 0x20
    if (footerDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(footer)) 131072 else 65536)
    }
    val elevationDefault = defaults and 0x40
    if (elevationDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(elevationValue)) 1048576 else 524288)
    }
    val resolvedModifier: Modifier?
    if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        composerImpl.startDefaults()
        // With bit 0 of changed set and valid defaults, the arguments are taken as already
        // resolved and kept as passed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                // The contentColor default is read through the composer, so its group is zeroed.
                // Callees in this file compare a zero group instead of trusting the provisional
                // mark.
                dirty = dirty and 0x380.inv()
            }
            resolvedModifier = modifier
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier
            } else {
                resolvedModifier = modifier
            }
            if (colorDefault != 0) {
                color = Color.Transparent.value.toLong()
            }
            if ((defaults and 4) != 0) {
                contentColorValue = a1_2.e1(composerImpl).g()
                dirty = dirty and 0x380.inv()
            }
            if (headerDefault != 0) {
                header = DetailsLayoutLambdas.defaultSectionHeader
            }
            if (bodyDefault != 0) {
                body = DetailsLayoutLambdas.defaultSectionBody
            }
            if (footerDefault != 0) {
                footer = DetailsLayoutLambdas.defaultSectionFooter
            }
            if (elevationDefault != 0) {
                elevationValue = 0f
            }
        }
        composerImpl.endDefaults()
        // Header, body and footer reach the surface as one content lambda under a fixed key.
        val slots = androidx.compose.runtime.internal.rememberComposableLambda(685625091, SectionSlotsLambda(header, body, footer, 1), composerImpl)
        // Remaps groups to the surface's order. Modifier stays at 1-3. The left shift moves color
        // 4-6 to 7-9 and contentColor 7-9 to 10-12. The right shift moves elevation 19-21 to
        // 16-18. 0x180000 fills the slots group at 19-21. Mask 18 = 2 | 16 defaults the two null
        // arguments.
        val shifted = dirty shl 3
        androidx.compose.material.Surface(
            resolvedModifier, null, color, contentColorValue, null, elevationValue, slots, composerImpl,
            (dirty and 0xe) or 0x180000 or (shifted and 0x380) or (shifted and 0x1c00) or ((dirty shr 3) and 0x70000),
            18
        )
    }
    // The restart lambda captures the original changed and defaults, not dirty, so a re-run
    // recomputes every flag. A null scope stores nothing.
    val scope: androidx.compose.runtime.ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SectionRestartLambda(
            resolvedModifier, color, contentColorValue, header, body, footer, elevationValue, changed, defaults, 0
        ))
    }
}

fun BackButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(2030796141)
    val dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // 0xb keeps bit 0 and the low bits of onClick's group. 2 means onClick is unchanged and bit 0
    // is clear.
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val horizontalPadding = 16f
        // onClick keeps bits 1-3, 0x6000 fills the icon group at bits 13-15, and mask 12 defaults
        // the third and fourth arguments.
        androidx.compose.material.IconButton(
            onClick,
            androidx.compose.ui.Modifier
                .padding(start = horizontalPadding.dp, end = horizontalPadding.dp)
                .testTag("details_back_button"),
            false, null, DetailsLayoutLambdas.backIcon, composerImpl, (dirty and 0xe) or 0x6000, 12
        )
    }
    val scope: androidx.compose.runtime.ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartLambdas(changed, 5, onClick))
    }
}

/**
 * Same packing as DetailsSection for nine parameters; contentDescriptionColor uses bits 25-27 and
 * defaults bit 0x100. Omitted leadingContent, title and trailingContent become null; only content
 * gets a shared default lambda.
 */
fun TitleRow(
    modifier: Modifier?,
    containerColor: Long,
    contentColor: Long,
    leadingContent: Function2<*, *, *>?,
    title: String?,
    trailingContent: Function2<*, *, *>?,
    content: Function3<*, *, *, *>?,
    elevation: Float,
    contentDescriptionColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(419072150)
    var color = containerColor
    var contentColorValue = contentColor
    var leading = leadingContent
    var titleText = title
    var elevationValue = elevation
    var descriptionColor = contentDescriptionColor
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val colorDefault = defaults and 2
    if (colorDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(color)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        val contentColorFlag = if ((defaults and 4) == 0 && composerImpl.changed(contentColorValue)) 256 else 128
        dirty = dirty or contentColorFlag
    }
    val leadingDefault = defaults and 8
    if (leadingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(leading)) 2048 else 1024)
    }
    val titleDefault = defaults and 0x10
    if (titleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(titleText)) 16384 else 8192)
    }
    val trailingDefault = defaults and 0x20
    if (trailingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(trailingContent)) 131072 else 65536)
    }
    val contentDefault = defaults and 0x40
    if (contentDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
    }
    val elevationDefault = defaults and 0x80
    if (elevationDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(elevationValue)) 8388608 else 4194304)
    }
    if ((0xe000000 and changed) == 0) {
        // Like contentColor, a defaulted descriptionColor is marked unchanged (33554432 = bit 25)
        // until resolved, after which 0xf1ffffff clears bits 25-27.
        dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.changed(descriptionColor)) 67108864 else 33554432)
    }
    val resolvedModifier: Modifier?
    val resolvedContent: Function3<*, *, *, *>?
    var trailing: Function2<*, *, *>?
    if ((dirty and 0xb6db6db) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedContent = content
        trailing = trailingContent
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xf1ffffff.toInt()
            }
            resolvedModifier = modifier
            trailing = trailingContent
            resolvedContent = content
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier
            } else {
                resolvedModifier = modifier
            }
            if (colorDefault != 0) {
                color = Color.Transparent.value.toLong()
            }
            if ((defaults and 4) != 0) {
                contentColorValue = a1_2.e1(composerImpl).g()
                dirty = dirty and 0x380.inv()
            }
            // trailing takes trailingContent only when it was passed, so an omitted trailing slot
            // stays null.
            trailing = null
            if (leadingDefault != 0) {
                leading = null
            }
            if (titleDefault != 0) {
                titleText = null
            }
            if (trailingDefault == 0) {
                trailing = trailingContent
            }
            if (contentDefault != 0) {
                resolvedContent = DetailsLayoutLambdas.defaultTitleRowContent
            } else {
                resolvedContent = content
            }
            if (elevationDefault != 0) {
                elevationValue = 0f
            }
            if ((defaults and 0x100) != 0) {
                descriptionColor = a1_2.e1(composerImpl).g()
                dirty = dirty and 0xf1ffffff.toInt()
            }
        }
        composerImpl.endDefaults()
        // Title, leading, trailing and descriptionColor are folded into one head lambda that fills
        // DetailsHeader's leading slot.
        val head = androidx.compose.runtime.internal.rememberComposableLambda(-304951193, TitleHeadLambda(titleText, leading, trailing, descriptionColor), composerImpl)
        // Modifier and both colors keep bits 1-9, and head is fixed at 0xc00. The right shift
        // moves content 19-21 to 16-18, the header's trailing slot, and elevation 22-24 to 19-21.
        // Mask 16 leaves the middle slot to defaultHeaderContent.
        val shifted = dirty shr 3
        DetailsHeader(
            resolvedModifier, color, contentColorValue, head, null, resolvedContent, elevationValue, composerImpl,
            (shifted and 0x380000) or ((dirty and 0x380) or ((dirty and 0xe) or 0xc00 or (dirty and 0x70)) or (shifted and 0x70000)),
            16
        )
    }
    val scope: androidx.compose.runtime.ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TitleRowRestartLambda(
            resolvedModifier, color, contentColorValue, leading, titleText, trailing, resolvedContent,
            elevationValue, descriptionColor, changed, defaults
        ))
    }
}

/**
 * Resolves its own defaults, then forwards to DetailsSection in the same parameter order. Each
 * dirty group therefore passes through in place with defaults 0.
 */
fun DetailsHeader(
    modifier: Modifier?,
    containerColor: Long,
    contentColor: Long,
    leadingContent: Function3<*, *, *, *>?,
    content: Function3<*, *, *, *>?,
    trailingContent: Function3<*, *, *, *>?,
    elevation: Float,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.Composer
    composerImpl.startRestartGroup(1504449526)
    var color = containerColor
    var contentColorValue = contentColor
    var leading = leadingContent
    var middle = content
    var trailing = trailingContent
    var elevationValue = elevation
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val colorDefault = defaults and 2
    if (colorDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(color)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        val contentColorFlag = if ((defaults and 4) == 0 && composerImpl.changed(contentColorValue)) 256 else 128
        dirty = dirty or contentColorFlag
    }
    val leadingDefault = defaults and 8
    if (leadingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(leading)) 2048 else 1024)
    }
    val contentDefault = defaults and 0x10
    if (contentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(middle)) 16384 else 8192)
    }
    val trailingDefault = defaults and 0x20
    if (trailingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(trailing)) 131072 else 65536)
    }
    val elevationDefault = defaults and 0x40
    if (elevationDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(elevationValue)) 1048576 else 524288)
    }
    val resolvedModifier: Modifier?
    if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            resolvedModifier = modifier
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier
            } else {
                resolvedModifier = modifier
            }
            if (colorDefault != 0) {
                color = Color.Transparent.value.toLong()
            }
            if ((defaults and 4) != 0) {
                contentColorValue = a1_2.e1(composerImpl).g()
                dirty = dirty and 0x380.inv()
            }
            if (leadingDefault != 0) {
                leading = DetailsLayoutLambdas.defaultHeaderLeading
            }
            if (contentDefault != 0) {
                middle = DetailsLayoutLambdas.defaultHeaderContent
            }
            if (trailingDefault != 0) {
                trailing = DetailsLayoutLambdas.defaultHeaderTrailing
            }
            if (elevationDefault != 0) {
                elevationValue = 0f
            }
        }
        composerImpl.endDefaults()
        DetailsSection(
            resolvedModifier, color, contentColorValue, leading, middle, trailing, elevationValue, composerImpl,
            (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (0xe000 and dirty) or
                (dirty and 0x70000) or (dirty and 0x380000),
            0
        )
    }
    val scope: androidx.compose.runtime.ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SectionRestartLambda(
            resolvedModifier, color, contentColorValue, leading, middle, trailing, elevationValue, changed, defaults, 1
        ))
    }
}
