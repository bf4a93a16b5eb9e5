/*
 * Lists the report templates of one company and opens the chosen one in WebViewActivity. The
 * title, companyId and url come from the launching intent's extras. initData builds the adapter,
 * wires the click handler and asks the presenter for the template list, whose answer is appended
 * to dataList and shown. Each click passes the item's name, code and TemplateId along with the
 * saved companyId and url, plus a landscape flag for three named reports.
 */
package com.dorrito.supplychain.module.report;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.WebViewActivity;
import com.dorrito.supplychain.module.report.contract.EntscheidungsanalyseContract;
import com.dorrito.supplychain.module.report.entity.EntscheidungsanalyseEntity;
import com.dorrito.supplychain.module.report.presenter.EntscheidungsanalysePresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class EntscheidungsanalyseActivity extends BaseMVPActivity<EntscheidungsanalysePresenter> implements EntscheidungsanalyseContract.View {


    @BindView(R.id.rvSecondaryMenu)
    RecyclerView rvSecondaryMenu;
    /**
     * The adapter is built on this list, and click positions index into it, so it must stay in
     * step with what is shown.
     */
    private List<EntscheidungsanalyseEntity> dataList = new ArrayList<>();
    private CommonRecycleViewAdapter<EntscheidungsanalyseEntity> mAdapterAuxiliary;
    private String companyId;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entscheidungsanalyse);
        ButterKnife.bind(this);
    }

    @Override
    protected EntscheidungsanalysePresenter createPresenter() {
        return new EntscheidungsanalysePresenter();
    }

    @Override
    public void initView() {
        // The extras must be present: name, companyId and url are read from them without a null
        // check.
        Bundle bundle = getIntent().getExtras();
        customActionBar.setCenterTitleText(bundle.getString("name"));
        companyId = bundle.getString("companyId");
        url = bundle.getString("url");

        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        // The watermark shows the logged-in full name only when the stored user info and its login
        // data both exist.
        if (spUserinfo != null && spUserinfo.getLoginDataBean() != null) {
            showWatermark(spUserinfo.getLoginDataBean().getFullName());
        }
    }

    @Override
    public void initData() {
        // initAdapter must run before initEvent, which sets the click listener on the adapter it
        // creates; the request goes last so the adapter exists when the reply arrives.
        initAdapter();
        initEvent();
        presenter.getfhreporttemplatelist(companyId);
    }

    protected void initEvent() {
        mAdapterAuxiliary.setOnItemClickListener((itemView, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", dataList.get(position).getFullName());
            bundle.putString("companyId", companyId);
            bundle.putString("menuCode", dataList.get(position).getCode());
            bundle.putString("TemplateId", dataList.get(position).getTemplateId());
            bundle.putString("url", url);
            // Three fixed report names are matched exactly; only those ask the web view for
            // landscape orientation, and all others send no orientation key.
            if (TextUtils.equals("预计补差结余表", dataList.get(position).getFullName()) ||
                    TextUtils.equals("预提费用明细表", dataList.get(position).getFullName()) ||
                    TextUtils.equals("税务调整明细表", dataList.get(position).getFullName())) {
                bundle.putInt("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            startActivity(WebViewActivity.class, bundle);
        });
    }

    private void initAdapter() {
        mAdapterAuxiliary = new CommonRecycleViewAdapter<EntscheidungsanalyseEntity>(getContext(), R.layout.item_entscheidungsanalyse, dataList) {
            @Override
            public void convert(ViewHolder holder, EntscheidungsanalyseEntity item, int position) {
                SuperTextView stvSecondaryMenu = holder.getView(R.id.stvSecondaryMenu);//二级菜单
                stvSecondaryMenu.setLeftString(item.getFullName());
            }
        };
        rvSecondaryMenu.setAdapter(mAdapterAuxiliary);
        rvSecondaryMenu.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Appends rather than replaces, and the toast appears only when the combined list is still
     * empty; the adapter is refreshed either way.
     */
    @Override
    public void successGetfhreporttemplatelist(List<EntscheidungsanalyseEntity> dataList) {
        this.dataList.addAll(dataList);
        if (this.dataList.size() == 0) {
            showToastShort(getString(R.string.no_data));
        }
        mAdapterAuxiliary.update(this.dataList);
    }
}
