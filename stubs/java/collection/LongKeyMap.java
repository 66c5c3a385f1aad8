package collection;

import androidx.collection.LongSparseArray;

/** androidx.collection.LongSparseArray under the name PermissionHelper uses. */
public class LongKeyMap extends LongSparseArray<Object> {
}
