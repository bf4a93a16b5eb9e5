/*
 * Renders an expense statement as a four-level tree in one flat list, mapping each level's view
 * type to its own row layout. convert casts each item to the class for its view type and fills
 * name, money and yearly amount. Rows at levels 0 to 2 that have children show an arrow and toggle
 * expand or collapse on tap, which inserts or removes their child rows in the list; level 3 rows
 * are leaves with no arrow and no tap handler. OnLastClickListener is only stored and returned
 * here.
 */
package com.dorrito.supplychain.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem0;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem1;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem2;
import com.dorrito.supplychain.adapter.item.StatementOfExpensesItem3;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.List;

/**
 * 费用结算单
 */

public class StatementOfExpensesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what each item's getItemType returns, since the base class picks the
     * layout registered below by that type.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    private OnLastClickListener mOnLastClickListener;

    public StatementOfExpensesAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_statementofexpenses_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_statementofexpenses_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_statementofexpenses_lv2);
        addItemType(TYPE_LEVEL_3, R.layout.item_statementofexpenses_lv3);
    }

    public OnLastClickListener getOnLastClickListener() {
        return mOnLastClickListener;
    }

    public void setOnLastClickListener(OnLastClickListener onLastClickListener) {
        mOnLastClickListener = onLastClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // The cast in each case relies on the item of that view type being the matching
        // StatementOfExpensesItem class; a mismatch throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final StatementOfExpensesItem0 lv0 = (StatementOfExpensesItem0) item;
                // Removes ideographic (full-width) spaces, which trim() does not strip, then trims
                // ASCII whitespace from both ends.
                helper.setText(R.id.tv_item_name, lv0.getName().replaceAll("　","").trim())
                        .setText(R.id.tv_item_money, StringUtils.formatMoney(lv0.getMoney()))
                        .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv0.getHandYearMoney()));
                // The arrow reads ▼ when expanded and ▶ when collapsed.
                if (lv0.isHasChild()) {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_item_zhankai, lv0.isExpanded() ? "▼" : "▶");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than captured at bind
                            // time, because expanding or collapsing other rows shifts where this
                            // row sits in the list.
                            int pos = helper.getAdapterPosition();
                            if (lv0.isExpanded()) {
                                // Top-level rows use the two-argument overload with false, while
                                // levels 1 and 2 call the single-argument form.
                                collapse(pos, false);
                            } else {
                                expand(pos, false);
                            }
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the arrow's space, so names stay aligned
                    // with rows that have children.
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.INVISIBLE);
                }
                break;
            case TYPE_LEVEL_1:
                final StatementOfExpensesItem1 lv1 = (StatementOfExpensesItem1) item;
                helper.setText(R.id.tv_item_name, lv1.getName().replaceAll("　","").trim())
                        .setText(R.id.tv_item_money, StringUtils.formatMoney(lv1.getMoney()))
                        .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv1.getHandYearMoney()));
                if (lv1.isHasChild()) {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_item_zhankai, lv1.isExpanded() ? "▼" : "▶");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (lv1.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.INVISIBLE);
                }
                break;
            case TYPE_LEVEL_2:
                final StatementOfExpensesItem2 lv2 = (StatementOfExpensesItem2) item;
                helper.setText(R.id.tv_item_name, lv2.getName().replaceAll("　","").trim())
                        .setText(R.id.tv_item_money, StringUtils.formatMoney(lv2.getMoney()))
                        .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv2.getHandYearMoney()));
                if (lv2.isHasChild()) {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_item_zhankai, lv2.isExpanded() ? "▼" : "▶");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (lv2.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                } else {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.INVISIBLE);
                }
                break;
            // Leaf level: only text is set, with no arrow or expand handling.
            case TYPE_LEVEL_3:
                final StatementOfExpensesItem3 lv3 = (StatementOfExpensesItem3) item;
                helper.setText(R.id.tv_item_name, lv3.getName().replaceAll("　","").trim())
                        .setText(R.id.tv_item_money, StringUtils.formatMoney(lv3.getMoney()))
                        .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv3.getHandYearMoney()));
                break;
        }
    }


    /**
     * Carries an accounting code and description; the adapter only stores it and hands it back
     * through the getter.
     */
    public interface OnLastClickListener {
        void onClick(String accountingCode, String accountingDesc);
    }

}
