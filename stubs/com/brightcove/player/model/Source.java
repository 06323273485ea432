// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.Source (SDK not served):
// one playable rendition of a video, by URL.
package com.brightcove.player.model;

public class Source {
    private final String url;

    public Source(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
