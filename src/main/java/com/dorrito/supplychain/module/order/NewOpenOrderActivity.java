/*
 * Shows a two-pane ordering screen: categories on the left and grouped product models with
 * per-item cart counts on the right. It keeps the running total and remaining balance up to date,
 * then submits the order. Goods come from the presenter after the all-or-nothing setting is
 * fetched, and setLeftRightList turns them into contiguous category groups. Submitting runs a
 * strict callback chain: session id, customer, order time, minimum amount, shelf check, submit,
 * then once-a-second status polling until a final status arrives. Cart counts live on the shared
 * material beans in goodsList, which the adapter, both totals methods and the confirm popup all
 * read.
 */
package com.dorrito.supplychain.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.FinishActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.GoodsClassifyAdapter;
import com.dorrito.supplychain.adapter.NewGoodsListAdapter;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.bean.GoodsClassifyBean;
import com.dorrito.supplychain.bean.MessageEvent;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.SessionEntity;
import com.dorrito.supplychain.module.order.contract.OpenOrderContract;
import com.dorrito.supplychain.module.order.entity.MaterialEntity;
import com.dorrito.supplychain.module.order.entity.NewMaterialEntity;
import com.dorrito.supplychain.module.order.entity.OrderStatusEntity;
import com.dorrito.supplychain.module.order.entity.ReplenishmentcompanyvsEntity;
import com.dorrito.supplychain.module.order.entity.UndercarriageBean;
import com.dorrito.supplychain.module.order.presenter.OpenOrderPresenter;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.popup.NewOrderConfimPopup;
import com.dorrito.supplychain.utils.AniManager;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.view.CartNumEditDialog;
import com.dorrito.supplychain.view.WarnTipDialog;
import com.dorrito.supplychain.view.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and also receives callbacks from the goods adapter, the
 * pull-to-refresh layout and the confirm popup. Each callback reads or changes the same goodsList
 * beans.
 */
public class NewOpenOrderActivity extends BaseMVPActivity<OpenOrderPresenter> implements OpenOrderContract.View, NewGoodsListAdapter.Add2ShopcartListener, OnRefreshListener, NewOrderConfimPopup.OnActionListener {


    @BindView(R.id.rv_goods_classify)
    RecyclerView rvGoodsClassify;
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.rv_goodslist)
    RecyclerView rvGoodslist;
    @BindView(R.id.tv_remainmoney)
    TextView tvRemainmoney;
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ivCart)
    ImageView ivCart;
    @BindView(R.id.tv_cartnum)
    TextView tvCartNum;
    @BindView(R.id.layoutConfirm)
    RelativeLayout layoutConfirm;
    @BindView(R.id.tvCurrencySymbolTotalmoney)
    TextView tvCurrencySymbolTotalmoney;
    @BindView(R.id.tvCurrencySymbolRemainmoney)
    TextView tvCurrencySymbolRemainmoney;


    /**
     * Parsed from the stored "usableMoney" string on start and after each list load. It gates the
     * balance check on confirm and is sent as CustomerMoney with the order.
     */
    private double currentBalance;
    private AniManager aniManager;

    protected LoadingDialog loadingDialog;


    private List<GoodsClassifyBean> classifyList = new ArrayList<>();
    /**
     * Flattened list of model groups in display order. Each model holds its materials, and each
     * material's cart count is the only record of what is in the cart.
     */
    private List<NewMaterialEntity.ModelsBean> goodsList = new ArrayList<>();
    private GoodsClassifyAdapter classifyAdapter;
    private NewGoodsListAdapter goodsListAdapter;

    private CustomerEntity customerEntity;
    /**
     * Starts false so the customer fetch made by initData only stores the customer. It becomes
     * true after that first response, so every later customer fetch continues the submit chain.
     */
    private boolean willGetSendWay = false;
    private boolean flag = true;//下单成功后不再更新排队提示
    private int minCount;//最小起订量
    /**
     * Created on first use and reused afterwards, so its listener and gravity are set only once.
     */
    private NewOrderConfimPopup orderConfimPopup;
    /**
     * Replaced by a fresh executor on every call to getOrderStatus, so it always refers to the
     * latest polling loop.
     */
    private ScheduledExecutorService executorService;

    /**
     * Set when a category jump targets an item below the visible range. The second scroll listener
     * then finishes the jump once the first scroll stops.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * 是否齐活单
     */
    private boolean isAllOpenorder = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_module_vivo_activity_open_order);
        ButterKnife.bind(this);
        aniManager = new AniManager();
    }

    @Override
    protected OpenOrderPresenter createPresenter() {
        return new OpenOrderPresenter();
    }

    /**
     * Binds both lists to the field-held collections that setLeftRightList later refills. The
     * adapters are therefore updated in place rather than replaced.
     */
    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_openorder_title));
        tvCurrencySymbolTotalmoney.setText(TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? "" : SharedPreferencesUtil.getCurrencySymbol());
        tvCurrencySymbolRemainmoney.setText(TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? "" : SharedPreferencesUtil.getCurrencySymbol());
        smartRefreshLayout.setOnRefreshListener(this);
        classifyAdapter = new GoodsClassifyAdapter(getContext(), R.layout.b_module_vivo_item_goods_classify, classifyList);
        rvGoodsClassify.setAdapter(classifyAdapter);
        rvGoodsClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsClassify.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.divider_color)));

        goodsListAdapter = new NewGoodsListAdapter(getContext(), R.layout.new_item_goods_list, goodsList);
        rvGoodslist.setAdapter(goodsListAdapter);
        rvGoodslist.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodslist.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 20, ContextCompat.getColor(getContext(), R.color.divider_color)));
        // For example, a stored "1,234.50" parses to 1234.5 with this pattern. On a parse failure
        // the balance keeps its previous value, but the raw text is still shown.
        String usableMoney = SharedPreferencesUtil.getInstance(this).getStringSP("usableMoney", "0.00");
        if (!TextUtils.isEmpty(usableMoney)) {
            try {
                currentBalance = new DecimalFormat(",##0.00").parse(usableMoney).doubleValue();
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            tvRemainmoney.setText(usableMoney);
        }
        // Must run after goodsListAdapter is built, because initEvent registers listeners on it.
        initEvent();
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void initData() {
        // The reply to this call, successGetIsAllOpenorder, is what triggers the first goods list
        // load. The customer fetch here only stores the customer, because willGetSendWay is still
        // false.
        presenter.getIsAllOpenorder(SharedPreferencesUtil.getCompanyId());

        presenter.getCustomerById(SharedPreferencesUtil.getCustomerId());
        showLoading();
    }

    /**
     * Builds the list request from the stored user info. Each field is left out when its source
     * object is null, and with no user info at all an empty JSON object is sent.
     */
    private void getListData(boolean isRefresh) {
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        JSONObject requestBody = new JSONObject();
        if (userInfo != null) {
            requestBody.put("WarehouseId", userInfo.getWarehouseId());
            //设置客户ID
            requestBody.put("CustomerId", userInfo.getCustomerId());


            //设置经销商ID
            LoginEntity.UserDataBean loginDataBean = userInfo.getLoginDataBean();
            if (loginDataBean != null) {
                requestBody.put("CompanyId", loginDataBean.getCompanyId());
            }

            //设置客户等级
            CustomerEntity customerEntity = userInfo.getCustomerEntity();
            if (customerEntity != null) {
                requestBody.put("CustomerLevel", customerEntity.getCustomerLevel());
            }
        }

        presenter.getNewMaterialListbyOrder(JSONObject.toJSONString(requestBody), isRefresh);
    }

    @Override
    public Context getContext() {
        return this;
    }


    protected void initEvent() {
        smartRefreshLayout.setOnRefreshListener(this);
        goodsListAdapter.setAdd2ShopcartListener(this);

        // Before opening the confirm popup, collects every material with a positive count and sums
        // price times count. It also enforces the all-or-nothing rule when that mode is on.
        layoutConfirm.setOnClickListener(v -> {


            List<NewMaterialEntity.ModelsBean.MaterialsBean> list = new ArrayList();
            double totolMoney = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                int maxQty = goodsList.get(i).getMaxQty();
                int sum = 0;
                // Only materials marked with state 0 count toward the all-or-nothing sum, and
                // setLeftRightList gives state 0 only to materials in type 0 groups.
                for (int j = 0; j < goodsList.get(i).getMaterials().size(); j++) {
                    if (goodsList.get(i).getMaterials().get(j).getState() == 0) {
                        sum += goodsList.get(i).getMaterials().get(j).getCartNum();
                    }

                    NewMaterialEntity.ModelsBean.MaterialsBean materialsBean = goodsList.get(i).getMaterials().get(j);
                    if (materialsBean.getCartNum() > 0) {
                        list.add(materialsBean);
                        totolMoney += materialsBean.getSellPrice() * materialsBean.getCartNum();
                    }

                }

                // In all-or-nothing mode a group must be either untouched or filled to exactly
                // maxQty. For example, with maxQty 4, a sum of 2 stops the whole confirm, while 0
                // or 4 passes.
                if (sum != maxQty && sum != 0 && isAllOpenorder) {
                    showToastShort(getString(R.string.m_main_newopenorder_full_billing));
                    return;
                }
            }

            // This check applies only when the customer's send way is 1. For example, a total of
            // 500.0 against a balance of 300.0 shows the low-balance toast and no popup.
            if (customerEntity != null && customerEntity.getSendWay() == 1 && totolMoney > currentBalance) {
                showToastLong(getString(R.string.m_main_openorder_balance_low));
            } else if (list.size() > 0) {


                if (orderConfimPopup == null) {
                    orderConfimPopup = new NewOrderConfimPopup(this);
                    orderConfimPopup.setOnActionListener(this);
                    orderConfimPopup.setPopupGravity(Gravity.BOTTOM);
                }
                // Passes references to the same beans held in goodsList, not copies built here,
                // together with the balance text as currently displayed.
                orderConfimPopup.setDataSource(tvRemainmoney.getText().toString(), list);
                orderConfimPopup.showPopupWindow();
            } else {
                showToastLong(getString(R.string.m_main_openorder_select_goods));
            }


        });

        // Highlights the tapped category and scrolls to the first model whose state label equals
        // the category name. If no model matches, p stays 0 and the list scrolls to the top.
        classifyAdapter.setOnItemClickListener((view, position) -> {
            if (classifyList.size() == 0) {
                return;
            }

            classifyAdapter.setSelected(position);
            tvClassifyName.setText(classifyList.get(position).getName());


            int p = 0;

            for (int i = 0; i < goodsList.size(); i++) {
                if (classifyList.get(position).getName().equals(goodsList.get(i).getState())) {
                    p = i;
                    break;
                }
            }

            smoothMoveToPosition(rvGoodslist, p);
        });

        // Returning true swallows every touch while the list is empty, so it cannot be dragged.
        // Otherwise the event passes through to normal scrolling.
        rvGoodslist.setOnTouchListener((v, event) -> {
            if (goodsList.size() == 0) {
                return true;
            } else {
                return false;
            }
        });

        rvGoodslist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the category of the first visible model is highlighted,
                // keeping the left pane in step with manual scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItemPosition = ((LinearLayoutManager) rvGoodslist.getLayoutManager()).findFirstVisibleItemPosition();
                    for (int i = 0; i < classifyList.size(); i++) {
                        if (classifyList.get(i).getName().equals(goodsList.get(lastItemPosition).getState())) {
                            classifyAdapter.setSelected(i);
                            break;
                        }
                    }
                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rvGoodslist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second half of a long jump. The first smooth scroll only brings the target into
                // view, and this call then aligns it to the top using the visible-range branch.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rvGoodslist, mToPosition);
                }
            }
        });
    }

    @Override
    public void add2Shopcart(View view, int groupPosition, int childPosition) {

        NewMaterialEntity.ModelsBean goodsInfo = goodsList.get(groupPosition);
        NewMaterialEntity.ModelsBean.MaterialsBean modelsGoodsBean = goodsInfo.getMaterials().get(childPosition);
        if (modelsGoodsBean == null) {
            return;
        }

        if (goodsList.get(groupPosition).getType() == 3 || goodsList.get(groupPosition).getType() == 4) {
            return;
        }

        int cartNum = modelsGoodsBean.getCartNum();

        if (goodsList.get(groupPosition).getType() == 0) {
            // The per-item stock check runs before adding, so a count already equal to inv is
            // rejected. This means the count can rise to inv but never past it.
            if (modelsGoodsBean.getCartNum() >= modelsGoodsBean.getInv()) {
                showToastLong(getString(R.string.m_main_openorder_out_distribution_single_goods));
                return;
            }
            int sum = 0;

            for (int i = 0; i < goodsList.get(groupPosition).getMaterials().size(); i++) {
                sum = sum + goodsList.get(groupPosition).getMaterials().get(i).getCartNum();
            }
            // For type 0 the whole group is capped by suggestQty. For example, with suggestQty 4
            // and the group's counts summing to 4, the add is refused.
            if (sum >= goodsInfo.getSuggestQty()) {
                showToastLong(getString(R.string.m_main_openorder_out_distribution));
                return;
            }
        } else if (goodsList.get(groupPosition).getType() == 1) {
            if (modelsGoodsBean.getCartNum() >= modelsGoodsBean.getInv()) {
                showToastLong(getString(R.string.m_main_newopenorder_Out_of_stock));
                return;
            }

            int sum = 0;

            for (int i = 0; i < goodsList.get(groupPosition).getMaterials().size(); i++) {
                sum = sum + goodsList.get(groupPosition).getMaterials().get(i).getCartNum();
            }
            // For type 1 the group may reach modelAvail plus suggestQty. For example, with 2 and
            // 3, a group sum of 5 blocks any further add.
            if (sum >= goodsInfo.getModelAvail() + goodsInfo.getSuggestQty()) {
                showToastLong(getString(R.string.m_main_newopenorder_Suggested_Order));
                return;
            }
            // A separate cap of maxQty minus purchasedQty also applies. For example, with maxQty
            // 10 and purchasedQty 4, adds stop once the group holds 6.
            if (sum >= goodsInfo.getMaxQty() - goodsInfo.getPurchasedQty()) {
                showToastLong(getString(R.string.m_main_openorder_too_many));
                return;
            }

        } else if (goodsList.get(groupPosition).getType() == 2) {
            if (modelsGoodsBean.getCartNum() >= modelsGoodsBean.getInv()) {
                showToastLong(getString(R.string.m_main_newopenorder_Out_of_stock));
                return;
            }

            int sum = 0;

            for (int i = 0; i < goodsList.get(groupPosition).getMaterials().size(); i++) {
                sum = sum + goodsList.get(groupPosition).getMaterials().get(i).getCartNum();
            }
            // For type 2 the group cap is modelAvail alone, with no suggestQty allowance, plus the
            // same remaining-purchase cap below.
            if (sum >= goodsInfo.getModelAvail()) {
                showToastLong(getString(R.string.m_main_openorder_noenough_goods));
                return;
            }
            if (sum >= goodsInfo.getMaxQty() - goodsInfo.getPurchasedQty()) {
                showToastLong(getString(R.string.m_main_openorder_too_many));
                return;
            }
        }

        // The view must be the TextView that shows this material's count. Totals are not
        // recalculated here; the animation's end callback runs calculate instead.
        cartNum += 1;
        modelsGoodsBean.setCartNum(cartNum);
        ((TextView) view).setText(String.valueOf(cartNum));
        startAnim(view);
    }


    @Override
    public void reduceShopcart(View view, int groupPosition, int childPosition) {
        NewMaterialEntity.ModelsBean.MaterialsBean modelsGoodsBean = goodsList.get(groupPosition).getMaterials().get(childPosition);
        if (modelsGoodsBean == null) {
            return;
        }

        if (goodsList.get(groupPosition).getType() == 4 || goodsList.get(groupPosition).getType() == 3) {
            return;
        }

        int cartNum = modelsGoodsBean.getCartNum();
        cartNum -= 1;
        if (cartNum < 0) {
            return;
        }
        modelsGoodsBean.setCartNum(cartNum);
        ((TextView) view).setText(String.valueOf(cartNum));
        calculate();

    }

    @Override
    public void editCartNum(View view, int groupPosition, int childPosition) {
        NewMaterialEntity.ModelsBean goodsInfo = goodsList.get(groupPosition);
        if (goodsInfo == null) {
            return;
        }

        if (goodsList.get(groupPosition).getType() == 4 || goodsList.get(groupPosition).getType() == 3) {
            return;
        }

        showEditDialog(goodsInfo, groupPosition, childPosition);
    }

    /**
     * The dialog's confirm handler applies the same per-type limits as add2Shopcart, but to the
     * typed value. It uses strict comparisons, so a value equal to a limit is accepted.
     */
    private void showEditDialog(NewMaterialEntity.ModelsBean goodsInfo, int groupPosition, int childPosition) {

        NewMaterialEntity.ModelsBean.MaterialsBean modelsGoodsBean = goodsInfo.getMaterials().get(childPosition);

        CartNumEditDialog dialog = new CartNumEditDialog(getContext());
        dialog.setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary));
        dialog.setNumber(modelsGoodsBean.getCartNum() + "");

        dialog.setOnConfirmClickListener(getString(R.string.m_main_common_confirm), () -> {
            int cartNum = dialog.getEditNum();


            if (goodsInfo.getType() == 0) {
                if (cartNum > modelsGoodsBean.getInv()) {
                    showToastLong(getString(R.string.m_main_openorder_out_distribution_single_goods));
                    return;
                }
                // The group sum is computed as the new value plus all current counts, minus this
                // item's old count. For example, if other items hold 3, this item holds 2 and 5 is
                // entered, the sum is 5 + 5 - 2 = 8.
                int sum = cartNum;

                for (int i = 0; i < goodsList.get(groupPosition).getMaterials().size(); i++) {
                    sum = sum + goodsList.get(groupPosition).getMaterials().get(i).getCartNum();
                }
                if (sum - modelsGoodsBean.getCartNum() > goodsInfo.getSuggestQty()) {
                    showToastLong(getString(R.string.m_main_openorder_out_distribution));
                    return;
                }
            } else if (goodsInfo.getType() == 1) {

                if (cartNum > modelsGoodsBean.getInv()) {
                    showToastLong(getString(R.string.m_main_newopenorder_Out_of_stock));
                    return;
                }

                int sum = cartNum;

                for (int i = 0; i < goodsList.get(groupPosition).getMaterials().size(); i++) {
                    sum = sum + goodsList.get(groupPosition).getMaterials().get(i).getCartNum();
                }

                sum -= modelsGoodsBean.getCartNum();

                if (sum > goodsInfo.getModelAvail() + goodsInfo.getSuggestQty()) {
                    showToastLong(getString(R.string.m_main_newopenorder_Suggested_Order));
                    return;
                }
                if (sum > goodsInfo.getMaxQty() - goodsInfo.getPurchasedQty()) {
                    showToastLong(getString(R.string.m_main_openorder_too_many));
                    return;
                }

            } else if (goodsInfo.getType() == 2) {

                if (cartNum > modelsGoodsBean.getInv()) {
                    showToastLong(getString(R.string.m_main_newopenorder_Out_of_stock));
                    return;
                }


                int sum = cartNum;

                for (int i = 0; i < goodsList.get(groupPosition).getMaterials().size(); i++) {
                    sum = sum + goodsList.get(groupPosition).getMaterials().get(i).getCartNum();
                }

                sum -= modelsGoodsBean.getCartNum();


                if (sum > goodsInfo.getModelAvail()) {
                    showToastLong(getString(R.string.m_main_openorder_noenough_goods));
                    return;
                }

                if (sum > goodsInfo.getMaxQty() - goodsInfo.getPurchasedQty()) {
                    showToastLong(getString(R.string.m_main_openorder_too_many));
                    return;
                }

            }
            // The whole adapter is refreshed because the count text is not set on a specific view
            // here, unlike the +/- paths.
            modelsGoodsBean.setCartNum(cartNum);
            goodsListAdapter.notifyDataSetChanged();
            calculate();
        });

        dialog.show();
    }


    /**
     * Final confirmation. Confirming starts the submit chain with a session request, and the chain
     * continues in successGetSessionId.
     */
    private void showPostDialog() {

        WarnTipDialog warnTipDialog = new WarnTipDialog(getContext());
        warnTipDialog.setMessage(getString(R.string.m_main_common_submit_confirm));
        warnTipDialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        warnTipDialog.setCanceledOnTouchOutside(false);

        warnTipDialog.setOnConfirmClickListener(getString(R.string.m_main_common_confirm), () -> {
            showLoading();

            presenter.getSessionId(SharedPreferencesUtil.getCustomerId());
        });
        warnTipDialog.setOnCancelClickListener(getString(R.string.m_main_common_wait_a_minute), null);
        warnTipDialog.show();


    }

    /**
     * Validates the cart before the shelf check. It rejects an empty goods list or an empty cart,
     * and a total unit count below minCount. For example, with minCount 5 and 3 units selected,
     * the toast ends with "(5)".
     */
    private void isUndercarriage() {

        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            hideLoading();
            return;
        }

        if (goodsList == null || goodsList.size() == 0) {
            showToastLong(getString(R.string.m_main_openorder_select_goods));
            hideLoading();
            return;
        }

        // Holds one id for each material with a positive count, while count adds up units. So two
        // units of one material give one id and a count of 2.
        List<String> materialIds = new ArrayList<>();

        int count = 0;

        for (NewMaterialEntity.ModelsBean modelsBean : goodsList) {
            List<NewMaterialEntity.ModelsBean.MaterialsBean> goods = modelsBean.getMaterials();
            for (NewMaterialEntity.ModelsBean.MaterialsBean goodsBean : goods) {
                if (goodsBean.getCartNum() > 0) {
                    count += goodsBean.getCartNum();
                    materialIds.add(goodsBean.getMaterialId());
                }
            }

        }


        if (materialIds.size() == 0) {
            showToastLong(getString(R.string.m_main_openorder_select_goods));
            hideLoading();
            return;
        }
        if (count < minCount) {
            showToastLong(getString(R.string.m_main_openorder_too_little) + "(" + minCount + ")");
            hideLoading();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("MaterialIds", materialIds.toArray());
        jsonObject.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        jsonObject.put("CustomerId", SharedPreferencesUtil.getCustomerId());
        presenter.isUndercarriage(JSONObject.toJSONString(jsonObject));
    }

    /**
     * Builds the order from every material with a positive count. It relies on the session id
     * stored by successGetSessionId earlier in the same chain.
     */
    private void openOrder() {
        // Turns queue updates back on for this submission, in case a previous successful order
        // turned them off.
        flag = true;
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        JSONArray jsonArray = new JSONArray();
        for (NewMaterialEntity.ModelsBean modelsBean : goodsList) {
            List<NewMaterialEntity.ModelsBean.MaterialsBean> goods = modelsBean.getMaterials();
            for (NewMaterialEntity.ModelsBean.MaterialsBean goodsBean : goods) {
                if (goodsBean.getCartNum() > 0) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("MaterialId", goodsBean.getMaterialId());
                    jsonObject.put("OrderSendWay", 0);
                    jsonObject.put("SellPrice", goodsBean.getSellPrice());
                    jsonObject.put("Amount", goodsBean.getCartNum());
                    jsonObject.put("modelid", goodsBean.getModelId());
                    jsonArray.add(jsonObject);
                }
            }

        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Details", jsonArray);
        //设置客户ID
        jsonObject.put("CustomerId", userInfo.getCustomerId());
        jsonObject.put("CustomerMoney", currentBalance);
        jsonObject.put("SessionId", userInfo.getSessionId());
        jsonObject.put("WarehouseId", userInfo.getWarehouseId());

        //设置经销商ID
        jsonObject.put("CompanyId", userInfo.getCompanyBean().getCompanyId());

        //设置备用字段
        CustomerEntity customerEntity = userInfo.getCustomerEntity();
        if (customerEntity != null) {

            //收货人联系人
            jsonObject.put("LinkUserName", customerEntity.getLinkUserName());
            //联系人电话
            jsonObject.put("LinkTel", customerEntity.getLinkTel());
            //联系人地址
            jsonObject.put("LinkAddress", customerEntity.getLinkAddress());

        }
        //下单来源
        jsonObject.put("Source", 1);


        presenter.submitOrder(JSONObject.toJSONString(jsonObject));
    }

    /**
     * One-button notice whose confirm closes the screen. It is used when the server returns no
     * goods at all.
     */
    private void showDialog(String message) {
        WarnTipDialog warnTipDialog = new WarnTipDialog(getContext());
        warnTipDialog.setMessage(message);
        warnTipDialog.setCanceledOnTouchOutside(false);

        warnTipDialog.setOnConfirmClickListener(getString(R.string.m_main_common_know), () -> {
            finish();
        });
        warnTipDialog.setOnCancelClickListener("", null);
        warnTipDialog.show();
    }


    @Override
    public void onError(String msg) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        hideLoading();
        showToastLong(msg);
    }

    @Override
    public void successGetSessionId(SessionEntity sessionEntity) {
        if (sessionEntity != null) {
            UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            userInfo.setSessionId(sessionEntity.getContent());
            SharedPreferencesUtil.setSpUserinfo(userInfo);
            presenter.getCustomerById(SharedPreferencesUtil.getCustomerId());
        } else {
            showToastShort(getString(R.string.m_main_openorder_error_get_sessionid));
            hideLoading();
        }
    }

    @Override
    public void successGetCustomerById(CustomerEntity customerEntity) {
        this.customerEntity = customerEntity;
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setCustomerEntity(customerEntity);
        SharedPreferencesUtil.setSpUserinfo(userInfo);
        if (willGetSendWay) {

            if (customerEntity != null && customerEntity.getIsCreateOrder() != null) {
                if (customerEntity.getIsCreateOrder() == 0) {
                    hideLoading();
                    showToastLong(getString(R.string.m_main_home_refuse_create_order));

                } else {
                    presenter.isAtOrderTime(SharedPreferencesUtil.getCompanyId());
                }

            } else {
                hideLoading();
                showToastLong(getString(R.string.m_main_home_bad_network_order));
            }

        }
        willGetSendWay = true;
    }

    @Override
    public void successIsAtOrderTime(Entity entity) {
        if (entity != null && entity.getCode() == 1) {
            if (SharedPreferencesUtil.getInstance(getContext()).getIntSp("shippingMode", 9) == 0) {
                presenter.getReplenishmentcompanyvs(SharedPreferencesUtil.getCompanyId(), "");
            } else {
                presenter.getReplenishmentcompanyvs("", SharedPreferencesUtil.getCompanyId());
            }
        } else {
            showToastLong(getString(R.string.m_main_openorder_notattime));
            hideLoading();
        }

    }


    @Override
    public void successGetreplenishmentcompanyvs(ReplenishmentcompanyvsEntity replenishmentcompanyvsEntity) {
        //最小起订量
        minCount = replenishmentcompanyvsEntity.getMinAmount();

        isUndercarriage();
    }

    @Override
    public void successGetIsAllOpenorder(String isAllOpenorder) {
        this.isAllOpenorder = !TextUtils.equals("0", isAllOpenorder);
        goodsListAdapter.setAllOpenorder(this.isAllOpenorder);
        getListData(false);
    }

    @Override
    public void successGetMaterialListbyOrder(MaterialEntity materialEntity) {

    }

    @Override
    public void successNewGetMaterialListbyOrder(NewMaterialEntity newMaterialEntity) {
        hideLoading();

        if (newMaterialEntity != null && newMaterialEntity.getModels() != null && newMaterialEntity.getModels().size() > 0) {
            setLeftRightList(newMaterialEntity.getModels());
        } else {
            goodsListAdapter.update(goodsList);
            classifyAdapter.update(classifyList);
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();


        // Re-reads the balance on every list load, so a value saved by another screen is picked up
        // on pull-to-refresh or resume.
        String usableMoney = SharedPreferencesUtil.getInstance(this).getStringSP("usableMoney", "0.00");
        if (!TextUtils.isEmpty(usableMoney)) {
            try {
                currentBalance = new DecimalFormat(",##0.00").parse(usableMoney).doubleValue();
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            tvRemainmoney.setText(usableMoney);
        }

    }

    @Override
    public void successUndercarriage(UndercarriageBean undercarriageBean) {
        if (undercarriageBean == null || undercarriageBean.getCode() != 1 || undercarriageBean.getData() == null || undercarriageBean.getData().size() == 0) {
            openOrder();
            return;
        }

        List<UndercarriageBean.DataBean> materials = undercarriageBean.getData();


        // Lists each reported material as name, colour and standard on its own line. It then
        // refreshes the goods list and does not submit.
        StringBuffer stringBuffer = new StringBuffer(getString(R.string.m_main_openorder_error_undercarriage));
        for (UndercarriageBean.DataBean bean : materials) {
            stringBuffer.append("\n");
            stringBuffer.append(bean.getShortName());
            stringBuffer.append(" ");
            stringBuffer.append(bean.getColor());
            stringBuffer.append(" ");
            stringBuffer.append(bean.getStandard());
        }

        hideLoading();
        showToastLong(stringBuffer.toString());
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void successSubmitOrder(Entity entity) {
        getOrderStatus();
    }


    @Override
    public void successGetOrderStatus(OrderStatusEntity orderStatusEntity) {
        hideLoading();
        if (orderStatusEntity != null) {
            switch (orderStatusEntity.getOrderStatus()) {
                case -1:
                    showToastLong(getString(R.string.m_main_openorder_noorder));
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    if (executorService != null && !executorService.isShutdown()) {
                        executorService.shutdown();
                    }
                    break;
                case 30:
                    OrderStatusEntity.OutOfStockItem stockItem = orderStatusEntity.getOutOfStockItem();
                    if (stockItem != null) {
                        showToastLong(stockItem.getShortName() + " " + stockItem.getColor() + " " + stockItem.getStandard() + " " + getString(R.string.m_main_openorder_noenough_goods));
                    } else {
                        showToastLong(getString(R.string.m_main_openorder_noenough_goods));
                    }
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    break;
                case 20:
                    showToastLong(getString(R.string.m_main_openorder_balance_low));
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    break;
                case 0:
                    // Once a status 10 has turned flag off, later 0 replies from polls still in
                    // flight no longer reopen the dialog.
                    if (flag) {
                        if (orderStatusEntity.getFrontCount() > 0) {
                            // The text is updated in place while the dialog is already open, or
                            // set before its first show.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.updateTitleText(getString(R.string.m_main_openorder_queue_front) + orderStatusEntity.getFrontCount());
                            } else {
                                loadingDialog.setTitleText(getString(R.string.m_main_openorder_queue_front) + orderStatusEntity.getFrontCount());
                            }
                        } else {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.updateTitleText(getString(R.string.m_main_main_deal_order));
                            } else {
                                loadingDialog.setTitleText(getString(R.string.m_main_main_deal_order));
                            }

                        }

                        loadingDialog.show();
                    }
                    break;
                case 99:
                    showToastLong(getString(R.string.m_main_openorder_fail));
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    break;
                case 10:
                    // Stops queue text updates, then tells other screens through EventBus that an
                    // order was placed.
                    flag = false;
                    EventBus.getDefault().post(new MessageEvent("m_main_fragment_home_opne_order"));

                    if (orderConfimPopup != null) {
                        orderConfimPopup.dismiss();
                    }

                    cancleExecutorService();
                    loadingDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClassName(getPackageName(), "com.dorrito.supplychain.module.order.NewOpenOrderActivity");
                    // Builds an explicit intent for this activity class and resolves it through
                    // the package manager. The finish screen and cart reset run only when it
                    // resolves.
                    if (getPackageManager().resolveActivity(intent, 0) != null) {//说明系统中有此activity
                        FinishActivity.open(getString(R.string.m_main_openorder_title), getString(R.string.openorder_succeed), getString(R.string.openorder_continue));
                        // Both labels are parsed with their commas removed. For example,
                        // "1,500.00" minus "200.00" gives 1300.0, which String.valueOf writes as
                        // "1300.0", not in the money format.
                        double reminMoney = Double.parseDouble(tvRemainmoney.getText().toString().replace(",", ""));
                        double totalMoney = Double.parseDouble(tvTotalmoney.getText().toString().replace(",", ""));
                        tvRemainmoney.setText(String.valueOf(reminMoney - totalMoney));

                        // Every count is reset to zero so the same screen is ready for a new
                        // order.
                        for (int i = 0; i < goodsList.size(); i++) {
                            List<NewMaterialEntity.ModelsBean.MaterialsBean> goods = goodsList.get(i).getMaterials();
                            if (goods == null || goods.size() <= 0) {
                                continue;
                            }
                            for (int j = 0; j < goods.size(); j++) {
                                goodsList.get(i).getMaterials().get(j).setCartNum(0);
                            }
                        }

                        goodsListAdapter.update(goodsList);
                        addup();
                    }
                    break;
            }
        }
    }

    /**
     * Polls once a second, first after 200 ms, on one daemon thread that does not keep the process
     * alive. Each call creates a new executor and stores it in the field. Statuses -1, 10, 20, 30
     * and 99 shut it down, as does destroying the screen; 0 and any other code keep it polling.
     */
    private void getOrderStatus() {
        executorService = new ScheduledThreadPoolExecutor(1,
                new BasicThreadFactory.Builder().namingPattern("getOrderStatus").daemon(true).build());
        executorService.scheduleAtFixedRate(() -> {
            if (presenter != null) {
                presenter.getOrderStatus(SharedPreferencesUtil.getCustomerId());
            }
        }, 200, 1000, TimeUnit.MILLISECONDS);
    }

    private void cancleExecutorService() {
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }


    private boolean first = true;//首次进入界面不刷新

    @Override
    protected void onResume() {
        super.onResume();

        if (!first) {
            getListData(false);
        }
        first = false;

        EventBus.getDefault().post(new MessageEvent("m_main_fragment_home_opne_order"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        cancleExecutorService();
    }

    /**
     * Created when the activity is constructed, so totals posted by calculate are applied on the
     * main thread in a later message-loop pass.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                int cartNum = bundle.getInt("count", 0);
                tvCartNum.setText(String.valueOf(cartNum));

                tvTotalmoney.setText(StringUtils.formatMoney(bundle.getDouble("totalMoney", 0d)));

            }
            return false;
        }
    });


    /**
     * Sums money and units over materials with positive counts. It posts the result to mHandler
     * instead of setting the labels directly, so the labels change slightly later.
     */
    private void calculate() {

        double totalMoney = 0;
        int count = 0;


        for (int i = 0; i < goodsList.size(); i++) {
            for (int j = 0; j < goodsList.get(i).getMaterials().size(); j++) {
                NewMaterialEntity.ModelsBean.MaterialsBean goodsBean = goodsList.get(i).getMaterials().get(j);
                if (goodsBean.getCartNum() > 0) {

                    totalMoney += goodsBean.getSellPrice() * goodsBean.getCartNum();
                    count += goodsBean.getCartNum();
                }
            }
        }


        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        bundle.putDouble("totalMoney", totalMoney);
        msg.setData(bundle);
        msg.what = 1;
        mHandler.sendMessage(msg);
    }


    /**
     * Flies an icon from the tapped view toward the cart icon in 800 ms. The confirm button is
     * disabled while it runs, and totals are recalculated only when it ends.
     */
    private void startAnim(View view) {
        int[] cartLocation = new int[2];
        int[] viewLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        ivCart.getLocationInWindow(cartLocation);
        ImageView goods = new ImageView(this);
        goods.setImageResource(R.mipmap.icon_add);
        aniManager.setTime(800);
        // Aims slightly up and to the left of the cart icon's window position.
        int[] location = {cartLocation[0] - 10, cartLocation[1] - 15};
        aniManager.setAnim(this, goods, viewLocation, location);
        aniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager mAlphaUtil) {
                layoutConfirm.setEnabled(false);
            }

            @Override
            public void setAnimEnd(AniManager mAlphaUtil) {
                calculate();
                layoutConfirm.setEnabled(true);
            }
        });
    }

    /**
     * Picks a scroll strategy from the visible range. For example, if items 3 to 7 are visible: a
     * target of 1 scrolls there directly; 5 scrolls by the top of child 2; 12 scrolls toward it
     * and records it for a second pass.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // The range guard avoids calling getChildAt with an index outside the attached
            // children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getListData(false);
        //数量刷新
        EventBus.getDefault().post(new MessageEvent("m_main_fragment_home_opne_order"));
    }


    /**
     * Sorts models into buckets by type 0 to 4 and gives each a state label used by the category
     * lookup. It also marks every material's state with its group type and rebuilds both lists.
     * Models of any other type are left out.
     */
    private void setLeftRightList(List<NewMaterialEntity.ModelsBean> list) {
        if (list.size() == 0) {
            showDialog(getString(R.string.m_main_openorder_no_goods));
            layoutConfirm.setClickable(false);
            return;
        }

        classifyList.clear();
        goodsList.clear();
        List<NewMaterialEntity.ModelsBean> zhuangongList = new ArrayList<>();
        List<NewMaterialEntity.ModelsBean> subuhuoList = new ArrayList<>();
        List<NewMaterialEntity.ModelsBean> kucunList = new ArrayList<>();
        List<NewMaterialEntity.ModelsBean> qiangguangleList = new ArrayList<>();
        List<NewMaterialEntity.ModelsBean> xucuxiaoList = new ArrayList<>();


        for (int i = 0; i < list.size(); i++) {
            NewMaterialEntity.ModelsBean modelsBean = list.get(i);

            if (modelsBean.getType() == 0) {
                list.get(i).setState(getString(R.string.m_main_openorder_zhuangong));
                list.get(i).setMaxAmount(getString(R.string.m_main_openorder_zhuangong) + " " + list.get(i).getSuggestQty() + getString(R.string.m_main_home_tai));

                for (int j = 0; j < list.get(i).getMaterials().size(); j++) {
                    list.get(i).getMaterials().get(j).setState(0);
                }
                zhuangongList.add(list.get(i));
            } else if (modelsBean.getType() == 1) {
                list.get(i).setState(getString(R.string.m_main_openorder_subuhuo));
                list.get(i).setMaxAmount(getString(R.string.m_main_openorder_subuhuo) + " " + list.get(i).getSuggestQty() + getString(R.string.m_main_home_tai));
                for (int j = 0; j < list.get(i).getMaterials().size(); j++) {
                    list.get(i).getMaterials().get(j).setState(1);
                }
                subuhuoList.add(list.get(i));
            } else if (modelsBean.getType() == 2) {
                list.get(i).setState(getString(R.string.m_main_openorder_kucun));
                for (int j = 0; j < list.get(i).getMaterials().size(); j++) {
                    list.get(i).getMaterials().get(j).setState(2);
                }
                kucunList.add(list.get(i));
            } else if (modelsBean.getType() == 3) {
                list.get(i).setState(getString(R.string.m_main_openorder_qiangguangle));
                list.get(i).setMaxAmount(getString(R.string.m_main_openorder_qiangguangle));
                for (int j = 0; j < list.get(i).getMaterials().size(); j++) {
                    list.get(i).getMaterials().get(j).setState(3);
                }
                qiangguangleList.add(list.get(i));
            } else if (modelsBean.getType() == 4) {
                list.get(i).setState(getString(R.string.m_main_openorder_xucuxiao));
                list.get(i).setMaxAmount(getString(R.string.m_main_openorder_xucuxiao));
                for (int j = 0; j < list.get(i).getMaterials().size(); j++) {
                    list.get(i).getMaterials().get(j).setState(4);
                }
                xucuxiaoList.add(list.get(i));
            }
        }


        // Groups are appended in the order 0, 1, 2, 4, 3, and each category entry records its
        // type. Keeping the groups contiguous is what makes the first-match search on category tap
        // land on each group's start.
        if (zhuangongList.size() > 0) {
            classifyList.add(new GoodsClassifyBean(getString(R.string.m_main_openorder_zhuangong), 0));
            // Sorts by sortCode, highest first. For example, codes 1, 5 and 3 become 5, 3, 1.
            Collections.sort(zhuangongList, (o1, o2) -> o2.getSortCode() - o1.getSortCode());

            // Only the first model of each group is flagged, so the adapter can tell where each
            // group starts.
            zhuangongList.get(0).setGroupFirst(true);
            goodsList.addAll(zhuangongList);
        }
        if (subuhuoList.size() > 0) {
            classifyList.add(new GoodsClassifyBean(getString(R.string.m_main_openorder_subuhuo), 1));
            Collections.sort(subuhuoList, (o1, o2) -> o2.getSortCode() - o1.getSortCode());
            subuhuoList.get(0).setGroupFirst(true);
            goodsList.addAll(subuhuoList);
        }
        if (kucunList.size() > 0) {
            classifyList.add(new GoodsClassifyBean(getString(R.string.m_main_openorder_kucun), 2));
            Collections.sort(kucunList, (o1, o2) -> o2.getSortCode() - o1.getSortCode());
            kucunList.get(0).setGroupFirst(true);
            goodsList.addAll(kucunList);

        }
        if (xucuxiaoList.size() > 0) {
            classifyList.add(new GoodsClassifyBean(getString(R.string.m_main_openorder_xucuxiao), 4));
            Collections.sort(xucuxiaoList, (o1, o2) -> o2.getSortCode() - o1.getSortCode());
            xucuxiaoList.get(0).setGroupFirst(true);
            goodsList.addAll(xucuxiaoList);

        }
        if (qiangguangleList.size() > 0) {
            classifyList.add(new GoodsClassifyBean(getString(R.string.m_main_openorder_qiangguangle), 3));
            Collections.sort(qiangguangleList, (o1, o2) -> o2.getSortCode() - o1.getSortCode());
            qiangguangleList.get(0).setGroupFirst(true);
            goodsList.addAll(qiangguangleList);
        }


        // The header starts on the first category in display order.
        tvClassifyName.setText(classifyList.get(0).getName());


        goodsListAdapter.update(goodsList);
        classifyAdapter.update(classifyList);

        // Totals are recomputed because the rebuilt beans carry whatever counts the server
        // returned.
        calculate();
    }


    @Override
    public void confirm() {
        showPostDialog();
    }

    @Override
    public void clearCart() {
        orderConfimPopup.dismiss();
        for (int i = 0; i < goodsList.size(); i++) {
            List<NewMaterialEntity.ModelsBean.MaterialsBean> goods = goodsList.get(i).getMaterials();
            for (int j = 0; j < goods.size(); j++) {
                goodsList.get(i).getMaterials().get(j).setCartNum(0);
            }
        }

        goodsListAdapter.update(goodsList);
        addup();
    }

    @Override
    public void addGoodNumber() {
        goodsListAdapter.update(goodsList);
        addup();
    }


    @Override
    public void subtractGoodNumber() {
        goodsListAdapter.update(goodsList);
        addup();
    }


    /**
     * Sums counts and money at once on the calling thread, without posting to mHandler. Zero
     * counts add nothing, so this matches calculate's result.
     */
    private void addup() {
        int number = 0;
        double money = 0;
        for (NewMaterialEntity.ModelsBean modelsBean : goodsList) {
            List<NewMaterialEntity.ModelsBean.MaterialsBean> goods = modelsBean.getMaterials();
            for (NewMaterialEntity.ModelsBean.MaterialsBean goodsBean : goods) {
                number += goodsBean.getCartNum();
                money += goodsBean.getSellPrice() * goodsBean.getCartNum();
            }
        }
        tvCartNum.setText(number + "");
        tvTotalmoney.setText(StringUtils.formatMoney(money));
    }


}
