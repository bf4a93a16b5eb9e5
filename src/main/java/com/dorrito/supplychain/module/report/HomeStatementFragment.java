/*
 * Shows a list of report menu groups and a company drop-down, and opens a report screen for the
 * tapped menu item with the selected company's ids. initData asks the presenter for the menu and,
 * when stored user info exists, for that user's companies. The presenter answers through
 * successGetMenu and successGetCompanyList, which fill menuList and companyList and set up the
 * RecyclerView adapter and the drop-down. onMenuClick, called by the adapter, maps the drop-down
 * selection back to companyList by position and starts the activity chosen by the menu code,
 * passing a Bundle of item and company data.
 */
package com.dorrito.supplychain.module.report;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrito.baselib.base.fragment.BaseMVPFragment;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.WebViewActivity;
import com.dorrito.supplychain.adapter.MainMenuAdapter;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.module.report.contract.HomeStatementFragContract;
import com.dorrito.supplychain.module.report.entity.CompanyEntity;
import com.dorrito.supplychain.module.report.presenter.HomeStatementFragPresenter;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.hnhy.ui.DropDownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeStatementFragment extends BaseMVPFragment<HomeStatementFragPresenter> implements HomeStatementFragContract.View, MainMenuAdapter.MenuClickListener {

    @BindView(R.id.ddv_stock)
    DropDownView ddvStock;
    @BindView(R.id.ll_gongsi)
    LinearLayout llGongsi;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    /**
     * Menu groups shown in rvMenu; initMenu appends to this list and nothing here clears it.
     */
    private List<MenuStatementBean> menuList = new ArrayList<>();
    /**
     * Companies in the same order as the drop-down entries, which lets onMenuClick turn a selected
     * position into a company.
     */
    private List<CompanyEntity> companyList = new ArrayList<>();
    /**
     * Set from the selected company on each menu click; both stay null until a company list has
     * been received.
     */
    private String companyId;
    private String tenantId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_statement;
    }

    @Override
    protected HomeStatementFragPresenter createPresenter() {
        return new HomeStatementFragPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getView();
        }
    }

    @Override
    public void initView() {
        // customActionBar is inherited from the base fragment; the title bar is hidden and the
        // status bar uses light mode over the white background.
        customActionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.m_main_color_ffffff));
        customActionBar.setTitleBarVisiable(false)
                .setStatusBarLightMode(true);
        // The menu list reports a fixed size to RecyclerView and does not take part in nested
        // scrolling with its parent.
        rvMenu.setHasFixedSize(true);
        rvMenu.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Results come back through successGetMenu and successGetCompanyList.
        presenter.getMenu();
        // Without stored user info no company request is made, so companyList stays empty and menu
        // clicks send a null companyId and tenantId.
        if (SharedPreferencesUtil.getSpUserinfo() != null) {
            presenter.getCompanyList(SharedPreferencesUtil.getSpUserinfo().getLoginDataBean().getUserId());
        } else {
            showToastShort("用户信息为空");
        }
    }

    /**
     * Gives each menu item an icon chosen by its code, then appends the group and builds the
     * adapter. For example, an item with code G-3 gets ic_kucunfenxi, while an item whose code
     * matches none of the sixteen cases keeps its existing icon. Every group's getItem list must
     * be non-null.
     */
    private void initMenu(List<MenuStatementBean> menuList) {
        //根据menuCode改变menuIcon
        for (int i = 0; i < menuList.size(); i++) {
            for (int j = 0; j < menuList.get(i).getItem().size(); j++) {
                MenuStatementBean.ItemBean itemBean = menuList.get(i).getItem().get(j);
                if ("C-1".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_zichanfuzhai);
                } else if ("C-2".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_lirun);
                } else if ("C-3".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_feiyongmingxi);
                } else if ("C-4".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_xiaoshoumaoli);
                } else if ("C-5".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_juecefenxi);
                } else if ("C-6".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_yutifeiyong);
                } else if ("G-1".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_kaidantongji);
                } else if ("G-2".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_kucunzhuangtaifenxi);
                } else if ("G-3".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_kucunfenxi);
                } else if ("G-4".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_shixiaomaolifenxi);
                } else if ("G-5".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_shixiaolirun);
                } else if ("G-6".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_fankuichaxun);
                } else if ("H-1".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_zichanfuzhaibiao);
                } else if ("H-2".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_lirunfenxi);
                } else if ("H-3".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_xianjinliuliangfenxi);
                } else if ("H-4".equals(itemBean.getCode())) {
                    itemBean.setIcon(R.mipmap.ic_xiaoshoumaolifenxi);
                }
            }
            // Items were changed in place, so the group added here already carries the new icons.
            MenuStatementBean bean = menuList.get(i);
            this.menuList.add(bean);
        }
        // The last adapter argument, 1, is passed through unchanged; the adapter reports item
        // clicks back to onMenuClick through the listener set below.
        MainMenuAdapter adapter = new MainMenuAdapter(getContext(), R.layout.item_main_menu, this.menuList, 1);
        rvMenu.setAdapter(adapter);
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setMenuClickListener(this);
    }

    /**
     * Builds one map per company in list order, with keys CompanyId and name, so drop-down
     * position i matches companyList.get(i). The first entry is then selected, which works because
     * this runs only with a non-empty list.
     */
    private void initCompany() {
        List<Map<String, String>> comapanyList = new ArrayList<>();
        for (int i = 0; i < companyList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("CompanyId", companyList.get(i).getCompanyId());
            map.put("name", companyList.get(i).getFullName());
            comapanyList.add(map);
        }
        ddvStock.setupDataList(comapanyList);
        ddvStock.setSelectName(ddvStock.getNameByPosition(0));
    }

    @Override
    public void onMenuClick(String menuCode, MenuStatementBean.ItemBean item) {
        // With no companies the fields keep their previous values, which are null if none were
        // ever set.
        if (companyList != null && companyList.size() != 0) {
            String companyName = ddvStock.getSelectName();
            // The drop-down exposes the selection as a name, so it is mapped back to a position to
            // index companyList.
            int index = ddvStock.getPositionByName(companyName);
            companyId = companyList.get(index).getCompanyId();
            tenantId = companyList.get(index).getTenantId();
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", item.getFullName());
        bundle.putString("companyId", companyId);
        bundle.putString("menuCode", menuCode);
        bundle.putString("tenantId", tenantId);
        bundle.putString("url", item.getMenuUrl());
        // C-1, C-2 and C-6 open the web view with the item's url, and C-4 does the same plus an
        // orientation value. The other C and G codes open dedicated screens. Everything else, such
        // as H-2, which still gets an icon in initMenu, only shows the developing toast.
        switch (menuCode) {
            case "C-1":
            case "C-2":
            case "C-6":
                startActivity(WebViewActivity.class, bundle);
                break;
            case "C-3":
                startActivity(StatementOfExpensesActivity.class, bundle);
                break;
            case "C-4":
                bundle.putInt("orientation", 0);
                startActivity(WebViewActivity.class, bundle);
                break;
            case "C-5":
                startActivity(EntscheidungsanalyseActivity.class, bundle);
                break;
            case "G-1":
                startActivity(ShipmentStatisticsActivity.class, bundle);
                break;
            case "G-2":
                startActivity(StockAnalysisActivity.class, bundle);
                break;
            case "G-3":
                startActivity(InventorySummaryActivity.class, bundle);
                break;
            case "G-4":
                startActivity(SellingGrossProfitActivity.class, bundle);
                break;
            case "G-5":
                startActivity(SellingProfitActivity.class, bundle);
                break;
            case "G-6":
                startActivity(ProblemFeedbackActivity.class, bundle);
                break;
            default:
                showToastShort(getString(R.string.m_main_common_developing));
                break;
        }
    }

    @Override
    public void successGetMenu(List<MenuStatementBean> menuList) {
        initMenu(menuList);
    }

    /**
     * Adds the companies to companyList, first appending an entry for the stored company when the
     * result lacks it, so the current company can always be chosen. For example, returned ids [A,
     * B] with stored id C give [A, B, C], with C last and no tenantId set. The added entry also
     * goes into the passed-in list itself.
     */
    @Override
    public void successGetCompanyList(List<CompanyEntity> companyList) {
        List<String> companyIds = new ArrayList<>();
        for (int i = 0; i < companyList.size(); i++) {
            companyIds.add(companyList.get(i).getCompanyId());
        }
        if (companyIds.contains(SharedPreferencesUtil.getCompanyId())) {
            this.companyList.addAll(companyList);
        } else {
            CompanyEntity company = new CompanyEntity();
            company.setCompanyId(SharedPreferencesUtil.getCompanyId());
            company.setFullName(SharedPreferencesUtil.getCompanyName());
            companyList.add(company);
            this.companyList.addAll(companyList);
        }
        if (this.companyList == null || this.companyList.size() == 0) {
            return;
        }
        initCompany();
    }
}
