package emoji;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

/** emoji2's flatbuffer MetadataList: the emoji entries of a font's metadata. */
public final class EmojiMetadataList {
    private final MetadataList list;

    public EmojiMetadataList(MetadataList list) {
        this.list = list;
    }

    public int size() {
        return list.listLength();
    }

    public MetadataItem item(int index) {
        return list.list(new MetadataItem(), index);
    }
}
