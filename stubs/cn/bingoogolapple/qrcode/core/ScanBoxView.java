/* Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), which no registry here serves: the
 * scan box, a square with corner marks over a dimmed surround, topOffset from the top, with the tip
 * text under it. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;
    private int mTopOffset;
    private String mTipText = "将二维码/条码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
        mDp = getResources().getDisplayMetrics().density;
        mTopOffset = (int) (90 * mDp);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
        invalidate();
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No scan line is drawn or animated in this stub, unlike the library's scan box, which
        // moves a scan line through the box while scanning.
        int width = getWidth(), side = (int) (200 * mDp), left = (width - side) / 2;
        int top = mTopOffset, right = left + side, bottom = top + side;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x33000000);
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, top, left, bottom, mPaint);
        canvas.drawRect(right, top, width, bottom, mPaint);
        canvas.drawRect(0, bottom, width, getHeight(), mPaint);
        mPaint.setColor(Color.WHITE);
        float c = 20 * mDp, w = 3 * mDp;
        canvas.drawRect(left, top, left + c, top + w, mPaint);
        canvas.drawRect(left, top, left + w, top + c, mPaint);
        canvas.drawRect(right - c, top, right, top + w, mPaint);
        canvas.drawRect(right - w, top, right, top + c, mPaint);
        canvas.drawRect(left, bottom - w, left + c, bottom, mPaint);
        canvas.drawRect(left, bottom - c, left + w, bottom, mPaint);
        canvas.drawRect(right - c, bottom - w, right, bottom, mPaint);
        canvas.drawRect(right - w, bottom - c, right, bottom, mPaint);
        if (mTipText != null) {
            StaticLayout tip = StaticLayout.Builder.obtain(mTipText, 0, mTipText.length(), mTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(0, bottom + 16 * mDp);
            tip.draw(canvas);
            canvas.restore();
        }
    }
}
