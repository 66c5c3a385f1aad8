// Stand-in for jPCT-AE's com.threed.jpct.World: keeps the objects, the camera, the ambient light
// and the lights; rendering and drawing do nothing. Members the app calls (the light calls are
// the inlined form of jPCT's Light class), plus getSize for tests.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class World {
    private final Camera camera = new Camera();
    private final List<Object3D> objects = new ArrayList<>();
    private final List<float[]> lights = new ArrayList<>(); // x, y, z, r, g, b
    private final int[] ambient = new int[3];

    public void setAmbientLight(int r, int g, int b) {
        ambient[0] = r;
        ambient[1] = g;
        ambient[2] = b;
    }

    public synchronized int addLight(SimpleVector position, float r, float g, float b) {
        lights.add(new float[]{position.x, position.y, position.z, r, g, b});
        return lights.size() - 1;
    }

    public synchronized void setLightIntensity(int light, float r, float g, float b) {
        float[] l = lights.get(light);
        l[3] = r;
        l[4] = g;
        l[5] = b;
    }

    public synchronized void setLightPosition(int light, SimpleVector position) {
        float[] l = lights.get(light);
        l[0] = position.x;
        l[1] = position.y;
        l[2] = position.z;
    }

    public Camera getCamera() {
        return camera;
    }

    public synchronized int addObject(Object3D object) {
        objects.add(object);
        return objects.size() - 1;
    }

    public synchronized int getSize() {
        return objects.size();
    }

    /** Would transform and light the objects for the buffer; draws nothing here. */
    public void renderScene(FrameBuffer buffer) {
    }

    public void draw(FrameBuffer buffer) {
    }
}
