package source;

/** ExoPlayer's LoadEventInfo: what a load was (the forwarding code passes it on unread). */
public final class LoadInfo {
}
