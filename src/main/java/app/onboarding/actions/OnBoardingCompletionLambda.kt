package app.onboarding.actions

import androidx.compose.runtime.State
import app.home.OnOnboardingCompleted
import app.navigation.graph.currentPackageType
import app.navigation.setup.SetupNavigator

/**
 * The onboarding's "go on": the onboarding is marked seen, it leaves the back stack and the plans
 * open for the user's package.
 */
class OnBoardingCompletionLambda(
    private val onEvent: (Any?) -> Unit,
    private val kind: Int,
    private val navHelper: SetupNavigator,
    private val subscriptionState: State<*>,
) : () -> Unit {
    override fun invoke() {
        onEvent(OnOnboardingCompleted.INSTANCE)
        navHelper.pop()
        navHelper.navigatePackage(currentPackageType(subscriptionState)!!)
    }
}
