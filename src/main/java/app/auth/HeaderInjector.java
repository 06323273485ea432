/*
 * Ktor on-request hook that signs requests carrying a marker header and adds session, signature
 * and timestamp headers to them. invoke copies the request builder into a new instance and runs
 * invokeSuspend at once, ignoring the context and third argument. Requests without the marker pass
 * through unchanged. The session provider is called three times per signed request: for the
 * authorization header, for the signature and for X-Session.
 */
package app.auth;

import app.support.SharedHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import io.ktor.client.plugins.api.OnRequestContext;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonObject;
/**
 * Interceptor for HTTP headers.
 *
 * @param sessionProvider Function to provide the session token.
 */
public final class HeaderInjector extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    public final Function0 sessionProvider;

    /**
     * invoke sets this just before invokeSuspend runs; on the instance built by the constructor it
     * stays null.
     */
    public HttpRequestBuilder request;

    public HeaderInjector(Function0 sessionProvider, Continuation continuation) {
        super(4, continuation);
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object invoke(Object context, Object builder, Object value, Object completion) {
        OnRequestContext chain = (OnRequestContext) context;
        HttpRequestBuilder requestBuilder = (HttpRequestBuilder) builder;
        Continuation continuation = (Continuation) completion;
        HeaderInjector headerInjector = new HeaderInjector(this.sessionProvider, continuation);
        headerInjector.request = requestBuilder;
        Unit unit = Unit.INSTANCE;
        headerInjector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HttpRequestBuilder request = this.request;
        HeadersBuilder headers = request.getHeaders();
        URLBuilder url = request.getUrl();
        if (headers.contains("x-add-custom-headers")) {
            // The marker header is removed so it is not sent to the server.
            headers.remove("x-add-custom-headers");
            // One millisecond timestamp string feeds both the signature and the
            // X-Request-TimeStamp header, so the two always match.
            String timestamp = String.valueOf(System.currentTimeMillis());
            Function0 sessionProvider = this.sessionProvider;
            headers.append("X-Accedo-Authorization", (String) sessionProvider.invoke());
            // Part of the URL that follows its encoded path; empty when that fails
            Object pathSuffix;
            try {
                pathSuffix = (String) StringsKt.split(url.toString(), new String[]{URLBuilderKt.getEncodedPath(url)}, false, 0).get(1);
            } catch (Throwable th) {
                pathSuffix = ResultKt.createFailure(th);
            }
            String str = (String) (pathSuffix instanceof Result.Failure ? "" : pathSuffix);
            // appId receives the request's HTTP method value, such as POST, which is the first
            // value signed.
            String appId = request.getMethod().getValue();
            // The signed path always starts with exactly one slash: both api/items and /api/items
            // give /api/items plus the suffix.
            String concatThree = "/" + StringsKt.removePrefix(URLBuilderKt.getEncodedPath(url), "/") + str;
            Object content = request.getBody();
            // The body is included only when it is a JsonObject; any other content is signed as null.
            String signature = SharedHelpers.signRequest(appId, concatThree, timestamp, content instanceof JsonObject ? (JsonObject) content : null, (String) sessionProvider.invoke());
            headers.append("X-1001-Signature", signature);
            headers.append("X-Session", (String) sessionProvider.invoke());
            headers.append("X-Request-TimeStamp", timestamp);
            headers.append("platform", "ANDROID");
        }
        return Unit.INSTANCE;
    }
}
