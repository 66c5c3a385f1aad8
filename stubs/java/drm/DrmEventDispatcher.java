package drm;

import java.util.List;

import source.PeriodId;

/** ExoPlayer's DrmSessionEventListener.EventDispatcher: hands each event to every listener. */
public final class DrmEventDispatcher {
    public final List<DrmEventListener> listeners;
    public final int windowIndex;
    public final PeriodId periodId;

    public DrmEventDispatcher(List<DrmEventListener> listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public void notifyProgress(int state) {
        for (DrmEventListener listener : listeners) {
            listener.onProgress(windowIndex, periodId, state);
        }
    }

    public void notifyLoaded() {
        for (DrmEventListener listener : listeners) {
            listener.onLoaded(windowIndex, periodId);
        }
    }

    public void notifyStart(Exception error) {
        for (DrmEventListener listener : listeners) {
            listener.onStart(windowIndex, periodId, error);
        }
    }

    public void notifyRetry() {
        for (DrmEventListener listener : listeners) {
            listener.onRetry(windowIndex, periodId);
        }
    }

    public void notifyRequestCanceled() {
        for (DrmEventListener listener : listeners) {
            listener.onRequestCanceled(windowIndex, periodId);
        }
    }

    public void notifyStop() {
        for (DrmEventListener listener : listeners) {
            listener.onStop(windowIndex, periodId);
        }
    }
}
