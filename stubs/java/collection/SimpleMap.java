package collection;

import androidx.collection.SimpleArrayMap;

/** androidx.collection.SimpleArrayMap under the name PermissionHelper uses. */
public class SimpleMap extends SimpleArrayMap<Object, Object> {
    public SimpleMap() {
    }

    public SimpleMap(int capacity) {
        super(capacity);
    }
}
