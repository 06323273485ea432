/*
 * A coroutine exception handler tied to one ImageLoader. It reports uncaught coroutine errors
 * through that loader's logger at level 6, or drops them silently when the loader has no logger.
 */
package app.image.loader;


import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import reflect.Logger;

import kotlinx.coroutines.CoroutineExceptionHandler;
public final class ImageLoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ImageLoader loader;

    public ImageLoaderExceptionHandler(final ImageLoader loader) {
        super(CoroutineExceptionHandler.Key);
        this.loader = loader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        Logger logger = this.loader.logger;
        if (logger != null) {
            // Errors are logged only when the logger's level is at most 6. No message is built;
            // only the throwable is passed on.
            if (logger.level <= 6) {
                Logger.log(6, "RealImageLoader", null, error);
            }
        }
    }
}
