/*
 * Shows a bottom cart-confirmation popup for MaterialEntity rows, each with a count that plus and
 * minus buttons change. The total piece count and price below the list follow those counts.
 * setDataSource loads the rows and the remaining-money text and then totals them through addup. A
 * button tap edits the row's count text and posts a Message to mHandler. The handler then changes
 * that row's cartNum, recomputes the totals and notifies the OnActionListener, which also receives
 * the confirm and clear taps. getShoppingCartGoods exposes the same list these steps change.
 */
package com.dorrito.supplychain.popup;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.module.order.entity.MaterialEntity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class OrderConfimPopup extends BasePopupWindow {

    private Context mContext;
    /**
     * Message.what codes posted by the row buttons and matched in mHandler to decrement or
     * increment a row.
     */
    private static final int CODE_SUBTRACT = 101;
    private static final int CODE_ADD = 102;

    private OnActionListener onActionListener;
    /**
     * Shared by the adapter, the handler and getShoppingCartGoods, so a change made through any of
     * them is seen by all.
     */
    private List<MaterialEntity.RowsBean> rowsBeanList = new ArrayList<>();//sku列表
    private CommonRecycleViewAdapter<MaterialEntity.RowsBean> mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvGoodsNumConfim)
    TextView tvGoodsNumConfim;
    @BindView(R.id.tvSelectedCount)
    TextView tvSelectedCount;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cartmoney)
    TextView tvCartmoney;
    @BindView(R.id.tv_remainmoney)
    TextView tvRemainmoney;
    @BindView(R.id.tvCurrencySymbolRemainmoney)
    TextView tvCurrencySymbolRemainmoney;
    @BindView(R.id.tvCurrencySymbolCartmoney)
    TextView tvCurrencySymbolCartmoney;

    public OrderConfimPopup(Context context) {
        super(context);
        this.mContext = context;
        setContentView(createPopupById(R.layout.m_main_popup_order_confim));
        ButterKnife.bind(this, getContentView());
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Converts 379dp to pixels and slides the content up from that offset to 0 over 300 ms.
        int height = SizeUtils.dp2px(379);
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, height, 0);
        showAnimation.setDuration(300);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        int height = SizeUtils.dp2px(379);
        // The reverse slide: from 0 down to the same 379dp offset over 300 ms.
        TranslateAnimation dismissAnimation = new TranslateAnimation(0, 0, 0, height);
        dismissAnimation.setDuration(300);
        return dismissAnimation;
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // TextUtils.isEmpty counts null as empty, so both currency labels show an empty string
        // when no symbol is stored.
        tvCurrencySymbolRemainmoney.setText(TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? "" : SharedPreferencesUtil.getCurrencySymbol());
        tvCurrencySymbolCartmoney.setText(!TextUtils.isEmpty(SharedPreferencesUtil.getCurrencySymbol()) ? SharedPreferencesUtil.getCurrencySymbol() : "");
        mAdapter = new CommonRecycleViewAdapter<MaterialEntity.RowsBean>(mContext, R.layout.m_main_listitem_shoppingcart_confirm, rowsBeanList) {

            @Override
            public void convert(ViewHolder holder, MaterialEntity.RowsBean item, int position) {
                holder.setText(R.id.tvName, item.getShortName());
                holder.getView(R.id.tvName).setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(item.getShortName())) {
                        Toast.makeText(mContext, item.getShortName(), Toast.LENGTH_SHORT).show();
                    }
                });
                holder.setText(R.id.tvStandard, item.getStandard());
                holder.setText(R.id.tvColor, item.getColor());
                TextView et = holder.getView(R.id.etCount);
                // The count text is rebuilt from cartNum on every bind, and mHandler writes each
                // button change back to cartNum.
                et.setText(String.valueOf(item.getCartNum()));
                holder.getView(R.id.btn_subtract).setOnClickListener(v -> {
                    String etnum = et.getEditableText().toString().trim();
                    // An empty count text is ignored. A count of 0 is not lowered further, so a
                    // tap at 3 shows 2 and posts CODE_SUBTRACT, while a tap at 0 does nothing.
                    if (!TextUtils.isEmpty(etnum)) {
                        int num = Integer.parseInt(etnum);
                        if (num > 0) {
                            num = num - 1;
                            et.setText(String.valueOf(num));
                            Message message = new Message();
                            message.what = CODE_SUBTRACT;
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            bundle.putString("goodsCode", item.getCode());
                            message.setData(bundle);
                            // Carries the position captured at bind time. The item's cartNum is
                            // changed only when the handler processes this message.
                            mHandler.sendMessage(message);
                        }
                    }
                });

                holder.getView(R.id.btn_add).setOnClickListener(v -> {
                    String etnum = et.getEditableText().toString().trim();
                    if (!TextUtils.isEmpty(etnum)) {
                        int num = Integer.parseInt(etnum);
                        // Raises any count of zero or more by one, for example 0 becomes 1, and
                        // posts CODE_ADD for this position.
                        if (num >= 0) {
                            num = num + 1;
                            et.setText(String.valueOf(num));
                            Message message = new Message();
                            message.what = CODE_ADD;
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            bundle.putString("goodsCode", item.getCode());
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        }
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 1dp coloured divider between the vertical rows.
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), ContextCompat.getColor(mContext, R.color.new_theme_color_e7e7e7)));
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tvConfirm, R.id.tvClear})
    public void onViewClicked(View view) {
        // The confirm and clear labels share this handler, and the view id selects the listener
        // call.
        if (view.getId() == R.id.tvConfirm) {
            onActionListener.confirm();
        } else if (view.getId() == R.id.tvClear) {
            onActionListener.clearCart();
        }
    }

    public void setDataSource(String remainMoney, List<MaterialEntity.RowsBean> list) {
        // The remaining money is always updated. A null or empty list keeps the earlier rows and
        // totals; otherwise the rows are replaced and the totals recomputed.
        tvRemainmoney.setText(remainMoney);
        if (list != null && list.size() > 0) {
            rowsBeanList.clear();
            rowsBeanList.addAll(list);
            mAdapter.update(rowsBeanList);
            addup();
        }
    }

    /**
     * 获取购物车里的商品列表
     */
    public List<MaterialEntity.RowsBean> getShoppingCartGoods() {
        // Returns the live list rather than a copy. A caller reading it after button taps sees the
        // updated cartNum values, and changing it affects what this popup shows.
        return rowsBeanList;
    }

    /**
     * For each posted message it reads the position (0 if absent) and applies the change only
     * while that position is still inside rowsBeanList, which setDataSource may have shortened. It
     * then adjusts cartNum by one, refreshes the totals and calls the listener. It returns true
     * for CODE_SUBTRACT and CODE_ADD and false for any other code.
     */
    private WeakHandler mHandler = new WeakHandler(msg -> {
        switch (msg.what) {
            case CODE_SUBTRACT: {
                int position = msg.getData().getInt("position");
                if (position < rowsBeanList.size()) {
                    rowsBeanList.get(position).setCartNum(rowsBeanList.get(position).getCartNum() - 1);
                    addup();
                    onActionListener.subtractGoodNumber();
                }
            }
            return true;
            case CODE_ADD: {
                int position = msg.getData().getInt("position");
                if (position < rowsBeanList.size()) {
                    rowsBeanList.get(position).setCartNum(rowsBeanList.get(position).getCartNum() + 1);
                    addup();
                    onActionListener.addGoodNumber();
                }
            }
            return true;
        }

        return false;
    });

    /**
     * 金额、件数
     */
    private void addup() {
        // Walks every row, adding its count and its price times its count. For example, price 1.5
        // with count 4 and price 3.0 with count 2 give goodNum 6 and amount 12.0. The label then
        // reads （共6件）, and 12.0 goes through StringUtils.formatMoney. An empty list shows 0 pieces
        // and 0 amount.
        double amount = 0;
        int goodNum = 0;
        for (MaterialEntity.RowsBean item : rowsBeanList) {
            goodNum = goodNum + item.getCartNum();
            amount += item.getSellPrice() * item.getCartNum();
        }
        tvGoodsNumConfim.setText(goodNum + "");
        tvSelectedCount.setText("（共" + goodNum + "件）");
        tvCartmoney.setText(StringUtils.formatMoney(amount));
    }

    /**
     * 购物车界面事件监听
     */
    public interface OnActionListener {
        /**
         * confirm and clearCart answer the two label taps. addGoodNumber and subtractGoodNumber
         * run after cartNum and the totals are already updated.
         */
        void confirm();

        void clearCart();

        void addGoodNumber();

        void subtractGoodNumber();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
