// Stands in for support-dynamic-animation: SpringAnimation, which springs a view property from its start
// value to the spring's final position, frame by frame, until it comes to rest.
package android.support.animation;

import android.animation.TimeAnimator;
import android.view.View;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {

    private static final float REST_THRESHOLD = 0.002f;
    private static final float STEP_SECONDS = 0.004f;

    private final SpringForce spring;
    private TimeAnimator ticker;
    private float velocity;

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        spring = new SpringForce(finalPosition);
    }

    public SpringForce getSpring() {
        return spring;
    }

    @Override
    public void start() {
        // Starting again while running cancels the frame loop and restarts from the start value
        // here; in the support library, start() on a running animation does nothing, and the
        // spring is solved in closed form rather than in small fixed steps.
        if (ticker != null) {
            ticker.cancel();
        }
        if (!startValueSet) {
            value = property.getValue(view);
        }
        velocity = 0;
        property.setValue(view, value);
        ticker = new TimeAnimator();
        ticker.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
                float remaining = Math.min(deltaTime, 100) / 1000f;
                while (remaining > 0) {
                    float dt = Math.min(STEP_SECONDS, remaining);
                    float[] next = spring.step(value, velocity, dt);
                    value = next[0];
                    velocity = next[1];
                    remaining -= dt;
                }
                if (Math.abs(value - spring.getFinalPosition()) < REST_THRESHOLD && Math.abs(velocity) < REST_THRESHOLD * 10) {
                    value = spring.getFinalPosition();
                    animation.cancel();
                }
                property.setValue(view, value);
            }
        });
        ticker.start();
    }
}
