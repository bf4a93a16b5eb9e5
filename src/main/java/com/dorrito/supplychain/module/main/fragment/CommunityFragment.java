/*
 * Shows community articles as a tab strip over a pager, with one article-list page per article
 * category. initData asks for the company when community is enabled. The company reply is cached
 * in the stored user info and starts the category request with the tenant id. The category reply
 * builds the page list, the adapter and the tab headers. Tab selection and page swipes both go
 * through setSelected, which restyles the custom tab views.
 */
package com.dorrito.supplychain.module.main.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.booking.rtlviewpager.RtlViewPager;
import com.dorrito.baselib.base.fragment.BaseMVPFragment;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.module.community.ArticalListFragment;
import com.dorrito.supplychain.module.community.bean.ArticalClassBean;
import com.dorrito.supplychain.module.community.contract.CommunityContract;
import com.dorrito.supplychain.module.community.presenter.CommunityFragPresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseMVPFragment<CommunityFragPresenter>
        implements CommunityContract.CommunityFragView {


    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    RtlViewPager vpContent;
    /**
     * Set in onAttach and used by getTabView to inflate tab headers, so tabs can only be built
     * after the fragment is attached.
     */
    private Context mContext;
    /**
     * The pages shown by VpAdapter. onSuccessGetClassList refills this list before it sets a new
     * adapter, and the adapter reads the list live.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected CommunityFragPresenter createPresenter() {
        return new CommunityFragPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_community;
    }

    @Override
    public void initView() {
        // The base class's action bar is hidden. The viewStatusBar spacer is resized to the status
        // bar height so content starts below the system bar.
        customActionBar.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewStatusBar.setLayoutParams(layoutParams);
        // Restyles the tab that gains selection and the one that loses it. Reselecting the same
        // tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Styles every tab on each page change, not just two, so a swipe leaves exactly
                // one tab marked as selected.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (position == i) {
                        setSelected(tabAt, true);
                    } else {
                        setSelected(tabAt, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // The whole load chain starts only when community is enabled in the app metadata.
        // Otherwise the tabs and pages stay empty.
        if (MetaDataUtils.getCommunityEnable()) {
            presenter.getCompanyById(SharedPreferencesUtil.getCompanyId());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before the view exists, so the status bar mode is only set once
            // the view has been created.
            if (getView() != null) {
                customActionBar.setStatusBarLightMode(true);
            }
        }
    }

    @Override
    public void onSuccessGetCompanyById(CompanyBean bean) {
        // Ignores a null company or one without an id. Otherwise the company is stored in the
        // cached user info, and a new one is created if none is stored yet. The category list is
        // requested only after that save.
        if (bean != null && !TextUtils.isEmpty(bean.getCompanyId())) {
            UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            userInfo.setCompanyBean(bean);
            SharedPreferencesUtil.setSpUserinfo(userInfo);
            presenter.getClassList(SharedPreferencesUtil.getTenantId());
        }
    }

    @Override
    public void onSuccessGetClassList(List<ArticalClassBean> list) {
        // A null or empty list leaves the current pages and tabs alone.
        if (list != null && list.size() != 0) {
            fragments.clear();
            for (int i = 0; i < list.size(); i++) {
                ArticalClassBean articalClassBean = list.get(i);
                // Skips null categories and categories without a name. The header loop below uses
                // the same test, so tab indexes match page indexes. For example, with [A, null,
                // B], pages A and B map to tabs 0 and 1.
                if (articalClassBean != null && !TextUtils.isEmpty(articalClassBean.getFullName())) {
                    fragments.add(ArticalListFragment.getInstance(articalClassBean));
                    tabLayout.addTab(tabLayout.newTab());
                }
            }
            vpContent.setAdapter(new VpAdapter(getChildFragmentManager()));
            // setupWithViewPager refills the tabs from the adapter, one per page, so the custom
            // headers have to be set after this call.
            tabLayout.setupWithViewPager(vpContent);
            int tab = 0;
            for (int i = 0; i < list.size(); i++) {
                ArticalClassBean articalClassBean = list.get(i);
                if (articalClassBean != null && !TextUtils.isEmpty(articalClassBean.getFullName())) {
                    // The counter tab moves only on categories that were kept, which keeps it in
                    // step with the page list.
                    tabLayout.getTabAt(tab++).setCustomView(getTabView(articalClassBean.getFullName()));
                }
            }
            // Styles the first tab by hand for the first showing. If every category was skipped,
            // getTabAt(0) is null and setSelected returns without doing anything.
            setSelected(tabLayout.getTabAt(0), true);
        }
    }

    private View getTabView(String title) {
        // Inflated with no parent, so the layout's root layout parameters are not applied. The tab
        // sizes the view itself.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_item_community, null);
        TextView tabText = convertView.findViewById(R.id.tabText);
        tabText.setText(title);
        return convertView;
    }

    /**
     * Expects the custom view to be a ConstraintLayout with the title TextView at child 0 and an
     * indicator at child 1. A tab without a custom view is ignored.
     */
    private void setSelected(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) {
            return;
        }
        ConstraintLayout customView = (ConstraintLayout) tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = (TextView) customView.getChildAt(0);
        View indicateView = customView.getChildAt(1);
        if (isSelected) {
            // The selected tab gets 16sp bold text with its indicator shown. An unselected tab
            // gets 14sp regular text with its indicator gone.
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            indicateView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextSize(14);
            textView.setTypeface(Typeface.DEFAULT);
            indicateView.setVisibility(View.GONE);
        }
        textView.requestLayout();
        indicateView.requestLayout();
    }


    /**
     * Serves pages straight from the shared fragments list. Its count is that list's current size.
     */
    class VpAdapter extends FragmentPagerAdapter {

        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
