package drm;

import source.PeriodId;

/** ExoPlayer's DrmSessionEventListener under the names PermissionHelper's kind 5 uses. */
public interface DrmEventListener {
    /** onDrmSessionAcquired(state). */
    void onProgress(int windowIndex, PeriodId periodId, int state);

    /** onDrmKeysLoaded. */
    void onLoaded(int windowIndex, PeriodId periodId);

    /** onDrmSessionManagerError. */
    void onStart(int windowIndex, PeriodId periodId, Exception error);

    /** onDrmKeysRestored. */
    void onRetry(int windowIndex, PeriodId periodId);

    /** onDrmKeysRemoved. */
    void onRequestCanceled(int windowIndex, PeriodId periodId);

    /** onDrmSessionReleased. */
    void onStop(int windowIndex, PeriodId periodId);

    /** The deprecated onDrmSessionAcquired without a state. */
    void onEmptyEvent();
}
