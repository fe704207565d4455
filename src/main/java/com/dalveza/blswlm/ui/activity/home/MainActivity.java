package com.dalveza.blswlm.ui.activity.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belratro.common.base.BaseActivity;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityMainBinding;
import com.dalveza.blswlm.jc.JCWrapper.JCManager;
import com.dalveza.blswlm.ui.fragment.tab.TabCircleFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabCodeFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabCourseFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabHomeFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabMineFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabNoticeFragment;

/**
 * 首页：底部标签切换各个Tab。标签页只在第一次选中时创建，之后用 show/hide 切换（各Tab在
 * onHiddenChanged 里刷新）。
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private final Fragment[] tabs = new Fragment[6];
    private int current = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 登录后的首页：手表通话SDK登录，接听手表来电
        JCManager.getInstance().initialize(this);
        viewBinding.rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(tabIndex(checkedId)));
        showTab(tabIndex(viewBinding.rgTab.getCheckedRadioButtonId()));
    }

    private int tabIndex(int checkedId) {
        if (checkedId == R.id.rbTabCourse) {
            return 1;
        } else if (checkedId == R.id.rbTabCircle) {
            return 2;
        } else if (checkedId == R.id.rbTabCode) {
            return 3;
        } else if (checkedId == R.id.rbTabNotice) {
            return 4;
        } else if (checkedId == R.id.rbTabMine) {
            return 5;
        }
        return 0;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new TabCourseFragment();
            case 2:
                return new TabCircleFragment();
            case 3:
                return new TabCodeFragment();
            case 4:
                return new TabNoticeFragment();
            case 5:
                return new TabMineFragment();
            default:
                return new TabHomeFragment();
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            ft.add(R.id.flContainer, tabs[index]);
        } else {
            ft.show(tabs[index]);
        }
        ft.commitAllowingStateLoss();
        current = index;
    }
}
