// Stand-in for the app's backend: the files it serves, made in code (no binary files in git):
// solid-colour PNG placeholders, a model zip (a textured .obj cube with its .mtl) per model
// version, and a small zip standing for the update APK.
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Assets {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Assets() {
    }

    /** A w x h PNG in one colour picked from the key. */
    static byte[] png(String key, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** model.obj (a unit cube with texture coordinates and normals), model.mtl, texture.png. */
    static byte[] modelZip(String id, String version) {
        StringBuilder obj = new StringBuilder("# stand-in model " + id + " " + version + "\nmtllib model.mtl\no " + id + "\n");
        for (int i = 0; i < 8; i++) {
            obj.append("v ").append((i & 1) == 0 ? -1 : 1).append(' ').append((i & 2) == 0 ? -1 : 1)
                    .append(' ').append((i & 4) == 0 ? -1 : 1).append('\n');
        }
        obj.append("vt 0 0\nvt 1 0\nvt 1 1\nvt 0 1\n");
        obj.append("vn -1 0 0\nvn 1 0 0\nvn 0 -1 0\nvn 0 1 0\nvn 0 0 -1\nvn 0 0 1\nusemtl skin\n");
        int[][] faces = {{1, 5, 7, 3}, {2, 4, 8, 6}, {1, 2, 6, 5}, {3, 7, 8, 4}, {1, 3, 4, 2}, {5, 6, 8, 7}};
        for (int f = 0; f < 6; f++) {
            obj.append('f');
            for (int k = 0; k < 4; k++) obj.append(' ').append(faces[f][k]).append('/').append(k + 1).append('/').append(f + 1);
            obj.append('\n');
        }
        String mtl = "newmtl skin\nKa 1 1 1\nKd 1 1 1\nKs 0 0 0\nd 1\nillum 1\nmap_Kd texture.png\n";
        return zip(new String[]{"model.obj", "model.mtl", "texture.png"},
                new byte[][]{bytes(obj.toString()), bytes(mtl), png(id + version, 64, 64)});
    }

    /** Zip bytes that stand for the update APK. */
    static byte[] apk(int code, String name) {
        return zip(new String[]{"stand-in.txt"}, new byte[][]{bytes("update stand-in " + code + " " + name + "\n")});
    }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static byte[] zip(String[] names, byte[][] contents) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (int i = 0; i < names.length; i++) {
                ZipEntry e = new ZipEntry(names[i]);
                e.setTime(1704067200000L); // fixed, so a version's bytes stay the same across restarts
                z.putNextEntry(e);
                z.write(contents[i]);
                z.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
