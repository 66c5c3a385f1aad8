/*
 * Sets up a jPCT world with ambient light, two point lights and a narrow-FOV camera, then draws it
 * each GL frame into a FrameBuffer that is rebuilt on every surface size change. Material files
 * are scanned for texture map lines, and each texture they name is decoded, resized and registered
 * with the global TextureManager. fitToScreen needs the model and the view size from
 * onSurfaceChanged; it sets the rotation pivot, aims the camera and derives the zoom bounds that
 * applyScale clamps to. When captureRequested is set, the next frame reads back its pixels and
 * hands a bitmap to the activity held in activityRef.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;

import com.model.sketch3d.ui.model.LoadBitmapCoroutine;
import com.model.sketch3d.ui.model.ModelExhibitionActivity;
import com.model.sketch3d.ui.model.ModelExhibitionRef;
import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Mesh;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;

import kotlin.coroutines.EmptyCoroutineContext;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Objects;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.text.StringsKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Renders the model; owns camera, model, material loading and fit-to-screen logic.
public final class ModelRenderer implements GLSurfaceView.Renderer {
    /**
     * jPCT scene holding the lights, camera and model; the same world is rendered every frame.
     */
    public final World world = new World();
    /**
     * Null until the first onSurfaceChanged; onDrawFrame checks it before clearing and displaying.
     */
    public FrameBuffer frameBuffer;
    /**
     * Each method here checks for null before touching the model and skips the model steps without
     * one.
     */
    public Object3D model;
    public final Camera scenarioCamera;
    /**
     * Set by other code to request one screenshot; onDrawFrame resets it to false after the next
     * frame, whether or not the read succeeded.
     */
    public boolean captureRequested;
    /**
     * Collects every texture name found by loadMaterials; nothing in this class clears it.
     */
    public final ArrayList textureNames = new ArrayList();
    /**
     * Surface size stored by onSurfaceChanged; fitToScreen uses it for aspect and scale, and the
     * capture uses it to size the pixel buffers.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Receiver for the captured bitmap; cleared after each capture, so it must be set again before
     * another request.
     */
    public ModelExhibitionRef activityRef;
    public final float pi = 3.1415927f;
    /**
     * Zoom bounds for applyScale, both 1 until fitToScreen derives them from the fitted scale.
     */
    public float maxScale = 1.0f;
    public float minScale = 1.0f;

    /**
     * Lights are added at the origin and then moved, one to negative coordinates and one far out
     * on the positive side, so the model is lit from opposite directions; each is turned down from
     * 255 to 200 per channel.
     */
    public ModelRenderer(final Context context) {
        world.setAmbientLight(120, 120, 120);
        SimpleVector sun = new SimpleVector();
        final int sun1 = world.addLight(sun, 255.0f, 255.0f, 255.0f);
        sun = new SimpleVector();
        final int sun2 = world.addLight(sun, 255.0f, 255.0f, 255.0f);
        world.setLightIntensity(sun1, 200.0f, 200.0f, 200.0f);
        world.setLightIntensity(sun2, 200.0f, 200.0f, 200.0f);
        world.setLightPosition(sun1, new SimpleVector(-250.0f, -500.0f, -500.0f));
        world.setLightPosition(sun2, new SimpleVector(2500.0f, 5000.0f, 5000.0f));
        Camera camera = world.getCamera();
        // Keeps the world's own camera, so moving it in fitToScreen moves the view used by
        // renderScene.
        scenarioCamera = camera;
        scenarioCamera.setFOV(0.5f);
    }

    /**
     * Decodes path/name and, if needed, rescales it to 1024 wide keeping the aspect ratio with
     * integer math: a 1500x750 image becomes 1024 by 750*1024/1500 = 512. A name already in the
     * TextureManager is not replaced. Any failure, including a file BitmapFactory cannot decode
     * (null bitmap), is printed and swallowed.
     */
    public static void loadTexture(final String path, final String name) {
        try {
            String fileName = path + "/" + name;
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            int width = bitmap.getWidth();
            // (w & (w - 1)) is zero only for powers of two, e.g. 512 & 511 = 0 but 600 & 599 is
            // not; such widths, and any above 1024, are rescaled.
            if ((width & (width - 1)) != 0 || width > 1024) {
                width = bitmap.getWidth();
                bitmap = Bitmap.createScaledBitmap(bitmap, 1024, bitmap.getHeight() * 1024 / width, true);
            }
            Texture texture = new Texture(bitmap);
            if (!TextureManager.getInstance().containsTexture(name)) {
                TextureManager.getInstance().addTexture(name, texture);
                TextureManager textureManager = TextureManager.getInstance();
                // After each new texture, every non-empty slot of the manager's texture array is
                // compressed, not only the one just added.
                for (int i = 0; i < textureManager.textures.length; i++) {
                    Texture loaded = textureManager.textures[i];
                    if (loaded != null) {
                        loaded.compress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales and frames the model so the side that limits the fit fills the view. Box and view
     * width/height ratios are compared: for a 1080x1920 view (0.5625) and a box 2 wide and 4 tall
     * (0.5), height limits, so scale = 1920 / 4 = 480, the model is scaled by 480 / 30 = 16,
     * minScale becomes 8 and maxScale 80.
     */
    public final void fitToScreen() {
        Mesh mesh;
        float scaleX = (float) viewWidth / viewHeight;
        float[] box = null;
        Object3D current = model;
        if (current != null && (mesh = current.getMesh()) != null) {
            box = mesh.getBoundingBox();
        }
        // No model or mesh means nothing to fit; pivot, camera and zoom bounds stay as they were.
        if (box == null) {
            return;
        }
        // Entries 0 and 1 of the box give the x extent, 2 and 3 the y extent; depth is not used.
        float modelWidth = box[1] - box[0];
        float modelHeight = box[3] - box[2];
        float scale = (modelWidth / modelHeight > scaleX) ? viewWidth / modelWidth : viewHeight / modelHeight;

        Object model3D = model;
        SimpleVector center = null;
        Object pivot;
        SimpleVector boxCenter;
        if (model3D != null) {
            pivot = ((Object3D) model3D).getCenter();
        } else {
            pivot = null;
        }
        Object outPivot = new SimpleVector();
        float centerX = pivot != null ? ((SimpleVector) pivot).y : 0.0f;
        float pivotOffset = modelHeight / 2;
        // 模型中心点的 y 坐标大于模型高度的一半时，旋转中心的 y 取高度的一半。
        if (centerX > pivotOffset) {
            float x = pivot != null ? ((SimpleVector) pivot).x : 0.0f;
            ((SimpleVector) outPivot).x = x;
            ((SimpleVector) outPivot).y = pivotOffset;
            centerX = pivot != null ? ((SimpleVector) pivot).z : 0.0f;
            ((SimpleVector) outPivot).z = centerX;
        } else {
            model3D = model;
            boxCenter = null;
            if (model3D != null) {
                boxCenter = ((Object3D) model3D).getCenter();
            }
            ((SimpleVector) outPivot).set(boxCenter);
        }
        // The pivot set here is the point later rotations of the model turn around.
        model3D = model;
        if (model3D != null) {
            ((Object3D) model3D).setRotationPivot((SimpleVector) outPivot);
        }
        // The camera is placed 100 units toward negative z from the model's world-space center and
        // aimed at that center, so it looks along +z at the model.
        boxCenter = new SimpleVector();
        Object model3D2 = model;
        if (model3D2 != null) {
            center = ((Object3D) model3D2).getTransformedCenter();
        }
        boxCenter.set(center);
        boxCenter.z -= 100;
        Camera scenarioCamera = this.scenarioCamera;
        scenarioCamera.setPosition(boxCenter);
        Object model3D3 = model;
        Object lookAt = null;
        if (model3D3 != null) {
            lookAt = ((Object3D) model3D3).getTransformedCenter();
        }
        scenarioCamera.lookAt((SimpleVector) lookAt);
        // Dividing by 30 turns the pixels-per-unit figure into the model scale; the zoom range
        // becomes half to five times this fitted scale.
        float s = scale / 30;
        minScale = s / 2;
        maxScale = minScale * 10;
        model3D3 = model;
        // Object3D.scale multiplies the existing scale, so each fitToScreen call compounds with
        // the scale already applied.
        if (model3D3 != null) {
            ((Object3D) model3D3).scale(s);
        }
    }

    /**
     * Scans a material file line by line, trimmed and case-sensitive, for map_Kd, map_Ka,
     * map_metallic and map_roughness entries, records each name in textureNames and loads it from
     * basePath; other lines are ignored. An exception while reading is printed and reader and
     * stream are closed; any throwable that escapes is rethrown after closing both.
     */
    public void loadMaterials(final FileInputStream inputStream, final String basePath) throws IOException {
        BufferedReader bufferedReader = null;
        try {
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                // The loop ends when readLine() returns null.
                while (true) {
                    String str = bufferedReader.readLine();
                    CharSequence node = str;
                    if (node == null) break;
                    String node2 = (String) node;
                    str = StringsKt.trim(node2).toString();
                    if (StringsKt.startsWith(str, "map_Kd ", false) || StringsKt.startsWith(str, "map_Ka ", false)) {
                        // The offsets 7, 13 and 14 are each prefix's length including its space,
                        // so only the trimmed name remains, e.g. "map_Kd  wood.png" yields
                        // "wood.png".
                        str = str.substring(7);
                        node2 = StringsKt.trim(str).toString();
                        (textureNames).add(node2);
                    } else if (StringsKt.startsWith(str, "map_metallic ", false)) {
                        str = str.substring(13);
                        node2 = StringsKt.trim(str).toString();
                        (textureNames).add(node2);
                    } else if (StringsKt.startsWith(str, "map_roughness ", false)) {
                        str = str.substring(14);
                        node2 = StringsKt.trim(str).toString();
                        (textureNames).add(node2);
                    } else {
                        // Lines without a texture prefix skip the load below.
                        continue;
                    }
                    loadTexture(basePath, node2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
            inputStream.close();
        } catch (Throwable throwable) {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            inputStream.close();
            throw throwable;
        }
    }

    /**
     * Multiplies the model's scale by the factor, then clamps to the fitted bounds: with bounds
     * 8..80, a scale of 60 times 1.5 gives 90 and is set back to 80.
     */
    public final void applyScale(final float scale) {
        Object3D current = model;
        if (current != null) {
            current.scale(scale);
        }
        Object model3D = model;
        float curScale = 0.0f;
        if (model3D != null) {
            curScale = ((Object3D) model3D).getScale();
        }
        if (curScale < minScale) {
            current = model;
            if (current != null) {
                current.setScale(minScale);
            }
        }
        if (curScale > maxScale) {
            current = model;
            if (current != null) {
                current.setScale(maxScale);
            }
        }
    }

    /**
     * Clears to a fixed dark color, renders and draws the world, then shows it; before a frame
     * buffer exists the clear and display are skipped.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        if (frameBuffer != null) {
            FrameBuffer currentBuffer = this.frameBuffer;
            int parseColor = Color.parseColor("#161823");
            currentBuffer.clear(parseColor);
        }
        Object frameBuffer = this.frameBuffer;
        world.renderScene((FrameBuffer) frameBuffer);
        world.draw(this.frameBuffer);
        if (frameBuffer != null) {
            ((FrameBuffer) frameBuffer).display();
        }
        // The capture reads the frame just drawn, before the next clear.
        if (captureRequested) {
            int width = viewWidth;
            int height = viewHeight;
            // GL returns rows bottom-up, so a second buffer of the same size receives them
            // top-down for Bitmap.
            int[] pixels = new int[width * height];
            int[] flipped = new int[width * height];
            IntBuffer ib = IntBuffer.wrap(pixels);
            ib.position(0);
            Bitmap bmp = null;
            try {
                gl.glReadPixels(0, 0, width, height, 6408, 5121, ib);
                // Flip the rows vertically and swap the red and blue channels.
                for (int y = 0; y < height; y++) {
                    // Row y of the GL image goes to row height - 1 - y: with height 1920, row 0
                    // lands at 1919.
                    int rowA = y * width;
                    int rowB = (height - y - 1) * width;
                    for (int x = 0; x < width; x++) {
                        int pix = pixels[rowA + x];
                        // Alpha and green stay in place while the red and blue bytes trade
                        // positions.
                        int pb = (pix >> 16) & 255;
                        int pr = pix << 16 & 16711680;
                        flipped[rowB + x] = (pix & -16711936) | pr | pb;
                    }
                }
                bmp = Bitmap.createBitmap(flipped, width, height, Bitmap.Config.ARGB_8888);
            } catch (GLException e) {
                // No screenshot when the pixels cannot be read.
            }
            // Reset even when reading failed, so one request yields at most one attempt.
            captureRequested = false;
            ModelExhibitionRef modelExhibitionRef = this.activityRef;
            if (modelExhibitionRef != null && bmp != null) {
                ModelExhibitionActivity activity = modelExhibitionRef.activity;
                // Delivery runs as a coroutine launched in the activity's lifecycle scope, off the
                // GL thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBitmapCoroutine(activity, bmp));
            }
            activityRef = null;
        }
    }

    /**
     * Disposes any previous buffer before creating one matching the new surface, and records the
     * size for fitToScreen and capture.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (frameBuffer != null) {
            FrameBuffer previous = this.frameBuffer;
            if (previous != null) {
                previous.dispose();
            }
        }
        frameBuffer = new FrameBuffer(gl, width, height);
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Sets the GL clear color once; each frame still clears the frame buffer with its own color in
     * onDrawFrame.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(1.0f, 1.0f, 1.0f, 0.3f);
    }
}
