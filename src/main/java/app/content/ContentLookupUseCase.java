package app.content;

import app.library.ContentRepository;
import app.usecase.ContentLookup;

import yg.g0_2;

/**
 * Holds the ContentRepository used for lookups, checked once at construction.
 */
public final class ContentLookupUseCase implements ContentLookup {
    public final ContentRepository contentRepository;

    public ContentLookupUseCase(ContentRepository contentRepository) {
        g0_2.Z(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
