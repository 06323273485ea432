/*
 * Presents a ContentRepository as a ContentSearchSource, stored after a null check.
 */
package app.content;

import app.domain.ContentSearchSource;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentSearchAdapter implements ContentSearchSource {
        public final ContentRepository contentRepository;

        public ContentSearchAdapter(ContentRepository contentRepository2) {
            // Throws here on a null repository.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
