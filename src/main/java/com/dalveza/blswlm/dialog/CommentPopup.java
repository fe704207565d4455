/*
 * Bottom input popup for writing a comment or a reply. The optional name picks the hint, and the
 * optional text is put back in the field. Each edit is forwarded to the listener through
 * onTextChange, so the caller can keep the draft. The send button and the keyboard send action
 * follow the same rule: empty text shows a toast, and any other text goes to onSend before the
 * popup closes.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupCommentBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class CommentPopup extends BottomPopupView {
    private PopupCommentBinding viewBinding;
    private PopupListener popupListener;
    private String text;//评论文字
    private String name;//回复名称


    /**
     * Constructor for a new comment with no reply target, so the generic hint is used.
     */
    public CommentPopup(Context context, String text, PopupListener popupListener) {
        super(context);
        this.popupListener = popupListener;
        this.text = text;
    }

    public CommentPopup(Context context, String text, String name, PopupListener popupListener) {
        super(context);
        this.popupListener = popupListener;
        this.name = name;
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        viewBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0));
        // name decides the hint: null or empty gives the generic prompt, and any other value is
        // prefixed to show whom the reply is for.
        if (StringUtils.isEmpty(name)) {
            viewBinding.etComment.setHint("说点什么...");
        } else {
            viewBinding.etComment.setHint("回复：" + name);
        }
        // Registered before the prefill below, so restoring the text also reports it once through
        // onTextChange.
        viewBinding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (popupListener != null) {
                    popupListener.onTextChange(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewBinding.etComment.setOnEditorActionListener((v, actionId, event) -> {
            // IME send, or a hardware Enter key-down, sends whatever is typed unless it is empty,
            // then dismisses. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                if (StringUtils.isEmpty(viewBinding.etComment.getText().toString())) {
                    ToastUtils.showShort("说点什么吧！");
                    return true;
                }
                if (popupListener != null) {
                    popupListener.onSend(viewBinding.etComment.getText().toString());
                }
                dismiss();
                return true;
            }
            return false;
        });
        // Text that is only whitespace is not restored. Any other text is put back with the cursor
        // after its last character; for example, a five-character draft gets selection 5.
        if (!StringUtils.isTrimEmpty(text)) {
            viewBinding.etComment.setText(text);
            viewBinding.etComment.setSelection(text.length());
        }

        viewBinding.tvSend.setOnClickListener(v -> {
            // The check is on the raw string, so text made only of spaces counts as non-empty and
            // is sent.
            if (StringUtils.isEmpty(viewBinding.etComment.getText().toString())) {
                ToastUtils.showShort("说点什么吧！");
                return;
            }
            if (popupListener != null) {
                popupListener.onSend(viewBinding.etComment.getText().toString());
            }
            dismiss();
        });
    }

    /**
     * onSend receives the text to post, and onTextChange receives each change to the field's text.
     */
    public interface PopupListener {
        void onSend(String content);

        void onTextChange(CharSequence s);
    }
}
