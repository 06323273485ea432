package jobs

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class CancelOnCompletion(job: Job, val mode: Int) : (Throwable?) -> Unit {
    val job: Job = job

    override fun invoke(cause: Throwable?) {
        when (mode) {
            // Mode 0 only cancels when completion carried a cause; other modes always cancel.
            0 -> cause?.let {
                // Only the message is carried over; the original throwable is not attached.
                job.cancel(CancellationException(cause.message))
            }
            else -> job.cancel(null)
        }
    }
}
