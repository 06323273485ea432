/*
 * Runs one of three navigator actions chosen by id, each paired with an event sent to param; the
 * secondary constructor fixes id to 1.
 */
package app.navigation.graph

import app.home.LogSearchStarted
import app.home.OnLogoutSuccess
import app.home.OnOnboardingCompleted
import app.navigation.setup.SetupNavigator

class NavigateSearchLambda(
    val id: Int,
    val param: Function1<Any?, Unit>,
    val receiver: SetupNavigator
) : Function0<Unit> {

    constructor(receiver: SetupNavigator, param: Function1<Any?, Unit>) : this(1, param, receiver)

    override fun invoke() {
        // The order differs by case: id 1 navigates before sending its event, while every other id
        // sends its event before popping.
        when (id) {
            0 -> {
                param.invoke(OnLogoutSuccess.INSTANCE)
                receiver.pop()
            }
            1 -> {
                receiver.navigate("search", false)
                param.invoke(LogSearchStarted.INSTANCE)
            }
            else -> {
                param.invoke(OnOnboardingCompleted.INSTANCE)
                receiver.pop()
            }
        }
    }
}
