package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the device's e-mail app on a message to [email] with [subject] and [body] filled in. */
fun openEmailClient(context: Context, email: String, subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
