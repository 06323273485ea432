/*
 * Contract for one loader step that suspends and returns an untyped fetch result.
 */
package app.imageload;

import kotlin.coroutines.Continuation;
public interface Fetcher {
    Object fetch(Continuation continuation);
}
