package app.content;

import app.domain.ShowFlowSource;
import app.library.AssetLibraryRepository;
import app.library.ContentRepository;
import app.library.AssetLibraryRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class ShowFlowProvider implements ShowFlowSource {
        public final AssetLibraryRepository showSource;
        public final ContentRepository contentRepository;

        /**
         * Only contentRepository is null-checked; showSource is stored as given.
         */
        public ShowFlowProvider(AssetLibraryRepository showSource2, ContentRepository contentRepository2) {
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.showSource = showSource2;
            this.contentRepository = contentRepository2;
        }

        @Override // app.domain.ShowFlowSource
        public ek.g_2 observeShow(String showId) {
            Intrinsics.checkNotNullParameter(showId, "showId");
            // Pairs the show loaded for showId with its favorite flow. The cast holds because the
            // constructor only accepts an AssetLibraryRepository.
            return bo.f_2.V(bo.f_2.k0(new ek.j_2(new ShowFlowLambda(this, showId, null)), ((AssetLibraryRepository) this.showSource).observeFavoriteContent(showId), new RatingFilterLambda(0, null)));
        }
    }
