// Stand-in for the NPAW (Youbora) analytics library's Request (not served): a GET of url (+ service)
// that hands the connection, body and response headers to its success callbacks, or the
// connection (null if it never opened) to its error callbacks.
package net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import errors.FailureHandler;

public class HttpCall {
    private final String url;
    private final List<ResponseCallback> successCallbacks = new ArrayList<>();
    private final List<FailureHandler> errorCallbacks = new ArrayList<>();

    public HttpCall(String url, String service) {
        this.url = service == null ? url : url + service;
    }

    public void addSuccessCallback(ResponseCallback callback) {
        successCallbacks.add(callback);
    }

    public void addErrorCallback(FailureHandler callback) {
        errorCallbacks.add(callback);
    }

    public void execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            for (ResponseCallback callback : successCallbacks) {
                callback.onResponse(connection, body, connection.getHeaderFields());
            }
        } catch (IOException | RuntimeException e) {
            for (FailureHandler callback : errorCallbacks) {
                callback.onFailure(connection);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
