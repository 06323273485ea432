package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.compat.MeasurementCompat
import app.executor.CallbackExecutor
import app.outcome.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Exposes the platform [MeasurementManager] calls as suspending functions.
 */
class MeasurementClient(context: Context) : androidx.privacysandbox.ads.adservices.measurement.MeasurementManager() {
	/**
	 * The platform service is looked up once, at construction, and every call below goes through
	 * this instance.
	 */
	val manager: MeasurementManager =
		context.getSystemService(MeasurementManager::class.java)

	/**
	 * Registers an attribution source for [uri], optionally tied to the [inputEvent] that caused it.
	 */
	override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
		// No cancellation handler is installed, so cancelling the caller does not withdraw the
		// request already passed to the platform.
		suspendCancellableCoroutine<Any> { cont ->
			manager.registerSource(
				uri, inputEvent,
				CallbackExecutor(6),
				ContinuationReceiver(cont)
			)
		}
	}

	/**
	 * Registers an attribution trigger for [uri].
	 */
	override suspend fun registerTrigger(uri: Uri) {
		// This follows the same suspend-until-callback pattern as source registration, but without
		// an input event.
		suspendCancellableCoroutine<Any> { cont ->
			manager.registerTrigger(
				uri,
				CallbackExecutor(3),
				ContinuationReceiver(cont)
			)
		}
	}

	/**
	 * Returns the status of the measurement API.
	 */
	override suspend fun getMeasurementApiStatus(): Int =
		suspendCancellableCoroutine<Int> { cont ->
			manager.getMeasurementApiStatus(
				CallbackExecutor(2),
				ContinuationReceiver(cont)
			)
		}

	// The request is never forwarded; the call always throws.
	suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
		suspendCancellableCoroutine<Any> {
			MeasurementCompat.deleteRegistrations()
			throw NullPointerException()
		}
	}

	// The request is never forwarded; the call always throws.
	suspend fun registerWebSource(webSourceRegistrationRequest: WebSourceRequest) {
		suspendCancellableCoroutine<Any> {
			MeasurementCompat.registerWebSource()
			throw NullPointerException()
		}
	}

	// The request is never forwarded; the call always throws.
	suspend fun registerWebTrigger(webTriggerRegistrationRequest: WebTriggerRequest) {
		suspendCancellableCoroutine<Any> {
			MeasurementCompat.registerWebTrigger()
			throw NullPointerException()
		}
	}
}
