package app.ui.options

import app1001.common.domain.model.cms.Option

/** An action of the contact-us form (OptionSelector, LazyOptionList), handed to ContactUsViewModel.processEvent. */
sealed class ContactUsEvent {
    /** The option the message is about is shown. */
    data object OpenOptions : ContactUsEvent()

    data object CloseOptions : ContactUsEvent()

    /** Send [message] about [option] (none: a general message). */
    data class Submit(val option: Option?, val message: String) : ContactUsEvent()
}
