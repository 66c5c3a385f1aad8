package source;

import drm.DrmEventDispatcher;

/** ExoPlayer's CompositeMediaSource: the source whose two dispatchers its children's events go to. */
public class CompositeSource {
    public final SourceEventDispatcher eventDispatcher;
    public final DrmEventDispatcher drmEventDispatcher;

    public CompositeSource(SourceEventDispatcher eventDispatcher, DrmEventDispatcher drmEventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = drmEventDispatcher;
    }
}
