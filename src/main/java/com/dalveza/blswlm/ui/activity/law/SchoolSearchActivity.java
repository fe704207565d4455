/*
 * School picker that returns the chosen school to the activity that opened it. initView reads the
 * area id from SystemScopeUtil and the cityCode extra, then loads with an empty keyword. Keyboard
 * search and the confirm button reload with the trimmed keyword. getAreaId and getCityCode expose
 * those two values through the MvpView interface. selectPosition, schoolId and schoolName are kept
 * in step by the row click handler and by both result callbacks. Together they drive the row
 * highlight and the result that the title bar's right text sends back.
 */
package com.dalveza.blswlm.ui.activity.law;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivitySchoolSearchBinding;
import com.dalveza.blswlm.entity.SchoolInfo;
import com.dalveza.blswlm.mvp.law.SchoolSearchCovenant;
import com.dalveza.blswlm.mvp.law.SchoolSearchPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校搜索
 */
public class SchoolSearchActivity extends BaseMvpActivity<ActivitySchoolSearchBinding, SchoolSearchPresenter> implements
        SchoolSearchCovenant.MvpView {

    /**
     * Read once in initView and returned by getAreaId.
     */
    private String areaId;
    /**
     * Defaults to 0 when the opening intent has no "cityCode" extra.
     */
    private int cityCode;//城市编码

    private RecyclerCommonAdapter<SchoolInfo> listAdapter;

    private String schoolId, schoolName;//学校id 学校名称
    /**
     * -1 means no row is selected. Each success sets it to 0, and a -800 failure resets it to -1.
     */
    private int selectPosition = -1;

    @Override
    protected void setTitleBar(@Nullable Bundle savedInstanceState) {
        titleBar.setTitleMainText("学校搜索")
                .setOnRightTextClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // schoolId is null before the first result arrives and after an empty
                        // result, so confirming in either state only shows a toast.
                        if (StringUtils.isTrimEmpty(schoolId)) {
                            showToast("请选择学校");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("schoolId", schoolId);
                            intent.putExtra("schoolName", schoolName);
                            // The result code is 100 rather than RESULT_OK, so the caller has to
                            // check for 100 to read schoolId and schoolName.
                            setResult(100, intent);
                            finish();
                        }

                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        areaId = SystemScopeUtil.getAreaId();
        // 0 stands for "no city given" when the extra is missing.
        cityCode = getIntent().getIntExtra("cityCode", 0);
        //搜索
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs when the editor action comes with a KeyEvent or is the search
                // action. Otherwise false is returned and nothing is searched.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!StringUtils.isTrimEmpty(viewBinding.etSearch.getText().toString())) {
                        viewBinding.loadingLayout.showLoadingStatus();
                        mvpPresenter.getSchool(viewBinding.etSearch.getText().toString().trim());
                        KeyboardUtils.hideSoftInput(viewBinding.etSearch);
                        return true;
                    } else {
                        viewBinding.loadingLayout.setEmptyText("请输入关键字搜索");
                    }
                }
            }
            return false;
        });

        //搜索
        viewBinding.rtvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!StringUtils.isTrimEmpty(viewBinding.etSearch.getText().toString())) {
                    viewBinding.loadingLayout.showLoadingStatus();
                    mvpPresenter.getSchool(viewBinding.etSearch.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(viewBinding.etSearch);
                } else {
                    viewBinding.loadingLayout.setEmptyText("请输入关键字搜索");
                }
            }
        });

        //初始化提示
        viewBinding.loadingLayout.showErrorStatus("请输入关键字搜索");

        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));//竖向
        // Only a 1dp bottom gap is added, so rows are separated by thin gaps with no side or top
        // padding.
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(1);
            }
        });
        listAdapter = new RecyclerCommonAdapter<SchoolInfo>(
                mContext,
                R.layout.item_school_search,
                new ArrayList<SchoolInfo>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, SchoolInfo item, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(item.getSchoolName());
                // Rows are recycled, so both branches must set the color and the icon. Otherwise a
                // reused row would keep the previous row's highlight.
                if (selectPosition == position) {
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                    holder.setVisible(R.id.ivChoose, true);
                } else {
                    tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
                    holder.setVisible(R.id.ivChoose, false);
                }
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);

        //条目点击事件
        listAdapter.setOnItemClickListener((v, holder, position) -> {
            // Tapping the row that is already selected is ignored, which avoids a needless full
            // refresh.
            if (selectPosition == position) return;
            selectPosition = position;
            schoolName = listAdapter.getData().get(position).getSchoolName();
            schoolId = listAdapter.getData().get(position).getSchoolId();
            // A full refresh redraws both the old and the new selected rows.
            listAdapter.notifyDataSetChanged();
        });

        viewBinding.loadingLayout.showLoadingStatus();
        // At startup the presenter is called with an empty keyword, even though the button and
        // keyboard paths refuse blank text.
        mvpPresenter.getSchool("");
    }

    @Override
    protected SchoolSearchPresenter createPresenter() {
        return new SchoolSearchPresenter(this);
    }

    /**************************************************接口相关**********************************************/

    @Override
    public void onSchoolSuccess(BaseModel<List<SchoolInfo>> baseModel) {
        // The first school is preselected. For example, if the result is [A, B], confirming
        // without tapping returns A's id and name.
        selectPosition = 0;
        schoolName = baseModel.getData().get(0).getSchoolName();
        schoolId = baseModel.getData().get(0).getSchoolId();
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        listAdapter.getData().clear();
        listAdapter.getData().addAll(baseModel.getData());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSchoolFailure(BaseModel<List<SchoolInfo>> baseModel) {
        // On -800 the list and the selection are both cleared, so confirming afterwards shows the
        // "请选择学校" toast. Other codes keep the previous list and selection behind an error state.
        if (baseModel.getCode() == -800) {
            viewBinding.loadingLayout.showEmptyStatus();
            viewBinding.loadingLayout.setEmptyText(baseModel.getMsg());
            selectPosition = -1;
            schoolId = null;
            schoolName = null;
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        } else {
            viewBinding.loadingLayout.showErrorStatus();
            viewBinding.loadingLayout.setErrorText(baseModel.getMsg());
        }
    }

    @Override
    public String getAreaId() {
        // Returns the value captured in initView. It stays null until initView has run.
        return areaId;
    }

    @Override
    public int getCityCode() {
        return cityCode;
    }

    /**************************************************接口相关**********************************************/
}
