/*
 * It renders one of four login-related UI variants, picked by `kind`, and runs it directly in the
 * caller's composition. The same two callbacks are reused in every variant with different roles.
 * In kind 0 they are sign-up and login. In kind 1 they are the terms and privacy links. In kind 2
 * they are login/sign-up and cancel or close. Any other `kind` draws a rounded Card whose content
 * is a new instance of this class with kind 2. So, for example, kind 5 shows the kind 2 column
 * inside a card. Nesting stops there because kind 2 never creates another instance.
 */
package app.phone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.StringResourcesKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.compose.DownloadActions
import app.ui.compose.getAppColors
import app.ui.icons.DialogIcons

import kotlin.jvm.internal.Lambda

import tv.app1001.android.R
import androidx.compose.material.Text as MaterialText

/**
 * The two callbacks keep their meaning per variant, so callers must pass them in primary/secondary
 * order for whichever `kind` they request.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class ProceedToLoginDialogContent(
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The caller's composer and flags `i` go straight to the body, so all variants compose inside
     * the caller's group.
     */
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Branch selection happens inside the composable body, so a different `kind` requires a
        // new instance rather than recomposition of this one.
        val content: @Composable () -> Unit = {
            when (kind) {
                0 -> {
                    // Primary maps to sign-up and secondary to login, matching the roles used in
                    // the other variants.
                    DownloadActions(
                        onSignUpClick = onPrimaryClick,
                        onLoginClick = onSecondaryClick,
                    )
                }

                // Consent text sits above a row of two tappable links joined by a separator.
                1 -> {
                    // Resolved through the current composer so the text follows the active
                    // resources during composition.
                    val byText = StringResourcesKt.resolveString(R.string.bySignup, currentComposer, 0)
                    // Plain lead-in text in the overlay color, normal weight, 14 sp, centered.
                    MaterialText(
                        text = byText,
                        color = Color(getAppColors().getOverlay().toULong()),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                    // Start arrangement with top alignment places terms, separator and privacy
                    // left to right in one row.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = androidx.compose.ui.Alignment.Top,
                    ) {
                        val termsText = StringResourcesKt.resolveString(R.string.termsOfService, currentComposer, 0)
                        // Tapping the terms-of-service text fires the primary callback. The test
                        // tag lets UI tests find it.
                        MaterialText(
                            text = termsText,
                            modifier =
                                Modifier
                                    .clickable { onPrimaryClick() }
                                    .testTag("phone_number_terms_of_service_tb"),
                            color = Color(getAppColors().getColorOnAccent().toULong()),
                            fontSize = 14.sp,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                        // The separator is a literal rather than a resource, so it is the same in
                        // every locale.
                        MaterialText(
                            text = " & ",
                            color = Color(getAppColors().getOverlay().toULong()),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                        val privacyText = StringResourcesKt.resolveString(R.string.privacyPolicy, currentComposer, 0)
                        // Tapping the privacy-policy text fires the secondary callback, styled
                        // like the terms link.
                        MaterialText(
                            text = privacyText,
                            modifier =
                                Modifier
                                    .clickable { onSecondaryClick() }
                                    .testTag("phone_number_privacy_policy_tb"),
                            color = Color(getAppColors().getColorOnAccent().toULong()),
                            fontSize = 14.sp,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // This is the full dialog body. The card variant also renders it by building a
                // nested instance with this kind.
                2 -> {
                    // 24 dp padding around the column and 24 dp gaps between title row,
                    // description and buttons, all centered horizontally.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                    ) {
                        // SpaceBetween pushes the title to the start and the close button to the
                        // far end.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                        ) {
                            val startText = StringResourcesKt.resolveString(R.string.startWatchingForFree, currentComposer, 0)
                            // The 8 dp end padding keeps a long title from touching the close
                            // button.
                            Text(
                                text = startText,
                                modifier =
                                    Modifier.padding(end = 8.dp),
                                color = Color(getAppColors().getOverlay().toULong()),
                                fontSize = 20.sp,
                                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                                textAlign = TextAlign.Start,
                            )
                            // Close uses the secondary callback, the same one Cancel uses, so
                            // dismissing either way has the same effect.
                            IconButton(
                                onClick = onSecondaryClick,
                                modifier = Modifier.testTag("proceed_to_login_dialog_close_button"),
                                content = DialogIcons.close,
                            )
                        }
                        val enjoyText = StringResourcesKt.resolveString(R.string.enjoyUnlimitedAccess, currentComposer, 0)
                        // Full-width description in the overlay color, with default size and
                        // weight.
                        Text(
                            text = enjoyText,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(getAppColors().getOverlay().toULong()),
                        )
                        val logInText = StringResourcesKt.resolveString(R.string.logInOrSignUp, currentComposer, 0)
                        // Full-width primary action that triggers the primary callback.
                        PrimaryButton(
                            logInText,
                            onPrimaryClick,
                            Modifier.fillMaxWidth(),
                            testTag = "proceed_to_login_dialog_login_signup_button",
                        )
                        val cancelText = StringResourcesKt.resolveString(R.string.cancel, currentComposer, 0)
                        // SecondaryButton takes its test tag as the third positional argument,
                        // before the modifier, unlike PrimaryButton's named testTag.
                        SecondaryButton(
                            cancelText,
                            onSecondaryClick,
                            "proceed_to_login_dialog_cancel_button",
                            Modifier.fillMaxWidth(),
                        )
                    }
                }

                else -> {
                    // Reached for every kind other than 0, 1 or 2. The card has 24 dp rounded
                    // corners and the colorOnBackground fill, and it wraps a kind 2 instance with
                    // the same callbacks.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(24.dp),
                        backgroundColor = Color(getAppColors().getColorOnBackground().toULong()),
                        content =
                            composableLambda(
                                currentComposer,
                                -1841060920,
                                true,
                                ProceedToLoginDialogContent(onPrimaryClick, onSecondaryClick, 2),
                            ) as @Composable () -> Unit,
                    )
                }
            }
        }
        // A composable lambda is a Function2<Composer, Int, Unit> at runtime.
        (content as Function2<Composer, Int, Unit>).invoke(composer, i)
    }
}
