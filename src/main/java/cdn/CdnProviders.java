/*
 * Builds a fixed table of provider configurations in its constructor. Each entry maps a display
 * key to a ProviderConfig that holds an identifier string and an ordered list of HeaderPattern
 * rules, each pairing a response header name with a regex. An entry can also hold request headers
 * and a ProviderParser. The map key and the identifier passed to ProviderConfig are separate
 * strings. HeaderRule keeps one shared instance in its REGISTRY field.
 */
package cdn;

import java.util.HashMap;

import parsers.ProviderParser;

import rules.HeaderPattern;
import rules.ProviderConfig;

/**
 * Map of supported CDN providers.
 *
 */
public final class CdnProviders extends HashMap<String, ProviderConfig> {
  /**
   * Default constructor.
   *
   */
  @SuppressWarnings("unchecked")
  public CdnProviders() {
    ProviderConfig level3 = new ProviderConfig("LEVEL3");
    // Both groups come from one header, split at the space before "Type:", e.g. "Host:edge7
    // Type:MISS" yields "edge7" and "MISS". The request header entry pairs the same header name
    // with the value "host".
    HeaderPattern rule1 = new HeaderPattern(3, "X-WR-DIAG", "Host:(.+)\\sType:(.+)");
    level3.patterns.add(rule1);
    level3.requestHeaders.put("X-WR-DIAG", "host");
    level3.parser = new ProviderParser(0);
    this.put("Level3", level3);

    ProviderConfig telefonica = new ProviderConfig("TELEFO");
    // Same pattern shape and request header setup as the entry above, under a different header
    // name.
    HeaderPattern rule2 = new HeaderPattern(3, "X-TCDN", "Host:(.+)\\sType:(.+)");
    telefonica.patterns.add(rule2);
    telefonica.requestHeaders.put("X-TCDN", "host");
    telefonica.parser = new ProviderParser(0);
    this.put("Telefonica", telefonica);

    ProviderConfig cloudfront = new ProviderConfig("CLOUDFRT");
    // Two single-capture rules read separate headers. "(\S+)\s.+" keeps only the first token, so
    // "Hit from edge" gives "Hit", and a value without whitespace does not match.
    HeaderPattern rule3 = new HeaderPattern(1, "X-Amz-Cf-Id", "(.+)");
    HeaderPattern rule4 = new HeaderPattern(2, "X-Cache", "(\\S+)\\s.+");
    cloudfront.patterns.add(rule3);
    cloudfront.patterns.add(rule4);
    cloudfront.parser = new ProviderParser(1);
    this.put("Cloudfront", cloudfront);

    ProviderConfig akamai = new ProviderConfig("AKAMAI");
    HeaderPattern rule5 = new HeaderPattern(4, "X-Cache", "(.+)\\sfrom\\s(.+).deploy.akamaitechnologies.com\\s.+");
    // "(.*)" lets an empty header value match, while the next rule captures the text before " from
    // child" and whatever follows it.
    HeaderPattern rule6 = new HeaderPattern(1, "Akamai-Mon-Iucid-Del", "(.*)");
    HeaderPattern rule7 = new HeaderPattern(2, "Akamai-Cache-Status", "(.+)\\sfrom\\schild(.*)");
    akamai.patterns.add(rule5);
    akamai.patterns.add(rule6);
    akamai.patterns.add(rule7);
    akamai.requestHeaders.put(
        "Pragma",
        "akamai-x-cache-on, akamai-x-cache-remote-on, akamai-x-check-cacheable, akamai-x-get-cache-key, akamai-x-get-extracted-values, akamai-x-get-ssl-client-session-id, "
            + "akamai-x-get-true-cache-key, akamai-x-serial-no, akamai-x-get-request-id, akamai-x-get-nonces,"
            + "akamai-x-get-client-ip, akamai-x-feo-trace");
    akamai.parser = new ProviderParser(1);
    this.put("Akamai", akamai);

    ProviderConfig highwinds = new ProviderConfig("HIGHNEGR");
    // The greedy groups split at the last dot, so "x,42.a.b.c" yields "a.b" and "c".
    HeaderPattern rule9 = new HeaderPattern(3, "X-HW", ".+,[0-9]+\\.(.+)\\.(.+)");
    highwinds.patterns.add(rule9);
    highwinds.parser = new ProviderParser(2);
    this.put("Highwindws", highwinds);

    ProviderConfig fastly = new ProviderConfig("FASTLY");
    // Both rules capture a trailing token with no commas or whitespace, e.g. "n1, n2" ends in
    // "n2". This entry reuses the first entry's request header.
    HeaderPattern rule10 = new HeaderPattern(1, "X-Served-By", "([^,\\s]+)$");
    HeaderPattern rule11 = new HeaderPattern(2, "X-Cache", "([^,\\s]+)$");
    fastly.patterns.add(rule10);
    fastly.patterns.add(rule11);
    fastly.requestHeaders.put("X-WR-DIAG", "host");
    fastly.parser = new ProviderParser(2);
    this.put("Fastly", fastly);

    ProviderConfig amazon = new ProviderConfig("AMAZON");
    HeaderPattern rule12 = new HeaderPattern(1, "X-AMZ-CF-POP", "(.+)");
    HeaderPattern rule13 = new HeaderPattern(2, "X-Cache", "(\\S+)\\s.+");
    amazon.patterns.add(rule12);
    amazon.patterns.add(rule13);
    amazon.parser = new ProviderParser(3);
    this.put("Amazon", amazon);

    // This entry has a null identifier and null header names, and unlike every other entry it gets
    // no parser assignment in this block.
    ProviderConfig balancer = new ProviderConfig(null);
    HeaderPattern rule14 = new HeaderPattern(1, null, "(.+)");
    HeaderPattern rule15 = new HeaderPattern(5, null, "(.+)");
    balancer.patterns.add(rule14);
    balancer.patterns.add(rule15);
    this.put("Balancer", balancer);

    ProviderConfig edgecast = new ProviderConfig("EDGECAST");
    // Captures between the last "(" and the following "/", e.g. "ECS (node/12)" gives "node".
    HeaderPattern rule16 = new HeaderPattern(1, "Server", ".+\\((.+)\\/.+");
    HeaderPattern rule17 = new HeaderPattern(2, "X-Cache", "(.+)");
    edgecast.patterns.add(rule16);
    edgecast.patterns.add(rule17);
    edgecast.parser = new ProviderParser(3);
    this.put("Edgecast", edgecast);

    ProviderConfig nosOtt = new ProviderConfig("NOSOTT");
    HeaderPattern rule18 = new HeaderPattern(1, "X-NOS-Server", "(.+)");
    // "(.*)" accepts an empty cache header value, unlike the "(.+)" used for the server header.
    HeaderPattern rule19 = new HeaderPattern(2, "X-Cache", "(.*)");
    nosOtt.patterns.add(rule18);
    nosOtt.patterns.add(rule19);
    nosOtt.parser = new ProviderParser(4);
    this.put("NosOtt", nosOtt);
  }
}
