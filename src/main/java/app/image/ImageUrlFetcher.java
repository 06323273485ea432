package app.image;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Image;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import coil3.intercept.Interceptor;
import coil3.memory.MemoryCache;
import coil3.request.ImageRequest;
import coil3.size.Dimension;
import coil3.size.Size;


import java.util.List;

import okhttp3.HttpUrl;

/**
 * Rewrites an image request so its data is a plain URL, then passes it on down the chain.
 */
public final class ImageUrlFetcher implements Interceptor {
    public static final ImageUrlFetcher INSTANCE = new ImageUrlFetcher();
    /**
     * When true, template URLs ask for "/q_20" after the width transform.
     */
    public static boolean lowQuality;

    // Rebuilds the request with the given URL as its data and cache keys.
    public static ImageRequest withUrl(ImageRequest request, String url) {
        ImageRequest.Builder builder = request.newBuilder();
        HttpUrl.Companion.getClass();
        // Coil 3 maps no HttpUrl data: the parsed URL goes in as its string.
        builder.data(HttpUrl.Companion.get(url).toString());
        builder.diskCacheKey(url);
        builder.memoryCacheKey(new MemoryCache.Key(url));
        return builder.build();
    }

    // Fills the template's transforms with the requested width, or falls back to the plain URL.
    public static String resolveUrl(Image image, Size size) {
        String url;
        // An empty template falls back to the image's plain URL.
        if (image.getTemplateUrl().length() > 0) {
            String templateUrl = image.getTemplateUrl();
            Dimension width = size.getWidth();
            String quality = lowQuality ? "/q_20" : "";
            // The width in pixels follows "w_", so a template ".../{transforms}/a.jpg" becomes
            // ".../w_<width>/a.jpg", or ".../w_<width>/q_20/a.jpg" in low quality. (Coil 3's
            // Pixels prints as "Pixels(px=..)", so the count is taken out of it.)
            Object widthText = width instanceof Dimension.Pixels ? (Object) ((Dimension.Pixels) width).getPx() : width;
            url = StringsKt.replace(templateUrl, "{transforms}", "w_" + widthText + quality, false);
        } else {
            url = image.getUrl();
        }
        return url;
    }

    @Override
    public final Object intercept(Interceptor.Chain chain, Continuation continuation) {
        ImageRequest request = chain.getRequest();
        Object data = request.getData();
        Size size = chain.getSize();
        if (data instanceof Asset) {
            List<Image> images = ((Asset) data).getImages();
            Dimension width = size.getWidth();
            int widthPx = width instanceof Dimension.Pixels ? ((Dimension.Pixels) width).getPx() : 0;
            Dimension height = size.getHeight();
            // A dimension that is not in pixels counts as 0. Float division then gives Infinity
            // (width only) or NaN (neither), so the ratio picks backdrop or poster.
            float ratio = (float) widthPx / (height instanceof Dimension.Pixels ? ((Dimension.Pixels) height).getPx() : 0);
            request = withUrl(request, resolveUrl(ImageSelector.select(images,
                    ratio >= 1.0F ? Image.Type.BackdropClean : Image.Type.PosterClean), size));
        } else if (data instanceof Image) {
            request = withUrl(request, resolveUrl((Image) data, size));
        } else if (data instanceof String) {
            request = withUrl(request, (String) data);
        }
        // Data of any other type is passed on unchanged.
        return chain.withRequest(request).proceed(continuation);
    }
}
