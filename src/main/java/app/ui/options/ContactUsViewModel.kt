/*
 * Keeps the contact-us state in a StateFlow. Opening and closing the options flip showOptions, and
 * a submit sets loading, sends on viewModelScope, then records whether the send succeeded.
 */
package app.ui.options

import androidx.lifecycle.viewModelScope
import app.base.ViewModelBase
import app.remote.UserAccountApiClient
import app1001.common.domain.model.cms.OptionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The contact-us form's view model: shows the option the message is about, and sends the message (svod/users/contact). */
class ContactUsViewModel(private val client: UserAccountApiClient) : ViewModelBase<ContactUsViewState>() {
    override val state = MutableStateFlow(ContactUsViewState())

    fun processEvent(event: ContactUsEvent) {
        when (event) {
            ContactUsEvent.OpenOptions -> state.update { it.copy(showOptions = true) }
            ContactUsEvent.CloseOptions -> state.update { it.copy(showOptions = false) }
            is ContactUsEvent.Submit -> {
                // isSent is cleared first so an earlier success does not show during the new send.
                state.update { it.copy(isLoading = true, isSent = false) }
                viewModelScope.launch {
                    val topic = (event.option?.type ?: OptionType.undefined).value
                    // runCatching turns any exception into a failure, so isSent ends false and
                    // loading still stops.
                    val sent = runCatching { client.sendContactMessage(topic, event.message) }
                    state.update { it.copy(isLoading = false, isSent = sent.isSuccess) }
                }
            }
        }
    }
}
