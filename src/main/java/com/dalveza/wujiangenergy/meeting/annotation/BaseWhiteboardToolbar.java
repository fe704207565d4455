/*
 * Holds the state shared by annotation toolbars: the chosen pen, its RGB colour, one listener and
 * an optional colour popup. The three-argument constructor calls initView and then
 * initColorSelectorPopupWindow. Both therefore run before any subclass field initializers. A
 * subclass field assigned in them must have no initializer of its own, or it is reset right after.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dalveza.wujiangenergy.meeting.share.whiteboard.message.PenType;

/**
 * 标注工具条基类：当前画笔、颜色选择弹窗和操作回调。子类在 initView 中建布局，
 * 在 initColorSelectorPopupWindow 中建 colorSelectorWindow，两者都由构造方法调用。
 */
public abstract class BaseWhiteboardToolbar extends FrameLayout {

    /**
     * 当前画笔，默认不透明画笔
     */
    protected PenType currentPen = PenType.OPAQUE;
    /**
     * 当前颜色（RGB，不含透明度），默认蓝色
     */
    protected int currentPenColor = 2130367;
    protected PopupWindow colorSelectorWindow;
    /**
     * There is a single listener. addWhiteboardToolbarListener replaces it rather than adding
     * another, and it stays null until set, so callers check it before use.
     */
    protected BaseWhiteboardToolbarListener whiteboardToolbarListener;

    public BaseWhiteboardToolbar(Context context) {
        this(context, null);
    }

    public BaseWhiteboardToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWhiteboardToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
        initColorSelectorPopupWindow(context);
    }

    public abstract void initView(Context context, AttributeSet attrs, int defStyleAttr);

    public abstract void initColorSelectorPopupWindow(Context context);

    public void addWhiteboardToolbarListener(BaseWhiteboardToolbarListener listener) {
        whiteboardToolbarListener = listener;
    }

    /**
     * 在 anchor 下方（yOff 为负时上方）显示颜色选择
     */
    protected void showColorSelector(View anchor, int xOff, int yOff, int gravity) {
        // The call does nothing while no popup has been built. gravity aligns the popup against
        // the anchor's start or end edge.
        if (colorSelectorWindow != null) {
            colorSelectorWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }

    protected void hideColorSelector() {
        if (isColorSelectorShowing()) {
            colorSelectorWindow.dismiss();
        }
    }

    protected boolean isColorSelectorShowing() {
        return colorSelectorWindow != null && colorSelectorWindow.isShowing();
    }
}
