package app.content

import app.form.TwoFieldFormState
import app.createpassword.CreatePasswordState
import app1001.common.domain.model.Show

/**
 * Combines a value with a boolean flag; [kind] selects the variant.
 *
 * kind 0: maps a show result, copying the flag into the show
 * kind 1: whether the password form can be submitted
 * otherwise: whether the two-field form can be submitted
 */
class RatingFilterLambda(
    private val kind: Int,
) {
    /**
     * Each branch casts prev to its own type, so a kind that does not match the value throws
     * ClassCastException.
     */
    fun invoke(prev: Any?, excluded: Boolean): Any? = when (kind) {
        0 -> {
            val result = prev as Result<Show>
            // A failed result passes through unchanged; only a success gets the flag copied in.
            result.mapCatching { it.copy(contentRating = excluded) }
        }
        1 -> {
            val state = prev as CreatePasswordState
            state.passwordTextFieldValue.text.isNotEmpty() &&
                !excluded && state.isPasswordValid
        }
        else -> {
            val state = prev as TwoFieldFormState
            state.firstFieldValue.text.isNotEmpty() &&
                state.secondFieldValue.text.isNotEmpty() &&
                !excluded && !state.isLoading
        }
    }
}
