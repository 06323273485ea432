// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.Video (SDK not served): a
// video's properties (id, name, duration in ms, ...), its sources by delivery type and its cue
// points.
package com.brightcove.player.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Video {
    private final Map<String, Object> properties;
    private final Map<DeliveryType, SourceCollection> sourceCollections = new EnumMap<>(DeliveryType.class);
    private final List<CuePoint> cuePoints;

    public Video(Map<String, Object> properties, Set<SourceCollection> sourceCollections, List<CuePoint> cuePoints) {
        this.properties = properties;
        for (SourceCollection collection : sourceCollections) {
            this.sourceCollections.put(collection.getDeliveryType(), collection);
        }
        this.cuePoints = cuePoints == null ? new ArrayList<>() : cuePoints;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }

    public List<CuePoint> getCuePoints() {
        return cuePoints;
    }

    public String getId() {
        Object id = properties.get("id");
        return id == null ? null : id.toString();
    }

    /** Duration in ms from the "duration" property, -1 when unknown. */
    public long getDurationLong() {
        Object duration = properties.get("duration");
        return duration instanceof Number ? ((Number) duration).longValue() : -1L;
    }

    public boolean isLiveVideo() {
        return Boolean.TRUE.equals(properties.get("isLive"));
    }

    public static class Builder {
        private final String url;
        private DeliveryType deliveryType = DeliveryType.UNKNOWN;
        private boolean live;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setDeliveryType(DeliveryType deliveryType) {
            this.deliveryType = deliveryType;
            return this;
        }

        public Builder setIsLiveVideo(boolean live) {
            this.live = live;
            return this;
        }

        public Video build() {
            Map<String, Object> properties = new HashMap<>();
            properties.put("isLive", live);
            Set<Source> sources = new LinkedHashSet<>();
            sources.add(new Source(url));
            return new Video(properties, Collections.singleton(new SourceCollection(sources, deliveryType)),
                    new ArrayList<>());
        }
    }
}
