/*
 * Holds one ContentRepository for content lookups and rejects null in the constructor. It declares
 * no methods of its own.
 */
package app.content;

import app.library.ContentRepository;
import app.usecase.ContentLookup;

import kotlin.jvm.internal.Intrinsics;

public final class ContentLookupUseCase implements ContentLookup {
    public final ContentRepository contentRepository;

    public ContentLookupUseCase(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
