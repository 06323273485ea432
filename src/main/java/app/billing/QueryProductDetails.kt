package app.billing

import androidx.appcompat.widget.j_2
import com.google.android.gms.internal.play_billing.zzb
import ea.d_2
import kb.b_2
import kb.s_2
import kb.v_2
import kb.x_2
import kb.z_2
import kotlinx.coroutines.CompletableDeferred
import java.util.ArrayList

class QueryProductDetails(private val wrapper: BillingClientWrapper, private val params: d_2) {

    suspend fun run(): Any? {

        var client: b_2 = wrapper.billingClient
        var params = params
        var queryParams = s_2(params)

        var deferred = CompletableDeferred<Any?>()
        // The listener completes deferred. Each failure branch calls K itself, so the await below
        // still resumes.
        var listener = d_2(deferred, 0)

        // If the client is not ready, it reports result h with an empty list and sends no query.
        if (!client.a()) {
            var invoke = z_2.h
            client.g(x_2.a(2, 7, invoke))
            listener.K(invoke, ArrayList<Any>())
        } else if (!client.p) {
            zzb.zzk("BillingClient", "Querying product details is not supported.")
            var invoke = z_2.m
            client.g(x_2.a(20, 7, invoke))
            listener.K(invoke, ArrayList<Any>())
        } else if (
            client.f(
                v_2(
                    client,
                    queryParams,
                    listener,
                    1
                ),
                30000L,
                j_2(client, listener, 10),
                client.c()
            ) == null) {

            // f returned null. Connection states 0 and 3 report h, and any other state reports f.
            var flowGet = if (client.a == 0 || client.a == 3) z_2.h else z_2.f
            client.g(x_2.a(25, 7, flowGet))
            listener.K(flowGet, ArrayList<Any>())
        }

        return deferred.await()
    }

}
