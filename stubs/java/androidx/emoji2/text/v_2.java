// Under the minified name PermissionHelper's kind 3 uses: emoji2's MetadataRepo.Node, a trie of
// emoji code point sequences.
package androidx.emoji2.text;

import android.util.SparseArray;

public final class v_2 {
    private final SparseArray<v_2> children;
    private p_2 data;

    public v_2(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    /** put(data, start, end): files the entry under its code points start..end. */
    public void a(p_2 entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        v_2 node = children.get(codepoint);
        if (node == null) {
            node = new v_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
