/*
 * Packs thirty singleton instances of one three-argument function class, each fixed by an integer
 * index, into reusable pieces of Compose content. The generic invoke casts its untyped arguments
 * and either handles a case inline or routes it to one of three typed overloads, for
 * SnackbarHostState, RowScope or AnimatedVisibilityScope content. Those overloads read the
 * caller's change flags and skip their body when the flags mark the inputs unchanged and the
 * composer allows skipping. The companion creates one instance per index, and callers share that
 * same object wherever the matching content is needed.
 */
package app.ui.compose2

import app.navigation.graph.NavigationGraph
import app.ui.compose.ProfileUtils
import app.ui.theme.AppTheme
import app.util.SerializationHelper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.episode.actions.u1_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.Color
import tv.app1001.android.R

/**
 * Lambda with arity 3 lets an instance stand wherever a three-parameter lambda is expected. The
 * val index is the only state and fixes the branch taken on every call.
 */
public class ComposableSingletons(
  public val `index`: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
  /**
   * Reached by index 4, and by index 17 through the generic invoke, which falls into the else
   * branch here.
   */
  public fun invoke(p1: SnackbarHostState, composer: Composer, changed: Int) {
    var dirty = changed
    when (this.index) {
      4 -> {
        // Bits 1 to 3 of dirty describe p1. When they are zero the caller gave no answer, so the
        // composer compares p1 itself and records 4 for changed or 2 for unchanged.
        if ((dirty and 0xe) == 0) {
          dirty = dirty or if (composer.changed(p1)) 4 else 2
        }
        // Skipping needs exactly bits 1 and 4 among the 0x5b bits. For example, an unchanged p1
        // with 16 from the caller gives 2 or 16 = 18, so the group is skipped. A changed p1 gives
        // 4 or 16, masked to 16, so the host is composed again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // The changed value keeps p1's bits and adds 0x180, which marks the third argument as
        // static. The final 0 asks for no defaults, so the modifier and snackbar content passed
        // here are used.
        SnackbarHost(p1, Modifier.composed(NoInspectorInfo, u1_2(2)), NavigationGraph.snackbar, composer, (dirty and 0xe) or 0x180, 0)
      }
      else -> {
        if ((dirty and 0xe) == 0) {
          dirty = dirty or if (composer.changed(p1)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // Default mask 6 sets bits 1 and 2, so the two null arguments are replaced by the callee's
        // default modifier and snackbar content.
        SnackbarHost(p1, null, null, composer, dirty and 0xe, 6)
      }
    }
  }

  /**
   * Reached by indices 6 to 10, 12 to 15, 18 to 27 and 29. The RowScope receiver is not consulted
   * by any branch.
   */
  public fun invoke(p1: RowScope, composer: Composer, changed: Int) {
    when (this.index) {
      6 -> {
        // Mask 0x51 tests bits 0, 4 and 6. changed = 16 allows a skip, while 17 (bit 0 set) or 80
        // (bit 6 set) forces the body to run even when the composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // Default mask 131070 has every bit from 1 to 16 set, so only the text is supplied and all
        // other Text parameters take their defaults.
        Text(stringResource(R.string.yes, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      }
      7 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        Text(stringResource(R.string.no, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      }
      8 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val msrc: Modifier = Modifier
        val modifier = msrc.fillMaxWidth()
        val text = stringResource(R.string.changeYourPhoneNumber, composer, 0)
        val fontSize = 16.sp
        val fontWeight = FontWeight(700)
        // 199728 sets bits 4-5, 10-11 and 16-17, marking modifier, fontSize and fontWeight as
        // static. Default mask 130512 clears bits 0, 1, 2, 3, 5 and 9, so text, modifier, color,
        // fontSize, fontWeight and textAlign are taken from this call.
        Text(text, modifier, ProfileUtils.getAppColors(composer).textButtonColor, fontSize, null, fontWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512)
      }
      9 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val modifierF: Modifier = Modifier
        val modifier = modifierF.fillMaxWidth()
        val text = stringResource(R.string.changeYourPhoneNumber, composer, 0)
        val fontSize = 16.sp
        val fontWeight = FontWeight(700)
        Text(text, modifier, ProfileUtils.getAppColors(composer).textButtonColor, fontSize, null, fontWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512)
      }
      10 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val style = AppTheme.getTypography(composer).button
        val fontSize = 16.sp
        val color = ProfileUtils.getAppColors(composer).textButtonColor
        // 3072 sets bits 10 and 11, marking fontSize static. Default mask 65522 clears bits 0, 2
        // and 3, and bit 16 lies above it, so text, color, fontSize and style are supplied.
        Text(stringResource(R.string.signOut, composer, 0), null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 3072, 0, 65522)
      }
      12 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // Default mask 4 sets only bit 2, so the null modifier argument is replaced by the
        // default, while Color.Unspecified is passed as the tint.
        Icon(painterResource(R.drawable.crown_1001, composer, 0), "crown", null, Color.Unspecified, composer, 3128, 4)
      }
      13 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val centerMod: Modifier = Modifier
        ProfileUtils.AndroidViewToggle(centerMod.wrapContentSize(), false, composer, 6, 2)
      }
      14 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        Text(stringResource(R.string.okButton, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
      }
      15 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val modifierH: Modifier = Modifier
        // Horizontal width fills first, and then 16.dp of vertical padding is added. The flag
        // values match the phone-number texts because the same six arguments are supplied.
        val modifier = modifierH.fillMaxWidth().padding(vertical = 16.dp)
        val text = stringResource(R.string.cancel, composer, 0)
        val fontSize = 18.sp
        val fontWeight = FontWeight(600)
        Text(text, modifier, ProfileUtils.getAppColors(composer).textButtonColor, fontSize, null, fontWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512)
      }
      // Indices 18 to 24 emit nothing. The check only lets the composer skip over the empty group,
      // and the outcome is the same either way.
      18 -> if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
      19 -> if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
      20 -> if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
      21 -> if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
      22 -> if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
      23 -> if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
      24 -> if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd()
      25 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // Changed value 6 marks the literal text as static, so Text need not compare it against
        // the previous composition.
        Text("222", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        Text("Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
      }
      26 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        Text("Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        Text("Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
      }
      27 -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        Text("Sample", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
      }
      else -> {
        if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // The second flag value 1572864 sets bits 19 and 20, marking style, the seventh parameter
        // in that second group, as static. Default mask 65530 clears bits 0 and 2 and leaves bit
        // 16 out, so text, color and style are supplied.
        Text(stringResource(R.string.keepMySubscription, composer, 0), null, ProfileUtils.getAppColors(composer).ctaTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold), composer, 0, 1572864, 65530)
      }
    }
  }

  /**
   * Serves indices 1 and 2 and takes no change flags, so both callees receive 0 and decide for
   * themselves whether to skip.
   */
  public fun invoke(
    p1: AnimatedVisibilityScope,
    p2: Composer
  ) {
    when (this.index) {
      1 -> SurfaceForPlayer(p2, 0)
      else -> SerializationHelper.AndroidViewToggle(p2, 0)
    }
  }

  /**
   * Returns null for index 0 and the transformed Modifier for index 28. Every other index returns
   * Unit after emitting its content. Each branch casts p1, p2 and p3 to the types it expects, so a
   * caller that passes other types gets a ClassCastException.
   */
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?
  ): Any? {
    when (this.index) {
      // Index 11 emits nothing and skips the change-flag check, returning Unit at the end.
      11 -> {}
      0 -> return null
      12 -> {
        // Index 12 is matched before the nested dispatch, but it reaches the same RowScope
        // overload, which draws the crown icon.
        invoke(p1 as RowScope, p2 as Composer, p3 as Int)
      }
      16 -> {
        val composer = p2 as Composer
        // Handled inline rather than through an overload. It uses the same bit 0, 4 and 6 test as
        // the RowScope branches before emitting a 16.dp bottom spacer.
        if (((p3 as Int) and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
          return Unit
        }
        val bModifier: Modifier = Modifier
        Spacer(bModifier.padding(bottom = 16.dp), composer, 0)
      }
      17 -> {
        invoke(p1 as SnackbarHostState, p2 as Composer, p3 as Int)
      }
      3 -> {
        // Default mask 254 sets bits 1 to 7, so everything except the SnackbarData takes
        // Snackbar's defaults. The change-flag argument is fixed at 8, and this branch does no
        // skip check of its own.
        Snackbar(p1 as SnackbarData, null, false, null, 0L, 0L, 0L, 0.0f, p2 as Composer, 8, 254)
      }
      28 -> {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        // The replaceable group must be closed before returning, or the composer's group structure
        // would be left unbalanced for the caller.
        composer.startReplaceableGroup(121138544)
        // Mirrors the content horizontally unless the layout is right-to-left
        val result = if (composer.consume(LocalLayoutDirection) != LayoutDirection.Rtl) {
          modifier.graphicsLayer(scaleX = -1.0f, scaleY = 1.0f)
        } else {
          // In right-to-left layouts the caller's modifier is returned as it is, with no layer
          // added.
          modifier
        }
        composer.endReplaceableGroup()
        return result
      }
      else -> {
        // Any index not listed here, meaning 18 to 27 and 29, falls to the last branch and into
        // the RowScope overload.
        when (this.index) {
          1 -> {
            invoke(p1 as AnimatedVisibilityScope, p2 as Composer)
          }
          2 -> {
            invoke(p1 as AnimatedVisibilityScope, p2 as Composer)
          }
          4 -> {
            invoke(p1 as SnackbarHostState, p2 as Composer, p3 as Int)
          }
          5 -> {
            val composer = p2 as Composer
            if (((p3 as Int) and 0x51) == 16 && composer.skipping) {
              // Index 5 emits nothing; the check only lets an unchanged group be skipped.
              composer.skipToGroupEnd()
            }
          }
          6 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          7 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          8 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          9 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          10 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          13 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          14 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          15 -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
          else -> {
            invoke(p1 as RowScope, p2 as Composer, p3 as Int)
          }
        }
      }
    }
    // Reached by every branch except 0, 16's skip path and 28, each of which returns its own
    // value.
    return Unit
  }

  public companion object {
    /**
     * Each field wraps one index, and indices 0 to 29 each appear exactly once. A new field
     * therefore needs a matching branch in the generic invoke or in an overload, or it falls
     * through to the RowScope default.
     */
    @JvmField
    public val ReturnsNull: ComposableSingletons = ComposableSingletons(0)

    @JvmField
    public val AnimatedPlayerSurface: ComposableSingletons = ComposableSingletons(1)

    @JvmField
    public val AnimatedViewToggle: ComposableSingletons = ComposableSingletons(2)

    @JvmField
    public val SnackbarContent: ComposableSingletons = ComposableSingletons(3)

    @JvmField
    public val PaddedSnackbarHost: ComposableSingletons = ComposableSingletons(4)

    @JvmField
    public val EmptyScopeContent: ComposableSingletons = ComposableSingletons(5)

    @JvmField
    public val YesButtonText: ComposableSingletons = ComposableSingletons(6)

    @JvmField
    public val NoButtonText: ComposableSingletons = ComposableSingletons(7)

    @JvmField
    public val ChangePhoneNumberText: ComposableSingletons = ComposableSingletons(8)

    @JvmField
    public val ChangePhoneNumberTextAlt: ComposableSingletons = ComposableSingletons(9)

    @JvmField
    public val SignOutText: ComposableSingletons = ComposableSingletons(10)

    @JvmField
    public val EmptyListContent: ComposableSingletons = ComposableSingletons(11)

    @JvmField
    public val CrownIcon: ComposableSingletons = ComposableSingletons(12)

    @JvmField
    public val ViewToggleContent: ComposableSingletons = ComposableSingletons(13)

    @JvmField
    public val OkButtonText: ComposableSingletons = ComposableSingletons(14)

    @JvmField
    public val CancelButtonText: ComposableSingletons = ComposableSingletons(15)

    @JvmField
    public val BottomSpacer: ComposableSingletons = ComposableSingletons(16)

    @JvmField
    public val DefaultSnackbarHost: ComposableSingletons = ComposableSingletons(17)

    @JvmField
    public val EmptyContent18: ComposableSingletons = ComposableSingletons(18)

    @JvmField
    public val EmptyContent19: ComposableSingletons = ComposableSingletons(19)

    @JvmField
    public val EmptyContent20: ComposableSingletons = ComposableSingletons(20)

    @JvmField
    public val EmptyContent21: ComposableSingletons = ComposableSingletons(21)

    @JvmField
    public val EmptyContent22: ComposableSingletons = ComposableSingletons(22)

    @JvmField
    public val EmptyContent23: ComposableSingletons = ComposableSingletons(23)

    @JvmField
    public val EmptyContent24: ComposableSingletons = ComposableSingletons(24)

    @JvmField
    public val PreviewNumberAndSample: ComposableSingletons = ComposableSingletons(25)

    @JvmField
    public val PreviewTwoSamples: ComposableSingletons = ComposableSingletons(26)

    @JvmField
    public val PreviewSample: ComposableSingletons = ComposableSingletons(27)

    /**
     * Unlike the other instances, this one is called with a Modifier as p1 and returns a Modifier,
     * so callers use its result rather than relying on emitted content.
     */
    @JvmField
    public val MirrorUnlessRtl: ComposableSingletons = ComposableSingletons(28)

    /**
     * Index 29 has no explicit branch and reaches the else case of the RowScope overload.
     */
    @JvmField
    public val KeepSubscriptionText: ComposableSingletons = ComposableSingletons(29)
  }
}
