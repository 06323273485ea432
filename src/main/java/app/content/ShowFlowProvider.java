/*
 * Produces a flow for one show that pairs a one-time fetch of the show with the show's favorite
 * state, passes each pair through a RatingFilterLambda, and drops repeated equal results.
 */
package app.content;

import app.domain.ShowFlowSource;
import app.library.AssetLibraryRepository;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

    public final class ShowFlowProvider implements ShowFlowSource {
        public final AssetLibraryRepository showSource;
        public final ContentRepository contentRepository;

        public ShowFlowProvider(AssetLibraryRepository showSource2, ContentRepository contentRepository2) {
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.showSource = showSource2;
            this.contentRepository = contentRepository2;
        }

        @Override // app.domain.ShowFlowSource
        public Flow observeShow(String showId) {
            Intrinsics.checkNotNullParameter(showId, "showId");
            RatingFilterLambda ratingFilter = new RatingFilterLambda(0);
            // Once both sources have emitted, each new value from either hands the latest show and
            // favorite flag to ratingFilter; one filter instance serves every emission of this
            // flow.
            return FlowKt.distinctUntilChanged(FlowKt.combine(FlowKt.flow(new FetchAndEmitFlow(this, showId)), ((AssetLibraryRepository) this.showSource).observeFavoriteContent(showId), (show, favorite, continuation) -> ratingFilter.invoke(show, (Boolean) favorite)));
        }
    }
