package maa.paint.effect.photo.sketch.effects.filters;

import android.graphics.PointF;

/**
 * One face feature for StoneMaskFilter's distortions: the centre in texture coordinates (0 to 1),
 * the strength of the bulge or pinch, and its radius in texture coordinates.
 */
public class FaceFeatureMarks {

    private PointF center;
    private float strength;
    private float radius;

    public FaceFeatureMarks(PointF center, float strength, float radius) {
        this.center = center;
        this.strength = strength;
        this.radius = radius;
    }

    public PointF getCenter() {
        return center;
    }

    public float getStrength() {
        return strength;
    }

    public float getRadius() {
        return radius;
    }
}
