/*
 * Checks Results' round trip for a flow value: box wraps it, unbox returns it, and exceptionOrNull
 * gives null for a plain value but the held throwable for a Result.Failure.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.Result;

import org.junit.Test;

/** The Java collectors' success/failure branch: unbox a flow's Result, then ask for its exception. */
public class ResultsTest {
    @Test
    public void successValueHasNoException() {
        Object value = Results.unbox(Results.box("page"));
        assertEquals("page", value);
        assertNull(Results.exceptionOrNull(value));
    }

    @Test
    public void failureGivesItsException() {
        IllegalStateException error = new IllegalStateException("offline");
        Object value = Results.unbox(Results.box(new Result.Failure(error)));
        // assertSame, not assertEquals: the very exception object must come back.
        assertSame(error, Results.exceptionOrNull(value));
    }
}
