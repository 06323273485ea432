/*
 * Holds the state and saved locals of one suspended ImageLoader.execute call. When the call
 * resumes, the result is stored and execute is entered again with this object.
 */
package app.image.loader;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import request.ImageRequest;
import request.ImageResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ExecuteContinuation extends ContinuationImpl {
    public int state;

    public ImageLoader loader;
    public ImageRequest request;
    public Bitmap bitmap;

    public RequestChain chain;

    public Object resultValue;
    public ImageResult decodeResult;
    public final ImageLoader imageLoader;

    public ExecuteContinuation(final ImageLoader imageLoader, final Continuation continuation) {
        super(continuation);
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(final Object resultValue) {
        this.resultValue = resultValue;
        // Setting the sign bit of state marks this as a resumed call and not a fresh one,
        // following the Kotlin continuation convention that execute reads.
        this.state |= Integer.MIN_VALUE;
        return ImageLoader.execute(this.imageLoader, null, 0, this);
    }
}
