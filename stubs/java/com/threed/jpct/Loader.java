// Stand-in for jPCT-AE's Loader (not served), with the one member LoadModelFilesTask calls.
// It really parses Wavefront .obj (v, vt, f with fan triangulation, o/g parts, usemtl)
// and .mtl (newmtl, map_Kd texture names).
package com.threed.jpct;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Loader {
    private Loader() {
    }

    /**
     * One Object3D per part ("o"/"g") that has faces, in file order. Each face polygon becomes a
     * fan of triangles; its triangles carry the map_Kd texture name of the material in use (the
     * text after "map_Kd", as the app registers it in the TextureManager), or null. mtl may be
     * null. Both streams are read to the end and closed. Each coordinate is multiplied by scale.
     */
    public static Object3D[] loadOBJ(InputStream obj, InputStream mtl, float scale) throws IOException {
        Map<String, String> materialTextures = new HashMap<>();
        if (mtl != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(mtl, "UTF-8"))) {
                String material = null;
                for (String line; (line = reader.readLine()) != null; ) {
                    line = line.trim();
                    if (line.startsWith("newmtl")) {
                        material = line.substring(6).trim();
                        materialTextures.put(material, null);
                    } else if (line.startsWith("map_Kd") && material != null) {
                        materialTextures.put(material, line.substring(6).trim());
                    }
                }
            }
        }
        List<Object3D> objects = new ArrayList<>();
        float[] positions = new float[3 * 1024];
        int positionCount = 0;
        float[] texCoords = new float[2 * 1024];
        int texCoordCount = 0;
        String texture = null;
        String part = null;
        Mesh.Builder builder = new Mesh.Builder();
        float[] cornerUvs = new float[6];
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(obj, "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.trim().split("\\s+");
                try {
                    switch (f[0]) {
                        case "v":
                            if (3 * positionCount + 3 > positions.length) {
                                positions = java.util.Arrays.copyOf(positions, positions.length * 2);
                            }
                            for (int a = 0; a < 3; a++) {
                                positions[3 * positionCount + a] = scale * Float.parseFloat(f[1 + a]);
                            }
                            positionCount++;
                            break;
                        case "vt":
                            if (2 * texCoordCount + 2 > texCoords.length) {
                                texCoords = java.util.Arrays.copyOf(texCoords, texCoords.length * 2);
                            }
                            texCoords[2 * texCoordCount] = Float.parseFloat(f[1]);
                            texCoords[2 * texCoordCount + 1] = f.length > 2 ? Float.parseFloat(f[2]) : 0f;
                            texCoordCount++;
                            break;
                        case "usemtl":
                            texture = f.length > 1 ? materialTextures.get(line.trim().substring(6).trim()) : null;
                            break;
                        case "o":
                        case "g":
                            addPart(objects, builder, part);
                            builder = new Mesh.Builder();
                            part = f.length > 1 ? line.trim().substring(1).trim() : null;
                            break;
                        case "f":
                            int corners = f.length - 1;
                            int[] vertex = new int[corners];
                            float[] uv = new float[2 * corners];
                            for (int k = 0; k < corners; k++) {
                                String[] ids = f[1 + k].split("/");
                                int p = index(ids[0], positionCount);
                                vertex[k] = builder.vertex(positions[3 * p], positions[3 * p + 1], positions[3 * p + 2]);
                                if (ids.length > 1 && !ids[1].isEmpty()) {
                                    int t = index(ids[1], texCoordCount);
                                    uv[2 * k] = texCoords[2 * t];
                                    uv[2 * k + 1] = texCoords[2 * t + 1];
                                }
                            }
                            for (int k = 1; k + 1 < corners; k++) {
                                int[] pick = {0, k, k + 1};
                                for (int c = 0; c < 3; c++) {
                                    cornerUvs[2 * c] = uv[2 * pick[c]];
                                    cornerUvs[2 * c + 1] = uv[2 * pick[c] + 1];
                                }
                                builder.triangle(vertex[0], vertex[k], vertex[k + 1], cornerUvs, texture);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (RuntimeException bad) { // a malformed number or index
                    throw new IOException("Bad OBJ line: " + line, bad);
                }
            }
        }
        addPart(objects, builder, part);
        return objects.toArray(new Object3D[0]);
    }

    /** OBJ indices count from 1; negative ones count back from the last element read. */
    private static int index(String token, int count) {
        int i = Integer.parseInt(token);
        int resolved = i < 0 ? count + i : i - 1;
        if (resolved < 0 || resolved >= count) {
            throw new IllegalArgumentException("OBJ index out of range: " + token);
        }
        return resolved;
    }

    private static void addPart(List<Object3D> objects, Mesh.Builder builder, String name) {
        if (!builder.isEmpty()) {
            Object3D object = new Object3D(builder.build());
            if (name != null) {
                object.setName(name);
            }
            objects.add(object);
        }
    }
}
