package app.ui.options

import app1001.common.domain.model.cms.Option

/**
 * The state of the contact-us / voucher form: whether the option list shows, the chosen option,
 * the message limit and loading flag (OptionSelector, LazyOptionList), whether the form was sent
 * (ActionLambda kind 18), and the voucher attempts so far (CaseLambda's voucher event).
 */
data class ContactUsViewState(
    val showOptions: Boolean = false,
    val option: Option? = null,
    val limit: Int = 0,
    val isLoading: Boolean = false,
    val isSent: Boolean = false,
    val attempts: Int = 0,
    val vouchers: List<String> = emptyList(),
)
