/*
 * Drives the home screen: it loads the signed-in customer's balances, monthly sales, notices and
 * role menu, then lets the user place orders, pay, view statements, switch account or open the
 * loan flow. initData reads the saved user ids and calls getPageData, which fires many presenter
 * requests; each reply arrives in a matching success method that caches the value and redraws its
 * view. initMenu turns the role menu into visible menu rows and permission flags, and the order,
 * pay, query and flow buttons read those flags. Switching user saves the new login, resets the
 * flags and reloads everything through getPageData.
 */
package com.dorrito.supplychain.module.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.base.fragment.BaseMVPFragment;
import com.dorrito.sdk.ccbloan.CCBLoanHelper;
import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.WebViewActivity;
import com.dorrito.supplychain.adapter.MainMenuAdapter;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.bean.MessageEvent;
import com.dorrito.supplychain.helper.UserHelper;
import com.dorrito.supplychain.module.account.AccountRecordActivity;
import com.dorrito.supplychain.module.accountbill.AccountBillActivity;
import com.dorrito.supplychain.module.ccbloan.AuthenticateActivity;
import com.dorrito.supplychain.module.ccbloan.CCBConstnt;
import com.dorrito.supplychain.module.feedback.FeedbackActivity;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.main.contract.HomeFragContract;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.CustomerMoney;
import com.dorrito.supplychain.module.main.entity.DealersalesEntity;
import com.dorrito.supplychain.module.main.entity.FatherAndSon;
import com.dorrito.supplychain.module.main.entity.IscertificationEntity;
import com.dorrito.supplychain.module.main.entity.MonthMoney;
import com.dorrito.supplychain.module.main.entity.MultiUser;
import com.dorrito.supplychain.module.main.entity.RedMsgEntity;
import com.dorrito.supplychain.module.main.entity.SaleOutSumThismonth;
import com.dorrito.supplychain.module.main.entity.SmartReplenishmentEntity;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.module.main.entity.YunCangEntity;
import com.dorrito.supplychain.module.main.presenter.HomeFragPresenter;
import com.dorrito.supplychain.module.msg.NotifyDetailActivity;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.order.NewOpenOrderActivity;
import com.dorrito.supplychain.module.order.OpenOrderActivity;
import com.dorrito.supplychain.module.order.OrderListActivity;
import com.dorrito.supplychain.module.pay.PayActivity;
import com.dorrito.supplychain.module.subsidy.SubsidyListActivity;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.module.voucher.UploadVoucherActivity;
import com.dorrito.supplychain.module.want.WantActivity;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.view.VerticalTextview;
import com.dorrito.supplychain.view.dialog.MultiUserDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMVPFragment<HomeFragPresenter> implements HomeFragContract.View, OnRefreshListener {

    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_scroll_message)
    VerticalTextview tvScrollMessage;
    @BindView(R.id.tv_total_order_count)
    TextView tvTotalOrderCount;
    @BindView(R.id.tv_total_order_money)
    TextView tvTotalOrderMoney;
    @BindView(R.id.tv_remain_money)
    TextView tvRemainMoney;
    @BindView(R.id.tv_recharge_amount)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_rebate_difference)
    TextView tvRebateDifference;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.layoutQueryOrder)
    LinearLayout layoutQueryOrder;
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;
    @BindView(R.id.layoutAccountFlow)
    LinearLayout layoutAccountFlow;
    @BindView(R.id.iv_show_hide_account)
    ImageView ivShowHideAccount;
    @BindView(R.id.tv_month_sales)
    AppCompatTextView tvMonthSales;
    @BindView(R.id.tv_msg_more)
    TextView tvMsgMore;
    @BindView(R.id.rl_scrollmsg)
    RelativeLayout rlScrollmsg;

    /**
     * Saved in onAttach so that initData can build the divider colour and size from it.
     */
    private Context mContext;
    private MainMenuAdapter menuAdapter;
    private List<NotifyBean> msgListBean;
    private MultiUserDialog multiUserDialog;


    /**
     * Unformatted balance, passed as a double to PayActivity; currentBalance below is its
     * formatted text, shown on screen and passed to AccountRecordActivity.
     */
    private double currentBalanced;
    private String currentBalance = "0";
    private double rechargeMonthMoney;
    private double rebateDifferencerData;
    /**
     * sumAmount, sales and sumSellMoney keep the latest figures so the eye toggle can show them
     * again without a new request.
     */
    private int sumAmount = 0;
    private int sales = 0;
    private double sumSellMoney = 0;
    /**
     * The four boolean permission flags are only ever set to true, in initMenu, so onRefresh and
     * successUserWitching set them back to false before reloading; otherwise rights from an
     * earlier menu or user would remain.
     */
    private boolean canOpenOrder = false;//是否可以下单
    /**
     * 9 means no customer record has arrived yet, and order placement reports a network problem;
     * successGetCustomerById replaces it with the server's value, where 0 blocks ordering.
     */
    private int canCreateOrder = 9;//客户经理维护客户是否可以下单
    private boolean canPayMoney = false;//是否可以打款
    private boolean canQueryOrder = false;//是否可以查询订单
    private boolean canAccountFlow = false;//是否可以查询资金流水
    /**
     * 9 means the replenishment setting has not arrived yet; after successGetSmartReplenishment, 2
     * opens OpenOrderActivity and any other value opens NewOpenOrderActivity.
     */
    private int canIntelligent = 9;//是否可以智能补货
    /**
     * Set by successGetCloudMenu and used to build the Y-1 web page address.
     */
    private String ycUrl;//云仓零售URL
    /**
     * Shared with menuAdapter; initMenu rebuilds it and successGetCloudMenu appends to it, and
     * both then call menuAdapter.update.
     */
    private List<MenuStatementBean> menuList = new ArrayList<>();
    /**
     * Filled only by successMultiUserList, so a size above one also means multiUserDialog has been
     * built.
     */
    private ArrayList<MultiUser> multiUsers = new ArrayList<>();//我和隶属关系的用户集合
    private String userId;//用户id
    private String customerId;//当前客户id
    private String oldCustomerId;//旧客户id
    private String roleId;//角色id
    private String companyId;//公司id
    /**
     * Compared with MetaDataUtils.getUpdateType in initSkin to choose a default skin.
     */
    private static final String OPPO = "OPPO";
    private static final String BBK = "BBK";
    /**
     * Starts false, so all amounts are masked until the eye icon is tapped; every success method
     * checks it before writing a value.
     */
    private boolean isAccountShow;
    /**
     * isCertification and isLoans come from successGetIscertification and decide which branch the
     * S-2 menu item takes.
     */
    private boolean isCertification;//是否验证
    private boolean isLoans;//是否贷款

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void initView() {
        initSkin();
        customActionBar.setVisibility(View.GONE);
        customActionBar.setStatusBarLightMode(false);
        smartrefreshLayout.setOnRefreshListener(this);
        // The face prompt is set up here, once per view; the loan SDK itself is only set up when
        // the S-2 item leads to initCCBLoanSDK.
        CCBLoanHelper.newInstance().initFacePrompt(getActivity().getApplication(), CCBConstnt.getFaceAppKey(), CCBConstnt.getFaceUrl());
        //android8以上  只显示一行
        if (DeviceUtils.getSDKVersionCode() >= 26) {
            tvMonthSales.setMaxLines(1);
            tvRemainMoney.setMaxLines(1);
        } else {
            tvMonthSales.setMaxLines(3);
            tvRemainMoney.setMaxLines(3);
        }
    }

    @Override
    public void initData() {
        // Notice ticker: 14 size text, each line held for 3000 ms before it scrolls on.
        tvScrollMessage.setText(14, 0, getResources().getColor(R.color.b_module_vivo_color_666666));
        tvScrollMessage.setTextStillTime(3000);
        tvScrollMessage.setAnim();
        // The bounds check ignores taps while msgListBean is still null or shorter than the tapped
        // position.
        tvScrollMessage.setOnItemClickListener(pos -> {
            if (msgListBean != null && msgListBean.size() > pos) {
                NotifyBean notifyBean = msgListBean.get(pos);
                Bundle bundle = new Bundle();
                bundle.putString("msgId", notifyBean.getMsgId());
                startActivity(NotifyDetailActivity.class, bundle);
            }
        });

        // Must run before getPageData, which sends customerId, companyId and roleId read from the
        // saved user info.
        setUserInfo();

        menuAdapter = new MainMenuAdapter(getContext(), R.layout.item_main_menu, menuList, 0);
        rvMenu.setAdapter(menuAdapter);
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMenu.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(10), ContextCompat.getColor(mContext, R.color.white)));

        // true shows the loading dialog; successGetRoleAppMenu or onError hides it.
        getPageData(true);
        initEvent();
        // The avatar comes separately from page data; setUserVisibleHint repeats this call
        // whenever the page becomes visible.
        presenter.getUserById(SharedPreferencesUtil.getUserId());
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Copies ids into fields that all later requests use; when no user info or login data is
        // saved, the fields keep their old values.
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo != null) {
            customerId = userInfo.getCustomerId();
            LoginEntity.UserDataBean loginDataBean = userInfo.getLoginDataBean();
            if (loginDataBean != null) {
                companyId = loginDataBean.getCompanyId();
                roleId = loginDataBean.getRoleId();
                userId = loginDataBean.getUserId();
            }
        }
        // Reads the saved user info again; the name falls back to empty text when either part is
        // missing.
        tvUserName.setText(SharedPreferencesUtil.getSpUserinfo() != null && SharedPreferencesUtil.getSpUserinfo().getLoginDataBean() != null ? SharedPreferencesUtil.getSpUserinfo().getLoginDataBean().getFullName() : "");
    }

    private void initEvent() {
        // Menu codes come from the server role menu; items with K-2, S-1, F-3 and K-1 are removed
        // in initMenu and handled by the fixed buttons instead.
        menuAdapter.setMenuClickListener((menuCode, itemBean) -> {
            Bundle bundle = new Bundle();
            switch (menuCode) {
                case "F-1"://返利补差服务
                    if (!fastDoubleClick())
                        startActivity(new Intent(getContext(), SubsidyListActivity.class));
                    break;

                case "D-1"://电子对账单
                    if (!fastDoubleClick()) {
                        Intent intent = new Intent(getContext(), AccountBillActivity.class);
                        intent.putExtra("extras_key", 1);
                        startActivity(intent);
                    }
                    break;

                case "L-1"://历史对账单
                    if (!fastDoubleClick()) {
                        Intent intent = new Intent(getContext(), AccountBillActivity.class);
                        intent.putExtra("extras_key", 2);
                        startActivity(intent);
                    }
                    break;
                case "P-1"://上传凭证
                    if (!fastDoubleClick())
                        startActivity(new Intent(getContext(), UploadVoucherActivity.class));
                    break;
                case "F-2"://投诉反馈
                    startActivity(new Intent(getContext(), FeedbackActivity.class));
                    break;
                case "X-1"://终端销售上报
                    // Type "0" and the menu code go to WebViewActivity together with the server's
                    // own address and name for this item.
                    bundle.putString("url", itemBean.getMenuUrl());
                    bundle.putString("name", itemBean.getMenuName());
                    bundle.putString("type", "0");
                    bundle.putString("menuCode", menuCode);
                    startActivity(WebViewActivity.class, bundle);
                    break;
                case "Y-1"://云仓零售
                    // Adds the customer id and a fixed system type as query parameters to the
                    // address saved by successGetCloudMenu.
                    bundle.putString("url", ycUrl + "?UserId=" + customerId + "&sysType=OPPOA");
                    bundle.putString("name", itemBean.getMenuName());
                    startActivity(WebViewActivity.class, bundle);
                    break;
                case "S-2"://快贷认证申请
                    // A fast double click leaves the switch at once, so the dialog or SDK set-up
                    // is not started twice.
                    if (fastDoubleClick()) {
                        break;
                    }
                    // Certified with a loan record goes straight to the SDK; not certified opens
                    // authentication; certified without loans asks whether to resubmit or apply.
                    if (isCertification && isLoans) {
                        initCCBLoanSDK();
                    } else if (!isCertification) {
                        startActivity(AuthenticateActivity.class, null);
                    } else {
                        new AlertDialog.Builder(getContext()).setTitle(getString(R.string.m_main_common_tip))
                                .setMessage(getString(R.string.verified_whether_resubmit))
                                .setNegativeButton(getString(R.string.verified_resubmit), (dialog, which) -> startActivity(AuthenticateActivity.class, null))
                                .setPositiveButton(getString(R.string.verified_apply_loan), (dialog, which) -> initCCBLoanSDK()).create().show();
                    }
                    break;
                case "X-2"://想要
                    if (!fastDoubleClick()) {
                        startActivity(WantActivity.class, null);
                    }
                    break;
                case "Z-1":
                    ToastUtils.showLong(getString(R.string.m_main_common_developing));
                    break;
                // K-2 and S-1 never reach here as menu items, since initMenu removes them; their
                // buttons handle them.
                case "K-2"://查询订单
                    break;
                case "S-1"://资金流水
                    break;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment");
        // Red-dot counts are fetched on every resume, so returning from the rebate or statement
        // pages updates the dots.
        presenter.getRebateandcompensationcount(customerId);
        presenter.getReconciliationcountbyapp(customerId, companyId);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticker before the view goes away; EventBus is also released here, paired with
        // the register in onStart.
        if (tvScrollMessage != null)
            tvScrollMessage.stopAutoScroll();

        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化皮肤：按品牌设置默认皮肤
     */
    private void initSkin() {
        // A skin is chosen only on first run, when no "skin" value is stored (-1); after that the
        // saved choice stays.
        int skin = SharedPreferencesUtil.getInstance(getContext()).getIntSp("skin", -1, true);
        if (skin == -1) {
            if (TextUtils.equals(OPPO, MetaDataUtils.getUpdateType())) {
                SharedPreferencesUtil.getInstance(getContext()).putSP("skin", 102, true);
            } else if (TextUtils.equals(BBK, MetaDataUtils.getUpdateType())) {
                SharedPreferencesUtil.getInstance(getContext()).putSP("skin", 101, true);
            } else {
                SharedPreferencesUtil.getInstance(getContext()).putSP("skin", 100, true);
            }
            // Applies the skin that was just stored; when a skin already exists this is not
            // called.
            CustomApplication.loadSkin(getContext());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Flags reset before reloading because initMenu can only set them; a user whose role lost
        // payment keeps no pay button.
        canPayMoney = false;
        canOpenOrder = false;
        canQueryOrder = false;
        canAccountFlow = false;
        if (tvScrollMessage != null)
            tvScrollMessage.stopAutoScroll();
        // false skips the loading dialog, since the pull-down spinner already shows;
        // successGetRoleAppMenu or onError ends it.
        getPageData(false);
    }

    @OnClick({
            R.id.tv_user_name,
            R.id.layoutOpenOrder,
            R.id.layoutPay,
            R.id.tv_remain_money,
            R.id.layoutQueryOrder,
            R.id.tv_msg_more,
            R.id.iv_show_hide_account,
            R.id.layoutAccountFlow,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_name://选择用户
                // The dialog is only shown when more than one user is linked; with one user a tap
                // does nothing.
                if (multiUsers.size() > 1) {
                    multiUserDialog.show(getChildFragmentManager(), this.toString());
                }
                break;

            case R.id.iv_show_hide_account://显示或隐藏账户金额
                // Masking overwrites only the text; the cached fields keep the real values so the
                // next tap can restore them.
                if (isAccountShow) {
                    ivShowHideAccount.setImageResource(R.mipmap.icon_eye_close);
                    tvRemainMoney.setText("* * * * * *");
                    tvTotalOrderCount.setText("* * *");
                    tvTotalOrderMoney.setText("* * *");
                    tvRebateDifference.setText("* * *");
                    tvRechargeAmount.setText("* * *");
                    tvMonthSales.setText("* * * * * *");
                    isAccountShow = false;
                } else {
                    ivShowHideAccount.setImageResource(R.mipmap.icon_eye_open);
                    tvRemainMoney.setText(currentBalance);
                    tvTotalOrderCount.setText(String.valueOf(sumAmount));
                    tvTotalOrderMoney.setText(StringUtils.formatMoney(sumSellMoney));
                    tvRebateDifference.setText(StringUtils.formatMoney(rebateDifferencerData));
                    tvRechargeAmount.setText(StringUtils.formatMoney(rechargeMonthMoney));
                    tvMonthSales.setText(String.valueOf(sales));
                    isAccountShow = true;
                }
                break;

            case R.id.layoutOpenOrder://开始下单
                if (!fastDoubleClick()) {
                    // Checks run in order: menu right (K-1), then customer record loaded, then
                    // customer allowed to order, then replenishment mode loaded; the first check
                    // that fails shows its toast and stops.
                    if (!canOpenOrder) {
                        showToastLong(getString(R.string.m_main_home_no_privilege));
                        break;
                    }
                    if (canCreateOrder == 9) {
                        showToastLong(getString(R.string.m_main_home_bad_network));
                        break;
                    }
                    if (canCreateOrder == 0) {
                        showToastLong(getString(R.string.m_main_home_refuse_create_order));
                        break;
                    }
                    if (canIntelligent == 9) {
                        showToastLong(getString(R.string.m_main_home_bad_network));
                        break;
                    }
                    // The loading dialog stays until successGetWareByChidSaleOrgId picks the order
                    // screen, or onError.
                    showLoading();
                    presenter.getWareByChidSaleOrgId(companyId, customerId);
                }
                break;

            case R.id.layoutPay://打款
                if (!fastDoubleClick()) {
                    if (canPayMoney) {
                        Bundle bundle = new Bundle();
                        // PayActivity gets the unformatted balance, unlike AccountRecordActivity
                        // below, which gets the formatted text.
                        bundle.putDouble("currentBalanceD", currentBalanced);
                        startActivity(PayActivity.class, bundle);
                    } else {
                        showToastLong(getString(R.string.m_main_home_no_privilege));
                    }
                }
                break;

            case R.id.layoutQueryOrder://查询订单
                if (!fastDoubleClick()) {
                    if (canQueryOrder) {
                        startActivity(new Intent(getContext(), OrderListActivity.class));
                    } else {
                        showToastLong(getString(R.string.m_main_home_no_privilege));
                    }
                }
                break;

            case R.id.layoutAccountFlow://资金流水
                if (!fastDoubleClick()) {
                    if (canAccountFlow) {
                        //资金流水
                        Bundle bundle = new Bundle();
                        bundle.putString("currentBalance", currentBalance);
                        startActivity(AccountRecordActivity.class, bundle);
                    } else {
                        showToastLong(getString(R.string.m_main_home_no_privilege));
                    }
                }
                break;

            case R.id.tv_remain_money:
                break;

            case R.id.tv_msg_more://更多
                break;
        }
    }

    /**
     * 接收EventBus广播 返回HomeFragment刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only this one message string causes a reload, and only balance and monthly sales are
        // fetched again, not the whole page.
        if (messageEvent != null && "m_main_fragment_home_opne_order".equals(messageEvent.getMessage())) {
            presenter.getCustomerMoney(customerId, companyId);
            presenter.getSaleOutSumThisMonth(customerId, companyId);
        }
    }

    @Override
    protected HomeFragPresenter createPresenter() {
        return new HomeFragPresenter();
    }

    @Override
    public void onError(String errorMsg) {
        // Ends both the loading dialog and the pull-down spinner, so a failed request does not
        // leave either one running.
        hideLoading();
        if (smartrefreshLayout != null) {
            smartrefreshLayout.finishRefresh();
        }
        showToastLong(errorMsg);
    }

    @Override
    public void successGetUserById(UserBean userBean) {
        // An empty icon leaves the current image; otherwise the path is added after the start
        // address, cropped to a circle, with a default image on load error.
        if (userBean != null && !TextUtils.isEmpty(userBean.getIcon())) {
            Glide.with(this).load(MetaDataUtils.getSTART_URL() + userBean.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.ic_headimg_default).into(ivUserHeader);
        }
    }

    @Override
    public void successUserWitching(LoginEntity loginEntity) {
        //切换用户首先保存用户信息
        LoginEntity.UserDataBean userDataBean = loginEntity.getUserData();
        // With no user data in the reply the stored login is kept, but the page below is still
        // reset and reloaded.
        if (userDataBean != null) {
            UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            userInfo.setHasLogin(true);
            userInfo.setToken(loginEntity.getToken());
            userInfo.setCustomerId(userDataBean.getObjectId());
            userInfo.setLoginDataBean(userDataBean);
            userInfo.setAuthorization(loginEntity.getAuthToken());
            // Saved before setUserInfo so that it reads the new customer and role ids.
            SharedPreferencesUtil.setSpUserinfo(userInfo);
            // Resets the saved "role" value to "0" for the new login;
            // RetrofitUtil.updateInterceptor then makes later requests use the new token.
            SharedPreferencesUtil.getInstance(getContext()).putSP("role", "0");
            //更新拦截器
            RetrofitUtil.updateInterceptor();
        }
        //刷新用户信息
        setUserInfo();
        //切换用户刷新页面
        canPayMoney = false;
        canOpenOrder = false;
        canQueryOrder = false;
        canAccountFlow = false;
        if (tvScrollMessage != null)
            tvScrollMessage.stopAutoScroll();
        ((MainActivity) getActivity()).initData();
        // Reload with the loading dialog, now for the switched user's ids.
        getPageData(true);
    }

    @Override
    public void successMultiUserList(List<MultiUser> dataList) {
        // The list is saved as well as kept in multiUsers, so it stays available after this
        // screen.
        UserHelper.setSpUserList(dataList);
        multiUsers.clear();
        multiUsers.addAll(dataList);
        // The dialog is rebuilt on each list reply; picking an entry sends the current userId and
        // the chosen user's id to userWitching, whose reply arrives in successUserWitching.
        multiUserDialog = new MultiUserDialog()
                .setUserList(multiUsers)
                .setWantSelectListener(new MultiUserDialog.OnSelectListener() {
                    @Override
                    public void onSelectListener(int position, MultiUser multiUser) {
                        // The switch goes from the current user to the chosen one.
                        presenter.userWitching(userId, multiUser.getUserId());
                    }
                });
        // A down arrow next to the name shows that tapping it can switch users; with one or zero
        // users it is cleared.
        if (multiUsers.size() > 1) {
            tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.ic_shape_down_white), null);
        } else {
            tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void successFatherAndSonList(List<FatherAndSon> fatherAndSons) {
        // Chain step: the parent and child customers are saved, then their ids are used to ask for
        // the linked users; an empty list stops the chain.
        UserHelper.setSpCustomerList(fatherAndSons);
        if (fatherAndSons.size() > 0) {
            ArrayList<String> customerIds = new ArrayList<>();
            for (FatherAndSon fatherAndSon : fatherAndSons) {
                customerIds.add(fatherAndSon.getCustomerId());
            }
            presenter.getMultiUserList(customerIds);
        }
    }

    @Override
    public void successGetRechargeMonthMoney(MonthMoney data) {
        // Cached before display so the eye toggle can show it later.
        rechargeMonthMoney = data.getData();
        if (isAccountShow) {
            tvRechargeAmount.setText(StringUtils.formatMoney(rechargeMonthMoney));
        } else {
            tvRechargeAmount.setText("* * *");
        }
    }

    @Override
    public void successGetRebateDifferencerMoney(MonthMoney data) {
        rebateDifferencerData = data.getData();
        if (isAccountShow) {
            tvRebateDifference.setText(StringUtils.formatMoney(rebateDifferencerData));
        } else {
            tvRebateDifference.setText("* * *");
        }
    }

    @Override
    public void successGetCustomerMoney(CustomerMoney customerMoney) {
        if (customerMoney != null) {
            // Balance is end money plus overdraft minus frozen money; e.g. 1000 + 500 - 200 gives
            // 1300.
            currentBalanced = customerMoney.getEndMoney() + customerMoney.getOverdrawMoney() - customerMoney.getFrozenMoney();
            // If formatting throws, the text falls back to "0.00" while currentBalanced keeps the
            // computed number.
            try {
                currentBalance = StringUtils.formatMoney(currentBalanced);//当前余额=期末金额+透支额度-冻结金额
            } catch (Exception e) {
                currentBalance = "0.00";
            }
            if (isAccountShow) {
                tvRemainMoney.setText(currentBalance);
            } else {
                tvRemainMoney.setText("* * * * * *");
            }
            // The credit and usable amounts are also saved as formatted text under "CreditMoney"
            // and "usableMoney" for other screens to read.
            SharedPreferencesUtil.getInstance(getContext()).putSP("CreditMoney", StringUtils.formatMoney(customerMoney.getCreditMoney()));
            SharedPreferencesUtil.getInstance(getContext()).putSP("usableMoney", StringUtils.formatMoney(currentBalanced));//可用额度
        }
    }

    @Override
    public void successGetSaleOutSumThisMonth(SaleOutSumThismonth saleOutSumThismonth) {
        if (saleOutSumThismonth != null) {
            // A null reply keeps the earlier count and money, both on screen and in the cache.
            sumAmount = saleOutSumThismonth.getSumAmount();
            sumSellMoney = saleOutSumThismonth.getSumMoney();
            if (isAccountShow) {
                tvTotalOrderCount.setText(String.valueOf(sumAmount));
                tvTotalOrderMoney.setText(StringUtils.formatMoney(sumSellMoney));
            } else {
                tvTotalOrderCount.setText("* * *");
                tvTotalOrderMoney.setText("* * *");
            }
        }
    }

    @Override
    public void successGetDealersalesEntity(DealersalesEntity dealersalesEntity) {
        if (dealersalesEntity == null) {
            return;
        }
        // A null reply returns early and keeps the previous sales figure.
        sales = dealersalesEntity.getSales();
        if (isAccountShow) {
            tvMonthSales.setText(String.valueOf(sales));
        } else {
            tvMonthSales.setText("* * * * * *");
        }
    }

    @Override
    public void successGetRoleAppMenu(List<MenuStatementBean> children) {
        // This reply ends the loading dialog and pull-down spinner started by getPageData.
        hideLoading();
        smartrefreshLayout.finishRefresh();
        // An empty or null menu shows a toast but still runs initMenu with an empty list, which
        // hides the pay, query and flow buttons.
        if (children == null || children.size() == 0) {
            showToastLong(R.string.m_main_home_empty_menu);
        }
        initMenu(children == null ? new ArrayList<MenuStatementBean>() : children);
    }

    @Override
    public void successGetCloudMenu(YunCangEntity yunCangEntity) {
        // Only when the cloud flag equals "1" is the Y-1 item added and its address saved.
        if (!TextUtils.isEmpty(yunCangEntity.getIsCloud()) && TextUtils.equals("1", yunCangEntity.getIsCloud())) {
            MenuStatementBean.ItemBean itemBean = new MenuStatementBean.ItemBean();
            itemBean.setIcon(R.mipmap.ic_yuncang);
            itemBean.setMenuName(getString(R.string.yuncang_retail));
            itemBean.setCode("Y-1");

            // With no menu sections yet nothing is added, but ycUrl is still saved below.
            if (menuList.size() > 0) {
                // The item goes into the second section: with one section a new one is made and
                // appended; with two or more, section 1 is reused and its category and name are
                // overwritten.
                MenuStatementBean menuStatementBean = menuList.size() > 1 ? menuList.get(1) : new MenuStatementBean();
                if (menuStatementBean == null) {
                    menuStatementBean = new MenuStatementBean();
                }
                menuStatementBean.setCategory("2");
                menuStatementBean.setModuleName(getString(R.string.third_party_services));
                if (menuStatementBean.getItem() == null) {
                    menuStatementBean.setItem(new ArrayList<MenuStatementBean.ItemBean>());
                }
                menuStatementBean.getItem().add(itemBean);
                // Only a newly made section needs adding; a reused one is already in menuList.
                if (menuList.size() == 1) {
                    menuList.add(menuStatementBean);
                }
                menuAdapter.update(menuList);
            }
            // Saved after the item is built; the Y-1 click reads it when building the address.
            ycUrl = yunCangEntity.getCloudUrl();
        }
    }

    @Override
    public void successGetOldCustomer(String oldCustomer) {
        // Stored only; nothing shown here reads it.
        oldCustomerId = oldCustomer;
    }

    @Override
    public void successGetRebateandcompensationcount(RedMsgEntity redMsgEntity) {
        if (menuAdapter != null) {
            // Any count above zero turns the rebate red dot on; zero or below turns it off.
            if (redMsgEntity.getData() > 0) {
                menuAdapter.setRedMsgFanli(true);
            } else {
                menuAdapter.setRedMsgFanli(false);
            }
        }
    }

    @Override
    public void successGetReconciliationcountbyapp(RedMsgEntity redMsgEntity) {
        if (menuAdapter != null) {
            if (redMsgEntity.getData() > 0) {
                menuAdapter.setRedMsgDuizhang(true);
            } else {
                menuAdapter.setRedMsgDuizhang(false);
            }
        }
    }

    @Override
    public void successGetWareByChidSaleOrgId(String warehouseid) {
        // Ends the dialog shown by the order button, after the warehouse id is saved for the order
        // screens to read.
        hideLoading();
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setWarehouseId(warehouseid);
        SharedPreferencesUtil.setSpUserinfo(userInfo);

        // 2 opens OpenOrderActivity and every other value opens NewOpenOrderActivity; 9 cannot
        // reach here because the order button stops on it.
        if (canIntelligent == 2) {
            startActivity(OpenOrderActivity.class);
        } else {
            startActivity(NewOpenOrderActivity.class);
        }
    }

    @Override
    public void successGetWarehousebyplatformcompanyid(List<String> warehouseid) {
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        // Takes the first id only; an empty list throws IndexOutOfBoundsException at get(0).
        userInfo.setWarehouseId(warehouseid.get(0));
        SharedPreferencesUtil.setSpUserinfo(userInfo);

        startActivity(NewOpenOrderActivity.class);
    }

    @Override
    public void successGetCustomerById(CustomerEntity customerEntity) {
        if (customerEntity != null) {
            UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            userInfo.setCustomerEntity(customerEntity);
            SharedPreferencesUtil.setSpUserinfo(userInfo);

            // Replaces the 9 placeholder, so the order button can now decide between allowed and
            // refused.
            canCreateOrder = customerEntity.getIsCreateOrder();
        }
    }

    @Override
    public void successGetMsgListData(List<NotifyBean> body) {
        // An empty or null reply returns at once, keeping the earlier notices and leaving the
        // ticker as it was.
        if (body == null || body.size() == 0) return;
        msgListBean = body;
        ArrayList msgTitle = new ArrayList<>();
        for (NotifyBean item : body) {
            // Each line is the type name, a full-width colon, then the title; positions match
            // msgListBean so the click handler can look up the notice.
            msgTitle.add(item.getMsgTypeFullName() + "：" + item.getTitle());
        }
        if (msgTitle.size() > 0) {
            rlScrollmsg.setVisibility(View.VISIBLE);
            tvScrollMessage.setTextList(msgTitle);
        }
        // onRefresh and successUserWitching stop the ticker before reloading; this starts it
        // again.
        tvScrollMessage.startAutoScroll();
    }

    @Override
    public void successGetSmartReplenishment(SmartReplenishmentEntity smartReplenishmentEntity) {
        // Replaces the 9 placeholder; also stored as "shippingMode", with the stock display flag
        // stored as "intelligent".
        canIntelligent = smartReplenishmentEntity.getModel();
        SharedPreferencesUtil.getInstance(getContext()).putSP("shippingMode", smartReplenishmentEntity.getModel());
        SharedPreferencesUtil.getInstance(getContext()).putSP("intelligent", smartReplenishmentEntity.getIsShowStock());
    }

    @Override
    public void successGetIscertification(IscertificationEntity iscertificationEntity) {
        isCertification = iscertificationEntity.isIsCertification();
        isLoans = iscertificationEntity.isIsLoans();
        // The saved token is read back by toCCBLoan as the "token" entry.
        SharedPreferencesUtil.getInstance(getContext()).putSP("token_ccb_loan", iscertificationEntity.getToken());
    }

    /**
     * 初始化/更新菜单是否可见
     */
    private void initMenu(List<MenuStatementBean> children) {
        // Rebuilt from scratch on each menu reply; the children lists are changed in place as
        // items are removed.
        menuList.clear();
        for (int i = 0; i < children.size(); i++) {
            MenuStatementBean menuStatementBean = children.get(i);
            if (TextUtils.equals("1", menuStatementBean.getCategory())) {
                menuStatementBean.setModuleName(getString(R.string.m_main_home_menu));
            } else if (TextUtils.equals("2", menuStatementBean.getCategory())) {
            }

            // The size is read again on every loop, so removals shorten the loop; after a removal
            // j-- keeps the index on the next item. E.g. items [K-1, F-1]: K-1 is removed at j=0,
            // j becomes -1, the loop adds one, and F-1 is checked at 0.
            for (int j = 0; j < children.get(i).getItem().size(); j++) {
                MenuStatementBean.ItemBean itemBean = children.get(i).getItem().get(j);
                //返利补差
                if ("F-1".equals(itemBean.getCode())) {
                    itemBean.setMenuName(getString(R.string.rebates_title));
                    itemBean.setIcon(R.mipmap.ic_subsidy);
                    //查询订单
                } else if ("K-2".equals(itemBean.getCode())) {
                    // Codes handled by the fixed buttons (K-2, S-1, F-3, K-1) only set their flag
                    // and leave the list; other known codes get a local name and icon, and S-2
                    // keeps the server's.
                    canQueryOrder = true;
                    children.get(i).getItem().remove(j);
                    j--;
                    //资金流水
                } else if ("S-1".equals(itemBean.getCode())) {
                    canAccountFlow = true;
                    children.get(i).getItem().remove(j);
                    j--;
                    //电子对账单
                } else if ("D-1".equals(itemBean.getCode())) {
                    itemBean.setMenuName(getString(R.string.m_main_home_account_record));
                    itemBean.setIcon(R.mipmap.ic_account_record);
                    //上传凭证
                } else if ("P-1".equals(itemBean.getCode())) {
                    itemBean.setMenuName(getString(R.string.m_main_home_voucher));
                    itemBean.setIcon(R.mipmap.ic_voucher);
                    //投诉反馈
                } else if ("F-2".equals(itemBean.getCode())) {
                    itemBean.setMenuName(getString(R.string.m_main_home_feedback));
                    itemBean.setIcon(R.mipmap.ic_feedback);
                    //终端销售上报
                } else if ("X-1".equals(itemBean.getCode())) {
                    itemBean.setMenuName(getString(R.string.sales_report));
                    itemBean.setIcon(R.mipmap.ic_certification);
                    //历史对账单
                } else if ("L-1".equals(itemBean.getCode())) {
                    itemBean.setMenuName(getString(R.string.historical_statement));
                    itemBean.setIcon(R.mipmap.ic_account_record_old);
                    //想要
                } else if ("X-2".equals(itemBean.getCode())) {
                    itemBean.setMenuName(getString(R.string.want));
                    itemBean.setIcon(R.mipmap.ic_want);
                    //快贷认证：保持服务端的名称和图标
                } else if ("S-2".equals(itemBean.getCode())) {
                    //打款
                } else if ("F-3".equals(itemBean.getCode())) {
                    canPayMoney = true;
                    children.get(i).getItem().remove(j);
                    j--;
                    //开始下单
                } else if ("K-1".equals(itemBean.getCode())) {
                    canOpenOrder = true;
                    children.get(i).getItem().remove(j);
                    j--;
                }
            }
            // Every section is added, even one left empty after its items were removed.
            menuList.add(children.get(i));
        }

        //打款
        if (canPayMoney) {
            layoutPay.setVisibility(View.VISIBLE);
        } else {
            layoutPay.setVisibility(View.GONE);
        }

        //查询订单
        if (canQueryOrder) {
            layoutQueryOrder.setVisibility(View.VISIBLE);
        } else {
            layoutQueryOrder.setVisibility(View.GONE);
        }

        //资金流水
        if (canAccountFlow) {
            layoutAccountFlow.setVisibility(View.VISIBLE);
        } else {
            layoutAccountFlow.setVisibility(View.GONE);
        }

        //刷新菜单
        menuAdapter.update(menuList);

        // The cloud item depends on menuList being filled, so it is requested only after the menu
        // is rebuilt; the red-dot counts are fetched again for the new adapter rows.
        presenter.getCloudMenu(customerId);
        presenter.getRebateandcompensationcount(customerId);
        presenter.getReconciliationcountbyapp(customerId, companyId);
    }

    /**
     * 初始化快贷
     */
    private void initCCBLoanSDK() {
        // The app key and public key are both picked by CCBConstnt.isSandbox, and the same flag
        // goes to init.
        String appKey = CCBConstnt.isSandbox ? "YOUR_CCB_SANDBOX_APP_KEY" : "YOUR_CCB_APP_KEY";
        String signUrl = MetaDataUtils.getSignUrl();
        String publicKey = CCBConstnt.isSandbox
                ? "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtv0uTp3r5KVwTwO0qWbeDLZMezoipZmsNVtr7OjSbmO5yAEFuV/1yR0KdZ9WRWEsvvYhTt9VEARe+zvnuABny8Pik0FVAbp2TPsXI/u4R3ibOguFG6NCxC+SP3VDPwx8o6Vxb4J5b8FdIG128Jmtr7SmQ5T/8+RlLfsLJ9MilT13jg6zIfVqvsQxWM/qZwkhgig1j3d8NbGC2Vpu124k8ESWU3fkZ6au5HLAi97ab/ygSbwJ55EeVGcPZEyHFgs22i0fN9IDW2jW9VkQXsu8HhxqEyf/1z1be4PCy+vz8IgXsM0u9QGPCcV4Dz98E9s55aKg+jZwuTnN7moU8Vtl/wIDAQAB"
                : "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApIt5I5O3van13cXc1UrrKqJ0TTc0L+brStRU0Wg1kJ7raRICrKLoQrzXeZG0KFpDgpT7kFLkSkI0BfkxWkFHpBV8WpPtlfG+0fslgpWPIBeIr6mGwdW07+jteA8X69UlXc7peXGXEtUgiZER++8F/S26t214D9Qrz1hcaka5VoB+nhI+UTDjSrdRQyoeTola/XxXNEnK3wID+2nQdw5P91ckrI7uDJ+SYItztJdOw4Z4eHWs8qpiKmMZlV+ZylDiOa1QZELIlwdmtR2pOD9GJpUMPAk6m8sbZQMqhdkGNMUjwPTYNkJ+AzdX7PbbZRq84XjvAxfst3hOXtLIVLklOwIDAQAB";
        // Set-up runs on every S-2 tap; only when it succeeds does toCCBLoan open the loan page,
        // and a failure shows a short toast.
        CCBLoanHelper.newInstance().init(getContext(), appKey, signUrl, publicKey, CCBConstnt.isSandbox, new CCBLoanHelper.Callback() {
            @Override
            public void onSuccess(String message) {
                toCCBLoan();
            }

            @Override
            public void onFailed(String message) {
                showToastShort(getString(R.string.verified_CCB_initialization_failed));
            }
        });
    }

    private void toCCBLoan() {
        // Uses the saved customer id as "uid"; when it is empty the method returns without notice.
        String userId = SharedPreferencesUtil.getCustomerId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> cust_info = new HashMap<>();//用户信息
        // Fixed parameters the loan page needs, plus the user id, the token saved by
        // successGetIscertification, and the base address as "ext".
        cust_info.put("type", "index");
        cust_info.put("pdid", "0069");
        cust_info.put("chnlid", "936");
        cust_info.put("pid", "PrsnlQikLoan");
        cust_info.put("uid", userId);
        cust_info.put("token", SharedPreferencesUtil.getInstance(getContext()).getStringSP("token_ccb_loan", ""));
        cust_info.put("ext", MetaDataUtils.getBaseUrl());
        CCBLoanHelper.newInstance().intoH5Activity(getContext(), "PrsnlQikLoan", "Main", cust_info);
    }

    private void getPageData(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        // An empty customer id only shows a toast; all requests below are still sent with it.
        if (TextUtils.isEmpty(customerId)) {
            showToastShort(getString(R.string.no_customer));
        }
        // Requests run in parallel and each reply lands in its own success method; only
        // getRoleAppMenu's reply ends the loading dialog, and getFatherAndSonList starts the
        // linked-user chain.
        presenter.getCustomerMoney(customerId, companyId);
        presenter.getSaleOutSumThisMonth(customerId, companyId);
        presenter.getDealersales(customerId, companyId);
        presenter.getRechargeMonthMoney(customerId);
        presenter.getCustomerById(customerId);
        presenter.getOldCustomer(customerId);
        presenter.getRoleAppMenu(roleId);
        presenter.getSmartReplenishment(companyId);
        presenter.getIscertification(customerId);
        presenter.getRebateDifferencerMoney(customerId);
        presenter.getFatherAndSonList(customerId);//查询父子客户集合
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before onCreateView and after the view is destroyed, so this check
        // keeps the status bar call and avatar request to times when the view exists.
        if (isVisibleToUser && getView() != null) {
            customActionBar.setStatusBarLightMode(false);
            presenter.getUserById(SharedPreferencesUtil.getUserId());
        }
    }
}
