/*
 * Shows one month of a dealer's sales reports in four pager tabs (all, under review, succeeded,
 * failed), with a count line above them. initView builds the fragments, the tabs and the month
 * picker. initData, each picked month and each pull-to-refresh all call SalesPresenter.getData for
 * the selected month and dealer. The presenter answers through successGetData, which splits the
 * reply into per-state lists, pushes one list to each fragment and stores the counts that
 * getCountStr turns into text for the current page. Failures come back through onError, which only
 * hides the loading indicator and shows a toast.
 */
package com.dorrito.supplychain.module.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.utils.AntiRepeatClickListener;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.sales.contract.SalesContract;
import com.dorrito.supplychain.module.sales.entity.SalesEntity;
import com.dorrito.supplychain.module.sales.presenter.SalesPresenter;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.view.dialog.SelectTimeDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 销售记录
 */
public class SalesActivity extends BaseMVPActivity<SalesPresenter> implements SalesContract.View, SalesFragment.OnRefreshListenr {

    /**
     * The four views below are filled by SalesActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are null before that.
     */
    @BindView(R.id.tl_sales)
    TabLayout tlSales;
    @BindView(R.id.vp_sales)
    ViewPager vpSales;
    @BindView(R.id.btn_select_date)
    Button btnSelectDate;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Month sent to the presenter, formatted as DateStyle.YYYY_MM; it starts as the current month
     * and is replaced by each pick in the date dialog.
     */
    private String selectMonth;
    private String dealerId;
    /**
     * Index of the page shown, kept in step by the page-change listener; getCountStr chooses which
     * count to show from it.
     */
    private int currentItem;
    private String[] mTabTitle;
    private ArrayList<Fragment> mFragments;
    /**
     * The fragments are held directly so successGetData can push data to each page without going
     * through the pager.
     */
    private SalesFragment salesFragmentAll;
    private SalesFragment salesFragmentAudit;
    private SalesFragment salesFragmentSucceed;
    private SalesFragment salesFragmentFailure;

    /**
     * Entry counts from the last successful reply, reset to zero when a list is missing or empty.
     */
    private int salesEntitiesSucceedSize;
    private int salesEntitiesAuditSize;
    private int salesEntitiesFailureSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales);
        // Fills the @BindView fields; any use of them before this line would find null.
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected SalesPresenter createPresenter() {
        return new SalesPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.sales_report_record));

        mTabTitle = this.getResources().getStringArray(R.array.sales_tab_title);
        // Captured once, so "current month" in the picker callback means the month this screen was
        // opened in, not the month at pick time.
        Date currentDate = Calendar.getInstance().getTime();
        btnSelectDate.setOnClickListener(new AntiRepeatClickListener() {
            @Override
            protected void onSingleClick(View v) {
                new SelectTimeDialog().setOnTimeSelectListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The query month always uses YYYY_MM, but the button label depends on the
                        // picked date: same year and month shows the current-month string, same
                        // year with another month shows MM_CN, and another year shows YYYY_MM_CN.
                        selectMonth = DateUtils.dateToString(date, DateStyle.YYYY_MM);
                        if (DateUtils.getYear(date) == DateUtils.getYear(currentDate)) {
                            if (DateUtils.getMonth(date) == DateUtils.getMonth(currentDate)) {
                                btnSelectDate.setText(getString(R.string.current_month));
                            } else {
                                btnSelectDate.setText(DateUtils.dateToString(date, DateStyle.MM_CN));
                            }
                        } else {
                            btnSelectDate.setText(DateUtils.dateToString(date, DateStyle.YYYY_MM_CN));
                        }
                        // Reloads with the new selectMonth and shows the loading indicator.
                        initData();
                    }
                }).show(getSupportFragmentManager(), SalesActivity.this.toString());
            }
        });
        // Default query month before any pick; initData depends on it being set.
        selectMonth=DateUtils.dateToString(currentDate, DateStyle.YYYY_MM);
        salesFragmentAll = SalesFragment.newInstance(SalesFragment.SALES_STATE_TAG_ALL);
        salesFragmentAudit = SalesFragment.newInstance(SalesFragment.SALES_STATE_TAG_AUDIT);
        salesFragmentSucceed = SalesFragment.newInstance(SalesFragment.SALES_STATE_TAG_SUCCEED);
        salesFragmentFailure = SalesFragment.newInstance(SalesFragment.SALES_STATE_TAG_FAILURE);
        // Each fragment's pull-to-refresh calls back into onRefresh here, so a pull on any tab
        // reloads the one shared query for all of them.
        salesFragmentAll.setOnRefreshListenr(this);
        salesFragmentAudit.setOnRefreshListenr(this);
        salesFragmentSucceed.setOnRefreshListenr(this);
        salesFragmentFailure.setOnRefreshListenr(this);

        // The order here is the page order: 0 all, 1 under review, 2 succeeded, 3 failed, matching
        // the tab titles and the cases in getCountStr.
        mFragments = new ArrayList<Fragment>();
        mFragments.add(salesFragmentAll);
        mFragments.add(salesFragmentAudit);
        mFragments.add(salesFragmentSucceed);
        mFragments.add(salesFragmentFailure);

        // Keeps all four pages alive once built, so each fragment keeps its view and adapter when
        // it is off screen.
        vpSales.setOffscreenPageLimit(4);
        vpSales.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        tlSales.addTab(tlSales.newTab());
        tlSales.addTab(tlSales.newTab());
        tlSales.addTab(tlSales.newTab());
        tlSales.addTab(tlSales.newTab());

        tlSales.setupWithViewPager(vpSales);

        // The adapter gives no page titles, so each tab's text comes from this custom view;
        // mTabTitle needs at least four entries.
        tlSales.getTabAt(0).setCustomView(getTabView(mTabTitle[0]));
        tlSales.getTabAt(1).setCustomView(getTabView(mTabTitle[1]));
        tlSales.getTabAt(2).setCustomView(getTabView(mTabTitle[2]));
        tlSales.getTabAt(3).setCustomView(getTabView(mTabTitle[3]));
        tlSales.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Moving to page 1 and back to 0 after the tab listener is attached makes that listener
        // fire for tab 0, so its custom view gets the selected style; page 0 is already current,
        // so setting it alone would report no change.
        vpSales.setCurrentItem(1);
        vpSales.setCurrentItem(0);
        // Attached after the two setCurrentItem calls, so they do not reach it and currentItem
        // stays 0 for the first page.
        vpSales.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                tvCount.setText(getCountStr());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Null when the extra is absent; it is passed to the presenter unchanged.
        dealerId = getIntent().getStringExtra("dealerId");
    }

    /**
     * Tab切换显示状态
     *
     * @param tab
     * @param isSelected
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelected) {
        // Expects the custom view set from getTabView; a tab without one would throw here.
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
        if (isSelected) { // 如果当前状态为选中，改变文字字体大小
            textView.setTextAppearance(this, R.style.TabLayoutTextSelected);
        } else { // 否则设置字体大小为默认大小
            textView.setTextAppearance(this, R.style.TabLayoutText);
        }
    }

    /**
     * Inflates one item_tab view with no parent; its tv_tab_name is the view that changeTabStatus
     * later restyles.
     */
    public View getTabView(String key) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tab, null);
        TextView tvTabName = view.findViewById(R.id.tv_tab_name);
        tvTabName.setText(key);
        return view;
    }

    /**
     * Builds a label, a count and a unit for the current page. For example, on page 1 with three
     * entries under review it yields the in-review label, the volume label, "3" and the piece
     * unit. Page 0 uses the succeeded label and count, as page 2 does, and any other index yields
     * the unit alone.
     */
    public String getCountStr() {
        StringBuffer sb = new StringBuffer();
        switch (currentItem) {
            case 0:
                sb.append(getString(R.string.sales_report_success)+getString(R.string.sales_volume));
                sb.append(salesEntitiesSucceedSize);
                break;
            case 1:
                sb.append(getString(R.string.sales_in_review)+getString(R.string.sales_volume));
                sb.append(salesEntitiesAuditSize);
                break;
            case 2:
                sb.append(getString(R.string.sales_report_success)+getString(R.string.sales_volume));
                sb.append(salesEntitiesSucceedSize);
                break;
            case 3:
                sb.append(getString(R.string.sales_report_failure)+getString(R.string.sales_volume));
                sb.append(salesEntitiesFailureSize);
                break;
            default:
                break;
        }
        sb.append(getString(R.string.piece_tai));
        return sb.toString();
    }

    @Override
    public void initData() {
        // successGetData or onError hides this again.
        showLoading();
        presenter.getData(selectMonth, dealerId);
    }

    @Override
    public void onError(String error) {
        hideLoading();
        showToastLong(error);
    }

    @Override
    public void successGetData(Map<Integer, ArrayList<SalesEntity>> map) {
        // The reply keys its lists 0 succeeded, 1 under review, 2 failed, which differs from the
        // page order; any key may be missing.
        ArrayList<SalesEntity> salesEntitiesSucceed = map.get(0);
        ArrayList<SalesEntity> salesEntitiesAudit = map.get(1);
        ArrayList<SalesEntity> salesEntitiesFailure = map.get(2);
        // The all-tab list is built in the order review, succeeded, failed, though the fragment
        // regroups and sorts it.
        ArrayList<SalesEntity> salesEntitiesAll = new ArrayList<>();
        if (salesEntitiesAudit != null && salesEntitiesAudit.size() > 0) {
            salesEntitiesAuditSize =  salesEntitiesAudit.size();
            salesEntitiesAll.addAll(salesEntitiesAudit);
        }else {
            salesEntitiesAuditSize = 0;
        }
        if (salesEntitiesSucceed != null && salesEntitiesSucceed.size() > 0) {
            salesEntitiesSucceedSize = salesEntitiesSucceed.size();
            salesEntitiesAll.addAll(salesEntitiesSucceed);
        }else {
            salesEntitiesSucceedSize = 0;
        }
        if (salesEntitiesFailure != null && salesEntitiesFailure.size() > 0) {
            salesEntitiesFailureSize = salesEntitiesFailure.size();
            salesEntitiesAll.addAll(salesEntitiesFailure);
        }else {
            salesEntitiesFailureSize = 0;
        }

        salesFragmentAll.setListData(salesEntitiesAll);
        // These three lists may be null; setListData then just clears that page.
        salesFragmentAudit.setListData(salesEntitiesAudit);
        salesFragmentSucceed.setListData(salesEntitiesSucceed);
        salesFragmentFailure.setListData(salesEntitiesFailure);
        hideLoading();

        // Refreshes the count line for the current page after the stored sizes change.
        tvCount.setText(getCountStr());
    }

    /**
     * Serves the pre-built fragments by position, and the page count is the size of mFragments.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onRefresh() {
        presenter.getData(selectMonth,dealerId);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
