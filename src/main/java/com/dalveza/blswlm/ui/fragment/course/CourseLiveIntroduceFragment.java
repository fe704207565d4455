/*
 * Shows a course introduction text that is passed in through the fragment arguments. A presenter
 * is created, but lazyLoad starts no request, so the text set in initView is all this fragment
 * displays.
 */
package com.dalveza.blswlm.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;

import com.dalveza.blswlm.databinding.FragmentCourseLiveIntroduceBinding;
import com.dalveza.blswlm.mvp.course.CourseLiveIntroduceCovenant;
import com.dalveza.blswlm.mvp.course.CourseLiveIntroducePresenter;
import com.belratro.common.base.BaseMvpLazyLoadFragment;

public class CourseLiveIntroduceFragment
    extends BaseMvpLazyLoadFragment<FragmentCourseLiveIntroduceBinding, CourseLiveIntroducePresenter>
    implements CourseLiveIntroduceCovenant.MvpView {

  /**
   * The text is stored under "intro". beforeSetView reads it back with a default of "", which
   * covers both a missing key and a null value.
   */
  public static CourseLiveIntroduceFragment getInstance(String introduce) {
    CourseLiveIntroduceFragment fragment = new CourseLiveIntroduceFragment();
    fragment.setArguments(
        new Intent().putExtra("intro", introduce).getExtras());
    return fragment;
  }

  private String intro = "";

  @Override protected void beforeSetView(Bundle savedInstanceState) {
    if (getArguments() != null) {
      intro = getArguments().getString("intro", "");
    }
  }

  @Override protected void initView(Bundle savedInstanceState) {
    viewBinding.tvIntro.setText(intro);
    isPrepared = true;
    //只有Fragment onCreateView好了之后才初始化Presenter加载数据
    lazyLoad();
  }

  @Override protected void lazyLoad() {
    if (isVisible && isPrepared && mHasLoadedOnce) {
    }
  }

  @Override protected CourseLiveIntroducePresenter createPresenter() {
    return new CourseLiveIntroducePresenter(this);
  }

}
