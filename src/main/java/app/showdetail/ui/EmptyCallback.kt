/*
 * Supplies a shared no-op () -> Unit, used as a default callback.
 */
package app.showdetail.ui

data object EmptyCallback: () -> Unit {
    override fun invoke() {
    }
}
