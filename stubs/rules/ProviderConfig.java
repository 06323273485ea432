// Stand-in for the NPAW (Youbora) analytics library's CDN config (not served): the CDN's code, the
// headers to parse, the request headers that make the CDN send them and the parser of its
// cache-status vocabulary.
package rules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import parsers.ProviderParser;

public class ProviderConfig {
    public final String code;
    public final List<HeaderPattern> patterns = new ArrayList<>();
    public final Map<String, String> requestHeaders = new HashMap<>();
    public ProviderParser parser;

    public ProviderConfig(String code) {
        this.code = code;
    }
}
