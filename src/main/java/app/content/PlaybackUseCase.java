package app.content;

import app.library.AssetLibraryRepository;
import app.library.ContentRepository;
import app.usecase.PlaybackSource;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackUseCase implements PlaybackSource {
    public final AssetLibraryRepository dataSource;
    public final ContentRepository contentRepository;

    /**
     * Only contentRepository is checked here. The library repository is stored as the
     * AssetLibraryRepository without a check.
     */
    public PlaybackUseCase(AssetLibraryRepository assetLibraryRepository, ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.dataSource = assetLibraryRepository;
        this.contentRepository = contentRepository;
    }
}
