package app.billing

import android.support.v4.media.session.g0_2
import android.text.TextUtils
import androidx.appcompat.widget.j_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import kb.b_2
import kb.p_2
import kb.t_2
import kb.v_2
import kb.x_2
import kb.z_2
import kotlinx.coroutines.CompletableDeferred
import t4.w_2

class QueryPurchases(private val wrapper: BillingClientWrapper) {

    suspend fun run() {

        var client: b_2 = wrapper.billingClient
        var builder = w_2()
        // Only subscription purchases are queried.
        var type = "subs"
        builder.b = type
        var params = t_2(builder)

        var deferred = CompletableDeferred<Any?>()
        // obj completes deferred. Each failure branch reports through obj, so the await below
        // resumes.
        var obj = g0_2(deferred, 24)

        // If the client is not ready, it reports h with an empty list and makes no query.
        if (!client.a()) {
            var invoke = z_2.h
            client.g(x_2.a(2, 9, invoke))
            obj.r(invoke, zzai.zzk())
        } else {
            var productType: String? = params.b
            // An empty product type is rejected with result d before any query is sent.
            if (TextUtils.isEmpty(productType)) {
                zzb.zzk("BillingClient", "Please provide a valid product type.")
                var invoke = z_2.d
                client.g(x_2.a(50, 9, invoke))
                obj.r(invoke, zzai.zzk())
            } else if(
                client.f(
                    v_2(
                        client,
                        productType,
                        obj,
                        0
                    ),
                    30000L,
                    j_2(client, obj, 9),
                    client.c()
                ) == null
            ) {

                // f returned null. States 0 and 3 report h, and any other state reports f.
                var flowGet = if (client.a == 0 || client.a == 3) z_2.h else z_2.f
                client.g(x_2.a(25, 9, flowGet))
                obj.r(flowGet, zzai.zzk())
            }
        }


        // A result that is not a p_2 throws here.
        var obj2 = deferred.await() as p_2

        var purchaseList = obj2.b

        wrapper.publishPurchases(purchaseList, false)
    }

}
