// Stands in for support-dynamic-animation: SpringForce, the spring of a SpringAnimation (stiffness,
// damping ratio and rest position); it moves a value and its velocity one time step toward rest.
package android.support.animation;

public final class SpringForce {

    public static final float STIFFNESS_MEDIUM = 1500f;
    public static final float DAMPING_RATIO_MEDIUM_BOUNCY = 0.5f;

    private float stiffness = STIFFNESS_MEDIUM;
    private float dampingRatio = DAMPING_RATIO_MEDIUM_BOUNCY;
    private float finalPosition;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.stiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        return this;
    }

    public float getFinalPosition() {
        return finalPosition;
    }

    /** One step of a unit-mass damped spring: returns {value, velocity} after dt seconds. */
    float[] step(float value, float velocity, float dt) {
        float damping = 2f * dampingRatio * (float) Math.sqrt(stiffness);
        float acceleration = -stiffness * (value - finalPosition) - damping * velocity;
        velocity += acceleration * dt;
        value += velocity * dt;
        return new float[]{value, velocity};
    }
}
