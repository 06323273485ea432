package app.image;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Image;

import kotlin.coroutines.Continuation;
import coil.memory.MemoryCache;


import java.util.List;

import k9.j_2;
import k9.l_2;

import okhttp3.HttpUrl;

import p9.h_2;

import q9.f_2;

import regex.p_2;

/**
 * Rewrites an image request so its data is a plain URL, then passes it on down the chain.
 */
public final class ImageUrlFetcher implements j_2 {
    public static final ImageUrlFetcher INSTANCE = new ImageUrlFetcher();
    /**
     * When true, template URLs ask for "/q_20" after the width transform.
     */
    public static boolean lowQuality;

    // Rebuilds the request with the given URL as its data and cache keys.
    public static p9.j_2 withUrl(p9.j_2 request, String url) {
        h_2 builder = p9.j_2.a(request);
        HttpUrl.k.getClass();
        builder.c = HttpUrl.Companion.c(url);
        builder.g = url;
        builder.f = new MemoryCache.Key(url);
        return builder.a();
    }

    // Fills the template's transforms with the requested width, or falls back to the plain URL.
    public static String resolveUrl(Image image, f_2 size) {
        String url;
        // An empty template falls back to the image's plain URL.
        if (image.getTemplateUrl().length() > 0) {
            String templateUrl = image.getTemplateUrl();
            bo.f_2 width = size.a;
            String quality = lowQuality ? "/q_20" : "";
            // The width object's string form follows "w_", so a template ".../{transforms}/a.jpg"
            // becomes ".../w_<width>/a.jpg", or ".../w_<width>/q_20/a.jpg" in low quality.
            url = p_2.e1(templateUrl, "{transforms}", "w_" + width + quality);
        } else {
            url = image.getUrl();
        }
        return url;
    }

    @Override
    public final Object a(l_2 chain, Continuation continuation) {
        p9.j_2 request = chain.d;
        Object data = request.b;
        f_2 size = chain.e;
        if (data instanceof Asset) {
            List<Image> images = ((Asset) data).getImages();
            bo.f_2 width = size.a;
            int widthPx = width instanceof q9.a ? ((q9.a) width).B : 0;
            bo.f_2 height = size.b;
            // A dimension that is not a q9.a counts as 0. Float division then gives Infinity
            // (width only) or NaN (neither), so the ratio picks backdrop or poster.
            float ratio = (float) widthPx / (height instanceof q9.a ? ((q9.a) height).B : 0);
            request = withUrl(request, resolveUrl(ImageSelector.select(images,
                    ratio >= 1.0F ? Image.Type.BackdropClean : Image.Type.PosterClean), size));
        } else if (data instanceof Image) {
            request = withUrl(request, resolveUrl((Image) data, size));
        } else if (data instanceof String) {
            request = withUrl(request, (String) data);
        }
        // Data of any other type is passed on unchanged.
        return chain.b(request, continuation);
    }
}
