/*
 * Presents a ContentRepository as a ContentListSource, holding it in a final field set once.
 */
package app.content;

import app.domain.ContentListSource;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ContentListAdapter implements ContentListSource {
        public final ContentRepository contentRepository;

        public ContentListAdapter(ContentRepository contentRepository2) {
            // A null repository is rejected here.
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.contentRepository = contentRepository2;
        }
    }
