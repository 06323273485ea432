package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.CatalogError;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Brightcove Catalog (as the player activity uses it) asks the stand-in backend for videos. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackCatalogRobolectricTest {
    private Object found;

    private Object find(Catalog catalog, String videoId) throws InterruptedException {
        found = null;
        catalog.findVideoByID(videoId, new HttpRequestConfig.Builder().addQueryParameter("config_id", "local-rule").build(), new VideoListener() {
            @Override
            public void onVideo(Video video) {
                found = video;
            }

            @Override
            public void onError(List<CatalogError> errors) {
                found = errors;
            }
        });
        for (int i = 0; i < 200 && found == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return found;
    }

    @Test
    public void freeVideosComeWithSourcesAndPremiumOnesWithout() throws Exception {
        BackendServer server = new BackendServer(BackendServer.defaultDataDir());
        server.start(0);
        try {
            Catalog catalog = new Catalog.Builder(new EventEmitterImpl(), "1001000000001")
                    .setPolicy("BCpk-local-1001").setBaseURL(server.baseUrl() + "/playback/v1").build();
            Video free = (Video) find(catalog, "m1");
            assertEquals("The Long Road", free.getProperties().get("name"));
            assertEquals(5400000L, free.getDurationLong());
            assertTrue(free.getSourceCollections().containsKey(DeliveryType.HLS));
            assertEquals(1, free.getCuePoints().size());

            assertTrue(((Video) find(catalog, "m2")).getSourceCollections().isEmpty());
            List<?> errors = (List<?>) find(catalog, "nope");
            assertEquals("VIDEO_NOT_FOUND", ((CatalogError) errors.get(0)).getError());
        } finally {
            server.stop();
        }
    }
}
