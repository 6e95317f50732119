/*
 * Builds the sticker frame in init: a BorderView filling it, the subclass's content view inset 5
 * dp, and three 25 dp handle images, all children of this FrameLayout at a starting size of 250 by
 * 120 dp. One touch listener serves the frame itself and the scale and rotate handles, telling
 * them apart by the tags set in init. Every event also goes to a GestureDetector so a double tap
 * reaches the listener. Drag and rotate keep raw touch positions in fields between events, so each
 * gesture relies on its ACTION_DOWN having set them first.
 */
package overlay.codemybrainsout.com.overlay.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import overlay.codemybrainsout.com.overlay.R;

/**
 * Movable frame holding a subclass-supplied content view plus border, delete, scale and rotate
 * controls. Dragging moves it, the bottom-right handle resizes it, the bottom-left handle rotates
 * it, and a double tap asks the listener to edit it as text or as an image.
 */
public abstract class StickerView extends FrameLayout {

    public static final String TAG = StickerView.class.getSimpleName();
    public static final int BUTTON_SIZE_DP = 25;
    private static final int WIDTH_DP = 250;
    private static final int HEIGHT_DP = 120;
    public BorderView border;
    private ImageView scale, delete, rotate;
    private Context context;
    /**
     * Last raw screen position seen while dragging; each move applies the distance from here and
     * then replaces it.
     */
    private float move_orgX = -1, move_orgY = -1;
    private float rotate_orgX = -1, rotate_orgY = -1,
            rotate_newX = -1, rotate_newY = -1;
    private float dx = 0, dy = 0;
    private double rotate_offset;
    GestureDetector gestureDetector;
    /**
     * Sticker center in screen-based pixels, computed once per rotate gesture on touch down so raw
     * touch points can be measured against it.
     */
    private double centerX, centerY;

    /**
     * Called from init while the superclass constructor runs, so subclass fields are not yet
     * initialized when it executes. The returned view is added with 5 dp margins on every side.
     */
    protected abstract View getMainView();

    public Context giveContext() {
        return context;
    }

    public interface StickerViewListener {
        void deleteStickerView();

        void editStickerImageView(StickerView stickerView);

        void editStickerTextView(StickerView stickerView);

        void updateStickerView(StickerView stickerView);
    }

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and truncates, e.g. 25 dp at 480 dpi gives 75
     * px.
     */
    public static int convertDpToPixel(float dp, Context context){
        float multiplier = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dp * multiplier);
    }

    private void init(Context context) {
        this.context = context;

        gestureDetector = new GestureDetector(context, new GestureListener());

        border = new BorderView(context);
        scale = new ImageView(context);
        delete = new ImageView(context);
        rotate = new ImageView(context);

        scale.setImageResource(R.drawable.ic_scale);
        delete.setImageResource(R.drawable.ic_delete);
        rotate.setImageResource(R.drawable.ic_rotate);

        // tags identify the touched view in the touch listener
        setTag("DraggableViewGroup");
        border.setTag("border");
        scale.setTag("scale");
        delete.setTag("delete");
        rotate.setTag("rotate");

        int padding = convertDpToPixel(5, context);
        int margin = convertDpToPixel(5, context);
        int buttonSize = convertDpToPixel(BUTTON_SIZE_DP, getContext());

        int width = convertDpToPixel(WIDTH_DP, getContext());
        int height = convertDpToPixel(HEIGHT_DP, getContext());
        // The frame's own params start it at 250 by 120 dp; setWidth and setHeight later change
        // these same params in place.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.gravity = Gravity.LEFT;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        LayoutParams paramsBorder = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams paramsCross = new LayoutParams(buttonSize, buttonSize);
        paramsCross.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        paramsCross.setMargins(padding, padding, padding, padding);
        LayoutParams paramsScale = new LayoutParams(buttonSize, buttonSize);
        paramsScale.gravity = Gravity.TOP | Gravity.RIGHT;
        paramsScale.setMargins(padding, padding, padding, padding);
        LayoutParams paramsRotate = new LayoutParams(buttonSize, buttonSize);
        paramsRotate.gravity = Gravity.BOTTOM | Gravity.LEFT;
        paramsRotate.setMargins(padding, padding, padding, padding);

        setLayoutParams(layoutParams);
        // Children are added in drawing order, so the border is painted under the content and the
        // handles on top of both. The scale image sits bottom-right with paramsCross, and delete
        // sits top-right with paramsScale.
        addView(border, paramsBorder);
        addView(getMainView(), params);
        addView(scale, paramsCross);
        addView(delete, paramsScale);
        addView(rotate, paramsRotate);

        // touch handling for dragging, scaling and rotating
        setOnTouchListener(mTouchListener);
        scale.setOnTouchListener(mTouchListener);
        rotate.setOnTouchListener(mTouchListener);
        setControlsVisibility(true);
        // Delete gets a click listener instead of the shared touch listener, so only the frame,
        // scale and rotate go through the tag dispatch.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal and the deleteStickerView callback happen only while the sticker is
                // attached to a parent.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StickerView.this);
                    if (stickerViewListener != null) {
                        stickerViewListener.deleteStickerView();
                    }
                }
            }
        });
    }

    /**
     * Adds the delta to the current measured height rather than setting it, truncating to int,
     * e.g. a height of 360 and a delta of 12.7 gives 372.
     */
    private void setHeight(float newHeight) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = getHeight() + (int) newHeight;
        requestLayout();
    }

    private void setWidth(float newWidth) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = getWidth() + (int) newWidth;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * GONE also drops the border and handles from layout, leaving only the content view.
     */
    public void setControlsVisibility(boolean visibility) {
        if (!visibility) {
            border.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            rotate.setVisibility(View.GONE);
            scale.setVisibility(View.GONE);
        } else {
            border.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            rotate.setVisibility(View.VISIBLE);
            scale.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(StickerViewListener stickerViewListener) {
        this.stickerViewListener = stickerViewListener;
    }

    /**
     * Optional; every callback site checks it for null first.
     */
    protected StickerViewListener stickerViewListener;

    // handles dragging the sticker and the scale and rotate controls
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Called on every touch event of the frame and both handles, before any of them is
            // handled.
            if (stickerViewListener != null) {
                stickerViewListener.updateStickerView(StickerView.this);
            }

            // The border fill stays on through down and move and goes off on any other action,
            // such as up or cancel.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                border.setDrawBackground(true);
                border.requestLayout();
            } else {
                border.setDrawBackground(false);
                border.requestLayout();
            }

            if (view.getTag().equals("DraggableViewGroup")) {
                // Raw coordinates are used because getX/getY are relative to this view, which
                // moves under the finger. A down at raw x 100 followed by a move to 130 shifts the
                // frame 30 px right.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        Log.v(TAG, "sticker view action down");
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.v(TAG, "sticker view action move");
                        float nowX = event.getRawX();
                        float nowY = event.getRawY();
                        float movedX = nowX - move_orgX;
                        float movedY = nowY - move_orgY;
                        setX(getX() + movedX);
                        setY(getY() + movedY);
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.v(TAG, "sticker view action up");
                        break;
                }
            } else if (view.getTag().equals("scale")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i(TAG, "DOWN");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // These are relative to the scale handle, so the finger's offset inside it
                        // is added to the size on every move. A finger 10 px inside the handle's
                        // left edge grows the width by 10 px per event, and a point left of the
                        // handle shrinks it.
                        dx = event.getX();
                        dy = event.getY();
                        setWidth(dx);
                        setHeight(dy);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "UP");
                        break;
                }
            } else if (view.getTag().equals("rotate")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i(TAG, "DOWN");
                        rotate_orgX = event.getRawX();
                        rotate_orgY = event.getRawY();
                        // Sums this view's and its parent's positions plus half the size, so the
                        // center is in the same screen-based frame as the raw touch points.
                        centerX =  getX()+((View)getParent()).getX() + (getWidth() / 2f);
                        // Raw Y includes the status bar, so the platform's status_bar_height dimen
                        // is added when that resource exists; otherwise 0 is used.
                        double statusHeight = 0;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        centerY = statusHeight + (((View)getParent()).getY() + getY()) + (getHeight() / 2f);
                        // The handle's own direction from the center, less the current rotation,
                        // so the sticker turns only as far as the finger does.
                        rotate_offset = Math.toDegrees(Math.atan2(centerY - rotate_orgY,
                                centerX - rotate_orgX)) - getRotation();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        rotate_newX = event.getRawX();
                        rotate_newY = event.getRawY();
                        Log.i(TAG, "onTouch:centerX " + centerX);
                        Log.i(TAG, "onTouch:centerY " + centerY);
                        // atan2 of center minus touch gives the direction as -180 to 180 degrees,
                        // before the offset taken on touch down is removed.
                        double angle = Math.atan2(centerY - rotate_newY, centerX - rotate_newX);
                        angle = Math.toDegrees(angle);
                        Log.v(TAG, "angle: "+angle);
                        angle -= rotate_offset;
                        Log.v(TAG, "new angle: "+angle);
                        // snap to right angles near the axes
                        int safeAngle = 5;
                        // Angles in (-5, 0) snap to 0, (85, 95) to 90, (175, 185) to 180 and (-95,
                        // -85) to -90. Because the offset is subtracted after atan2, the angle can
                        // leave -180..180. For example, a direction of 170 with an offset of -12
                        // gives 182, which snaps to 180.
                        if (-safeAngle < angle && angle < 0) {
                            setRotation(0);
                        } else if (90-safeAngle < angle && angle < 90+safeAngle) {
                            setRotation(90);
                        } else if (180-safeAngle < angle && angle < 180 + safeAngle) {
                            setRotation(180);
                        } else if (-90-safeAngle < angle && angle < -90+safeAngle) {
                            setRotation(-90);
                        } else {
                            setRotation((float) angle);
                        }
                        Log.v(TAG, "getRotation(): " + getRotation());

                        rotate_orgX = rotate_newX;
                        rotate_orgY = rotate_newY;
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "UP");
                        break;
                }
            }
            // onDown returns true, so ACTION_DOWN is consumed and the later move and up events of
            // the gesture keep arriving here.
            return gestureDetector.onTouchEvent(event);
        }
    };

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The subclass type picks the callback: StickerTextView instances ask for text
            // editing, every other subclass for image editing.
            if (stickerViewListener != null) {
                if (StickerView.this instanceof StickerTextView) {
                    stickerViewListener.editStickerTextView(StickerView.this);
                } else {
                    stickerViewListener.editStickerImageView(StickerView.this);
                }
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }
}
