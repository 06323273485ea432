/*
 * Outcomes of ISP activation: a redirect carrying its URL, or success for OSN or TOD.
 */
package app1001.common.domain.model.isp

sealed interface ISPActivationEffect {
    data class OnActivateViaIsp(val redirectionUrl: String) : ISPActivationEffect
    object OnOsnActivationSuccess : ISPActivationEffect
    object OnTodActivationSuccess : ISPActivationEffect
}
