/*
 * Presents an AssetLibraryRepository as a ContentPlaybackSource; the field is named
 * contentRepository but holds that library repository.
 */
package app.content;

import app.domain.ContentPlaybackSource;
import app.library.AssetLibraryRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentPlaybackAdapter implements ContentPlaybackSource {
        public final AssetLibraryRepository contentRepository;

        public ContentPlaybackAdapter(AssetLibraryRepository contentRepository2) {
            // Throws at once if the repository is null.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
