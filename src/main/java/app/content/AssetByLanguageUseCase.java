/*
 * Builds a cold flow that loads one asset in one language from a ContentRepository. The loading is
 * done by AssetLanguageLoader, which receives this use case and both ids.
 */
package app.content;

import app.library.ContentRepository;
import app.usecase.AssetByLanguageSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class AssetByLanguageUseCase implements AssetByLanguageSource {
    public final ContentRepository contentRepository;

    public AssetByLanguageUseCase(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.contentRepository = contentRepository;
    }

    /**
     * Both ids are checked, then handed to an AssetLanguageLoader. Every call returns a new flow.
     */
    @SuppressWarnings("unchecked")
    public final Flow getAssetByLanguage(String assetId, String language) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        Intrinsics.checkNotNullParameter(language, "language");
        // Nothing is loaded here: FlowKt.flow only wraps the loader, which runs again each time
        // the returned flow is collected.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new AssetLanguageLoader(this, assetId, language, null));
    }
}
