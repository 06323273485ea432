package app.di

import mobile.app.Mobile1001Activity

/**
 * The lazy initializer of Mobile1001Activity.component: the activity's Hilt component, through
 * which its screens reach the application-wide objects.
 */
class PlayerSetupAction(
    private val activity: Mobile1001Activity,
    private val kind: Int,
) : () -> ClassMapProvider {
    override fun invoke(): ClassMapProvider = activity.generatedComponent() as ClassMapProvider
}
