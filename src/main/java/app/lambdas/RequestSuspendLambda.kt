/*
 * Runs one of several coroutine bodies, chosen by variant. Variants 0 and 1 run a captured suspend
 * block on the b property of a y_2 receiver, and 2 merges DefaultRequest defaults into an outgoing
 * request's URL, attributes and headers. Variant 3 runs an on-request handler, 4 converts the
 * request body through ContentNegotiation, and any other variant logs the request through Logging.
 * Each branch of the three-argument invoke builds a fresh instance with the same captured value,
 * gives it the receiver and starts it with invokeSuspend. label records the suspension point and
 * receiver keeps the pipeline across suspensions, so a resume re-enters the right step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.lambdas.y_2
import app.ui.lambda2.a1_2
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.LOGGER
import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DisableLogging
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersImpl
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.UrlDecodedParametersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.encodedPath
import io.ktor.http.parseQueryString
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import io.ktor.util.pipeline.PipelineContext

/**
 * Several suspend lambdas sharing one class; [variant] picks the body that runs.
 */
class RequestSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Marks where the running body suspended: 0 before it starts and 1 after its first suspending
     * call. Variant 4 and the logging body also use 2, after pipeline.proceedWith. A resume with
     * any label a body does not expect throws IllegalStateException.
     */
    var label: Int = 0
    val variant: Int
    /**
     * The value the body works on, as the casts show: a suspend block for variants 0 and 1,
     * DefaultRequest for 2, a four-argument handler for 3, ContentNegotiation for 4, and Logging
     * otherwise.
     */
    val captured: Any?
    var receiver: Any? = null

    /**
     * invokePipeline uses this constructor. receiver stays null until the caller sets it to the
     * pipeline, and the arity of 3 passed to super matches the three-argument invoke.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Puts the state into receiver and the block into captured, the two slots that variants 0 and
     * 1 read back in invokeSuspend.
     */
    constructor(state: a1_2, block: Function2<*, *, *>, completion: Continuation<Any?>?, variant: Int) :
        super(3, completion) {
        this.variant = variant
        receiver = state
        captured = block
    }

    /**
     * Starts a new coroutine for a pipeline variant. The new instance gets this completion, the
     * same captured value and the pipeline as receiver, and runs its first step at once, returning
     * Unit or COROUTINE_SUSPENDED. subject is not stored, because the bodies that need it read
     * pipeline.subject.
     */
    fun invokePipeline(pipeline: PipelineContext<Any, Any>, subject: Any?, completion: Continuation<Any?>): Any? {
        when (variant) {
            2 -> {
                val lambda = RequestSuspendLambda(captured, completion, 2)
                lambda.receiver = pipeline
                return lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val lambda = RequestSuspendLambda(captured, completion, 3)
                lambda.receiver = pipeline
                return lambda.invokeSuspend(Result.success(Unit))
            }
            4 -> {
                val lambda = RequestSuspendLambda(captured, completion, 4)
                lambda.receiver = pipeline
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any variant other than 2, 3 or 4 becomes the logging body, variant 5.
                val lambda = RequestSuspendLambda(captured, completion, 5)
                lambda.receiver = pipeline
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * The continuation arrives as the last argument. Variants 0 and 1 ignore first and second and
     * copy this instance's receiver and captured into the new instance. Every other variant treats
     * first as the pipeline.
     */
    override fun invoke(first: Any?, second: Any?, continuation: Any?): Any? {
        val completion = continuation as Continuation<Any?>
        when (variant) {
            0 -> return RequestSuspendLambda(receiver as y_2, captured as Function2<*, *, *>, completion, 0)
                .invokeSuspend(Result.success(Unit))
            1 -> return RequestSuspendLambda(receiver as y_2, captured as Function2<*, *, *>, completion, 1)
                .invokeSuspend(Result.success(Unit))
            2 -> return invokePipeline(first as PipelineContext<Any, Any>, second, completion)
            3 -> return invokePipeline(first as PipelineContext<Any, Any>, second, completion)
            4 -> return invokePipeline(first as PipelineContext<Any, Any>, second, completion)
            else -> return invokePipeline(first as PipelineContext<Any, Any>, second, completion)
        }
    }

    /**
     * Runs or resumes the body chosen by variant. The bodies call result.getOrThrow() before their
     * work, which rethrows a failure delivered by resume, except where the logging body catches
     * that failure. A body returns COROUTINE_SUSPENDED whenever a call it makes suspends.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = (receiver as y_2).b
                    val block = captured as Function2<Any?, Any?, Any?>
                    // label is set before the call so that, if the block suspends, the resume
                    // lands in the label-1 branch. That branch only rethrows a failure or returns
                    // Unit.
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = (receiver as y_2).b
                    val block = captured as Function2<Any?, Any?, Any?>
                    // Same as variant 0: the block gets the b property of the y_2 receiver and
                    // this continuation.
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                // This body never suspends, so label 0 is the only valid state.
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val pipeline = receiver as PipelineContext<Any, Any>
                // The URL is saved as text before any change, so the trace message at the end can
                // show both the old and new URL.
                val originalUrl = (pipeline.context as HttpRequestBuilder).url.toString()
                val defaultBuilder = DefaultRequest.DefaultRequestBuilder()
                val plugin = captured as DefaultRequest
                val request = pipeline.context as HttpRequestBuilder
                val requestHeaders = request.headers
                val defaultHeaders = defaultBuilder.headers
                // The request headers are copied into the default builder before plugin.block
                // runs, so the block sees them and may change them. At the end this set replaces
                // the request headers.
                defaultHeaders.appendAll(requestHeaders)
                plugin.block.invoke(defaultBuilder)
                val defaultUrl = defaultBuilder.url.build()
                val url = request.url
                // Only a request whose URL protocol is http takes the default protocol. A request
                // already on https keeps its own protocol.
                val isHttp = url.protocol == URLProtocol.HTTP
                val protocol = defaultUrl.protocol
                if (isHttp) {
                    url.protocol = protocol
                }
                // a request without a host is completed from the default URL
                if (url.host.isEmpty()) {
                    // The merged URL starts as a copy of the default URL. The request's protocol,
                    // port, path, fragment and parameters are then laid over it.
                    val merged = URLBuilder()
                    merged.protocol = protocol
                    merged.host = defaultUrl.host
                    merged.port = defaultUrl.specifiedPort
                    merged.encodedPath = defaultUrl.encodedPath
                    merged.encodedUser = defaultUrl.encodedUser
                    merged.encodedPassword = defaultUrl.encodedPassword
                    val parameters = ParametersBuilder()
                    parameters.appendAll(parseQueryString(defaultUrl.encodedQuery, decode = false))
                    merged.encodedParameters = parameters
                    merged.parameters = UrlDecodedParametersBuilder(parameters)
                    merged.encodedFragment = defaultUrl.encodedFragment
                    merged.trailingQuery = defaultUrl.trailingQuery
                    // The request protocol wins here. After the step above, that protocol is
                    // already the default's when the request used http.
                    merged.protocol = url.protocol
                    // A port of 0 keeps the default's specified port. For example, request port
                    // 8080 replaces default port 443, but request port 0 leaves 443.
                    val port = url.port
                    if (port != 0) {
                        merged.port = port
                    }
                    val basePath = merged.encodedPathSegments
                    val requestPath = url.encodedPathSegments
                    var pathSegments = basePath
                    if (!requestPath.isEmpty()) {
                        // An empty default path, or a request path whose first segment is empty, is
                        // used as is; otherwise defaults [a, b] and request [c] give [a, c].
                        if (basePath.isEmpty() || (requestPath.first() as CharSequence).isEmpty()) {
                            pathSegments = requestPath
                        } else {
                            // the last default segment is replaced by the request path
                            pathSegments = buildList<Any?>(basePath.size + requestPath.size - 1) {
                                // For example, defaults [v1, users] and request [42, x] give [v1,
                                // 42, x], and the list is sized 2 + 2 - 1 = 3.
                                for (index in 0 until basePath.size - 1) {
                                    add(basePath[index])
                                }
                                addAll(requestPath)
                            }
                        }
                    }
                    // A request with no path segments keeps the default path unchanged.
                    merged.encodedPathSegments = pathSegments
                    // An empty request fragment leaves the default fragment in place.
                    if (url.encodedFragment.isNotEmpty()) {
                        merged.encodedFragment = url.encodedFragment
                    }
                    // Defaults are copied out before merged.encodedParameters is replaced, then added only for
                    // keys the request lacks: defaults a=1, b=2 and request b=3 give a=1, b=3.
                    val defaultParameters = ParametersBuilder()
                    defaultParameters.appendAll(merged.encodedParameters)
                    val requestParameters = url.encodedParameters
                    merged.encodedParameters = requestParameters
                    merged.parameters = UrlDecodedParametersBuilder(requestParameters)
                    for (entry in defaultParameters.entries()) {
                        val key = entry.key
                        val values = entry.value
                        if (!merged.encodedParameters.contains(key)) {
                            merged.encodedParameters.appendAll(key, values)
                        }
                    }
                    // The merged builder is copied back into the request's own URL builder, so
                    // later steps see the completed URL.
                    url.takeFrom(merged)
                }
                // Default attributes are added only for keys the request lacks, so attributes
                // already on the request win.
                val defaultAttributes = defaultBuilder.attributes
                for (key in defaultAttributes.allKeys) {
                    val attributes = request.attributes
                    if (!attributes.contains(key)) {
                        attributes.put(key, defaultAttributes.get(key))
                    }
                }
                // Clearing and then appending replaces the request headers with the default
                // builder's set. That set began as a copy of the request headers and was then
                // changed by plugin.block.
                val headers = request.headers
                headers.clear()
                headers.appendAll(HeadersImpl(defaultHeaders.values))
                // The body ends with Unit and does not call pipeline.proceedWith.
                LOGGER.trace("Applied DefaultRequest to " + originalUrl + ". New url: " + url)
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 is reached when the handler suspended. Here only its failure is
                    // rethrown, and otherwise Unit is returned.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pipeline = receiver as PipelineContext<Any, Any>
                    val handler = captured as Function4<Any?, Any?, Any?, Any?, Any?>
                    // A new OnRequestContext is made on each run. The handler receives it with the
                    // pipeline context, the current subject and this continuation as its four
                    // arguments.
                    val hookContext = OnRequestContext()
                    val requestData = pipeline.context
                    val subject = pipeline.subject
                    label = 1
                    if (handler.invoke(hookContext, requestData, subject, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val pipeline: PipelineContext<Any, Any>
                var value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    pipeline = receiver as PipelineContext<Any, Any>
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    pipeline = receiver as PipelineContext<Any, Any>
                    // convertRequest receives the request builder, the current subject and this
                    // continuation. It returns either the converted body or COROUTINE_SUSPENDED.
                    val hook = captured as ContentNegotiation
                    val request = pipeline.context as HttpRequestBuilder
                    val subject = pipeline.subject
                    receiver = pipeline
                    label = 1
                    // Label 1 resumes here with the hook's result; a null result ends the step
                    // without calling pipeline.proceedWith.
                    value = hook.convertRequest(request, subject, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value == null) {
                    return Unit
                }
                // receiver is cleared before proceedWith because label 2 does not read it again.
                // Resuming at label 2 only rethrows a failure or returns Unit.
                receiver = null
                label = 2
                if (pipeline.proceedWith(value, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val pipeline: PipelineContext<Any, Any>
                var response: OutgoingContent? = null
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 means pipeline.proceedWith suspended; its failure goes to the
                        // log-and-rethrow path below.
                        pipeline = receiver as PipelineContext<Any, Any>
                        try {
                            result.getOrThrow()
                            return Unit
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        // Label 1 resumes after logRequest suspended. Its failure is swallowed and
                        // response stays null, so proceedWith receives the current subject.
                        pipeline = receiver as PipelineContext<Any, Any>
                        // a failed request log does not stop the request
                        try {
                            response = result.getOrThrow() as OutgoingContent?
                        } catch (ignored: Throwable) {
                        }
                    }
                } else {
                    result.getOrThrow()
                    pipeline = receiver as PipelineContext<Any, Any>
                    val logging = captured as Logging
                    val request = pipeline.context as HttpRequestBuilder
                    val filters = logging.filters
                    // With no filters every request is logged. Otherwise one filter returning true
                    // is enough: filters giving false and true still log the request.
                    val shouldLog = if (!filters.isEmpty()) {
                        filters.any { filter -> (filter as Function1<Any?, Any?>).invoke(request) as Boolean }
                    } else {
                        true
                    }
                    if (!shouldLog) {
                        // A request that is not logged gets this attribute set and returns without
                        // calling pipeline.proceedWith.
                        request.attributes.put(DisableLogging, Unit)
                        return Unit
                    }
                    // a failed request log does not stop the request
                    try {
                        // receiver is stored before logRequest so that the label-1 resume can find
                        // the pipeline again.
                        receiver = pipeline
                        label = 1
                        val logged = logging.logRequest(request, this)
                        if (logged === suspended) {
                            return suspended
                        }
                        response = logged as OutgoingContent?
                    } catch (ignored: Throwable) {
                    }
                }
                // Proceeds with the logged response, or the current subject when that is null; an
                // exception from pipeline.proceedWith is logged and rethrown.
                val cause: Throwable = failure ?: try {
                    receiver = pipeline
                    label = 2
                    if (pipeline.proceedWith(response ?: pipeline.subject, this) === suspended) {
                        return suspended
                    }
                    return Unit
                } catch (e: Throwable) {
                    e
                }
                // This point is reached only with a failure from proceedWith, either caught just
                // above or delivered on resume at label 2. A proceedWith that completes normally
                // has already returned Unit.
                val logging = captured as Logging
                val request = pipeline.context as HttpRequestBuilder
                // Failures are logged only when logging.level is info or above; the exception is
                // rethrown either way.
                if (logging.level.info) {
                    logging.logger.log("REQUEST " + Url(request.url) + " failed with exception: " + cause)
                }
                // The original exception propagates to whoever runs the pipeline, whether or not
                // it was logged.
                throw cause
            }
        }
    }
}
