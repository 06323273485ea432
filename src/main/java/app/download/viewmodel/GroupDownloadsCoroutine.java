/*
 * Turns the cache's map of downloads into the list shown by the downloads view: episodes are
 * folded into one show item per show id, and movies follow unchanged. Values that are neither
 * episodes nor movies are dropped. The view model maps every emitted map through a fresh instance
 * made by create, and the result feeds FilterDownloadsCoroutine.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItem;
import app1001.common.domain.model.download.DownloadItemEpisode;
import app1001.common.domain.model.download.DownloadItemMovie;
import app1001.common.domain.model.download.DownloadItemShow;
import app1001.common.domain.model.download.DownloadState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Suspendable function that transforms the given map of [downloads] into a list of download
 * items, where the downloaded episodes of one show are grouped by show ID.
 *
 * @param completion Continuation of the coroutine
 */
public final class GroupDownloadsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Set by create to the map for this single run; only the map's values are read, never its keys.
   */
  public Object downloads;

  public GroupDownloadsCoroutine(Continuation completion) {
    super(2, completion);
  }

  @Override
  public final Continuation create(final Object downloads, final Continuation completion) {
    final GroupDownloadsCoroutine instance = new GroupDownloadsCoroutine(completion);
    instance.downloads = downloads;
    return instance;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((GroupDownloadsCoroutine) create((Map) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object value) {
    final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    final Map map = (Map) this.downloads;
    final Collection<DownloadItem> values = (Collection<DownloadItem>) map.values();
    final ArrayList<DownloadItemEpisode> list = new ArrayList<DownloadItemEpisode>();
    for (final Object next : values) {
      if (next instanceof DownloadItemEpisode) {
        list.add((DownloadItemEpisode) next);
      }
    }
    // Group the episodes by show id, keeping the order in which the shows first appear.
    final Map<String, List<DownloadItemEpisode>> group = new LinkedHashMap<String, List<DownloadItemEpisode>>();
    // Example: episodes A of show s1, B of s2 and C of s1, in that order, give group s1 with [A,
    // C] followed by group s2 with [B].
    for (final DownloadItemEpisode episode : list) {
      final String showId = episode.getShowId();
      List<DownloadItemEpisode> showEpisodes = group.get(showId);
      if (showEpisodes == null) {
        showEpisodes = new ArrayList<DownloadItemEpisode>();
        group.put(showId, showEpisodes);
      }
      showEpisodes.add(episode);
    }
    final ArrayList<DownloadItemShow> collection = new ArrayList<DownloadItemShow>(group.size());
    for (final Map.Entry<String, List<DownloadItemEpisode>> entry : group.entrySet()) {
      // Every group holds at least one episode because a group is only created when an episode is
      // added, so first cannot fail; the show's title, description, image and consent code come
      // from that first episode alone.
      final DownloadItemEpisode first = (DownloadItemEpisode) CollectionsKt.first(entry.getValue());
      final String key = entry.getKey();
      final String showTitle = first.getShowTitle();
      final String showDescription = first.getShowDescription();
      final String showImageUrl = first.getShowImageUrl();
      final List<DownloadItemEpisode> value2 = entry.getValue();
      final Iterable<DownloadItemEpisode> iterable = entry.getValue();
      // The show's total size is the sum of its episodes' downloadBytes; for example, 100 and 200
      // bytes give 300.
      long n = 0L;
      final Iterator<DownloadItemEpisode> iterator = iterable.iterator();
      while (iterator.hasNext()) {
        n += iterator.next().getDownloadBytes();
      }
      final Iterable<DownloadItemEpisode> iterable2 = entry.getValue();
      boolean all;
      // The show counts as family safe only if every one of its episodes is; a single unsafe
      // episode clears the flag.
      if (iterable2 instanceof Collection && ((Collection<?>) iterable2).isEmpty()) {
        all = true;
      } else {
        all = true;
        final Iterator<DownloadItemEpisode> iterator2 = iterable2.iterator();
        while (iterator2.hasNext()) {
          if (!iterator2.next().isFamilySafe()) {
            all = false;
            break;
          }
        }
      }
      // Show items get fixed values here (progress 0, Idle state, an empty string and 0L) rather
      // than values taken from the episodes.
      collection.add(new DownloadItemShow(key, showTitle, showImageUrl, 0.0f, DownloadState.Idle, n, "", showDescription,
          0L, value2, all, first.getRequiredConsentCode()));
    }
    final ArrayList<DownloadItemMovie> list2 = new ArrayList<DownloadItemMovie>();
    for (final Object next2 : values) {
      if (next2 instanceof DownloadItemMovie) {
        list2.add((DownloadItemMovie) next2);
      }
    }
    // Shows come first in first-seen order, then movies in map order; when there are no episodes
    // the result holds only the movies.
    return CollectionsKt.plus(collection, list2);
  }
}
