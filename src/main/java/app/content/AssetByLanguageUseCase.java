package app.content;

import app.library.ContentRepository;
import app.usecase.AssetByLanguageSource;

import app.flow.j_2;

import yg.g0_2;

public final class AssetByLanguageUseCase implements AssetByLanguageSource {
    public final ContentRepository contentRepository;

    public AssetByLanguageUseCase(ContentRepository contentRepository) {
        g0_2.Z(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }

    /**
     * Both ids are checked, then handed to an AssetLanguageLoader. Every call returns a new j_2.
     */
    public final j_2 getAssetByLanguage(String assetId, String language) {
        g0_2.Z(assetId, "assetId");
        g0_2.Z(language, "language");
        return new j_2(new AssetLanguageLoader(this, assetId, language, null));
    }
}
