// Stand-in for jPCT-AE's com.threed.jpct.SimpleVector (jPCT-AE is not served): a 3D vector with
// public x, y, z. Only the members the app calls.
package com.threed.jpct;

public class SimpleVector {
    public float x;
    public float y;
    public float z;

    public SimpleVector() {
    }

    public SimpleVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(SimpleVector other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + "," + z + ")";
    }
}
