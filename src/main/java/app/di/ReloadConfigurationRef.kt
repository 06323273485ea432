package app.di

import app.home.HomeViewModel
class ReloadConfigurationRef(
    private val receiver: HomeViewModel,
) : Function0<Any> {
    /**
     * Returns whatever reloadState returns, typed as Any for Function0.
     */
    override fun invoke(): Any = receiver.reloadState()
}
