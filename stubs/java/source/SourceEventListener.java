package source;

import java.io.IOException;

/** ExoPlayer's MediaSourceEventListener under the names PermissionHelper's kind 5 uses. */
public interface SourceEventListener {
    /** onLoadStarted. */
    void onRetryable(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    /** onLoadCompleted. */
    void onCompleted(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    /** onLoadCanceled. */
    void onCancelled(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

    /** onLoadError. */
    void onFailure(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data, IOException error, boolean wasCanceled);

    /** onDownstreamFormatChanged. */
    void onSuccess(int windowIndex, PeriodId periodId, LoadData data);
}
