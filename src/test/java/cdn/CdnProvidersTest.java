/*
 * Checks the CDN header rules in HeaderRule.REGISTRY, looked up by provider name: each provider's
 * code, parser kind and header patterns, with regex groups read from sample header values. It also
 * checks that a response with a CDN header schedules the watcher's timer only when the session has
 * Settings.
 */
package cdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import core.Settings;
import monitor.HeaderWatcher;
import org.junit.Test;
import rules.HeaderPattern;
import rules.ProviderConfig;
import tracking.Session;

public class CdnProvidersTest {
    /**
     * Returns the matcher after find so that groups can be read; if the value does not match,
     * group() then throws IllegalStateException.
     */
    private static Matcher match(String provider, int rule, String headerValue) {
        HeaderPattern pattern = HeaderRule.REGISTRY.get(provider).patterns.get(rule);
        Matcher matcher = pattern.pattern.matcher(headerValue);
        matcher.find();
        return matcher;
    }

    @Test
    public void headerRulesPickTypeAndHostOfTheProvider() {
        ProviderConfig akamai = HeaderRule.REGISTRY.get("Akamai");
        assertEquals("AKAMAI", akamai.code);
        assertEquals(1, akamai.parser.kind);
        assertEquals("X-Cache", akamai.patterns.get(0).header);
        // Group 1 is the cache status and group 2 the first label of the host name.
        Matcher xCache = match("Akamai", 0, "TCP_HIT from a1-2.deploy.akamaitechnologies.com (x)");
        assertEquals("TCP_HIT", xCache.group(1));
        assertEquals("a1-2", xCache.group(2));
        assertEquals("Hit", match("Cloudfront", 1, "Hit from cloudfront").group(1));
        assertEquals("abc", match("Edgecast", 0, "ECS (abc/1234)").group(1));
        // A provider entry may have no code, as the Balancer entry shows.
        assertNull(HeaderRule.REGISTRY.get("Balancer").code);
    }

    @Test
    public void cdnSwitchCheckIsRescheduledOnlyWithSettings() {
        Map<String, List<String>> headers = Map.of("x-cdn", List.of("akamai"));
        HeaderWatcher watcher = new HeaderWatcher(new Session(new Settings()));
        new ResponseHandler(watcher, 0).onResponse(null, "", headers);
        // With Settings the watcher holds a timer, which is cancelled so it does not outlive the
        // test.
        assertNotNull(watcher.timer);
        watcher.timer.cancel();
        HeaderWatcher unconfigured = new HeaderWatcher(new Session(null));
        new ResponseHandler(unconfigured, 0).onResponse(null, "", headers);
        // With null settings no timer is created.
        assertNull(unconfigured.timer);
    }
}
