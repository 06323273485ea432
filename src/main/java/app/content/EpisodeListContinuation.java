/*
 * Resumes EpisodeShowTitleFiller.fill after a suspension. It saves the resumed value, sets label's
 * sign bit and calls fill again with null and this frame.
 */
package app.content;

import app1001.common.domain.model.Episode;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EpisodeListContinuation extends ContinuationImpl {
    /**
     * Only result and label are written in this class; the episode, iterator, list and owner
     * fields are left for fill to set.
     */
    public Episode currentEpisode;
    public Iterator episodeIterator;
    public Iterable episodes;
    public final EpisodeShowTitleFiller owner2;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.fill(null, this);
    }
    public Object result;
    public EpisodeShowTitleFiller owner;
    public int label;
    public EpisodeListContinuation(EpisodeShowTitleFiller episodeShowTitleFiller, Continuation continuation) {
        super(continuation);
        this.owner2 = episodeShowTitleFiller;
    }
}
