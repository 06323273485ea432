/*
 * Presents a ContentRepository as a ContentDetailSource; only the constructor's check and storage
 * are shown.
 */
package app.content;

import app.domain.ContentDetailSource;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentDetailAdapter implements ContentDetailSource {
        public final ContentRepository contentRepository;

        public ContentDetailAdapter(ContentRepository contentRepository2) {
            // Throws at once on a null repository.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
