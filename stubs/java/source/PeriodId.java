package source;

/** ExoPlayer's MediaSource.MediaPeriodId, reduced to the period uid the forwarding code maps. */
public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    public PeriodId copyWithPeriodUid(Object newPeriodUid) {
        return periodUid != null && periodUid.equals(newPeriodUid) ? this : new PeriodId(newPeriodUid);
    }
}
