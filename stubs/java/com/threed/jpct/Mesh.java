// Stand-in for jPCT-AE's com.threed.jpct.Mesh: the geometry of an Object3D in object space (unique
// vertices by position, triangles, per-corner texture coordinates and per-triangle texture names).
// getBoundingBox() is what the app calls; the two counts are there so tests can read the geometry.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Mesh {
    final float[] vertices;        // x, y, z per unique vertex
    final int[] triangles;         // three vertex indices per triangle
    final float[] uvs;             // u, v per triangle corner (six per triangle)
    final String[] textures;       // texture name per triangle, null for none

    Mesh(float[] vertices, int[] triangles, float[] uvs, String[] textures) {
        this.vertices = vertices;
        this.triangles = triangles;
        this.uvs = uvs;
        this.textures = textures;
    }

    /** {minX, maxX, minY, maxY, minZ, maxZ} in object space, or null for an empty mesh. */
    public float[] getBoundingBox() {
        if (vertices.length == 0) {
            return null;
        }
        float[] box = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int i = 0; i < vertices.length; i += 3) {
            for (int a = 0; a < 3; a++) {
                box[2 * a] = Math.min(box[2 * a], vertices[i + a]);
                box[2 * a + 1] = Math.max(box[2 * a + 1], vertices[i + a]);
            }
        }
        return box;
    }

    public int getUniqueVertexCount() {
        return vertices.length / 3;
    }

    public int getTriangleCount() {
        return triangles.length / 3;
    }

    /** Collects triangles; vertices with the same position are stored once. */
    static final class Builder {
        private final Map<Key, Integer> index = new HashMap<>();
        private float[] v = new float[48];
        private int vn;
        private int[] t = new int[48];
        private float[] uv = new float[96];
        private int tn;
        private final ArrayList<String> tex = new ArrayList<>();

        int vertex(float x, float y, float z) {
            Key key = new Key(x, y, z);
            Integer i = index.get(key);
            if (i == null) {
                if (vn + 3 > v.length) v = java.util.Arrays.copyOf(v, v.length * 2);
                v[vn++] = x;
                v[vn++] = y;
                v[vn++] = z;
                i = vn / 3 - 1;
                index.put(key, i);
            }
            return i;
        }

        void triangle(int a, int b, int c, float[] cornerUvs, String texture) {
            if (tn + 3 > t.length) {
                t = java.util.Arrays.copyOf(t, t.length * 2);
                uv = java.util.Arrays.copyOf(uv, uv.length * 2);
            }
            System.arraycopy(cornerUvs, 0, uv, tn * 2, 6);
            t[tn++] = a;
            t[tn++] = b;
            t[tn++] = c;
            tex.add(texture);
        }

        boolean isEmpty() {
            return tn == 0;
        }

        private static final class Key {
            final float x, y, z;

            Key(float x, float y, float z) {
                this.x = x + 0f; // -0 becomes 0
                this.y = y + 0f;
                this.z = z + 0f;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof Key && hashCode() == o.hashCode() && Float.compare(((Key) o).x, x) == 0
                        && Float.compare(((Key) o).y, y) == 0 && Float.compare(((Key) o).z, z) == 0;
            }

            @Override
            public int hashCode() {
                return (Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(z);
            }
        }

        Mesh build() {
            return new Mesh(java.util.Arrays.copyOf(v, vn), java.util.Arrays.copyOf(t, tn),
                    java.util.Arrays.copyOf(uv, tn * 2), tex.toArray(new String[0]));
        }
    }
}
