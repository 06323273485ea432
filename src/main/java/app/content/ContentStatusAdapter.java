/*
 * Presents a ContentRepository as a ContentStatusSource; the constructor null-checks and keeps it.
 */
package app.content;

import app.domain.ContentStatusSource;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentStatusAdapter implements ContentStatusSource {
        public final ContentRepository contentRepository;

        public ContentStatusAdapter(ContentRepository contentRepository2) {
            // A null argument is rejected before assignment.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
