package app.content;

import app.library.ContentRepository;
import app.usecase.AssetByLanguageSource;

import app.flow.j_2;

import kotlin.jvm.internal.Intrinsics;

public final class AssetByLanguageUseCase implements AssetByLanguageSource {
    public final ContentRepository contentRepository;

    public AssetByLanguageUseCase(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }

    /**
     * Both ids are checked, then handed to an AssetLanguageLoader. Every call returns a new j_2.
     */
    public final j_2 getAssetByLanguage(String assetId, String language) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(language, "language");
        return new j_2(new AssetLanguageLoader(this, assetId, language, null));
    }
}
