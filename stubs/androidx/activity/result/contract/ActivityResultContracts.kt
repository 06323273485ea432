package androidx.activity.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/** Stand-in for androidx.activity's ActivityResultContracts (an AAR): the contracts the app uses. */
class ActivityResultContracts private constructor() {
    /** Starts the intent it is given and hands back the activity's result code and data. */
    class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
    }
}
