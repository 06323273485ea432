@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.lambdas.y_2
import app.ui.lambda2.a1_2

/**
 * Several suspend lambdas sharing one class; [variant] picks the body that runs.
 */
class RequestSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before the first step, 1 or 2 after a suspension; any
     * other value makes invokeSuspend throw.
     */
    var label: Int = 0
    val variant: Int
    val captured: Any?
    var receiver: Any? = null

    /**
     * Arity 3 matches Function3; variants 2 to 5 fill receiver later from the pipeline argument.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.captured = captured
    }

    /**
     * Used by variants 0 and 1: the state goes into receiver and the block into captured, and
     * invoke copies both into a fresh instance.
     */
    constructor(state: a1_2, block: Function2<*, *, *>, completion: Continuation<Any?>?, variant: Int) :
        super(3, completion) {
        this.variant = variant
        receiver = state
        captured = block
    }

    /**
     * Every call builds a fresh instance so its label starts at 0; any variant outside 2 to 4 runs
     * as variant 5.
     */
    fun invokePipeline(pipeline: xe.e_2, subject: Any?, completion: Continuation<Any?>): Any? {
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
                val lambda = RequestSuspendLambda(captured, completion, 5)
                lambda.receiver = pipeline
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Variants 0 and 1 ignore first and second and rerun with their own receiver and captured
     * block.
     */
    override fun invoke(first: Any?, second: Any?, continuation: Any?): Any? {
        val completion = continuation as Continuation<Any?>
        when (variant) {
            0 -> return RequestSuspendLambda(receiver as y_2, captured as Function2<*, *, *>, completion, 0)
                .invokeSuspend(Result.success(Unit))
            1 -> return RequestSuspendLambda(receiver as y_2, captured as Function2<*, *, *>, completion, 1)
                .invokeSuspend(Result.success(Unit))
            2 -> return invokePipeline(first as xe.e_2, second, completion)
            3 -> return invokePipeline(first as xe.e_2, second, completion)
            4 -> return invokePipeline(first as xe.e_2, second, completion)
            else -> return invokePipeline(first as xe.e_2, second, completion)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Label 1 means the block suspended earlier; getOrThrow rethrows the failure it
                // resumed with.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = (receiver as y_2).b
                    val block = captured as Function2<Any?, Any?, Any?>
                    // Set before the call so that a later resume lands in state 1.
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
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                // This body never suspends, so any label but 0 is rejected.
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val pipeline = receiver as xe.e_2
                // Taken before the URL is changed, for the log message at the end.
                val originalUrl = (pipeline.a_2 as ke.c_2).a_2.toString()
                val defaultBuilder = de.e_2()
                val plugin = captured as de.f_2
                val request = pipeline.a_2 as ke.c_2
                val requestHeaders = request.c
                val defaultHeaders = defaultBuilder.a
                // The request headers are cleared and refilled from defaultHeaders further down,
                // so this call runs before the configuration block and the clear.
                yg.g0_2.G(defaultHeaders, requestHeaders)
                plugin.a.invoke(defaultBuilder)
                val defaultUrl = defaultBuilder.b.b()
                val url = request.a_2
                // Only this protocol value is replaced by the default URL's protocol.
                val isHttp = url.a_2 == ne.c0_2.c
                val protocol = defaultUrl.a
                if (isHttp) {
                    url.a_2 = protocol
                }
                // a request without a host is completed from the default URL
                if (url.b.isEmpty()) {
                    // Starts as a copy of the default URL; parts the request sets then override
                    // it.
                    val merged = ne.a0_2()
                    merged.a_2 = protocol
                    merged.b = defaultUrl.b
                    merged.c = defaultUrl.a()
                    ne.l_2.A(merged, defaultUrl.i.value)
                    merged.e = defaultUrl.k.value
                    merged.f = defaultUrl.l.value
                    val parameters = ne.l_2.c()
                    parameters.e(lb.a.p1(defaultUrl.j.value))
                    merged.i = parameters
                    merged.j = ne.g0_2(parameters)
                    merged.g = defaultUrl.m.value
                    merged.d = defaultUrl.g
                    merged.a_2 = url.a_2
                    val port = url.c
                    // Port 0 means the request gave none, so the default port stays.
                    if (port != 0) {
                        merged.c = port
                    }
                    val basePath = merged.h
                    val requestPath = url.h
                    var pathSegments = basePath
                    if (!requestPath.isEmpty()) {
                        // An empty default path, or a request path whose last segment is empty, is
                        // used as is; otherwise defaults [a, b] and request [c] give [a, c].
                        if (basePath.isEmpty() || (requestPath.last() as CharSequence).isEmpty()) {
                            pathSegments = requestPath
                        } else {
                            // the last default segment is replaced by the request path
                            pathSegments = buildList<Any?>(basePath.size + requestPath.size - 1) {
                                for (index in 0 until basePath.size - 1) {
                                    add(basePath[index])
                                }
                                addAll(requestPath)
                            }
                        }
                    }
                    merged.h = pathSegments
                    // An empty value in the request keeps the default one.
                    if (url.g.isNotEmpty()) {
                        merged.g = url.g
                    }
                    // Defaults are copied out before merged.i is replaced, then added only for
                    // keys the request lacks: defaults a=1, b=2 and request b=3 give a=1, b=3.
                    val defaultParameters = ne.l_2.c()
                    yg.g0_2.G(defaultParameters, merged.i)
                    val requestParameters = url.i
                    merged.i = requestParameters
                    merged.j = ne.g0_2(requestParameters)
                    for (entry in defaultParameters.entries()) {
                        val key = entry.key
                        val values = entry.value
                        if (!merged.i.contains(key)) {
                            merged.i.c(key, values)
                        }
                    }
                    lb.a.Y1(url, merged)
                }
                val defaultAttributes = defaultBuilder.c
                // The key set is copied before the loop writes; attributes the request already has
                // are kept.
                for (key in defaultAttributes.c().keys.toList()) {
                    val attributes = request.f
                    if (!attributes.a(key)) {
                        attributes.e(key, defaultAttributes.b(key))
                    }
                }
                val headers = request.c
                headers.clear()
                headers.e(ne.o_2(defaultHeaders.b))
                de.g_2.a.b("Applied DefaultRequest to " + originalUrl + ". New url: " + url)
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pipeline = receiver as xe.e_2
                    val handler = captured as Function4<Any?, Any?, Any?, Any?, Any?>
                    // Each run hands the handler a new context object.
                    val hookContext = ee.f_2()
                    val requestData = pipeline.a_2
                    val subject = pipeline.b()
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
                val pipeline: xe.e_2
                var value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    pipeline = receiver as xe.e_2
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    pipeline = receiver as xe.e_2
                    val hook = captured as ge.f_2
                    val request = pipeline.a_2 as ke.c_2
                    val subject = pipeline.b()
                    receiver = pipeline
                    label = 1
                    // Label 1 resumes here with the hook's result; a null result ends the step
                    // without calling pipeline.d.
                    value = hook.a(request, subject, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                if (value == null) {
                    return Unit
                }
                // Receiver is cleared before label 2 because that resume only checks the result
                // and returns.
                receiver = null
                label = 2
                if (pipeline.d(value, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val pipeline: xe.e_2
                var response: pe.e_2? = null
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 means pipeline.d suspended; its failure goes to the
                        // log-and-rethrow path below.
                        pipeline = receiver as xe.e_2
                        try {
                            result.getOrThrow()
                            return Unit
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        pipeline = receiver as xe.e_2
                        // a failed request log does not stop the request
                        try {
                            response = result.getOrThrow() as pe.e_2?
                        } catch (ignored: Throwable) {
                        }
                    }
                } else {
                    result.getOrThrow()
                    pipeline = receiver as xe.e_2
                    val logging = captured as he.o_2
                    val request = pipeline.a_2 as ke.c_2
                    val filters = logging.c
                    // With no filters every request is logged; otherwise one filter returning true
                    // is enough.
                    val shouldLog = if (!filters.isEmpty()) {
                        filters.any { filter -> (filter as Function1<Any?, Any?>).invoke(request) as Boolean }
                    } else {
                        true
                    }
                    if (!shouldLog) {
                        // A request that is not logged gets this attribute set and returns without
                        // calling pipeline.d.
                        request.f.e(he.p_2.b, Unit)
                        return Unit
                    }
                    // a failed request log does not stop the request
                    try {
                        receiver = pipeline
                        label = 1
                        val logged = he.o_2.a(logging, request, this)
                        if (logged === suspended) {
                            return suspended
                        }
                        response = logged as pe.e_2?
                    } catch (ignored: Throwable) {
                    }
                }
                // Proceeds with the logged response, or the current subject when that is null; an
                // exception from pipeline.d is logged and rethrown.
                val cause: Throwable = failure ?: try {
                    receiver = pipeline
                    label = 2
                    if (pipeline.d(response ?: pipeline.b(), this) === suspended) {
                        return suspended
                    }
                    return Unit
                } catch (e: Throwable) {
                    e
                }
                val logging = captured as he.o_2
                val request = pipeline.a_2 as ke.c_2
                // Failures are logged only when logging.b passes this check; the exception is
                // rethrown either way.
                if (da.e_2.d(logging.b)) {
                    logging.a_2.k("REQUEST " + lb.a.M(request.a_2) + " failed with exception: " + cause)
                }
                throw cause
            }
        }
    }
}
