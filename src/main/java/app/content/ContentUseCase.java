package app.content;

import app.library.ContentRepository;
import app.usecase.ContentAccess;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the ContentRepository it is given, checked first in the constructor.
 */
public final class ContentUseCase implements ContentAccess {
    public final ContentRepository contentRepository;

    public ContentUseCase(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }
}
