package dialogs

import android.app.Dialog

/** A shown Android dialog; ActionLambda kind 19 dismisses it before it clears the dialog's visibility flag. */
class DialogHelper(val dialog: Dialog) {
    companion object {
        fun dismiss(helper: DialogHelper) = helper.dialog.dismiss()
    }
}
