/*
 * Turns an HttpRequest into an OkHttp call, runs it synchronously and wraps the outcome in an
 * HttpResponse. The request body is copied, the method string is derived from the request's method
 * value, and each header value is passed on separately. A new OkHttpClient is built for every
 * call, with connect and read timeouts taken from the request in milliseconds. Any exception
 * thrown along the way becomes an error HttpResponse instead of propagating.
 */
package network2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import common.BoolHashUtils;

import network.HttpRequest;
import network.HttpResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

public final class OkHttpRequestExecutor implements RequestExecutor {
    @Override // network2.RequestExecutor
    public final HttpResponse execute2(HttpRequest request) {
        String url = request.url;
        try {
            byte[] body = request.body;
            if (body != null) {
                // Copying means the array handed to RequestBody is not the request's own array.
                body = Arrays.copyOf(body, body.length);
            }
            // Methods that need a body get an empty one when none was given.
            if (HttpMethod.b(BoolHashUtils.toMethodString(request.method)) && body == null) {
                // Gives an empty byte array. A null or unsupported charset name throws here and
                // ends in the error response below.
                body = "".getBytes(request.charset);
            }
            RequestBody requestBody = body != null ? RequestBody.create(body) : null;
            Request.Builder builder = new Request.Builder();
            builder.f(url);
            builder.method(BoolHashUtils.toMethodString(request.method), requestBody);
            // A null header map, a value that is not a List, or a non-String element throws and
            // becomes an error response. A key with three values causes three builder calls.
            for (Object item : Collections.unmodifiableMap(request.headers).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Iterator it = ((List) entry.getValue()).iterator();
                while (it.hasNext()) {
                    builder.a((String) entry.getKey(), (String) it.next());
                }
            }
            // Nothing is reused between calls because the client is rebuilt each time, so each
            // request gets its own timeout settings.
            OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            builder2.a(request.connectTimeout, TimeUnit.MILLISECONDS);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            builder2.b(request.readTimeout, timeUnit);
            // Blocks the calling thread until the response arrives or a timeout or I/O failure
            // throws.
            Response response = new OkHttpClient(builder2).newCall(builder.b()).execute();
            // The reported URL and charset come from the request, not from the response.
            String responseUrl = request.url;
            String charset = request.charset;
            int code = response.code;
            ResponseBody responseBody = response.body;
            // A response without a body yields null bytes rather than an empty array.
            byte[] bytes = responseBody != null ? responseBody.c() : null;
            TreeMap headers = response.headers.f();
            return new HttpResponse(responseUrl, code, headers, bytes, charset);
        } catch (Exception e) {
            // Covers every failure from request building through execution, and still carries the
            // request URL.
            return new HttpResponse(url, e);
        }
    }
}
