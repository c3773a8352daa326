/*
 * Stand-in for Plain-Pie's PieView, which no package registry serves: own code, with only the
 * setters PieChart and the result screens call. It draws a ring: the main colour all round, the
 * percentage colour over the share of the percentage, and an inner disc with the inner text.
 */
package az.plainpie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int mainBackgroundColor = Color.LTGRAY;
    private int percentageBackgroundColor = Color.DKGRAY;
    private int innerBackgroundColor = Color.WHITE;
    private int textColor = Color.BLACK;
    private float percentageTextSize = 22;
    private float percentage;
    private float angle;
    private String innerText = "";

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainBackgroundColor(int color) {
        mainBackgroundColor = color;
        invalidate();
    }

    public void setPercentageBackgroundColor(int color) {
        percentageBackgroundColor = color;
        invalidate();
    }

    public void setInnerBackgroundColor(int color) {
        innerBackgroundColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /** Text size in sp. */
    public void setPercentageTextSize(float size) {
        percentageTextSize = size;
        invalidate();
    }

    /** 0 to 100; the arc covers that share of the ring. */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        setPieAngle(percentage * 3.6f);
    }

    public float getPercentage() {
        return percentage;
    }

    public void setInnerText(String text) {
        innerText = text;
        invalidate();
    }

    public String getInnerText() {
        return innerText;
    }

    /** The sweep of the arc in degrees, as drawn now. */
    public void setPieAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(mainBackgroundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(percentageBackgroundColor);
        canvas.drawArc(oval, -90, angle, true, paint);
        paint.setColor(innerBackgroundColor);
        canvas.drawCircle(cx, cy, radius * 0.75f, paint);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(percentageTextSize * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(innerText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
