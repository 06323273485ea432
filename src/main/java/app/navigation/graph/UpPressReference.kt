/*
 * Calls the navigator's upPress on each invoke; the id is never read.
 */
package app.navigation.graph

import app.navigation.setup.SetupNavigator

class UpPressReference(private val setupNavigator: SetupNavigator, val id: Int) : Function0<Unit> {

    override fun invoke() {
        setupNavigator.upPress()
    }
}
