/*
 * Runs an order-entry screen: it loads up to 100 materials for the stored customer and warehouse,
 * splits them into two groups, and shows them as a category list on the left and a goods list on
 * the right. Users set cart quantities within per-item minimums, multiples and stock limits.
 * Submitting runs a chain of presenter calls, each started from the previous success callback:
 * session id, customer lookup, order-time check, delisting check, then order submission. A
 * background executor then polls order status every second until a final status stops it.
 * Quantities live on the row objects in goodsList, which the adapters, popup and submission all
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dorrito.supplychain.adapter.GoodsListAdapter;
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
import com.dorrito.supplychain.popup.OrderConfimPopup;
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
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, the goods adapter's cart listener, the pull-to-refresh listener
 * and the confirm popup's action listener, so all their callbacks land here and act on the same
 * goodsList and classifyList.
 */
public class OpenOrderActivity extends BaseMVPActivity<OpenOrderPresenter> implements OpenOrderContract.View
        , GoodsListAdapter.Add2ShopcartListener, OnRefreshListener, OrderConfimPopup.OnActionListener {

    /**
     * Confirm bar: a click opens the order popup. It is disabled while an add animation runs and
     * made unclickable when setLeftRightList gets no rows.
     */
    @BindView(R.id.layoutConfirm)
    RelativeLayout layoutConfirm;
    @BindView(R.id.tvCurrencySymbolRemainmoney)
    TextView tvCurrencySymbolRemainmoney;
    @BindView(R.id.tvCurrencySymbolTotalmoney)
    TextView tvCurrencySymbolTotalmoney;

    /**
     * Created anew in getOrderStatus for each submitted order and null until the first submit,
     * which cancleExecutorService checks before shutting it down.
     */
    private ScheduledExecutorService executorService;

    @BindView(R.id.rv_goods_classify)
    RecyclerView rvGoodsClassify;      // 左（分类）
    @BindView(R.id.rv_goodslist)
    RecyclerView rvGoodslist;          // 右（商品）
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.ivCart)
    ImageView ivCart;                  // 购物车
    @BindView(R.id.tv_cartnum)
    TextView tvCartNum;                // 已选商品数量
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;             // 已选商品总价格
    @BindView(R.id.tv_remainmoney)
    TextView tvRemainmoney;            // 可用余额
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private GoodsClassifyAdapter classifyAdapter;
    private GoodsListAdapter goodsListAdapter;

    /**
     * Category entries built in setLeftRightList; a category is matched to goods rows by comparing
     * its name with each row's classify name.
     */
    private List<GoodsClassifyBean> classifyList = new ArrayList<>();
    /**
     * Rows shown in the right list; each row's cart number is the only record of the chosen
     * quantity and is read by the totals, the confirm popup and order submission.
     */
    private List<MaterialEntity.RowsBean> goodsList = new ArrayList<>();
    private OrderConfimPopup orderConfimPopup;

    private boolean willGetSendWay = false;//标记：首次获取客户信息后置为true，之后获取客户信息时继续下单流程

    private AniManager aniManager;                // 动画管理者

    private CustomerEntity customerEntity;
    /**
     * Available balance parsed from the stored usableMoney string. It is compared with the cart
     * total on confirm when the customer's send way is 1, and sent as CustomerMoney with the
     * order.
     */
    private double currentBalance;

    /**
     * Target position kept while a smooth scroll runs past the visible area; the scroll listener
     * resumes scrolling to it once the list is idle, but only while mShouldScroll is set.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    protected LoadingDialog loadingDialog;
    /**
     * Set true by openOrder and false once status 10 arrives, so later polls that still report
     * status 0 do not reopen the queue dialog.
     */
    private boolean flag = true;

    /**
     * Minimum total quantity across the whole cart, parsed from the order-time response message.
     * It keeps its previous value (0 at first) when that message is empty or not an integer.
     */
    private int minCount;

    /**
     * Created on the thread that constructs the activity, so calculate can post totals from any
     * thread while the labels are written on this handler's thread. Only what 1 is acted on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                int count = bundle.getInt("count");
                double totalMoney = bundle.getDouble("totalMoney");
                tvCartNum.setText(count + "");
                tvTotalmoney.setText(StringUtils.formatMoney(totalMoney));
            }
            return false;
        }
    });

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_module_vivo_activity_open_order);
        ButterKnife.bind(this);
        // One AniManager is reused for every add animation; startAnim sets its time, path and
        // listener again on each call.
        aniManager = new AniManager();
    }

    @Override
    protected OpenOrderPresenter createPresenter() {
        return new OpenOrderPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_openorder_title));
        // Both currency labels fall back to an empty string when no symbol is stored.
        tvCurrencySymbolTotalmoney.setText(TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? "" : SharedPreferencesUtil.getCurrencySymbol());
        tvCurrencySymbolRemainmoney.setText(!TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? SharedPreferencesUtil.getCurrencySymbol() : "");
        smartRefreshLayout.setOnRefreshListener(this);
        classifyAdapter=new GoodsClassifyAdapter(this, R.layout.b_module_vivo_item_goods_classify, classifyList);
        rvGoodsClassify.setAdapter(classifyAdapter);
        rvGoodsClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodsClassify.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.divider_color)));
        goodsListAdapter=new GoodsListAdapter(this, R.layout.b_module_vivo_item_goods_list, goodsList);
        rvGoodslist.setAdapter(goodsListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvGoodslist.setLayoutManager(layoutManager);
        rvGoodslist.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.divider_color)));
        // The stored balance uses digit grouping, so it is parsed with the same pattern:
        // "1,234.50" becomes 1234.5. If parsing fails, currentBalance keeps its earlier value
        // while the label still shows the raw text.
        String strRemainmoney = SharedPreferencesUtil.getInstance(this).getStringSP("usableMoney", "0.00");
        if (!TextUtils.isEmpty(strRemainmoney)) {
            DecimalFormat df = new DecimalFormat(",##0.00");
            try {
                currentBalance = df.parse(strRemainmoney).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvRemainmoney.setText(strRemainmoney);
        }
        // initEvent has to run after both adapters exist, since it registers listeners on them.
        initEvent();
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void initData() {
        // The first customer response only stores the customer and does not hide the loader;
        // successGetMaterialListbyOrder and onError do that.
        showLoading();
        presenter.getCustomerById(SharedPreferencesUtil.getCustomerId());
    }

    /**
     * 获取列表数据
     */
    private void getListData(boolean isLoadMore) {
        // The filter comes from the stored user info; with no stored user, the filter object is
        // sent empty and only the paging fields carry values.
        UserInfo userinfo = SharedPreferencesUtil.getSpUserinfo();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonData = new JSONObject();                                                    // json对象：post数据
        if (userinfo != null) {
            jsonObject.put("WarehouseId", userinfo.getWarehouseId());// 用户仓库id
            jsonObject.put("CustomerId", userinfo.getCustomerId());
            LoginEntity.UserDataBean loginDataBean = userinfo.getLoginDataBean();
            if (loginDataBean != null) {
                jsonObject.put("CompanyId", loginDataBean.getCompanyId());           // 公司id
            }
            CustomerEntity customerEntity = userinfo.getCustomerEntity();
            if (customerEntity != null) {
                jsonObject.put("CustomerLevel", customerEntity.getCustomerLevel());
            }
        }
        // A single page of 100 rows sorted by SortCode descending. Rows beyond the first 100 are
        // never requested, and isLoadMore is only passed through to the presenter.
        jsonData.put("rows", 100);                                        // 一次性获取，条目设为100
        jsonData.put("page", 1);                                          // 第1页
        jsonData.put("sidx", "SortCode");
        jsonData.put("sord", "DESC");
        presenter.getMaterialListbyOrder(JSONObject.toJSONString(jsonObject), JSONObject.toJSONString(jsonData), isLoadMore);
    }

    protected void initEvent() {
        smartRefreshLayout.setOnRefreshListener(this);// 下拉刷新监听
        goodsListAdapter.setAdd2ShopcartListener(this);// GoodsAdapter点击监听

        // Sums price times quantity over rows with a positive cart number. Example: rows at 12.5 ×
        // 4 and 3 × 10 give 80.0; with send way 1 and a balance of 50, the low-balance toast shows
        // and no popup opens. The popup is built once, reused, and handed the row objects from
        // goodsList.
        layoutConfirm.setOnClickListener(v -> {
            List<MaterialEntity.RowsBean> list = new ArrayList<>();
            double totalPrice = 0d;

            for (int i = 0; i < goodsList.size(); i++){
                MaterialEntity.RowsBean rowsBean = goodsList.get(i);
                if (rowsBean.getCartNum() > 0){
                    list.add(rowsBean);

                    double sellPrice = rowsBean.getSellPrice();
                    double cartNum = rowsBean.getCartNum();
                    totalPrice += sellPrice * cartNum;
                }
            }

            if (customerEntity != null && customerEntity.getSendWay() == 1 && totalPrice > currentBalance) {
                showToastLong(getString(R.string.m_main_openorder_balance_low));
            } else if (list.size() > 0) {
                if (orderConfimPopup == null) {
                    orderConfimPopup = new OrderConfimPopup(this);
                    orderConfimPopup.setOnActionListener(this);
                    orderConfimPopup.setPopupGravity(Gravity.BOTTOM);
                }
                orderConfimPopup.setDataSource(tvRemainmoney.getText().toString(), list);
                orderConfimPopup.showPopupWindow();
            } else {
                showToastLong(getString(R.string.m_main_openorder_select_goods));
            }
        });
        // Scrolls the goods list to the first row whose classify name equals the tapped category;
        // when none matches, scrollPosition stays 0 and the list scrolls to the top.
        classifyAdapter.setOnItemClickListener((view, position) -> {
            classifyAdapter.setSelected(position);
            tvClassifyName.setText(classifyList.get(position).getName());

            // 点击左侧分类时，右侧滚动
            int scrollPosition = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                if (classifyList.get(position).getName().equals(goodsList.get(i).getClassifyName())) {
                    scrollPosition = i;
                    break;
                }
            }
            smoothMoveToPosition(rvGoodslist, scrollPosition);
        });
        // 当右侧滚动时，匹配左侧item的选中状态
        rvGoodslist.setOnTouchListener((v, event) -> {
            // When the finger lifts, selects the category of the first fully visible goods row, so
            // the left list follows manual scrolling. Returning false leaves the touch to the
            // RecyclerView's own handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvGoodslist.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                for (int i = 0; i < classifyList.size(); i++) {
                    if (classifyList.get(i).getName().equals(goodsList.get(firstVisibleItem).getClassifyName())) {
                        classifyAdapter.setSelected(i);
                        tvClassifyName.setText(goodsList.get(firstVisibleItem).getClassifyName());
                        break;
                    }
                }
            }
            return false;
        });
        // 滚动停止后，继续滚动到待定位置
        rvGoodslist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of the third case in smoothMoveToPosition: once the target has
                // scrolled into view, a second call takes the middle branch and aligns it with the
                // top. Clearing mShouldScroll first stops the listener from repeating.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rvGoodslist, mToPosition);
                }
            }
        });
    }

    @Override
    public void add2Shopcart(View view, int position) {
        // Adding: rows with order send way 1 go up by one. Otherwise a row below its minimum jumps
        // straight to minAmount, and a row at or above it goes through editCartNum. Example with
        // minAmount 5: 0 becomes 5; from 5, subscription type 1 gives 10 and type 0 gives 6.
        MaterialEntity.RowsBean rowsBean = goodsList.get(position);
        if (rowsBean == null) {
            return;
        }

        int oldCartNum = rowsBean.getCartNum();
        int subscriptionType = rowsBean.getSubscriptionType();           // 下单方式；0:线下；1:线上；2:两者
        int minAmount = rowsBean.getMinAmount();
        int newCartNum = 0;

        if (rowsBean.getOrderSendWay() == 1) {
            newCartNum = oldCartNum + 1;
        } else {
            if (oldCartNum >= minAmount) {
                newCartNum = editCartNum(minAmount, subscriptionType, CartNumEditAction.ACTION_ADD, oldCartNum, 0);
            } else {
                newCartNum = minAmount;
            }
        }
        // A negative result means editCartNum rejected the change and already showed a toast, so
        // the row stays as it was.
        if (newCartNum < 0) {
            return;
        }
        // Stock check against the row's now amount; the toast text depends on whether that amount
        // is below 99999.
        if (newCartNum > rowsBean.getNowAmount()) {
            showToastLong(rowsBean.getNowAmount() < 99999 ? getString(R.string.m_main_openorder_out_distribution) : getString(R.string.m_main_openorder_too_many));
            return;
        }
        rowsBean.setCartNum(newCartNum);
        TextView tvCartnum = (TextView) view;
        tvCartnum.setText(String.valueOf(newCartNum));
        // Totals are not recalculated here; the animation's end callback runs calculate and
        // re-enables the confirm bar.
        startAnim(view);
    }

    @Override
    public void reduceShopcart(View view, int position) {
        // Reducing: send way 1 rows drop by one, and from 0 the result is -1 so nothing changes.
        // Otherwise a row at or below its minimum is cleared to 0, and larger amounts go through
        // editCartNum. Example, type 1, minAmount 5: 10 becomes 5, while 8 would give 3, below the
        // minimum, so it is rejected.
        MaterialEntity.RowsBean rowsBean = goodsList.get(position);
        if (rowsBean == null) {
            return;
        }
        int oldCartNum = rowsBean.getCartNum();
        int subscriptionType = rowsBean.getSubscriptionType();           // 下单方式；0:线下；1:线上；2:两者
        int minAmount = rowsBean.getMinAmount();
        int newCartNum = 0;
        if (rowsBean.getOrderSendWay() == 1) {
            newCartNum = oldCartNum - 1;
        } else {
            if (oldCartNum <= minAmount) {
                newCartNum = 0;
            } else {
                newCartNum = editCartNum(minAmount, subscriptionType, CartNumEditAction.ACTION_REDUCE, oldCartNum, 0);
            }
        }
        if (newCartNum < 0) {
            return;
        }
        rowsBean.setCartNum(newCartNum);
        TextView tvCartnum = (TextView) view;
        tvCartnum.setText(String.valueOf(newCartNum));
        // No animation runs on reduce, so the totals are recalculated at once.
        calculate();
    }

    @Override
    public void editCartNum(View tvCartnum, int position) {
        showEditDialog(goodsList.get(position));
    }

    /**
     * The dialog opens with the current quantity. On confirm, rows whose send way is not 1 are
     * validated by editCartNum, while send way 1 rows only face the negative and stock checks. The
     * whole list is redrawn because the edited row's position is not kept here.
     */
    private void showEditDialog(MaterialEntity.RowsBean rowsBean) {
        if (rowsBean == null) {
            return;
        }
        CartNumEditDialog cartNumEditDialog = new CartNumEditDialog(getContext());
        cartNumEditDialog.setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary));
        cartNumEditDialog.setNumber(rowsBean.getCartNum() + "");
        cartNumEditDialog.setOnConfirmClickListener(getString(R.string.m_main_common_confirm), () -> {
            int editNum = cartNumEditDialog.getEditNum();
            int oldCartNum = rowsBean.getCartNum();
            int subscriptionType = rowsBean.getSubscriptionType();           // 下单方式；0:线下；1:线上；2:两者
            int minAmount = rowsBean.getMinAmount();
            if (rowsBean.getOrderSendWay() != 1) {
                editNum = editCartNum(minAmount, subscriptionType, CartNumEditAction.ACTION_EDIT, oldCartNum, editNum);
            }
            if (editNum < 0) {
                return;
            }
            if (editNum > rowsBean.getNowAmount()) {
                showToastLong(rowsBean.getNowAmount() < 99999 ? getString(R.string.m_main_openorder_out_distribution) : getString(R.string.m_main_openorder_too_many));
                return;
            }
            rowsBean.setCartNum(editNum);
            goodsListAdapter.notifyDataSetChanged();
            calculate();
        });
        cartNumEditDialog.show();
    }

    private enum CartNumEditAction {
        ACTION_ADD,                          // 加；
        ACTION_REDUCE,                       // 减；
        ACTION_EDIT,                         // 编辑；
    }

    /**
     * Returns the new quantity, or -1 after showing a toast. Subscription type 1 moves in steps of
     * minAmount, and an edit must be 0 or a multiple of minAmount at least that large: with
     * minAmount 5, 7 fails as no multiple and 3 as too little. Type 0 moves by one and rejects any
     * positive result below minAmount. Other types return -1 without a toast. Adds in both types
     * stop at 9999.
     */
    private int editCartNum(int minAmount, int subscriptionType, CartNumEditAction editType, int oldCartNum, int editNum) {
        int newCartNum;
        if (subscriptionType == 1) { // 下单方式；0:线下；1:线上；2:两者
            if (CartNumEditAction.ACTION_ADD.equals(editType)) {
                newCartNum = oldCartNum + minAmount;           // 加
                if (newCartNum > 9999) {
                    showToastLong(getString(R.string.m_main_openorder_too_more));
                    return -1;
                }
            } else if (CartNumEditAction.ACTION_REDUCE.equals(editType)) {
                newCartNum = oldCartNum - minAmount;           // 减
                if (newCartNum < minAmount) {
                    showToastLong(getString(R.string.m_main_openorder_too_little) + "(" + minAmount + ")");
                    return -1;
                }
            } else if (CartNumEditAction.ACTION_EDIT.equals(editType)) {
                newCartNum = editNum;                          // 编辑
                if (newCartNum > 0 && newCartNum < minAmount) {
                    showToastLong(getString(R.string.m_main_openorder_too_little) + "(" + minAmount + ")");
                    return -1;
                } else if (newCartNum % minAmount > 0) {
                    showToastLong(getString(R.string.m_main_openorder_count_min) + "(" + minAmount + ")" + getString(R.string.m_main_openorder_multiple));
                    return -1;
                }
            } else {
                // Reached only when editType is null, since each of the three enum values is
                // handled above.
                newCartNum = -1;
            }
        } else if (subscriptionType == 0) {
            if (CartNumEditAction.ACTION_ADD.equals(editType)) {
                newCartNum = oldCartNum + 1;           // 加
                if (newCartNum > 9999) {
                    showToastLong(getString(R.string.m_main_openorder_too_more));
                    return -1;
                }
            } else if (CartNumEditAction.ACTION_REDUCE.equals(editType)) {
                newCartNum = oldCartNum - 1;           // 减
            } else if (CartNumEditAction.ACTION_EDIT.equals(editType)) {
                newCartNum = editNum;                  // 编辑
            } else {
                newCartNum = -1;
            }
            // Applied after every action of type 0, so with minAmount 5 an edit to 3 is rejected
            // while an edit to 0 passes.
            if (newCartNum > 0 && newCartNum < minAmount) {
                showToastLong(getString(R.string.m_main_openorder_too_little) + "(" + minAmount + ")");
                return -1;
            }
        } else {
            return -1;
        }
        return newCartNum;
    }

    /**
     * 确认购货回调
     */
    @Override
    public void confirm() {
        // Starts the submission chain: the warning dialog's confirm fetches a session id, and
        // successGetSessionId carries on from there.
        showPostDialog();
    }

    /**
     * 清空回调
     */
    @Override
    public void clearCart() {
        // Zeroes every row, then addup writes the labels directly instead of going through the
        // handler.
        orderConfimPopup.dismiss();
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setCartNum(0);
        }
        goodsListAdapter.update(goodsList);
        addup();
    }

    @Override
    public void addGoodNumber() {
        // Redraws the goods list from goodsList and recounts the totals after the popup reports a
        // change.
        goodsListAdapter.update(goodsList);
        addup();
    }

    @Override
    public void subtractGoodNumber() {
        goodsListAdapter.update(goodsList);
        addup();
    }

    /**
     * Gives the same totals as calculate, since zero quantities add nothing, but writes the labels
     * directly on the calling thread.
     */
    private void addup() {
        int totalNum = 0;
        double totalMoney=0;
        for(MaterialEntity.RowsBean rowsBean :goodsList){
            totalNum+=rowsBean.getCartNum();
            totalMoney+=rowsBean.getSellPrice()*rowsBean.getCartNum();
        }
        tvCartNum.setText(totalNum+"");
        tvTotalmoney.setText(StringUtils.formatMoney(totalMoney));
    }
    /**
     * 提交订单提示
     */
    private void showPostDialog() {
        WarnTipDialog warnTipDialog = new WarnTipDialog(getContext());
        warnTipDialog.setMessage(getString(R.string.m_main_common_submit_confirm));
        warnTipDialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        warnTipDialog.setCanceledOnTouchOutside(false);
        warnTipDialog.setOnConfirmClickListener(getString(R.string.m_main_common_confirm), () -> {
            // The loader stays up across the whole chain; each later branch that stops the chain
            // hides it.
            showLoading();
            presenter.getSessionId(SharedPreferencesUtil.getCustomerId());
        });
        warnTipDialog.setOnCancelClickListener(getString(R.string.m_main_common_wait_a_minute), null);
        warnTipDialog.show();
    }

    /**
     * 判断购物车中物料是否下架
     */
    private void isUndercarriage() {
        // Last local checks before the delisting query: a stored user, at least one row with a
        // positive quantity, and a total quantity of at least minCount. Example: with minCount 20,
        // a cart of 8 + 10 stops here with the too-little toast showing (20).
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        if (spUserinfo == null) {
            hideLoading();
            return;
        }

        if (goodsList == null || goodsList.size() == 0) {
            showToastLong(getString(R.string.m_main_openorder_select_goods));
            hideLoading();
            return;
        }

        List<String> stringList = new ArrayList();
        int countTotal = 0;
        for(MaterialEntity.RowsBean rowsBean :goodsList){
            if (rowsBean.getCartNum() > 0) {
                countTotal += rowsBean.getCartNum();
                stringList.add(rowsBean.getMaterialId());
            }
        }
        if (stringList.size() == 0) {
            showToastLong(getString(R.string.m_main_openorder_select_goods));
            hideLoading();
            return;
        }

        if (countTotal < minCount) {
            showToastLong(getString(R.string.m_main_openorder_too_little) + "(" + minCount + ")");
            hideLoading();
            return;
        }

        JSONObject jsonIds = new JSONObject();
        // Only ids of rows with a positive cart number are sent, one entry per row.
        jsonIds.put("MaterialIds", stringList.toArray());
        jsonIds.put("CompanyId", SharedPreferencesUtil.getCompanyId());
        jsonIds.put("CustomerId", SharedPreferencesUtil.getCustomerId());

        presenter.isUndercarriage(jsonIds.toJSONString());
    }

    /**
     * 提交订单
     */
    private void openOrder() {
        // Resetting flag lets status 0 polls for this order show the queue dialog again after an
        // earlier success turned it off.
        flag = true;
        // Precondition: isUndercarriage has already confirmed a stored user before the chain
        // reaches this point.
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        JSONArray jsonArray = new JSONArray();
        for(MaterialEntity.RowsBean rowsBean :goodsList){
            if (rowsBean.getCartNum() > 0) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("MaterialId", rowsBean.getMaterialId());
                jsonObject.put("OrderSendWay", rowsBean.getOrderSendWay());
                jsonObject.put("SellPrice", rowsBean.getSellPrice());
                jsonObject.put("Amount", rowsBean.getCartNum());
                jsonArray.add(jsonObject);
            }
        }
        JSONObject bodyObject = new JSONObject();
        bodyObject.put("Details", jsonArray);
        bodyObject.put("CustomerId", spUserinfo.getCustomerId());
        bodyObject.put("CustomerMoney", currentBalance);                      // 剩余余额
        bodyObject.put("SessionId", spUserinfo.getSessionId());
        bodyObject.put("WarehouseId", spUserinfo.getWarehouseId());
        bodyObject.put("CompanyId", spUserinfo.getCompanyBean().getCompanyId());
        // 客户信息
        CustomerEntity customerEntity = spUserinfo.getCustomerEntity();
        if (customerEntity != null) {
            bodyObject.put("LinkUserName", customerEntity.getLinkUserName());
            bodyObject.put("LinkTel", customerEntity.getLinkTel());
            bodyObject.put("LinkAddress", customerEntity.getLinkAddress());
        }
        bodyObject.put("Source", 1);      // 订单来源
        presenter.submitOrder(bodyObject.toJSONString());
    }

    private void showDialog(String errorMsg) {
        WarnTipDialog warnTipDialog = new WarnTipDialog(getContext());
        warnTipDialog.setMessage(errorMsg);
        warnTipDialog.setCanceledOnTouchOutside(false);
        // Confirming closes the whole screen; the cancel button gets empty text and no listener.
        warnTipDialog.setOnConfirmClickListener(getString(R.string.m_main_common_know), () -> finish());
        warnTipDialog.setOnCancelClickListener("", null);
        warnTipDialog.show();
    }

    /**
     * 处理获取到的商品列表数据，数据分为左侧和右侧两部分
     */
    private void setLeftRightList(List<MaterialEntity.RowsBean> rows) {
        // With no rows, a dialog that finishes the screen on confirm appears, and the confirm bar
        // stops taking clicks.
        if (rows.size() == 0) {
            showDialog(getString(R.string.m_main_openorder_no_goods));
            layoutConfirm.setClickable(false);
            return;
        }
        List<MaterialEntity.RowsBean> rightList = new ArrayList<>();
        List<MaterialEntity.RowsBean> leftList = new ArrayList<>();
        // Rows are split by now amount. Those below 99999 get the zhuangong name and have their
        // cart number preset to that amount; others get the kucun name and start at 0. Example:
        // now amounts 3 and 100000 give one row in each group, with cart numbers 3 and 0.
        for (int i = 0; i < rows.size(); i++) {
            MaterialEntity.RowsBean row = rows.get(i);
            if (row.getNowAmount() < 99999) {
                row.setClassifyName(getString(R.string.m_main_openorder_zhuangong));
                row.setCartNum(row.getNowAmount());
                rightList.add(rows.get(i));
            } else {
                row.setClassifyName(getString(R.string.m_main_openorder_kucun));
                row.setCartNum(0);
                leftList.add(rows.get(i));
            }
        }

        // Groups are appended in a fixed order, zhuangong rows first, and the first row of each is
        // flagged as the group head; GoodsClassifyBean receives ids 0 and 2.
        if (rightList.size() > 0) {
            rightList.get(0).setGroupFirst(true);
            goodsList.addAll(rightList);
            classifyList.add(new GoodsClassifyBean(getString(R.string.m_main_openorder_zhuangong), 0));
        }

        if (leftList.size() > 0) {
            leftList.get(0).setGroupFirst(true);
            goodsList.addAll(leftList);
            classifyList.add(new GoodsClassifyBean(getString(R.string.m_main_openorder_kucun), 2));
        }
        // At least one group exists here because rows is non-empty, so index 0 is valid.
        tvClassifyName.setText(classifyList.get(0).getName());
        goodsListAdapter.update(goodsList);
        classifyAdapter.update(classifyList);
        calculate();
    }

    /**
     * 计算商品数量和总价
     */
    private void calculate() {
        // Counts only rows with a positive cart number. Example: 12.5 × 4 and 3 × 10 give a count
        // of 14 and a total of 80.0. The result is posted to mHandler as what 1, and handleMessage
        // writes the labels.
        int count = 0;
        double totalMoney = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            MaterialEntity.RowsBean rowsBean = goodsList.get(i);
            if (rowsBean.getCartNum() > 0) {
                double sellPrice = rowsBean.getSellPrice();
                int cartNum = rowsBean.getCartNum();
                double itemMoney = sellPrice * cartNum;
                totalMoney += itemMoney;
                count += rowsBean.getCartNum();
            }
        }

        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        bundle.putDouble("totalMoney", totalMoney);
        message.setData(bundle);
        message.what = 1;
        mHandler.sendMessage(message);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending total updates so handleMessage does not write to views after destruction,
        // and stops any order-status polling.
        mHandler.removeCallbacksAndMessages(null);
        cancleExecutorService();
    }

    /**
     * 从指定view飞向购物车的抛物动画
     */
    public void startAnim(View from) {
        // The flight starts at the tapped view and ends at the cart icon, both in window
        // coordinates. The end point is moved 10 px left and 15 px up, and the flight lasts 800
        // ms.
        int[] start_location = new int[2];             // 存储按钮在窗口中的X、Y坐标
        int[] end_location = new int[2];               // 存储购物车在窗口中的X、Y坐标
        from.getLocationInWindow(start_location);      // 获取按钮在窗口中的X、Y坐标（动画开始的坐标）
        ivCart.getLocationInWindow(end_location);      // 获取购物车在窗口中的X、Y坐标（动画结束的坐标）
        // 创建ImageView来做动画
        ImageView img_anim = new ImageView(this);
        img_anim.setImageResource(R.mipmap.icon_add);
        aniManager.setTime(800);
        // 终点坐标略作偏移
        end_location = new int[]{end_location[0] - 10, end_location[1] - 15};
        aniManager.setAnim(this, img_anim, start_location, end_location);

        // 动画的监听
        aniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager aniManager) {
                layoutConfirm.setEnabled(false);            // 避免动画完成前点击提交，动画完成后恢复

            }

            @Override
            public void setAnimEnd(AniManager aniManager) {
                calculate();
                layoutConfirm.setEnabled(true);
            }
        });
    }

    /**
     * 平滑滚动到指定位置：
     * 目标在可见区域之前，直接smoothScrollToPosition；
     * 目标在可见区域之内，利用smoothScrollBy滚动到顶部；
     * 目标在可见区域之后，先smoothScrollToPosition，滚动停止后在监听中再次调用
     * smoothMoveToPosition(n)
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        //第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        //最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with rows 4 to 9 visible, target 2 scrolls directly; target 6 scrolls by the
        // top of child 2; target 15 scrolls until it is visible, then the idle listener calls
        // again so the middle branch brings it to the top.
        if (position < firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //第二种可能:跳转位置在第一个可见项之后，最后一个可见项之前
            int movePosition = position - firstItem;
            // Keeps the child index in range; a target equal to lastItem maps to the last child.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            //第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    // ------------MVP接口--------------------------------------------------------------------------
    @Override
    public void onError(String msg) {
        // Any presenter failure ends both refresh states, hides the loader and shows the message.
        // No further call is made, so a submission chain stops here.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        hideLoading();
        showToastLong(msg);

    }

    @Override
    public void successGetSessionId(SessionEntity sessionEntity) {
        // Stores the new session id, creating a user record if none is stored, then fetches the
        // customer again. Since willGetSendWay is already true by then, that response continues
        // the order chain.
        if (sessionEntity != null) {
            UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
            if (spUserinfo == null) {
                spUserinfo = new UserInfo();
            }
            spUserinfo.setSessionId(sessionEntity.getContent());
            SharedPreferencesUtil.setSpUserinfo(spUserinfo);
            presenter.getCustomerById(SharedPreferencesUtil.getCustomerId());
        } else {
            showToastShort(getString(R.string.m_main_openorder_error_get_sessionid));
            hideLoading();
        }
    }


    @Override
    public void successGetCustomerById(CustomerEntity customerEntity) {
        // Runs both for the initial load and during submission, and the stored user info is
        // updated each time, even with a null customer.
        this.customerEntity = customerEntity;
        //储存用户信息
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        if (spUserinfo == null) {
            spUserinfo = new UserInfo();
        }
        spUserinfo.setCustomerEntity(customerEntity);
        SharedPreferencesUtil.setSpUserinfo(spUserinfo);
        // Continues only after the first response. A null customer or null isCreateOrder stops
        // with the bad-network toast, 0 stops with the refusal toast, and any other value moves on
        // to the order-time check.
        if (willGetSendWay) {

            if (customerEntity != null && customerEntity.getIsCreateOrder() != null) {
                if (customerEntity.getIsCreateOrder() == 0) {//isCreateOrder 0:不能创建订单
                    hideLoading();
                    showToastLong(getString(R.string.m_main_home_refuse_create_order));
                } else {//可以创建订单
                    presenter.isAtOrderTime(SharedPreferencesUtil.getCompanyId());
                }
            } else {
                hideLoading();
                showToastLong(getString(R.string.m_main_home_bad_network_order));
            }
        }
        willGetSendWay = true;// 首次获取只保存客户信息，之后获取时继续下单流程
    }

    @Override
    public void successIsAtOrderTime(Entity entity) {
        // Only code 1 continues. Its message may carry the cart-wide minimum: "20" sets minCount
        // to 20, while text that is not an integer leaves minCount unchanged.
        if (entity != null && entity.getCode() == 1) {
            if (!TextUtils.isEmpty(entity.getMsg())) {
                try {
                    minCount = Integer.parseInt(entity.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isUndercarriage();
        } else {
            showToastLong(getString(R.string.m_main_openorder_notattime));
            hideLoading();
        }
    }

    @Override
    public void successGetMaterialListbyOrder(MaterialEntity materialEntity) {
        // Hides the loader on every response, which ends the loading started in initData. An empty
        // or missing row list leaves both lists as onResume or onRefresh cleared them.
        hideLoading();
        if (materialEntity != null && materialEntity.getRows() != null && materialEntity.getRows().size() > 0) {
            setLeftRightList(materialEntity.getRows());
        } else {
            goodsListAdapter.update(goodsList);
            classifyAdapter.update(classifyList);
        }
        smartRefreshLayout.finishLoadMore();// 上拉加载完成
        smartRefreshLayout.finishRefresh();

        // The balance is read again after every load, so a changed stored value shows up on
        // refresh.
        String strRemainmoney = SharedPreferencesUtil.getInstance(this).getStringSP("usableMoney", "0.00");
        if (!TextUtils.isEmpty(strRemainmoney)) {
            DecimalFormat df = new DecimalFormat(",##0.00");
            try {
                currentBalance = df.parse(strRemainmoney).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvRemainmoney.setText(strRemainmoney);
        }
    }

    @Override
    public void successUndercarriage(UndercarriageBean undercarriageBean) {
        // Only a code 1 response with a non-empty list stops the order: it names each listed item
        // by short name, color and standard, then auto-refreshes to reload the goods. Any other
        // response, including null, goes on to submit the order.
        if (undercarriageBean != null && undercarriageBean.getCode() == 1 && undercarriageBean.getData() != null && undercarriageBean.getData().size() != 0) {
            List<UndercarriageBean.DataBean> data = undercarriageBean.getData();
            StringBuffer stringBuffer = new StringBuffer(getString(R.string.m_main_openorder_error_undercarriage));
            for (UndercarriageBean.DataBean dataBean : data) {
                stringBuffer.append("\n");
                stringBuffer.append(dataBean.getShortName());
                stringBuffer.append(" ");
                stringBuffer.append(dataBean.getColor());
                stringBuffer.append(" ");
                stringBuffer.append(dataBean.getStandard());
            }
            hideLoading();
            showToastLong(stringBuffer.toString());
            smartRefreshLayout.autoRefresh();
            return;
        }
        openOrder();
    }

    @Override
    public void successSubmitOrder(Entity entity) {
        // The submit response itself is not checked; the outcome comes from polling.
        getOrderStatus();
    }

    @Override
    public void successGetOrderStatus(OrderStatusEntity entity) {
        // Called once per poll. Statuses -1, 20, 30 and 99 show their message and stop polling; 0
        // only updates the queue dialog while flag is true; 10 completes the order. Any other code
        // changes nothing, and polling goes on.
        hideLoading();
        if (entity != null) {
            switch (entity.getOrderStatus()) {
                case -1:
                    showToastLong(getString(R.string.m_main_openorder_noorder));
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    break;
                case 0:                                   // 处理中，显示排队人数
                    // While the order is processing, the dialog shows how many orders are ahead,
                    // or a processing message when none are; updateTitleText is used when the
                    // dialog is already showing.
                    if (flag) {
                        if (entity.getFrontCount() > 0) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.updateTitleText(getString(R.string.m_main_openorder_queue_front) + entity.getFrontCount());
                            } else {
                                loadingDialog.setTitleText(getString(R.string.m_main_openorder_queue_front) + entity.getFrontCount());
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
                case 10:                        // 开单成功
                    // Clearing flag first keeps a status 0 reply that is still in flight from
                    // reopening the dialog.
                    flag = false;
                    EventBus.getDefault().post(new MessageEvent("m_main_fragment_home_opne_order"));
                    if (orderConfimPopup != null) {
                        orderConfimPopup.dismiss();
                    }
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClassName(getPackageName(), "com.dorrito.supplychain.module.order.OpenOrderActivity");
                    // Resolves this same activity class by name; only when it resolves is the
                    // success screen opened and the cart reset.
                    if (getPackageManager().resolveActivity(intent, 0) != null) { // 说明系统中有此activity
                        FinishActivity.open(getString(R.string.m_main_openorder_title), getString(R.string.openorder_succeed), getString(R.string.openorder_continue));
                        // 剩余余额-已选总价
                        double remainmoney = Double.parseDouble(tvRemainmoney.getText().toString().replace(",",""));
                        double totalmoney = Double.parseDouble(tvTotalmoney.getText().toString().replace(",",""));

                        tvRemainmoney.setText(String.valueOf(remainmoney-totalmoney));

                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).setCartNum(0);
                        }
                        goodsListAdapter.update(goodsList);
                        addup();
                    }
                    break;
                case 20: // 余额不足
                    showToastLong(getString(R.string.m_main_openorder_balance_low));
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    break;
                case 30:
                    OrderStatusEntity.OutOfStockItem outOfStockItem = entity.getOutOfStockItem();
                    if (outOfStockItem != null) {
                        showToastLong(outOfStockItem.getShortName() + " " + outOfStockItem.getColor() + " " + outOfStockItem.getStandard() + " " + getString(R.string.m_main_openorder_noenough_goods));
                    } else {
                        showToastLong(getString(R.string.m_main_openorder_noenough_goods));
                    }
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    break;
                case 99:
                    showToastLong(getString(R.string.m_main_openorder_fail));
                    cancleExecutorService();
                    loadingDialog.dismiss();
                    break;

            }
        }
    }

    private void getOrderStatus() {
        // Each submit creates a new single-thread executor. The thread is a daemon, so it never
        // keeps the process alive. Polling stops only through cancleExecutorService, which runs on
        // the terminal statuses -1, 10, 20, 30 and 99, and when the screen is destroyed.
        executorService = new ScheduledThreadPoolExecutor(1,
                new BasicThreadFactory.Builder().namingPattern("getOrderStatus").daemon(true).build());
        executorService.scheduleAtFixedRate(() -> {
            if (presenter != null) {
                presenter.getOrderStatus(SharedPreferencesUtil.getCustomerId());
            }
        }, 200, 1000, TimeUnit.MILLISECONDS); // 每秒轮询订单状态，直到调用cancleExecutorService
    }

    private void cancleExecutorService() {
        // Does nothing before the first submit or when the executor is already shut down. shutdown
        // lets a poll that is already running finish but starts no further periodic runs.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume clears both lists and reloads them from the server, so setLeftRightList
        // rebuilds the cart quantities instead of keeping earlier choices. The lists are cleared
        // first because setLeftRightList appends to them.
        goodsList.clear();
        classifyList.clear();
        goodsListAdapter.notifyDataSetChanged();
        classifyAdapter.notifyDataSetChanged();
        getListData(false);
        EventBus.getDefault().post(new MessageEvent("m_main_fragment_home_opne_order"));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        goodsList.clear();
        classifyList.clear();
        goodsListAdapter.notifyDataSetChanged();
        classifyAdapter.notifyDataSetChanged();
        getListData(false);
        EventBus.getDefault().post(new MessageEvent("m_main_fragment_home_opne_order"));
    }

    /**
     * Contract callbacks that this screen leaves empty.
     */
    @Override
    public void successGetreplenishmentcompanyvs(ReplenishmentcompanyvsEntity replenishmentcompanyvsEntity) {

    }

    @Override
    public void successGetIsAllOpenorder(String s) {

    }

    @Override
    public void successNewGetMaterialListbyOrder(NewMaterialEntity newMaterialEntity) {

    }
}
