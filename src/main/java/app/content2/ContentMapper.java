/*
 * Turns a ContentItem into a Show or a Movie for display, using two string checks: contentType,
 * compared ignoring case, must be movie, container, Serie or Series, and then the case-sensitive
 * externalType picks the result class. Each mapped object carries only the item's id, its three
 * images, its availability, its description and its premium type; every other constructor argument
 * is a blank string, an empty list, a zero, false, null or DownloadState.Idle. buildImages reads
 * the image resizer base URL from the configuration repository held in client and builds banner,
 * backdrop and poster images from the item's paths.
 */
package app.content2;

import app1001.common.domain.model.Image;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.ShowSubType;
import app1001.common.domain.model.subscription.PremiumContentType;

import app.settings.AppConfigRepository;

import app.domain.repository.CachedConfigurationSource;
import app1001.common.domain.model.download.DownloadState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

import timber.log.Timber;

import jump.model.ContentItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;


/**
 * Maps a ContentItem to a Show or a Movie. Anything it cannot map is logged and returned as
 * Unit.INSTANCE, so callers must handle a result that is neither.
 */
public final class ContentMapper {
    /**
     * Holds the repository passed to the constructor; buildImages casts it back to
     * AppConfigRepository, so it must keep that type.
     */
    public final CachedConfigurationSource client;

    public ContentMapper(AppConfigRepository appConfigRepository) {
        this.client = appConfigRepository;
    }

    /**
     * Returns a Show, a Movie or Unit.INSTANCE. The two type fields are checked independently, so
     * contentType "container" with externalType "Movie" yields a Movie, while contentType
     * "episode" is rejected before externalType is looked at.
     */
    public final Object toContent(ContentItem contentItem) {
        PremiumContentType premiumContentTypeValueFor;
        Intrinsics.checkNotNullParameter(contentItem, "result");
        String str = contentItem.contentType;
        // contentType is matched ignoring case, so "MOVIE" or "series" also pass this gate.
        if (StringsKt.equals(str, "movie", true) || StringsKt.equals(str, "container", true) || StringsKt.equals(str, "Serie", true) || StringsKt.equals(str, "Series", true)) {
            String str2 = contentItem.externalType;
            // Each case checks equals after the hash match, so a different string with the same
            // hash still falls to the error log; externalType must be non-null here, because
            // hashCode is called on it directly.
            switch (str2.hashCode()) {
                case -1821971817:
                    if (str2.equals("Series")) {
                        List<Image> imageListBuildImages0 = buildImages(contentItem);
                        // Inside this case externalType is "Series", so the check is false and the
                        // subtype is always SERIES.
                        ShowSubType showSubType0 = Intrinsics.areEqual(str2, "TV Show") ? ShowSubType.TV_SHOW : ShowSubType.SERIES;
                        boolean z9 = contentItem.isAvailable;
                        String str0 = contentItem.description;
                        // A missing description becomes an empty string.
                        if (str0 == null) {
                            str0 = "";
                        }
                        Integer num0 = contentItem.premiumType;
                        // A missing premiumType is treated as 0 before PremiumContentType.valueFor
                        // resolves it, with all three flags false.
                        premiumContentTypeValueFor = PremiumContentType.Companion.valueFor(num0 != null ? num0.intValue() : 0, false, false, false);
                        return new Show(contentItem.id, "", "", imageListBuildImages0, CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0L, "", false, CollectionsKt.emptyList(), "", 0L, 0L, 0.0f, DownloadState.Idle, 0L, "", CollectionsKt.emptyList(), premiumContentTypeValueFor, null, z9, str0, false, "", showSubType0, CollectionsKt.emptyList(), false, 0, "");
                    }
                    Timber.Forest.e("Unknown content type external: ".concat(str2));
                    break;
                case -264866309:
                    if (str2.equals("TV Show")) {
                        List<Image> imageListBuildImages = buildImages(contentItem);
                        // Here externalType is "TV Show", so the subtype is TV_SHOW.
                        ShowSubType showSubType = Intrinsics.areEqual(str2, "TV Show") ? ShowSubType.TV_SHOW : ShowSubType.SERIES;
                        boolean z10 = contentItem.isAvailable;
                        String str3 = contentItem.description;
                        if (str3 == null) {
                            str3 = "";
                        }
                        Integer num = contentItem.premiumType;
                        premiumContentTypeValueFor = PremiumContentType.Companion.valueFor(num != null ? num.intValue() : 0, false, false, false);
                        return new Show(contentItem.id, "", "", imageListBuildImages, CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0L, "", false, CollectionsKt.emptyList(), "", 0L, 0L, 0.0f, DownloadState.Idle, 0L, "", CollectionsKt.emptyList(), premiumContentTypeValueFor, null, z10, str3, false, "", showSubType, CollectionsKt.emptyList(), false, 0, "");
                    }
                    Timber.Forest.e("Unknown content type external: ".concat(str2));
                    break;
                case 74534672:
                    if (str2.equals("Movie")) {
                        List<Image> imageListBuildImages2 = buildImages(contentItem);
                        boolean z11 = contentItem.isAvailable;
                        String str4 = contentItem.description;
                        String str5 = str4 != null ? str4 : "";
                        Integer num2 = contentItem.premiumType;
                        premiumContentTypeValueFor = PremiumContentType.Companion.valueFor(num2 != null ? num2.intValue() : 0, false, false, false);
                        // Movie takes a different argument list from Show, but the id, images,
                        // premium type, availability and description sit at the same positions:
                        // 1st, 4th, 23rd, 25th and 26th.
                        return new Movie(contentItem.id, "", "", imageListBuildImages2, CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0L, "", "", 0L, 0L, false, 0.0f, DownloadState.Idle, 0L, "", CollectionsKt.emptyList(), premiumContentTypeValueFor, null, z11, str5, false, "", false, null, "", false);
                    }
                    Timber.Forest.e("Unknown content type external: ".concat(str2));
                    break;
                case 79774044:
                    // "Serie" is handled like "Series" and also gets the SERIES subtype.
                    if (!str2.equals("Serie")) {
                        Timber.Forest.e("Unknown content type external: ".concat(str2));
                        break;
                    } else {
                        List<Image> imageListBuildImages3 = buildImages(contentItem);
                        ShowSubType showSubType2 = Intrinsics.areEqual(str2, "TV Show") ? ShowSubType.TV_SHOW : ShowSubType.SERIES;
                        boolean z12 = contentItem.isAvailable;
                        String str6 = contentItem.description;
                        if (str6 == null) {
                            str6 = "";
                        }
                        Integer num3 = contentItem.premiumType;
                        premiumContentTypeValueFor = PremiumContentType.Companion.valueFor(num3 != null ? num3.intValue() : 0, false, false, false);
                        return new Show(contentItem.id, "", "", imageListBuildImages3, CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0L, "", false, CollectionsKt.emptyList(), "", 0L, 0L, 0.0f, DownloadState.Idle, 0L, "", CollectionsKt.emptyList(), premiumContentTypeValueFor, null, z12, str6, false, "", showSubType2, CollectionsKt.emptyList(), false, 0, "");
                    }
                default:
                    Timber.Forest.e("Unknown content type external: ".concat(str2));
                    break;
            }
        } else {
            // Reached when contentType fails the gate; control then falls to the Unit.INSTANCE
            // return, as does every break in the switch.
            Timber.Forest.e("Unknown content type: " + str);
        }
        return Unit.INSTANCE;
    }

    /**
     * Always returns exactly three images, in the order Banner, Backdrop, Poster, even when paths
     * are missing. The base URL is read from the configuration on each call.
     */
    public final List<Image> buildImages(ContentItem result) {
        String imageResizerServiceUrl = ((AppConfigRepository) this.client).getConfiguration().getImageResizerServiceUrl();
        ListBuilder<Image> imageList = new ListBuilder<>();
        Image.Type type = Image.Type.Banner;
        String bannerPath = result.bannerPath;
        String strConcatThreeStrings;
        // Each image gets two URLs: a templated one with a literal "{transforms}/" segment between
        // base and path, and a plain one with the path appended directly. With base "B" and path
        // "x.jpg" these are "B{transforms}/x.jpg" and "Bx.jpg". A null path gives empty strings
        // for both.
        if (bannerPath == null || (strConcatThreeStrings = imageResizerServiceUrl + "{transforms}/" + bannerPath) == null) {
            strConcatThreeStrings = "";
        }
        String str3 = result.bannerPath;
        String strConcatPair;
        if (str3 == null || (strConcatPair = imageResizerServiceUrl + str3) == null) {
            strConcatPair = "";
        }
        imageList.add(new Image(type, 0.0f, strConcatThreeStrings, strConcatPair));
        Image.Type type2 = Image.Type.Backdrop;
        String backdropPath = result.backdropPath;
        String strConcatThreeStrings2;
        if (backdropPath == null || (strConcatThreeStrings2 = imageResizerServiceUrl + "{transforms}/" + backdropPath) == null) {
            strConcatThreeStrings2 = "";
        }
        String strConcatPair1;
        if (backdropPath == null || (strConcatPair1 = imageResizerServiceUrl + backdropPath) == null) {
            strConcatPair1 = "";
        }
        imageList.add(new Image(type2, 0.0f, strConcatThreeStrings2, strConcatPair1));
        Image.Type type3 = Image.Type.Poster;
        String str7 = result.posterPath;
        String strConcatThreeStrings3;
        if (str7 == null || (strConcatThreeStrings3 = imageResizerServiceUrl + "{transforms}/" + str7) == null) {
            strConcatThreeStrings3 = "";
        }
        String strConcatPair2;
        if (str7 == null || (strConcatPair2 = imageResizerServiceUrl + str7) == null) {
            strConcatPair2 = "";
        }
        imageList.add(new Image(type3, 0.0f, strConcatThreeStrings3, strConcatPair2));
        // The finished list always holds three entries, one per image type.
        return CollectionsKt.build(imageList);
    }
}
