// Stand-in for jPCT-AE's com.threed.jpct.Object3D: keeps a mesh, a name and the transform
// (rotation matrix, rotation pivot, scale, translation) and draws nothing. A point v of the mesh
// lies in the world at scale * R * (v - pivot) + pivot + translation. Members the app calls, plus
// getTranslation and getXAxis/getYAxis/getZAxis so tests can read the transform.
package com.threed.jpct;

public class Object3D {
    private static int nextId;

    private Mesh mesh;
    private String name;
    private final float[] rotation = {1, 0, 0, 0, 1, 0, 0, 0, 1}; // row-major 3x3
    private float scale = 1f;
    private final SimpleVector translation = new SimpleVector();
    private final SimpleVector pivot = new SimpleVector();
    private final SimpleVector center = new SimpleVector();

    Object3D(Mesh mesh) {
        this.mesh = mesh;
        synchronized (Object3D.class) {
            name = "object" + nextId++;
        }
    }

    /** One object holding the meshes of all the given ones (untransformed); null for none. */
    public static Object3D mergeAll(Object3D... objects) {
        if (objects == null || objects.length == 0) {
            return null;
        }
        Mesh.Builder builder = new Mesh.Builder();
        float[] cornerUvs = new float[6];
        for (Object3D object : objects) {
            Mesh m = object.mesh;
            for (int t = 0; t < m.triangles.length; t += 3) {
                int[] corner = new int[3];
                for (int c = 0; c < 3; c++) {
                    int i = m.triangles[t + c] * 3;
                    corner[c] = builder.vertex(m.vertices[i], m.vertices[i + 1], m.vertices[i + 2]);
                }
                System.arraycopy(m.uvs, t * 2, cornerUvs, 0, 6);
                builder.triangle(corner[0], corner[1], corner[2], cornerUvs, m.textures[t / 3]);
            }
        }
        return new Object3D(builder.build());
    }

    public Mesh getMesh() {
        return mesh;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Computes the center (middle of the bounding box). */
    public void build() {
        float[] box = mesh.getBoundingBox();
        if (box != null) {
            center.x = (box[0] + box[1]) / 2;
            center.y = (box[2] + box[3]) / 2;
            center.z = (box[4] + box[5]) / 2;
        }
    }

    /** Frees data only needed before build(); this stand-in keeps nothing extra. */
    public void strip() {
    }

    public SimpleVector getCenter() {
        return new SimpleVector(center.x, center.y, center.z);
    }

    public void setRotationPivot(SimpleVector pivot) {
        this.pivot.set(pivot);
    }

    public SimpleVector getTransformedCenter() {
        float dx = center.x - pivot.x, dy = center.y - pivot.y, dz = center.z - pivot.z;
        float[] r = rotation;
        return new SimpleVector(
                scale * (r[0] * dx + r[1] * dy + r[2] * dz) + pivot.x + translation.x,
                scale * (r[3] * dx + r[4] * dy + r[5] * dz) + pivot.y + translation.y,
                scale * (r[6] * dx + r[7] * dy + r[8] * dz) + pivot.z + translation.z);
    }

    public void rotateX(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        rotate(new float[]{1, 0, 0, 0, c, -s, 0, s, c});
    }

    public void rotateY(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        rotate(new float[]{c, 0, s, 0, 1, 0, -s, 0, c});
    }

    public void rotateZ(float angle) {
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        rotate(new float[]{c, -s, 0, s, c, 0, 0, 0, 1});
    }

    /** rotation = m * rotation, so each turn is about a world axis. */
    private void rotate(float[] m) {
        float[] r = rotation.clone();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                rotation[i * 3 + j] = m[i * 3] * r[j] + m[i * 3 + 1] * r[3 + j] + m[i * 3 + 2] * r[6 + j];
            }
        }
    }

    /** Back to no rotation; the scale, kept with the rotation, goes back to 1 as well. */
    public void clearRotation() {
        float[] identity = {1, 0, 0, 0, 1, 0, 0, 0, 1};
        System.arraycopy(identity, 0, rotation, 0, 9);
        scale = 1f;
    }

    public void translate(float x, float y, float z) {
        translation.x += x;
        translation.y += y;
        translation.z += z;
    }

    public void clearTranslation() {
        translation.x = 0;
        translation.y = 0;
        translation.z = 0;
    }

    /** Multiplies the current scale. */
    public void scale(float factor) {
        scale *= factor;
    }

    public void setScale(float absolute) {
        scale = absolute;
    }

    public float getScale() {
        return scale;
    }

    public SimpleVector getTranslation() {
        return new SimpleVector(translation.x, translation.y, translation.z);
    }

    public SimpleVector getXAxis() {
        return new SimpleVector(rotation[0], rotation[3], rotation[6]);
    }

    public SimpleVector getYAxis() {
        return new SimpleVector(rotation[1], rotation[4], rotation[7]);
    }

    public SimpleVector getZAxis() {
        return new SimpleVector(rotation[2], rotation[5], rotation[8]);
    }
}
