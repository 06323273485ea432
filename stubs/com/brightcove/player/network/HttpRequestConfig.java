// Stand-in for the Brightcove Player SDK's com.brightcove.player.network.HttpRequestConfig (SDK
// not served): extra query parameters and the playback authorization token of a catalog request.
package com.brightcove.player.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequestConfig {
    private final Map<String, String> queryParameters;
    private final String brightcoveAuthorizationToken;

    HttpRequestConfig(Map<String, String> queryParameters, String brightcoveAuthorizationToken) {
        this.queryParameters = Collections.unmodifiableMap(queryParameters);
        this.brightcoveAuthorizationToken = brightcoveAuthorizationToken;
    }

    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }

    public String getBrightcoveAuthorizationToken() {
        return brightcoveAuthorizationToken;
    }

    public static class Builder {
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private String token;

        public Builder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        public Builder setBrightcoveAuthorizationToken(String token) {
            this.token = token;
            return this;
        }

        public HttpRequestConfig build() {
            return new HttpRequestConfig(new LinkedHashMap<>(queryParameters), token);
        }
    }
}
