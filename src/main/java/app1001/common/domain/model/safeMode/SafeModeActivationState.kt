/*
 * Holds immutable safe-mode activation flags, all false by default; change them through copy().
 */
package app1001.common.domain.model.safeMode

data class SafeModeActivationState(
	val showSafeModeDialog: Boolean = false,
	val isActivationError: Boolean = false,
	val activateSafeMode: Boolean = false,
	val showSafeModeSwitch: Boolean = false,
	val showSafeModeWarningDialog: Boolean = false,
	val isLoading: Boolean = false
)
