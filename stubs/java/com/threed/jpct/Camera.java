// Stand-in for jPCT-AE's com.threed.jpct.Camera: keeps field of view, position and viewing
// direction. Members the app calls, plus getPosition/getDirection for tests.
package com.threed.jpct;

public class Camera {
    private float fov = 1.25f;
    private final SimpleVector position = new SimpleVector();
    private final SimpleVector direction = new SimpleVector(0, 0, 1);

    public void setFOV(float fov) {
        this.fov = fov;
    }

    public void setPosition(SimpleVector position) {
        this.position.set(position);
    }

    /** Turns the camera towards the point (the direction is kept as a unit vector). */
    public void lookAt(SimpleVector target) {
        float dx = target.x - position.x, dy = target.y - position.y, dz = target.z - position.z;
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 0) {
            direction.x = dx / length;
            direction.y = dy / length;
            direction.z = dz / length;
        }
    }

    public SimpleVector getPosition() {
        return new SimpleVector(position.x, position.y, position.z);
    }

    public SimpleVector getDirection() {
        return new SimpleVector(direction.x, direction.y, direction.z);
    }
}
