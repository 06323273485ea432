/*
 * Presents a ContentRepository as a ContentItemSource; the constructor rejects null and stores the
 * repository.
 */
package app.content;

import app.domain.ContentItemSource;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentItemAdapter implements ContentItemSource {
        public final ContentRepository contentRepository;

        public ContentItemAdapter(ContentRepository contentRepository2) {
            // Throws before assignment if the repository is null.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
