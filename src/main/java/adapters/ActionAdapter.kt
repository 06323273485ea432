package adapters

/** A one-argument callback that runs the action, whatever it is handed (kind 8: the OTP screen's change of number). */
class ActionAdapter(private val action: Function0<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action()
    }
}
