/*
 * Wraps no timeline, unlike ExoPlayer's, which forwards to one and maps uids itself.
 */
package source;

/** ExoPlayer's MaskingMediaSource.MaskingTimeline. */
public final class MaskingTimeline {
    /** The uid events carry for the masked period. */
    public static final Object MASKING_PERIOD_UID = new Object();

    public Object replacedPeriodUid;
}
