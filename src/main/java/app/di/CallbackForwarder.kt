/*
 * Converts a single callback value into a typed screen event and passes it to one callback, with
 * kind deciding both the expected value type and the event class. invoke casts the value once,
 * then either builds the event itself or hands off to a helper grouped by value type. Those
 * helpers switch on the same kind again, so the kind reaching a helper must be one of the kinds
 * invoke routes there. Unit is always returned and the callback's result is discarded.
 */
package app.di

import androidx.compose.ui.text.input.TextFieldValue
import app.cast.CastError
import app.changepassword.NewPasswordChanged
import app.details.SelectSeason
import app.download.viewmodel.OnDeleteDownload
import app.download.viewmodel.OnHandleDownload
import app.download.viewmodel.OnSetFilteringShowDownloads
import app.home.CheckSubscriptionStatusAndNavigate
import app.home.OnCloseConsentBottomSheet
import app.home.OnStartWatchingConsentedContent
import app.home.SetCastStateError
import app.home.SubmitRating2
import app.login.CountryCodeChange
import app.login.PasswordChanged
import app.programlist.UpdateDate
import app.register.PasswordValueChanged
import app.resetpassword.ConfirmPasswordChanged
import app.subscription.UpdateSelectedPlan
import otp.verification.OnUpdateOtpCode
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Media
import app1001.common.domain.model.Season
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.download.DownloadItem
import app1001.common.domain.model.rating.Rating
import app1001.common.feature.profile.ProfileEventWithValue
import java.time.LocalDate
import search.FetchFullAsset
import search.SearchAnalyticsLogs
import search.SubmitQuery
import otp.verification.OtpCodeChanged

/**
 * Wraps the single callback argument in the event selected by [kind] and passes it to [callback].
 */
class CallbackForwarder(
    val callback: Function<*>,
    val kind: Int,
) : Function1<Any?, Any> {

    /**
     * A null or wrongly typed value makes the cast in the chosen branch throw before any event is
     * sent; kind 23 or above and negative kinds expect an Option and send UpdateSelectedPlan.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> (callback as Function1<Any, Any>).invoke(SetCastStateError(value as CastError))
            1 -> (callback as Function1<Any, Any>).invoke(CheckSubscriptionStatusAndNavigate(value as Media))
            2 -> (callback as Function1<Any, Any>).invoke(SubmitRating2(value as Rating))
            3 -> forwardString(value as String)
            4 -> forwardBoolean(value as Boolean)
            5 -> (callback as Function1<Any, Any>).invoke(SelectSeason(value as Season))
            6, 9 -> forwardDownloadItem(value as DownloadItem)
            // Kind 15 has no case of its own in forwardString, so it falls to that method's else
            // branch and sends CountryCodeChange.
            7, 10, 12, 13, 15 -> forwardString(value as String)
            8 -> forwardString(value as String)
            // Kind 20 likewise reaches forwardValue's else branch and sends SubmitQuery.
            11, 14, 16, 17, 20 -> forwardValue(value as TextFieldValue)
            18 -> forwardBoolean(value as Boolean)
            19 -> (callback as Function1<Any, Any>).invoke(UpdateDate(value as LocalDate))
            // Any Number is accepted and narrowed to Int, so a Long 7 becomes
            // SearchAnalyticsLogs(7).
            21 -> (callback as Function1<Any, Any>).invoke(SearchAnalyticsLogs((value as Number).toInt()))
            22 -> (callback as Function1<Any, Any>).invoke(FetchFullAsset(value as Asset))
            else -> (callback as Function1<Any, Any>).invoke(UpdateSelectedPlan(value as Option))
        }
        return Unit
    }

    fun forwardString(s: String) {
        when (kind) {
            3  -> (callback as Function1<Any, Any>).invoke(OnStartWatchingConsentedContent(s))
            7  -> (callback as Function1<Any, Any>).invoke(OnDeleteDownload(s))
            8  -> (callback as Function1<Any, Any>).invoke(OnSetFilteringShowDownloads(s))
            10 -> (callback as Function1<Any, Any>).invoke(OnDeleteDownload(s))
            12 -> (callback as Function1<Any, Any>).invoke(OnUpdateOtpCode(s))
            13 -> (callback as Function1<Any, Any>).invoke(OtpCodeChanged(s))
            else -> (callback as Function1<Any, Any>).invoke(CountryCodeChange(s))
        }
    }

    fun forwardBoolean(b: Boolean) {
        when (kind) {
            // Kind 4 is the only kind that sends OnCloseConsentBottomSheet; 18 and any other kind
            // send ProfileEventWithValue.
            4    -> (callback as Function1<Any, Any>).invoke(OnCloseConsentBottomSheet(b))
            else -> (callback as Function1<Any, Any>).invoke(ProfileEventWithValue(b))
        }
    }

    fun forwardDownloadItem(d: DownloadItem) {
        when (kind) {
            // Kinds 6 and 9 both end up sending OnHandleDownload with the same item.
            6    -> (callback as Function1<Any, Any>).invoke(OnHandleDownload(d))
            else -> (callback as Function1<Any, Any>).invoke(OnHandleDownload(d))
        }
    }

    fun forwardValue(value: TextFieldValue) {
        when (kind) {
            // Each listed TextFieldValue kind maps to its own event; only kinds not listed fall
            // through to SubmitQuery.
            11   -> (callback as Function1<Any, Any>).invoke(PasswordChanged(value))
            14   -> (callback as Function1<Any, Any>).invoke(NewPasswordChanged(value))
            16   -> (callback as Function1<Any, Any>).invoke(PasswordValueChanged(value))
            17   -> (callback as Function1<Any, Any>).invoke(ConfirmPasswordChanged(value))
            else -> (callback as Function1<Any, Any>).invoke(SubmitQuery(value))
        }
    }


}
