/*
 * Opens a CMS special page: buildPageRouteFromId combines a page marker with the matching entry
 * from config, and the route is navigated to with true in every case.
 */
package app.navigation.graph

import app.navigation.setup.SetupNavigator
import app.navigation2.buildPageRouteFromId
import app1001.common.domain.model.cms.SpecialPagesEntries
import navigation.pages.PrivacyPolicyPage
import navigation.pages.TermsAndConditionsPage

// Ids 1 and 2 open the terms and conditions page, all others the privacy page
class NavigateSpecialPageLambda(
    val config: SpecialPagesEntries,
    val sender: SetupNavigator,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = sender

        val destinationMode = mode
        val configVal = config

        // Id 0 is listed apart from the else branch but builds the same privacy route, so a change
        // to one must be repeated in the other.
        when (destinationMode) {
            0 -> viewModel.navigate(buildPageRouteFromId(PrivacyPolicyPage.instance, configVal.privacyPage), true)
            1 -> viewModel.navigate(buildPageRouteFromId(TermsAndConditionsPage.instance, configVal.termsAndConditionsPage), true)
            2 -> viewModel.navigate(buildPageRouteFromId(TermsAndConditionsPage.instance, configVal.termsAndConditionsPage), true)
            else -> viewModel.navigate(buildPageRouteFromId(PrivacyPolicyPage.instance, configVal.privacyPage), true)
        }
    }
}
