/*
 * Brightcove event listener whose action code picks what it does to the owning PlayerActivity.
 * Most codes forward to a matching static handler on the activity. Codes 1 and 2 toggle the
 * keep-screen-on window flag, and 10 and 11 both send MediaInfoDismissed to the view model. Every
 * other code answers an ad request event.
 */
package app.player;

import app1001.common.domain.model.subscription.PackageType;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.ArrayList;
import java.util.Map;

import app.playermodel.MediaInfoDismissed;
import mobile.feature.player.brightcove.PlayerActivity;

public final class PlayerEventListener2 implements EventListener {
    public final PlayerActivity activity;
    /**
     * Selects the branch in processEvent; any value outside 0 to 11, negative ones included, falls
     * through to the ad request branch.
     */
    public final int action;

    public PlayerEventListener2(PlayerActivity playerActivity, int i) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final void processEvent(Event event) {
        int action = this.action;
        PlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                PlayerActivity.handleEventZero(activity);
                return;
            case 1:
                // Let the screen turn off again.
                activity.getWindow().clearFlags(128);
                return;
            case 2:
                // Keep the screen on.
                activity.getWindow().addFlags(128);
                return;
            case 3:
                PlayerActivity.handleEventThree(activity);
                return;
            case 4:
                PlayerActivity.handleEventFour(activity);
                return;
            case 5:
                PlayerActivity.handleEventFive(activity);
                return;
            case 6:
                PlayerActivity.handleEventSix(activity);
                return;
            case 7:
                PlayerActivity.handleEventSeven(activity);
                return;
            case 8:
                PlayerActivity.handleEventEight(activity);
                return;
            case 9:
                PlayerActivity.handleEventNine(activity);
                return;
            case 10:
                activity.getViewModel().handleEvent(new MediaInfoDismissed());
                return;
            case 11:
                activity.getViewModel().handleEvent(new MediaInfoDismissed());
                return;
            default:
                {
                    // Only free packages get an ad request.
                    if (((PackageType) activity.getViewModel().packageType.getValue()).isFree()) {
                        // Builds one IMA AdsRequest with the ad tag URL from the current UI state,
                        // stores it as a single-element list under the adsRequests property, and
                        // sends the same event back with respond. For a package that is not free,
                        // nothing is added and the event is not answered.
                        AdsRequest request = activity.imaSdkFactory.createAdsRequest();
                        request.setAdTagUrl(((PlayerViewState) activity.getViewModel().getUiState().getValue()).adTagUrl);
                        ArrayList<AdsRequest> list = new ArrayList<>(1);
                        list.add(request);
                        Map<String, Object> properties = event.properties;
                        properties.put("adsRequests", list);
                        EventEmitter eventEmitter = activity.eventEmitter;
                        eventEmitter.respond(event);
                    }
                    return;
                }
        }
    }
}
