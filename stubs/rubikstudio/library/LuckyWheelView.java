// Stand-in for the LuckyWheel library (not served here): segments in their colours with their topText;
// a spin turns the set rounds until the target segment is at the top.
package rubikstudio.library;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

import java.util.*;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LuckyItem> items = new ArrayList<>();
    private int rounds = 1;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    /**
     * Here this only toggles clickability, so the wheel cannot be spun by touch, unlike the
     * LuckyWheel library, where enabling touch lets the user spin it.
     */
    public void setTouchEnabled(boolean touchEnabled) {
        setClickable(touchEnabled);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int round) {
        rounds = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    // segment i is drawn clockwise from the top
    public void startLuckyWheelWithTargetIndex(final int index) {
        setRotation(0);
        animate().rotation(rounds * 360f - (index + 0.5f) * 360f / items.size()).setDuration(rounds * 1000L)
                .withEndAction(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.LuckyRoundItemSelected(index);
                        }
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float sweep = 360f / items.size();
        RectF oval = new RectF(0, 0, size, size);
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(-90 + (i + 0.5) * sweep);
            paint.setColor(Color.WHITE);
            canvas.drawText(items.get(i).topText, size / 2 + (float) Math.cos(middle) * size * 0.38f,
                    size / 2 + (float) Math.sin(middle) * size * 0.38f, paint);
        }
    }
}
