/*
 * Shows a centered dialog with the service agreement and privacy policy notice and two buttons.
 * onCreate builds the notice with SpanUtils: the two bracketed titles are clickable spans that
 * open PolicyActivity with a page address and a title, and the other runs are plain styled text.
 * Tapping either button dismisses the dialog and then calls onCancel or onSure on the listener
 * passed to the constructor.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.utils.NoDoubleClickUtils;

/**
 * 描述：协议说明
 */
public class ProtocolDescriptionPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Receives the user's choice, and is called only after dismissal finishes, from the callback
     * given to dismissWith.
     */
    private PopupActionListener listener;

    public ProtocolDescriptionPopup(Context context, PopupActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvProtocolDescription1 = findViewById(R.id.tvProtocolDescription1);
        findViewById(R.id.rtvAgreeYes).setOnClickListener(this);
        findViewById(R.id.tvAgreeNo).setOnClickListener(this);
        // In SpanUtils, each setFontSize, setBold, setForegroundColor or setClickSpan call styles
        // the text of the latest append. The titles are one step larger than the body, 17 against
        // 16, and use the app colour instead of the dark body colour.
        tvProtocolDescription1.setText(new SpanUtils()
                .append("我们非常重视您的隐私和个人信息保护，为向您提供更好的服务和更有的客户体验，在您使用青禾App前，请您务必认真阅读")
                .setFontSize(16, true)
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color333333))
                .setBold()
                .append("《青禾用户服务协议》").setFontSize(17, true).setBold().setForegroundColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal)).setClickSpan(new ClickableSpan() {
                    // Overriding updateDrawState keeps the link in the app colour and removes the
                    // underline that ClickableSpan draws by default.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        PolicyActivity.start(getContext(), "https://h5.app.example/user-agreement.html", "青禾用户服务协议");
                    }
                }).append("、").setFontSize(16, true).setBold().setForegroundColor(ContextCompat.getColor(getContext(), R.color.color333333))
                .append("《青禾用户隐私政策》").setFontSize(17, true).setBold().setForegroundColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal)).setClickSpan(new ClickableSpan() {
                    // Same styling as the first title, so both links look alike.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.colorAppNormal));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        PolicyActivity.start(getContext(), "https://h5.app.example/privacy-agreement.html", "青禾用户隐私政策");
                    }
                }).append("全部条款，您同意并接受前述协议后开始使用我们的服务。").setFontSize(16, true).setBold().setForegroundColor(ContextCompat.getColor(getContext(), R.color.color333333)).create());
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // tapping a title would open nothing.
        tvProtocolDescription1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Taps that come close together are ignored, so a quick second press cannot dismiss again
        // or call the listener twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tvAgreeNo:
                // dismissWith runs the callback only after the popup has finished dismissing.
                dismissWith(() -> listener.onCancel());
                break;
            case R.id.rtvAgreeYes:
                dismissWith(() -> listener.onSure());
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_protocol_description;
    }

    /**
     * Implemented by the caller to act on decline (onCancel) or accept (onSure).
     */
    public interface PopupActionListener {
        void onCancel();

        void onSure();
    }
}
