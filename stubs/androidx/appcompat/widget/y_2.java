// Stand-in for the Amplitude session-replay SDK's HTTP request (the SDK is not served; R8 put it in a
// class of appcompat's package): sends the body to the URL with the given headers, the named values
// as the query, and answers with the response's code and body and the number of attempts made (one).
// A request that fails to connect answers code -1 with the error's message.
package androidx.appcompat.widget;

import app.replay3.DelegatingLogger;
import app.replay3.NamedValue;
import app.replay3.SimpleResponse;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class y_2 {
    private final String method;
    private final String url;
    private final String body;
    private final Map<String, String> headers;
    private final List<NamedValue> query;
    private final DelegatingLogger logger;

    public y_2(String method, String url, String body, Map headers, List query, DelegatingLogger logger) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.query = query;
        this.logger = logger;
    }

    public final SimpleResponse a() {
        SimpleResponse response;
        try {
            StringBuilder target = new StringBuilder(url);
            for (int i = 0; i < query.size(); i++) {
                target.append(i == 0 && url.indexOf('?') < 0 ? '?' : '&').append(URLEncoder.encode(query.get(i).key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(query.get(i).value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(read);
                }
            }
            response = new SimpleResponse(code, read.toString(StandardCharsets.UTF_8), 0);
        } catch (Exception e) {
            logger.warn("Replay upload failed: " + e.getMessage());
            response = new SimpleResponse(-1, e.getMessage(), 0);
        }
        response.attempts = 1;
        return response;
    }
}
