/*
 * Turns preference changes into events: when the "content_to_rate" entry changes, it reads the id
 * stored there, looks up a description saved under that id, and offers the (id, description) pair
 * to the producer channel. A null key or any other key is ignored.
 */
package app.content;

import android.content.SharedPreferences;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

    public final class ContentToRateListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final ContentRatingController settings;
        public final ProducerScope<Pair<String, String>> eventBus;

        @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            String contentToRate;
            String description;
            if (key != null) {
                // The hash switch is only a quick filter; the equals check below confirms the key,
                // so another key with the same hash does nothing.
                switch (key.hashCode()) {
                    case -732422562:
                        if (key.equals("content_to_rate")) {
                            Intrinsics.checkNotNull(sharedPreferences);
                            this.settings.getClass();
                            String it = sharedPreferences.getString("content_to_rate", null);
                            // An empty id counts as no id, so setting the entry to "" sends
                            // nothing, just like removing it.
                            if (it != null && it.length() > 0) {
                                contentToRate = it;
                            } else {
                                contentToRate = null;
                            }
                            String imdbId = contentToRate;
                            if (imdbId != null) {
                                // The id itself is the key of its description; a missing one
                                // becomes "", so id "abc" with nothing stored under "abc" yields
                                // ("abc", "").
                                String string = sharedPreferences.getString(imdbId, "");
                                if (string == null) {
                                    description = "";
                                } else {
                                    description = string;
                                }
                                // offer does not suspend, so this callback never waits on the
                                // collector.
                                this.eventBus.offer(new Pair(imdbId, description));
                                break;
                            } else {
                                return;
                            }
                        }
                        break;
                }
            }
        }

        public ContentToRateListener(ContentRatingController settings2, ProducerScope<Pair<String, String>> eventBus2) {
            this.settings = settings2;
            this.eventBus = eventBus2;
        }
    }
