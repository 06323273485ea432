// Stand-in for the Google Cast SDK's com.google.android.gms.cast.framework.media.ImagePicker (AAR only):
// picks the image of the media metadata that notifications and the expanded controller show.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

public class ImagePicker {
    /** The first image of the metadata, or null when it has none. */
    public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
        if (mediaMetadata == null) {
            return null;
        }
        List<WebImage> images = mediaMetadata.getImages();
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}
