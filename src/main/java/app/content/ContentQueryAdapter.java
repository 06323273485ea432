/*
 * Presents a ContentRepository as a ContentQuerySource; the constructor null-checks and stores it.
 */
package app.content;

import app.domain.ContentQuerySource;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentQueryAdapter implements ContentQuerySource {
        public final ContentRepository contentRepository;

        public ContentQueryAdapter(ContentRepository contentRepository2) {
            // A null argument fails here, before the field is assigned.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
