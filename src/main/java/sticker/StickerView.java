package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap that the user can move, scale and rotate. The view fills its parent and draws the
 * bitmap at the place held by a Matrix. While in edit it draws a frame round the bitmap, a delete
 * handle at the top-left corner and a scale/rotate handle at the bottom-right corner.
 */
public class StickerView extends View {

    /** Callbacks for what the user does to a sticker. */
    public interface StickerOperationListener {
        void onDelete();

        void onBringToFront(StickerView stickerView);

        void onEdit(StickerView stickerView);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE = 2;
    private static final int MODE_DELETE = 3;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path framePath = new Path();
    /** Corners of the transformed bitmap: top-left, top-right, bottom-right, bottom-left. */
    private final float[] corners = new float[8];
    private final float[] centre = new float[2];

    /** Radius within which a touch hits a handle. */
    private final float touchRadius;
    /** Radius of the drawn handle circles. */
    private final float handleRadius;

    private Bitmap bitmap;
    private StickerOperationListener listener;
    private boolean inEdit;
    private boolean placed;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(0xFFE53935);
        scalePaint.setColor(0xFF1E88E5);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        placeIfReady();
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeIfReady();
    }

    /** Centres the bitmap once the view has a size, scaled down if it is larger than the view. */
    private void placeIfReady() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /** Maps the bitmap's corners and centre through the matrix. */
    private void updatePoints() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(corners, src);
        centre[0] = w / 2f;
        centre[1] = h / 2f;
        matrix.mapPoints(centre);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null)
            return;
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit)
            return;
        updatePoints();
        framePath.reset();
        framePath.moveTo(corners[0], corners[1]);
        for (int i = 2; i < 8; i += 2)
            framePath.lineTo(corners[i], corners[i + 1]);
        framePath.close();
        canvas.drawPath(framePath, framePaint);
        canvas.drawCircle(corners[0], corners[1], handleRadius, deletePaint);
        canvas.drawCircle(corners[4], corners[5], handleRadius, scalePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return false;
        float x = event.getX();
        float y = event.getY();
        updatePoints();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inEdit && near(x, y, corners[0], corners[1])) {
                    mode = MODE_DELETE;
                } else if (inEdit && near(x, y, corners[4], corners[5])) {
                    mode = MODE_SCALE;
                } else if (onBitmap(x, y)) {
                    mode = MODE_DRAG;
                    if (!inEdit) {
                        if (listener != null) {
                            listener.onEdit(this);
                            listener.onBringToFront(this);
                        }
                        bringToFront();
                    }
                } else {
                    mode = MODE_NONE;
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                } else if (mode == MODE_SCALE) {
                    scaleAndRotate(x, y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DELETE && near(x, y, corners[0], corners[1]) && listener != null)
                    listener.onDelete();
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Scales by the ratio of the new to the last distance from the centre, and rotates by the
     * change in angle round the centre. A pointer too close to the centre changes nothing.
     */
    private void scaleAndRotate(float x, float y) {
        float cx = centre[0];
        float cy = centre[1];
        float lastDistance = (float) Math.hypot(lastX - cx, lastY - cy);
        float distance = (float) Math.hypot(x - cx, y - cy);
        if (lastDistance < 1f || distance < touchRadius)
            return;
        float scale = distance / lastDistance;
        float degrees = (float) Math.toDegrees(
                Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
        matrix.postScale(scale, scale, cx, cy);
        matrix.postRotate(degrees, cx, cy);
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= touchRadius;
    }

    /** Whether the point lies on the transformed bitmap. */
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse))
            return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= bitmap.getWidth() && p[1] >= 0 && p[1] <= bitmap.getHeight();
    }
}
