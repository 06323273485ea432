package app.auth;

import app.compose.FragmentUtils;

import app.support.SharedHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
/**
 * Interceptor for HTTP headers.
 *
 * @param sessionProvider Function to provide the session token.
 */
public final class HeaderInjector extends SuspendLambda implements Function4 {

    public final Function0 sessionProvider;

    public ke.c_2 request;

    public HeaderInjector(Function0 sessionProvider, Continuation continuation) {
        super(4, continuation);
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object invoke(Object context, Object builder, Object value, Object completion) {
        ee.f_2 chain = (ee.f_2) context;
        ke.c_2 requestBuilder = (ke.c_2) builder;
        Continuation continuation = (Continuation) completion;
        // A fresh instance per call keeps one request's builder from leaking into another.
        HeaderInjector headerInjector = new HeaderInjector(this.sessionProvider, continuation);
        headerInjector.request = requestBuilder;
        Unit unit = Unit.INSTANCE;
        headerInjector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        lb.a.a2(obj);
        ke.c_2 request = this.request;
        ue.r_2 headers = request.c;
        ne.a0_2 url = request.a_2;
        // Only requests carrying this marker header get signed. The marker is removed so it is
        // never sent.
        if (headers.contains("x-add-custom-headers")) {
            headers.b.remove("x-add-custom-headers");
            // One timestamp feeds both the signature and X-Request-TimeStamp, so the two always
            // match.
            String timestamp = String.valueOf(System.currentTimeMillis());
            Function0 sessionProvider = this.sessionProvider;
            headers.d("X-Accedo-Authorization", (String) sessionProvider.invoke());
            // Part of the URL that follows its encoded path; empty when that fails
            Object pathSuffix;
            try {
                pathSuffix = (String) zj.p_2.k1(url.toString(), new String[]{ne.l_2.v(url)}, 0, 6).get(1);
            } catch (Throwable th) {
                pathSuffix = lb.a.o0(th);
            }
            // If splitting the URL fails, the suffix is empty.
            String str = (String) (xg.n_2.a(pathSuffix) != null ? "" : pathSuffix);
            String appId = request.b.a;
            // The signed path starts with "/" followed by the encoded path, then the suffix.
            String concatThree = FragmentUtils.concatThree("/", zj.p_2.a1("/", ne.l_2.v(url)), str);
            Object content = request.d;
            // The body is included only when it is a qk.x_2; any other content is signed as null.
            String signature = SharedHelpers.signRequest(appId, concatThree, timestamp, content instanceof qk.x_2 ? (qk.x_2) content : null, (String) sessionProvider.invoke());
            headers.d("X-1001-Signature", signature);
            headers.d("X-Session", (String) sessionProvider.invoke());
            headers.d("X-Request-TimeStamp", timestamp);
            headers.d("platform", "ANDROID");
        }
        return Unit.INSTANCE;
    }
}
