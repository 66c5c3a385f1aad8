package collection;

import androidx.collection.ArrayMap;

/** androidx.collection.ArrayMap under the name PermissionHelper uses. */
public class IndexedMap extends ArrayMap<Object, Object> {
    public IndexedMap(int capacity) {
        super(capacity);
    }
}
