package billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

/** Opens the store's subscriptions page, where a store-billed subscription is cancelled, and closes [dialogVisible]. */
fun manageSubscription(context: Context, dialogVisible: MutableState<Boolean>) {
    dialogVisible.value = false
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
