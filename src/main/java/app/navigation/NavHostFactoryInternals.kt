package app.navigation

import android.content.Context
import androidx.navigation.NavHostController

/**
 * Kind 0 of [NavHostFactory], which nothing in the tree creates: R8's copy of navigation-compose's
 * rememberNavController factory (createNavController), both navigators registered before the
 * controller is returned.
 */
internal class NavHostFactoryInternals(
    private val context: Context,
) : () -> Any {
    override fun invoke(): Any = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}
