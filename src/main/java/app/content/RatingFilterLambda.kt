package app.content

import app.createpassword.CreatePasswordState
import app.resetpassword.ResetPasswordState
import app1001.common.domain.model.Show
import kotlin.coroutines.Continuation

/**
 * Combines a value with a boolean flag; [kind] selects the variant.
 *
 * kind 0: maps a show result, copying the flag (favourite) into the show
 * kind 1: whether the password form can be submitted
 * otherwise: whether the two-field (password and confirmation) form can be submitted
 *
 * As a three-argument function it is the transform that combine() calls with the two latest
 * values and its continuation.
 */
class RatingFilterLambda(
    private val kind: Int,
    completion: Continuation<*>?,
) : (Any?, Any?, Any?) -> Any? {

    constructor(kind: Int) : this(kind, null)

    override fun invoke(prev: Any?, flag: Any?, completion: Any?): Any? = invoke(prev, flag as Boolean)

    /**
     * Each branch casts prev to its own type, so a kind that does not match the value throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(prev: Any?, excluded: Boolean): Any? = when (kind) {
        0 -> {
            val result = prev as Result<Show>
            // A failed result passes through unchanged; only a success gets the flag copied in.
            result.mapCatching { it.copy(isFavorite = excluded) }
        }
        1 -> {
            val state = prev as CreatePasswordState
            state.passwordTextFieldValue.text.isNotEmpty() &&
                !excluded && state.isPasswordValid
        }
        else -> {
            // The reset-password state has no loading flag of its own.
            val state = prev as ResetPasswordState
            state.passwordTextFieldValue.text.isNotEmpty() &&
                state.confirmPasswordTextFieldValue.text.isNotEmpty() &&
                !excluded
        }
    }
}
