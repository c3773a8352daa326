/*
 * Stand-in for Plain-Pie's PieAngleAnimation, which no package registry serves: own code. It
 * sweeps the pie's arc from zero to its percentage over the animation's duration.
 */
package az.plainpie.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import az.plainpie.PieView;

public class PieAngleAnimation extends Animation {
    private final PieView pieView;
    private final float newAngle;

    public PieAngleAnimation(PieView pieView) {
        this.pieView = pieView;
        this.newAngle = pieView.getPercentage() * 3.6f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        pieView.setPieAngle(newAngle * interpolatedTime);
    }
}
