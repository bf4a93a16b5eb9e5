/*
 * Hosts two OrderListFragment pages under a tab bar: one created with 1 and one created with 9,
 * each titled by the matching entry of title. initView fills fragments before setting VpAdapter,
 * because the adapter reads fragments and title by position. It then links the tabs to the pager,
 * so the tab labels come from getPageTitle.
 */
package com.dorrito.supplychain.module.order;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;


    /**
     * Filled in initView. VpAdapter reads it by position, so it must exist before the adapter is
     * attached.
     */
    private List<Fragment> fragments;
    /**
     * Entry i titles fragments.get(i), so tab 0 is the page made with 1 and tab 1 is the page made
     * with 9. Both arrays must keep the same length.
     */
    private int[] title = new int[]{R.string.m_main_orderlist_bill_today, R.string.m_main_orderlist_historical_billing};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_module_vivo_activity_order_list);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_orderlist_title));
        tablayout.addTab(tablayout.newTab());
        tablayout.addTab(tablayout.newTab());
        fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(9));
        vpContent.setAdapter(new VpAdapter(getSupportFragmentManager()));
        // With two pages and a limit of one, both fragments stay alive while either one is shown.
        vpContent.setOffscreenPageLimit(1);
        // setupWithViewPager rebuilds the tabs from the adapter's count and page titles and keeps
        // the selected tab in step with the pager.
        tablayout.setupWithViewPager(vpContent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Inner class, so it reads the activity's fragments and title directly; getCount follows
     * fragments' size.
     */
    class VpAdapter extends FragmentPagerAdapter {
        public VpAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(title[position]);
        }
    }
}
