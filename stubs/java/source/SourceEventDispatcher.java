/*
 * Calls each listener at once on the caller's thread, in list order, whereas ExoPlayer's
 * dispatcher runs each listener on the Handler it was added with.
 */
package source;

import java.io.IOException;
import java.util.List;

/** ExoPlayer's MediaSourceEventListener.EventDispatcher: hands each event to every listener. */
public final class SourceEventDispatcher {
    public final List<SourceEventListener> listeners;
    public final int windowIndex;
    public final PeriodId periodId;

    public SourceEventDispatcher(List<SourceEventListener> listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void notifyRetryable(LoadInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onRetryable(windowIndex, periodId, info, data);
        }
    }

    public void notifyCompleted(LoadInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onCompleted(windowIndex, periodId, info, data);
        }
    }

    public void notifyCancelled(LoadInfo info, LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onCancelled(windowIndex, periodId, info, data);
        }
    }

    public void notifyFailure(LoadInfo info, LoadData data, IOException error, boolean wasCanceled) {
        for (SourceEventListener listener : listeners) {
            listener.onFailure(windowIndex, periodId, info, data, error, wasCanceled);
        }
    }

    public void notifySuccess(LoadData data) {
        for (SourceEventListener listener : listeners) {
            listener.onSuccess(windowIndex, periodId, data);
        }
    }
}
