/*
 * Draws a joystick-style pan/tilt pad: a small knob (touchIv) follows the finger inside a circle
 * and four arrows light up to show the chosen direction. onTouchEvent sets isSelect on press,
 * moveRoundButton keeps the knob within the circle and works out the offset from the centre, and
 * supportFourDirection or supportEightDirection turns that offset into a Direction.
 * updateDirection is the only place that changes curDir, notifies the listener and swaps the
 * images. Releasing or cancelling the touch always snaps the knob back and reports CENTER.
 */
package hik.business.ebg.video.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gxlog.GLog;

import hik.business.bbg.pephone.R;

/**
 * PTZ镜头控制界面
 */
public class PTZView extends RelativeLayout {
    private static final String TAG = "PTZView";

    /**
     * In dp. The constructor and setEnableDistance turn it into px before it is stored in
     * enableDistance.
     */
    private static final int DEFAULT_ENABLE_DISTANCE = 30;

    private ImageView touchIv;
    private ImageView iv_arrow_left, iv_arrow_right, iv_arrow_up, iv_arrow_down;
    /**
     * Starts at CENTER, so a tap that never passes the enable distance produces no callback when
     * it is released.
     */
    private Direction curDir = Direction.CENTER;

    /**
     * Set on ACTION_DOWN and cleared on UP/CANCEL. MOVE events only drag the knob while it is
     * true.
     */
    private boolean isSelect = false;
    /**
     * When true, a press anywhere jumps the knob to the finger instead of requiring the press to
     * land on it.
     */
    private boolean isSupport = false;
    /**
     * Held in px. Touches closer than this to the centre leave the current direction unchanged
     * rather than resetting it.
     */
    private float enableDistance;
    private boolean isSupportEightDirection;
    private OnDirectionChangeListener onDirectionChangeListener;

    public PTZView(Context context) {
        this(context, null);
    }

    public PTZView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ebg_video_ptz_view, this);
        setBackgroundResource(R.mipmap.ebg_video_ptz_center_bg);
        touchIv = (ImageView) findViewById(R.id.touchIv);
        iv_arrow_left = (ImageView) findViewById(R.id.iv_arrow_left);
        iv_arrow_right = (ImageView) findViewById(R.id.iv_arrow_right);
        iv_arrow_up = (ImageView) findViewById(R.id.iv_arrow_up);
        iv_arrow_down = (ImageView) findViewById(R.id.iv_arrow_down);
        // Uses the display density with round-half-up. For example, at density 2.0 the default
        // 30dp becomes 60px.
        enableDistance = dp2px(DEFAULT_ENABLE_DISTANCE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is always forced to 160dp square, whatever spec the parent passes in.
        // moveRoundButton relies on the view being square.
        int AppDimension = (int) (getResources().getDisplayMetrics().density * 160 + 0.5f);
        setMeasuredDimension(AppDimension, AppDimension);
    }

    /**
     * dp转px
     *
     * @param dp 数值
     * @return px值
     */
    private int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 30dp at density
        // 1.5 gives 45.5, which becomes 45.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 重置4个方向的箭头背景图
     */
    private void resetArrowsBg() {
        iv_arrow_left.setImageResource(R.mipmap.ebg_video_ptz_arrow_left);
        iv_arrow_right.setImageResource(R.mipmap.ebg_video_ptz_arrow_right);
        iv_arrow_up.setImageResource(R.mipmap.ebg_video_ptz_arrow_up);
        iv_arrow_down.setImageResource(R.mipmap.ebg_video_ptz_arrow_down);
    }

    /**
     * 设置事件来源标示位
     *
     * @param isSupport 按下时是否直接把小圆块移动到触摸点
     */
    public void setIsFromFingerWithClick(boolean isSupport) {
        this.isSupport = isSupport;
    }

    public OnDirectionChangeListener getOnDirectionChangeListener() {
        return onDirectionChangeListener;
    }

    public void setOnDirectionChangeListener(OnDirectionChangeListener onDirectionChangeListener) {
        this.onDirectionChangeListener = onDirectionChangeListener;
    }

    /**
     * 设置触摸生效的距离
     *
     * @param enableDistance 触摸可移动的有效距离
     */
    public void setEnableDistance(int enableDistance) {
        // The argument is taken in dp and converted now, so later density changes are not
        // reflected.
        this.enableDistance = dp2px(enableDistance);
    }

    public boolean isSupportEightDirection() {
        return isSupportEightDirection;
    }

    public void setSupportEightDirection(boolean supportEightDirection) {
        this.isSupportEightDirection = supportEightDirection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are rounded to whole pixels before the hit test against the knob's
                // layout bounds.
                isSelect = isTouchOnRoundButton((int) (x + 0.5f), (int) (y + 0.5f));
                //如果是点击事件
                if (isSupport) {
                    // Forcing the selection here lets the following MOVE events keep dragging the
                    // knob even when the press missed it.
                    isSelect = true;
                    moveRoundButton(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSelect) {
                    moveRoundButton(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSelect = false;
                // setX/setY to the layout position clears any translation, putting the knob back
                // where the layout placed it.
                touchIv.setX(touchIv.getLeft());
                touchIv.setY(touchIv.getTop());
                //恢复到最中心
                updateDirection(Direction.CENTER);
                break;
        }
        // Always consuming the event, including ACTION_DOWN, is what makes the view receive the
        // later MOVE and UP events.
        return true;
    }

    /**
     * 触摸点是否在小圆角块里
     *
     * @param sx 触摸点坐标x
     * @param sy 触摸点坐标y
     * @return true：在，false：不在
     */
    private boolean isTouchOnRoundButton(int sx, int sy) {
        // Uses getLeft/getTop rather than getX/getY, so the test is made against the knob's
        // resting position and ignores any current drag offset.
        Rect r = new Rect();
        r.set(touchIv.getLeft(), touchIv.getTop(), touchIv.getRight(), touchIv.getBottom());
        return r.contains(sx, sy);
    }

    /**
     * 小圆角块移动到坐标处
     *
     * @param x 目标x坐标
     * @param y 目标y坐标
     */
    private void moveRoundButton(float x, float y) {
        //大圆的圆心
        int pCenterX = getWidth() / 2;
        // pRadius is how far the knob's centre may move from the pad's centre: half the pad's
        // width minus half the knob's width.
        int pCenterY = getHeight() / 2;
        //小圆的半宽高
        int vHeight = touchIv.getHeight() / 2;
        int vWidth = touchIv.getWidth() / 2;
        // For example, on a 320px pad with an 80px knob, pCenterX is 160, vWidth is 40 and pRadius
        // is 120.
        int pRadius = Math.abs(pCenterX - vWidth);
        //(x,y)到圆心的距离的平方
        float distance = Math.abs(x - pCenterX) * Math.abs(x - pCenterX) + Math.abs(y - pCenterY) * Math.abs(y - pCenterY);
        //上下左右分别的偏移量
        float diffX = x - pCenterX;
        float diffY = y - pCenterY;
        //触摸点已经超出小圆允许的范围了
        if (distance > pRadius * pRadius) {
            //计算触摸点到大圆圆心的直线与圆弧的交点
            double yDiff = Math.sqrt(Math.abs(y - pCenterY) * Math.abs(y - pCenterY) * (float) (pRadius * pRadius) / distance);
            double xDiff = Math.sqrt(Math.abs(x - pCenterX) * Math.abs(x - pCenterX) * (float) (pRadius * pRadius) / distance);
            //按居中放置
            if (x > pCenterX) {
                // The knob's left edge is pRadius + xDiff = 240, which puts its centre at 280,
                // exactly pRadius right of centre.
                touchIv.setX(pRadius + (float) xDiff);
            } else {
                touchIv.setX(pRadius - (float) xDiff);
            }
            if (y > pCenterY) {
                touchIv.setY(pRadius + (float) yDiff);
            } else {
                touchIv.setY(pRadius - (float) yDiff);
            }
            // After clamping, the offset is re-read from the knob's placed centre, so the
            // direction is judged on the clamped point.
            diffX = touchIv.getX() + vWidth - pCenterX;
            diffY = touchIv.getY() + vHeight - pCenterY;

        } else {
            //按居中放置
            touchIv.setX(x - vWidth);
            touchIv.setY(y - vHeight);
            //视图为正方形，圆心横纵坐标相同
            diffY = y - pCenterX;
        }
        // The threshold uses the unclamped squared distance of the raw touch point. With a 60px
        // enable distance, any touch within 60px of the centre is ignored.
        if (distance >= enableDistance * enableDistance) {
            if (isSupportEightDirection) {
                supportEightDirection(diffX, diffY);
            } else {
                supportFourDirection(diffX, diffY);
            }
        }
    }

    /**
     * 八方向
     *
     * @param diffX x轴方向的偏移量
     * @param diffY y轴方向的偏移量
     */
    private void supportEightDirection(float diffX, float diffY) {
        //PTZ可匹配一个角度范围的取值区间，每个方向的有效角度范围为45°，每隔22.5°变化一次匹配值
        //tan(67.5°)
        double tanD = Math.tan(1.1780972450961724);
        //tan(22.5°)
        double tanD0 = Math.tan(0.39269908169872414);
        // Negating diffY flips screen y (down is positive) to the usual up-is-positive axis. Each
        // 45° sector is bounded by the lines through tan 22.5° and tan 67.5°. A point that lies
        // exactly on a boundary matches no branch and keeps the old direction.
        if ((-diffY > -tanD * diffX) && (-diffY > tanD * diffX)) {
            //TOP方向
            updateDirection(Direction.TOP);
        } else if ((-diffY < tanD * diffX) && (-diffY > tanD0 * diffX)) {
            // For example, diffX = 10 and diffY = -10: -diffY = 10 is below 24.1 and above 4.1, so
            // the result is RIGHT_TOP.
            updateDirection(Direction.RIGHT_TOP);
        } else if ((-diffY < tanD0 * diffX) && (-diffY > -tanD0 * diffX)) {
            //RIGHT方向
            updateDirection(Direction.RIGHT);
        } else if ((-diffY < -tanD0 * diffX) && (-diffY > -tanD * diffX)) {
            updateDirection(Direction.RIGHT_BOTTOM);
        } else if ((-diffY < -tanD * diffX) && (-diffY < tanD * diffX)) {
            //BOTTOM方向
            updateDirection(Direction.BOTTOM);
        } else if ((-diffY > tanD * diffX) && (-diffY < tanD0 * diffX)) {
            updateDirection(Direction.LEFT_BOTTOM);
        } else if ((-diffY > tanD0 * diffX) && (-diffY < -tanD0 * diffX)) {
            //LEFT方向
            updateDirection(Direction.LEFT);
        } else if ((-diffY > -tanD0 * diffX) && (-diffY < -tanD * diffX)) {
            updateDirection(Direction.LEFT_TOP);
        }
    }

    /**
     * 四方向
     *
     * @param diffX x轴方向的偏移量
     * @param diffY y轴方向的偏移量
     */
    private void supportFourDirection(float diffX, float diffY) {
        // Picks whichever axis has the larger magnitude, and a tie goes to the horizontal
        // direction. If diffX or diffY is exactly 0, no branch matches and the direction is left
        // unchanged.
        if (diffY > 0 && diffX > 0) {
            if (diffY > diffX) {
                //往下
                updateDirection(Direction.BOTTOM);
            } else {
                //往右
                updateDirection(Direction.RIGHT);
            }
        } else if (diffY < 0 && diffX < 0) {
            if (Math.abs(diffY) > Math.abs(diffX)) {
                //往上
                updateDirection(Direction.TOP);
            } else {
                //往左
                updateDirection(Direction.LEFT);
            }
        } else if (diffY > 0 && diffX < 0) {
            if (Math.abs(diffY) > Math.abs(diffX)) {
                //往下
                updateDirection(Direction.BOTTOM);
            } else {
                //往左
                updateDirection(Direction.LEFT);
            }

        } else if (diffY < 0 && diffX > 0) {
            if (Math.abs(diffY) > Math.abs(diffX)) {
                //往上
                updateDirection(Direction.TOP);
            } else {
                //往右
                updateDirection(Direction.RIGHT);
            }
        }
    }

    private void updateDirection(Direction newDir) {
        // Skipping repeats means the listener fires once per change, not on every MOVE event.
        if (curDir == newDir) {
            return;
        }
        GLog.d(TAG, "updateDirection: newDir = " + newDir + ",oldDir = " + curDir);
        // The listener runs before curDir is overwritten, so oldDir is the previous direction.
        if (onDirectionChangeListener != null) {
            onDirectionChangeListener.onDirectionChanged(newDir, curDir);
        }
        curDir = newDir;
        // All four arrows are cleared first so that only the new direction's arrows stay
        // highlighted.
        resetArrowsBg();
        switch (newDir) {
            case LEFT:
                setBackgroundResource(R.mipmap.ebg_video_btn_yuntaidileft);
                iv_arrow_left.setImageResource(R.mipmap.ebg_video_btn_left_high);
                break;
            // Diagonal cases only light two arrows and do not call setBackgroundResource.
            case LEFT_TOP:
                iv_arrow_left.setImageResource(R.mipmap.ebg_video_btn_left_high);
                iv_arrow_up.setImageResource(R.mipmap.ebg_video_btn_up_high);
                break;
            case TOP:
                setBackgroundResource(R.mipmap.ebg_video_btn_yuntaidiup);
                iv_arrow_up.setImageResource(R.mipmap.ebg_video_btn_up_high);
                break;
            case RIGHT_TOP:
                iv_arrow_right.setImageResource(R.mipmap.ebg_video_btn_right_high);
                iv_arrow_up.setImageResource(R.mipmap.ebg_video_btn_up_high);
                break;
            case RIGHT:
                setBackgroundResource(R.mipmap.ebg_video_btn_yuntaidiright);
                iv_arrow_right.setImageResource(R.mipmap.ebg_video_btn_right_high);
                break;
            case RIGHT_BOTTOM:
                iv_arrow_right.setImageResource(R.mipmap.ebg_video_btn_right_high);
                iv_arrow_down.setImageResource(R.mipmap.ebg_video_btn_down_high);
                break;
            case BOTTOM:
                setBackgroundResource(R.mipmap.ebg_video_btn_yuntaididown);
                iv_arrow_down.setImageResource(R.mipmap.ebg_video_btn_down_high);
                break;
            case LEFT_BOTTOM:
                iv_arrow_left.setImageResource(R.mipmap.ebg_video_btn_left_high);
                iv_arrow_down.setImageResource(R.mipmap.ebg_video_btn_down_high);
                break;
            case CENTER:
                setBackgroundResource(R.mipmap.ebg_video_ptz_center_bg);
                break;
            default:
                break;
        }
    }

    public enum Direction {
        /**
         * 中
         */
        CENTER,
        /**
         * 左
         */
        LEFT,
        /**
         * 左上角
         */
        LEFT_TOP,
        /**
         * 上
         */
        TOP,
        /**
         * 右上角
         */
        RIGHT_TOP,
        /**
         * 右
         */
        RIGHT,
        /**
         * 右下角
         */
        RIGHT_BOTTOM,
        /**
         * 下
         */
        BOTTOM,
        /**
         * 左下角
         */
        LEFT_BOTTOM
    }

    /**
     * 云台方向变化
     */
    public interface OnDirectionChangeListener {
        /**
         * @param newDir 新的方向
         * @param oldDir 旧方向
         */
        void onDirectionChanged(Direction newDir, Direction oldDir);
    }
}
