/*
 * Presents a ContentRepository as a ContentFeedSource, keeping it in a final field after a null
 * check.
 */
package app.content;

import app.domain.ContentFeedSource;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentFeedAdapter implements ContentFeedSource {
        public final ContentRepository contentRepository;

        public ContentFeedAdapter(ContentRepository contentRepository2) {
            // A null argument fails here rather than on first use.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
