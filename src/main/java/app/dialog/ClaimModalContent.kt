/*
 * Builds the claim prompt from its arguments alone and keeps no state, so a change to any argument
 * redraws it to match. The isEligible flag picks the description, the primary button's label and
 * test tag, and whether a second button appears. Each user action goes back to the caller through
 * a callback instead of being handled here.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.theme.AppColors
import app1001.common.domain.model.subscription.PackageType
import tv.app1001.android.R

/**
 * Body of the claiming modal: a title row with a close button, a description that depends on
 * eligibility and package type, and the action buttons.
 */
@Composable
internal fun ClaimingModalContent(
    isEligible: Boolean,
    packageType: PackageType,
    ispName: String,
    onPrimaryClick: () -> Unit,
    onRemindMeLater: () -> Unit,
    onClose: () -> Unit,
) {
    // The 24 dp gap goes between each pair of children, so spacing stays even whether one or two
    // buttons follow the description.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween puts the title at the start and the close button at the end, and the
        // title's end padding keeps a long title off the button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.claimingModalTitle),
                modifier = Modifier.padding(end = 8.dp),
                color = Color(AppColors.colorOnBackground.toULong()),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
            )
            IconButton(onClick = onClose) {
                // With a null content description, this code gives accessibility services no label
                // for the close icon.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }

        // Eligible users get a package-specific description; others are pointed to their ISP.
        val description = if (isEligible) {
            // Any other package type falls to the generic description, which takes no ISP name.
            when (packageType) {
                PackageType.Entertainment ->
                    stringResource(R.string.entertainmentClaimingModalDescription, ispName)
                PackageType.Sport ->
                    stringResource(R.string.sportClaimingModalDescription, ispName)
                PackageType.Ultimate ->
                    stringResource(R.string.ultimateClaimingModalDescription, ispName)
                else -> stringResource(R.string.claimingModalDescription)
            }
        } else {
            stringResource(R.string.notEligibleIspPlanMessage, ispName)
        }
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = Color(AppColors.colorOnBackground.toULong()),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )

        // One flag picks both the label and the test tag, so they always match, and onPrimaryClick
        // fires in both cases.
        PrimaryButton(
            text = if (isEligible) {
                stringResource(R.string.claimNow)
            } else {
                stringResource(R.string.goToIspApp, ispName)
            },
            onClick = onPrimaryClick,
            modifier = Modifier.fillMaxWidth(),
            testTag = if (isEligible) {
                "super_cell_activation_dialog_claim_now"
            } else {
                "super_cell_activation_dialog_go_to_supercell"
            },
        )
        // Only ineligible users see this button, so for eligible users onRemindMeLater is never
        // called here.
        if (!isEligible) {
            SecondaryButton(
                text = stringResource(R.string.remindMeLater),
                onClick = onRemindMeLater,
                testTag = "super_cell_activation_dialog_remind_me_later",
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
