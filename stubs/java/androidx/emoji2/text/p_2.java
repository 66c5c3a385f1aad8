// Under the minified name PermissionHelper's kind 3 uses: emoji2's TypefaceEmojiRasterizer, one
// emoji entry of a metadata repo (PermissionHelper kind 3, whose buffer is the metadata list).
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import app.permission.PermissionHelper;
import emoji.EmojiMetadataList;

public final class p_2 {
    private final PermissionHelper repo;
    private final int index;

    public p_2(PermissionHelper repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    private MetadataItem item() {
        return ((EmojiMetadataList) repo.buffer).item(index);
    }

    /** getId(). */
    public int c() {
        return item().id();
    }

    /** getCodepointsLength(). */
    public int b() {
        return item().codepointsLength();
    }

    /** getCodepointAt(i). */
    public int codepointAt(int i) {
        return item().codepoints(i);
    }
}
