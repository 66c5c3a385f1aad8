package source;

import drm.DrmEventDispatcher;

/**
 * ExoPlayer's MaskingMediaSource: a composite source whose timeline may stand in for a period
 * (replacedPeriodUid) until the real one is known.
 */
public class MaskingSource extends CompositeSource {
    public final MaskingTimeline timeline;

    public MaskingSource(SourceEventDispatcher eventDispatcher, DrmEventDispatcher drmEventDispatcher, MaskingTimeline timeline) {
        super(eventDispatcher, drmEventDispatcher);
        this.timeline = timeline;
    }
}
