/*
 * Builds a Google Cast MediaMetadata from a Media item and a MetadataSource. Episodes get the
 * series title, season and episode numbers, the title, and a subtitle formatted from a
 * season-and-episode string resource. All other media get only a title and a description. The
 * subtitle first goes through the template formatter carried by the MetadataSource. If that fails,
 * the Android resource formatter is used, and failing that, the resource id as text. A poster
 * image is attached last if its URL is non-empty.
 */
package app.player;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;

import app1001.common.domain.model.EpisodeMedia;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.Media;

import kotlin.sequences.Sequence;
import app.strings.MetadataSource;
import app.strings.StringFormatConfig;
import app.image.ImageSelector;
import player.CastMediaType;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import java.util.List;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import timber.log.Timber;

import tv.app1001.android.R;

public abstract class CastMetadataMapper {
    public static final MediaMetadata toCastMetadata(Media media, MetadataSource metadataSource) {
        int type;
        // Only EpisodeMedia is treated as a TV show; every other Media subtype is mapped as a
        // movie.
        boolean z = media instanceof EpisodeMedia;
        CastMediaType mediaTypeOf = z ? CastMediaType.TV_SHOW : CastMediaType.MOVIE;
        // The enum's order follows the cast media type constants.
        switch (mediaTypeOf.ordinal()) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            // Any ordinal other than 0 through 3 has no metadata type and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }

        MediaMetadata mediaMetadata = new MediaMetadata(type);
        if (z) {
            // The single format argument is the whole episode asset, not separate season and
            // episode numbers; named references in the template pull values out of it by field
            // name.
            Object[] args = new Object[1];
            EpisodeMedia episodeMedia = (EpisodeMedia) media;
            // Season and episode numbers are stored as ints under the standard Cast keys,
            // independently of the formatted subtitle below.
            mediaMetadata.putString("com.google.android.gms.cast.metadata.SERIES_TITLE", episodeMedia.getAsset().getShowTitle());
            mediaMetadata.putInt("com.google.android.gms.cast.metadata.SEASON_NUMBER", episodeMedia.getAsset().getSeasonNumber());
            mediaMetadata.putInt("com.google.android.gms.cast.metadata.EPISODE_NUMBER", episodeMedia.getAsset().getEpisodeNumber());
            String title = episodeMedia.getAsset().getTitle();
            mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
            args[0] = episodeMedia.getAsset();
            // Requires metadataSource to be a StringFormatConfig; any other implementation throws
            // ClassCastException here, outside both catch blocks.
            StringFormatConfig stringFormatter = (StringFormatConfig) metadataSource;
            String placeholder = stringFormatter.placeholder;
            Context context = stringFormatter.context;
            String subtitle;
            try {
                String resourceEntryName = context.getResources().getResourceEntryName(R.string.seasonAndEpisodeWithNumber);
                try {
                    // A per-key override, looked up by the resource's entry name, takes precedence
                    // over the packaged string.
                    String template = (String) stringFormatter.overrides.get(resourceEntryName);
                    if (template == null) {
                        template = context.getResources().getString(R.string.seasonAndEpisodeWithNumber);
                    }
                    // Both patterns rewrite whatever they match into the placeholder token, so the
                    // substitution below only has to look for that token.
                    String normalized = stringFormatter.printfPattern.replace(template, placeholder);
                    subtitle = stringFormatter.positionalPattern.replace(normalized, placeholder);
                    for (int i = 0; i < 1; i++) {
                        Object arg = args[i];
                        // A text or numeric argument fills just the first occurrence of the
                        // placeholder.
                        if (arg instanceof CharSequence || arg instanceof Number) {
                            subtitle = StringsKt.replaceFirst(subtitle, placeholder, arg.toString(), false);
                        } else {
                            // Substitute fields of the argument that the template references by name.
                            Sequence matches = stringFormatter.placeholderPattern.findAll(subtitle, 0);
                            ArrayList fieldNames = new ArrayList<>();
                            for (Iterator iterator = matches.iterator(); iterator.hasNext();) {
                                MatchResult match = (MatchResult) iterator.next();
                                fieldNames.add(((List) match.getGroupValues()).get(1));
                            }
                            // For each named reference, the argument's declared field with that
                            // name is read reflectively; group 1 is the field name and group 0 the
                            // full reference text, which is replaced everywhere in the subtitle.
                            for (Iterator iterator = matches.iterator(); iterator.hasNext();) {
                                MatchResult match = (MatchResult) iterator.next();
                                Field[] declaredFields = arg.getClass().getDeclaredFields();
                                Field field = null;
                                for (Field declaredField : declaredFields) {
                                    if (Objects.equals(declaredField.getName(),
                                            ((List) match.getGroupValues()).get(1))) {
                                        field = declaredField;
                                        break;
                                    }
                                }
                                if (field != null) {
                                    field.setAccessible(true);
                                    Object value = field.get(arg);
                                    // A null field value leaves its reference in the subtitle
                                    // untouched instead of failing.
                                    if (value == null) {
                                        continue;
                                    }
                                    String text = value.toString();
                                    if (text == null) {
                                        continue;
                                    }
                                    List groups = (List) match.getGroupValues();
                                    subtitle = StringsKt.replace(subtitle, (String) groups.get(0), text, false);
                                }
                            }
                        }
                    }
                    // An empty result counts as a formatting failure and is routed to the fallback
                    // in the catch block below.
                    if (subtitle.length() == 0) {
                        throw new IllegalStateException("Check failed.");
                    }
                } catch (Exception e) {
                    // Fall back to the platform formatter when custom formatting fails.
                    Timber.d(e);
                    // Here the asset itself is passed as the format argument to the packaged
                    // resource string.
                    subtitle = context.getResources().getString(R.string.seasonAndEpisodeWithNumber, args);
                }
            } catch (Resources.NotFoundException e) {
                // Reached when the resource lookup fails on either path; the subtitle then holds
                // the numeric resource id as decimal text.
                subtitle = String.valueOf(R.string.seasonAndEpisodeWithNumber);
            }
            mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", subtitle);
        } else {
            // Non-episode media use the asset description directly as the subtitle, with no
            // formatting.
            String title2 = media.getAsset().getTitle();
            mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title2);
            String description = media.getAsset().getDescription();
            mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", description);
        }
        // An empty poster URL adds no image, so the receiver then gets metadata without artwork.
        Image image = ImageSelector.select(media.getAsset().getImages(), Image.Type.Poster);
        String url = image.getUrl();
        if (url.length() > 0) {
            Uri parse = Uri.parse(url);
            mediaMetadata.addImage(new WebImage(parse));
        }
        return mediaMetadata;
    }
}
