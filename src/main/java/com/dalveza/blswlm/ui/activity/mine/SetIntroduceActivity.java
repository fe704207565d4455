/*
 * Edits the self-introduction for ProfileActivity. The field is filled in from the "text" extra.
 * On confirm, the trimmed text goes back under the same key with RESULT_OK, and blank input is
 * refused with a toast.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.databinding.ActivitySetIntroduceBinding;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

public class SetIntroduceActivity extends BaseActivity<ActivitySetIntroduceBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        String text = getIntent().getStringExtra("text");
        // A null or whitespace-only extra leaves the field empty rather than filling it with
        // spaces.
        if (!StringUtils.isTrimEmpty(text)) {
            viewBinding.etText.setText(text);
        }
        viewBinding.tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (StringUtils.isTrimEmpty(viewBinding.etText.getText().toString().trim())) {
                    showToast("请输入");
                    return;
                }
                // The text is trimmed again here, so "  hi " comes back as "hi". Leaving without
                // confirming sends no RESULT_OK, and the caller ignores that.
                setResult(RESULT_OK, new Intent().putExtra("text", viewBinding.etText.getText().toString().trim()));
                finish();
            }
        });
    }
}
