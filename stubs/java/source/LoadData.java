package source;

/** ExoPlayer's MediaLoadData: the media a load was for, and its time span in the media. */
public final class LoadData {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;
    public final int selectionReason;
    public final Object selectionData;
    public final long startTime;
    public final long endTime;

    public LoadData(int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData,
                    long startTime, long endTime) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
