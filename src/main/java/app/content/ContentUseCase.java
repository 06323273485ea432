package app.content;

import app.library.ContentRepository;
import app.usecase.ContentAccess;

import yg.g0_2;

/**
 * Holds the ContentRepository it is given, checked first in the constructor.
 */
public final class ContentUseCase implements ContentAccess {
    public final ContentRepository contentRepository;

    public ContentUseCase(ContentRepository contentRepository) {
        g0_2.Z(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
