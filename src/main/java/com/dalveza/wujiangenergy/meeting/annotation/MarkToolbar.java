/*
 * A draggable annotation toolbar that switches between a collapsed start button and an expanded
 * row of pen, highlighter, eraser, clear and colour items. Taps on those items update currentPen
 * and currentPenColor, both inherited from BaseWhiteboardToolbar, and report them to
 * whiteboardToolbarListener. Expand, collapse and drag events go to OnMarkToolbarListener. With
 * barType 0 (whiteboard) the row is always expanded and the external show, hide and enable
 * switches do nothing. Public methods such as showMarkFunItem and resetMark work by simulating
 * clicks on the internal buttons, so every path runs through the same click handlers.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveza.blswlm.R;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.message.PenType;
import com.belratro.common.listener.NoDoubleClickListener;

public class MarkToolbar extends BaseWhiteboardToolbar {

    private static final String TAG = "MarkToolbar";

    /**
     * The row of pen, eraser, clear and colour items, shown only while annotating or in whiteboard
     * mode.
     */
    private View markFunToolbar;
    /**
     * The outer container; its background changes with the state (whiteboard shape, left-rounded
     * while expanded, none while collapsed).
     */
    private View markToolbar;
    /**
     * 开始批注按钮
     */
    private ConstraintLayout startMarkTv;
    /**
     * 结束批注按钮
     */
    private ImageView stopMarkIv;
    /**
     * 画笔
     */
    private MarkView brushPenOmv;
    /**
     * 荧光笔
     */
    private MarkView fluorescentPenOmv;
    /**
     * 橡皮擦
     */
    private MarkView eraserOmv;
    /**
     * 清空
     */
    private MarkView clearOmv;
    /**
     * 颜色
     */
    private MarkView colorOmv;

    /**
     * 最后一次点击的对象
     */
    private MarkView lastMarkView;

    /**
     * Kept as a field only so resetMark can click it; it is assigned in
     * initColorSelectorPopupWindow, so resetMark needs that popup to be built first.
     */
    private ImageView blueColorIv;

    /**
     * 批注是否开始了
     */
    private boolean isMarking = false;
    /**
     * 批注总开关
     */
    private boolean isAnnotationEnabled = false;
    /**
     * 工具条类型，0：白板
     */
    private int barType;

    /**
     * Static, so every MarkToolbar instance shares one expanded flag and the last one to expand or
     * collapse sets it.
     */
    public static boolean isMarkbarExpand = false;


    /**
     * 是否是内部点击按钮导致的，比如showMarkFunItem()、hideMarkFunItem()等
     */
    private boolean isInnerClick = false;

    public MarkToolbar(Context context) {
        super(context);
    }

    public MarkToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout, reads barType from the styleable (index 0, default 0 = whiteboard),
     * sets the initial visibility and wires every click and check listener before creating the
     * gesture detector.
     */
    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mark_toolbar, this);
        startMarkTv = findViewById(R.id.mark_toolbar_start_mark_tv);
        stopMarkIv = findViewById(R.id.mark_toolbar_stop_mark_iv);
        markToolbar = findViewById(R.id.mark_toolbar_ll);
        markFunToolbar = findViewById(R.id.mark_toolbar_fun_ll);
        brushPenOmv = findViewById(R.id.mark_brush_pen_omv);
        fluorescentPenOmv = findViewById(R.id.mark_fluorescent_pen_omv);
        eraserOmv = findViewById(R.id.mark_eraser_omv);
        clearOmv = findViewById(R.id.mark_clear_omv);
        colorOmv = findViewById(R.id.mark_color_omv);
        // The brush item counts as the current tool at start, so the first tool switch unchecks
        // the brush.
        lastMarkView = brushPenOmv;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarkToolbar);
        barType = typedArray.getInt(0, 0);
        typedArray.recycle();

        if (barType == 0) {
            // 白板
            startMarkTv.setVisibility(View.GONE);
            stopMarkIv.setVisibility(View.GONE);
            markFunToolbar.setVisibility(View.VISIBLE);
            markToolbar.setBackgroundResource(R.drawable.bg_mark_toolbar_whiteboard);
        } else {
            startMarkTv.setVisibility(View.VISIBLE);
            markFunToolbar.setVisibility(View.GONE);
        }

        // Expands the toolbar: shows the function row and stop button, hides the start button,
        // closes any open colour popup, then marks the toolbar as annotating and reports the
        // expansion.
        startMarkTv.setOnClickListener(v -> {
            markToolbar.setBackgroundResource(R.drawable.bg_mark_toolbar_left_circle);
            markFunToolbar.setVisibility(View.VISIBLE);
            stopMarkIv.setVisibility(View.VISIBLE);
            startMarkTv.setVisibility(View.GONE);
            if (isColorSelectorShowing()) {
                hideColorSelector();
            }
            // When showMarkFunItem triggered this click, the flag is consumed here and onOpenMark
            // is skipped, so a programmatic expand does not restart annotation in the listener.
            if (isInnerClick) {
                isInnerClick = false;
            } else {
                if(whiteboardToolbarListener != null) {
                    whiteboardToolbarListener.onOpenMark(currentPen, currentPenColor);
                }
            }
            isMarking = true;
            isMarkbarExpand = true;
            if (onMarkToolbarListener != null) {
                onMarkToolbarListener.onMarkbarExpand(this, true);
            }
        });
        // Mirror of the start handler: collapses to the start button, skips onCloseMark for inner
        // clicks, and clears the drag flag so the next expansion counts as undragged.
        stopMarkIv.setOnClickListener(v -> {
            markToolbar.setBackground(null);
            markFunToolbar.setVisibility(View.GONE);
            stopMarkIv.setVisibility(View.GONE);
            startMarkTv.setVisibility(View.VISIBLE);
            if (isColorSelectorShowing()) {
                hideColorSelector();
            }
            if (isInnerClick) {
                isInnerClick = false;
            } else {
                if (whiteboardToolbarListener != null) {
                    whiteboardToolbarListener.onCloseMark();
                }
            }
            isMarking = false;
            isMarkbarExpand = false;
            hasDraged = false;// 重置是否拖动
            if (onMarkToolbarListener != null) {
                onMarkToolbarListener.onMarkbarExpand(this, false);
            }
        });

        // The four tool items share one handler; the colour item gets its own because it opens a
        // popup instead of selecting a pen.
        MarkView.OnCheckStateChangedListener onCheckStateChangedListener = (markView, checked) -> MarkToolbar.this.onMarkFunClick(markView, checked);
        brushPenOmv.setOnCheckStateChangedListener(onCheckStateChangedListener);
        fluorescentPenOmv.setOnCheckStateChangedListener(onCheckStateChangedListener);
        eraserOmv.setOnCheckStateChangedListener(onCheckStateChangedListener);
        clearOmv.setOnCheckStateChangedListener(onCheckStateChangedListener);

        // Runs on every check-state change, checked or not, so each tap on the colour item
        // alternately opens and closes the popup.
        colorOmv.setOnCheckStateChangedListener((markView, checked) -> {
            if (isColorSelectorShowing()) {
                hideColorSelector();
            } else {
                int xOff;
                // The popup's horizontal offset depends on the bar type: 132dp for type 1, 92dp
                // for every other type.
                if (barType == 1) {
                    xOff = SizeConvert.dp2px(getContext(), 132);
                } else {
                    xOff = SizeConvert.dp2px(getContext(), 92);
                }
                int yOff = SizeConvert.dp2px(getContext(), 2);
                int yOffAbove = yOff + SizeConvert.dp2px(getContext(), 94);
                // By default the popup sits 2dp below the toolbar. If the toolbar's top is more
                // than 96dp (2 + 94) down, the offset becomes -96dp so the popup opens above it.
                if (getTop() > yOffAbove) {
                    yOff = -yOffAbove;
                }
                showColorSelector(markToolbar, xOff, yOff, Gravity.START);
            }
        });

        initGesture();
    }

    /**
     * Builds a focusable 176×44dp popup with four colour swatches; all of them share one listener
     * that calls onColorClick.
     */
    @Override
    public void initColorSelectorPopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_mark_toolbar_color_selector, this, false);
        colorSelectorWindow = new PopupWindow(view, SizeConvert.dp2px(getContext(), 176), SizeConvert.dp2px(getContext(), 44), true);

        NoDoubleClickListener onColorClickListener = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onColorClick(view);
            }
        };

        view.findViewById(R.id.mark_color_select_black_iv).setOnClickListener(onColorClickListener);
        blueColorIv = view.findViewById(R.id.mark_color_select_blue_iv);
        blueColorIv.setOnClickListener(onColorClickListener);
        view.findViewById(R.id.mark_color_select_yellow_iv).setOnClickListener(onColorClickListener);
        view.findViewById(R.id.mark_color_select_red_iv).setOnClickListener(onColorClickListener);
    }

    /**
     * 设置工具条类型
     * @param barType 0：白板
     */
    public void setToolbarType(int barType) {
        // Applies the same visibility rules as initView, and in addition clears the background for
        // non-whiteboard types. It does not touch isMarking or notify any listener.
        if (barType == 0) {
            // 白板
            startMarkTv.setVisibility(View.GONE);
            stopMarkIv.setVisibility(View.GONE);
            markFunToolbar.setVisibility(View.VISIBLE);
            markToolbar.setBackgroundResource(R.drawable.bg_mark_toolbar_whiteboard);
        } else {
            markToolbar.setBackground(null);
            startMarkTv.setVisibility(View.VISIBLE);
            markFunToolbar.setVisibility(View.GONE);
        }
        this.barType = barType;
    }

    /**
     * True only while collapsed, that is, while the start button is visible.
     */
    public boolean isShowingMarkButton() {
        return startMarkTv.getVisibility() == View.VISIBLE;
    }

    public boolean isMarking() {
        return isMarking;
    }

    /**
     * Whiteboard toolbars always report annotation as enabled; other types report the flag set
     * through setAnnotationEnabled.
     */
    public boolean isAnnotationEnabled() {
        if (barType != 0) {
            return isAnnotationEnabled;
        }
        return true;
    }

    /**
     * 设置批注的总开关，白板类型的工具条不受影响
     * @param enabled true：开启，false：关闭
     */
    public void setAnnotationEnabled(boolean enabled) {
        // For non-whiteboard types the switch also hides or shows the whole toolbar; whiteboard
        // toolbars ignore the call.
        if (barType != 0) {
            isAnnotationEnabled = enabled;
            setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Acts only on transitions to checked; the unchecks it causes itself come back here with false
     * and are ignored.
     */
    private void onMarkFunClick(MarkView markView, boolean checked) {
        if (checked) {
            if (markView != lastMarkView) {
                // Clear works as a momentary button: it re-checks the current tool, unchecks
                // itself and fires onClearAll. For example, with the brush active, tapping clear
                // leaves the brush selected and clear unchecked.
                if (markView == clearOmv) {
                    lastMarkView.setChecked(true);
                    markView.setChecked(false);
                    hideColorSelector();
                    if(whiteboardToolbarListener != null) {
                        whiteboardToolbarListener.onClearAll();
                    }
                } else {
                    // Each pen branch sets the pen type, unchecks the previously selected tool and
                    // records the new one, so at most one tool stays checked.
                    if (markView == brushPenOmv) {
                        // 选中画笔
                        currentPen = PenType.OPAQUE;
                        lastMarkView.setChecked(false);
                        lastMarkView = markView;
                    }
                    if (markView == fluorescentPenOmv) {
                        // 选中荧光笔
                        currentPen = PenType.TRANSLUCENT;
                        lastMarkView.setChecked(false);
                        lastMarkView = markView;
                    }
                    if (markView == eraserOmv) {
                        // 选中橡皮擦
                        currentPen = PenType.ERASER;
                        lastMarkView.setChecked(false);
                        lastMarkView = markView;
                    }
                    hideColorSelector();
                    if (whiteboardToolbarListener != null) {
                        whiteboardToolbarListener.onPenStateChanged(currentPen, currentPenColor);
                    }
                }
            }
        }
    }

    private GestureDetector gestureDetector;
    private MyGestureListener myGestureListener;

    private void initGesture() {
        //生成手势监听器，处理onScroll方法，处理滑动时的逻辑。
        myGestureListener = new MyGestureListener();
        gestureDetector = new GestureDetector(getContext(), myGestureListener);
        //设置长按有效，不设置的话，没法调用长按方法
        gestureDetector.setIsLongpressEnabled(true);
        //设置双击事件监听。
        gestureDetector.setOnDoubleTapListener(myGestureListener);
    }

    /**
     * 根据当前画笔颜色获取颜色图标
     */
    private Drawable getColorIcon() {
        // Maps the colour values written by onColorClick back to swatch icons; any other value
        // yields null.
        if (currentPenColor == 2130367) {
            // 蓝色
            return getResources().getDrawable(R.drawable.ic_mark_select_color_blue);
        }
        if (currentPenColor == 16762726) {
            // 黄色
            return getResources().getDrawable(R.drawable.ic_mark_select_color_yellow);
        }
        if (currentPenColor == 1579032) {
            // 黑色
            return getResources().getDrawable(R.drawable.ic_mark_select_color_black);
        }
        if (currentPenColor == 16737894) {
            // 红色
            return getResources().getDrawable(R.drawable.ic_mark_select_color_red);
        }
        return null;
    }

    /**
     * Stores the tapped swatch's colour, refreshes both icons of the colour item so it shows the
     * new colour in either state, closes the popup and reports the pen with its new colour.
     */
    private void onColorClick(View view) {
        if (view.getId() == R.id.mark_color_select_blue_iv) {
            currentPenColor = 2130367;
        }
        if (view.getId() == R.id.mark_color_select_yellow_iv) {
            currentPenColor = 16762726;
        }
        if (view.getId() == R.id.mark_color_select_black_iv) {
            currentPenColor = 1579032;
        }
        if (view.getId() == R.id.mark_color_select_red_iv) {
            currentPenColor = 16737894;
        }
        // If the colour item was unchecked, this fires its check listener, which closes the
        // still-open popup before hideColorSelector runs.
        colorOmv.setChecked(true);
        colorOmv.setUncheckDrawable(getColorIcon());
        colorOmv.setCheckedDrawable(getColorIcon());
        hideColorSelector();
        if (whiteboardToolbarListener != null) {
            whiteboardToolbarListener.onPenStateChanged(currentPen, currentPenColor);
        }
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The offset is measured from the last recorded raw position rather than taken from
            // distanceX and distanceY. The position is then moved forward, so each call passes
            // only the movement since the previous event.
            float rawX = e2.getRawX() - lastDragX;
            float rawY = e2.getRawY() - lastDragY;
            boolean isConsumed = onMarkToolbarListener != null && onMarkToolbarListener.onMarkbarScroll(rawX, rawY, MarkToolbar.this);
            lastDragX = (int) e2.getRawX();
            lastDragY = (int) e2.getRawY();
            return isConsumed;
        }
    }

    /**
     * 最后按下的手指位置，用于拖动计算坐标偏移
     */
    private int lastDragX;
    private int lastDragY;

    /**
     * 正处在拖动事件中
     */
    public static boolean isConsumingEvent = false;

    /**
     * Records the press position and drag state as events pass through to children; interception
     * itself is left to the superclass.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isConsumingEvent = true;
                lastDragX = (int) event.getRawX();
                lastDragY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                isConsumingEvent = true;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isConsumingEvent = false;
                // Zeroing the stored position on up or cancel means the next gesture has to start
                // from a fresh ACTION_DOWN.
                lastDragX = 0;
                lastDragY = 0;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Always returns true, so the toolbar consumes every touch it receives. Only when the start
     * button is hidden (expanded or whiteboard) are touches passed to the gesture detector, so
     * dragging works only in that state.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isConsumingEvent = false;
                lastDragX = 0;
                lastDragY = 0;
                break;
        }
        if (startMarkTv.getVisibility() != View.VISIBLE) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private OnMarkToolbarListener onMarkToolbarListener;

    public void setOnMarkToolbarListener(OnMarkToolbarListener onMarkToolbarListener) {
        this.onMarkToolbarListener = onMarkToolbarListener;
    }

    /**
     * Expands the toolbar by clicking the start button with isInnerClick set, so no onOpenMark is
     * sent. It does nothing on whiteboard toolbars or when the row is already visible.
     */
    public void showMarkFunItem() {
        if (barType == 0) {
            // 白板类型的批注不受此方法影响
            return;
        }
        if (markFunToolbar.getVisibility() == View.GONE) {
            isInnerClick = true;
            startMarkTv.performClick();
        }
    }

    /**
     * Collapses the toolbar the same silent way through the stop button, skipping onCloseMark.
     */
    public void hideMarkFunItem() {
        if (barType == 0) {
            // 白板类型的批注不受此方法影响
            return;
        }
        if (markFunToolbar.getVisibility() == View.VISIBLE) {
            isInnerClick = true;
            stopMarkIv.performClick();
        }
    }

    /**
     * Unlike showMarkFunItem, this leaves isInnerClick unset, so the listener does receive
     * onOpenMark; it also runs on whiteboard toolbars.
     */
    public void startMark() {
        if (markFunToolbar.getVisibility() == View.GONE) {
            startMarkTv.callOnClick();
        }
    }

    /**
     * 重置批注，默认选中画笔，颜色为蓝色
     */
    public void resetMark() {
        // Clicks the brush only when it is unchecked, because clicking a checked item toggles it
        // off; the blue swatch click then applies the colour and reports the pen state.
        if (!brushPenOmv.isChecked()) {
            brushPenOmv.performClick();
        }
        blueColorIv.performClick();
    }

    public void stopMark() {
        if (markFunToolbar.getVisibility() == View.VISIBLE) {
            stopMarkIv.callOnClick();
        }
    }

    /**
     * 禁止批注
     */
    public void disableMark() {
        // Only the start button is disabled, so an already expanded toolbar keeps working.
        startMarkTv.setEnabled(false);
    }

    /**
     * 批注可用
     */
    public void enableMark() {
        startMarkTv.setEnabled(true);
    }

    /**
     * 拖动到的左边坐标
     */
    private int dragLeft;
    /**
     * 拖动到的上边坐标
     */
    private int dragTop;

    /**
     * The drag position is only stored here; the listener that handles onMarkbarScroll presumably
     * sets and reads it.
     */
    public void setDragLeft(int dragLeft) {
        this.dragLeft = dragLeft;
    }

    public void setDragTop(int dragTop) {
        this.dragTop = dragTop;
    }

    public int getDragLeft() {
        return dragLeft;
    }

    public int getDragTop() {
        return dragTop;
    }

    /**
     * 是否执行过拖动操作
     */
    private boolean hasDraged = false;

    public void setHasDraged(boolean hasDraged) {
        this.hasDraged = hasDraged;
    }

    public boolean hasDraged() {
        return hasDraged;
    }

    /**
     * onMarkbarScroll receives the raw offset since the previous move; returning true reports the
     * scroll as consumed from onScroll.
     */
    public interface OnMarkToolbarListener {
        void onMarkbarExpand(MarkToolbar markToolbar, boolean expand);
        boolean onMarkbarScroll(float distanceX, float distanceY, MarkToolbar markToolbar);
    }
}
