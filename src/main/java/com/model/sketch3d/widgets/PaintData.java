/*
 * Pairs one stroke's path with the paint it is drawn with, and compares and hashes them field by
 * field.
 */
package com.model.sketch3d.widgets;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Objects;

public final class PaintData {
    
    public Paint paint;
    
    public Path path;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaintData)) {
            return false;
        }
        PaintData other = (PaintData) o;
        if (!Objects.equals(this.paint, other.paint)) {
            return false;
        }
        if (!Objects.equals(this.path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs both fields to be non-null; PaintBrushView sets both before it
        // stores an entry.
        int result = paint.hashCode() * 31;
        return path.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PaintData(mPaint=" + paint + ", mPath=" + path + ")";
    }
    
}
