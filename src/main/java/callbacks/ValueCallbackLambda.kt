package callbacks

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.reflect.KFunction
import search.SubmitQuery

/** The search field's change (kind 20): hands the new query to [handler] (the view model's processEvent). */
class ValueCallbackLambda(
    private val handler: KFunction<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (handler as (Any?) -> Any?)(SubmitQuery(value as TextFieldValue))
    }
}
