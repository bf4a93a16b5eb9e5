/*
 * Renders a four-level expandable tree of names with monthly and yearly figures in a RecyclerView,
 * built on the BRVAH library's multi-item adapter. The constructor maps each level constant to its
 * own row layout. convert then casts each item to the matching level class, chosen by the holder's
 * view type. Every level formats its two figures the same way, either as percentages or as scaled
 * money. Levels 0 to 2 add a toggle that expands or collapses their children through the base
 * adapter's expand and collapse, while level 3 rows get no toggle.
 */
package com.dorrito.supplychain.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.item.Level0Item;
import com.dorrito.supplychain.adapter.item.Level1Item;
import com.dorrito.supplychain.adapter.item.Level2Item;
import com.dorrito.supplychain.adapter.item.Level3Item;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.List;

public class FeaturesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private OnLastClickListener onLastClickListener;


    public FeaturesAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_statementofexpenses_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_statementofexpenses_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_statementofexpenses_lv2);
        addItemType(TYPE_LEVEL_3, R.layout.item_statementofexpenses_lv3);
    }

    public OnLastClickListener getOnLastClickListener() {
        return onLastClickListener;
    }

    public void setOnLastClickListener(OnLastClickListener onLastClickListener) {
        this.onLastClickListener = onLastClickListener;
    }

    /**
     * View-type values shared by the constructor's layout registration and the switch in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;


    private String fullName1;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type, not the item's class, picks the branch, so each item's reported type must
        // agree with its level class or the cast below throws ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                Level0Item lv0 = (Level0Item) item;
                // Ideographic (full-width) spaces are removed and the ends trimmed before display
                // and before the rate check, so padded names are shown and matched the same way.
                String fullName = lv0.getFullName().replaceAll("　","").trim();
                helper.setText(R.id.tv_item_name, fullName);
                // Names containing 率 ("rate") treat both figures as ratios. An exact 0.00 is shown
                // as a plain "0" instead of going through forPercentage, and any other value,
                // however small, is formatted as a percentage.
                if (fullName.contains("率")) {
                    if (lv0.getHandMonthMoney() == 0.00) {
                        helper.setText(R.id.tv_item_money, "0");
                    } else {
                        helper.setText(R.id.tv_item_money, StringUtils.forPercentage(lv0.getHandMonthMoney()));
                    }

                    if (lv0.getHandYearMoney() == 0.00) {
                        helper.setText(R.id.tvItemYearMoney, "0");
                    } else {
                        helper.setText(R.id.tvItemYearMoney, StringUtils.forPercentage(lv0.getHandYearMoney()));
                    }
                } else {
                    // Non-rate figures are divided by 10000 before formatting, so a month value of
                    // 250000 reaches formatMoney as 25.
                    helper.setText(R.id.tv_item_money, StringUtils.formatMoney(lv0.getHandMonthMoney() / 10000))
                            .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv0.getHandYearMoney() / 10000));
                }

                // Only rows reporting children show the toggle. Its arrow is ▼ when expanded and ▶
                // when collapsed, and because the arrow is set only here, it changes only when the
                // row is rebound.
                if (lv0.isHasChild()) {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tv_item_zhankai, lv0.isExpanded() ? "▼" : "▶");
                    helper.itemView.setOnClickListener(v -> {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing earlier groups shifts later rows. The expanded
                        // state is also read at click time, so one listener toggles both ways.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            // Level 0 passes false as the second argument to collapse and expand,
                            // while levels 1 and 2 use the single-argument forms.
                            collapse(pos, false);
                        } else {

                            expand(pos, false);

                        }
                    });
                }else{
                    // INVISIBLE rather than GONE keeps the toggle's space in the layout, so leaf
                    // rows keep the same column positions as parent rows.
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.INVISIBLE);
                    //没有子项
                }
                break;
            case TYPE_LEVEL_1:
                Level1Item lv1 = (Level1Item) item;
                String lv1FullName = lv1.getFullName().replaceAll("　","").trim();
                helper.setText(R.id.tv_item_name, lv1FullName);
                if (lv1FullName.contains("率")) {
                    if (lv1.getHandMonthMoney() == 0.00) {
                        helper.setText(R.id.tv_item_money, "0");
                    } else {
                        helper.setText(R.id.tv_item_money, StringUtils.forPercentage(lv1.getHandMonthMoney()));
                    }

                    if (lv1.getHandYearMoney() == 0.00) {
                        helper.setText(R.id.tvItemYearMoney, "0");
                    } else {
                        helper.setText(R.id.tvItemYearMoney, StringUtils.forPercentage(lv1.getHandYearMoney()));
                    }
                } else {
                    helper.setText(R.id.tv_item_money, StringUtils.formatMoney(lv1.getHandMonthMoney() / 10000))
                            .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv1.getHandYearMoney() / 10000));
                }

                // Same toggle logic as level 0, except that collapse and expand get the position
                // alone.
                if (lv1.isHasChild()) {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_item_zhankai, lv1.isExpanded() ? "▼" : "▶");
                    helper.itemView.setOnClickListener(v -> {
                        int pos = helper.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });
                }else{
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.INVISIBLE);
                    //没有子项
                }
                break;
            case TYPE_LEVEL_2:
                Level2Item lv2 = (Level2Item) item;

                String lv2FullName = lv2.getFullName().replaceAll("　","").trim();
                helper.setText(R.id.tv_item_name, lv2FullName);
                if (lv2FullName.contains("率")) {
                    if (lv2.getHandMonthMoney() == 0.00) {
                        helper.setText(R.id.tv_item_money, "0");
                    } else {
                        helper.setText(R.id.tv_item_money, StringUtils.forPercentage(lv2.getHandMonthMoney()));

                    }
                    if (lv2.getHandYearMoney() == 0.00) {
                        helper.setText(R.id.tvItemYearMoney, "0");
                    } else {
                        helper.setText(R.id.tvItemYearMoney, StringUtils.forPercentage(lv2.getHandYearMoney()));
                    }
                } else {
                    helper.setText(R.id.tv_item_money, StringUtils.formatMoney(lv2.getHandMonthMoney() / 10000))
                            .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv2.getHandYearMoney() / 10000));
                }
                if (lv2.isHasChild()) {
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_item_zhankai, lv2.isExpanded() ? "▼" : "▶");
                    helper.itemView.setOnClickListener(v -> {
                        int pos = helper.getAdapterPosition();
                        if (lv2.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });
                }else{
                    helper.itemView.findViewById(R.id.tv_item_zhankai).setVisibility(View.INVISIBLE);
                    //没有子项
                }
                break;
            // Leaf level: only the name and the two figures are bound, and no toggle or click
            // listener is set here.
            case TYPE_LEVEL_3:
                Level3Item lv3 = (Level3Item) item;
                String lv3FullName = lv3.getFullName().replaceAll("　","").trim();
                helper.setText(R.id.tv_item_name, lv3FullName);
                if (lv3FullName.contains("率")) {
                    if (lv3.getHandMonthMoney() == 0.00) {
                        helper.setText(R.id.tv_item_money, "0");
                    } else {
                        helper.setText(R.id.tv_item_money, StringUtils.forPercentage(lv3.getHandMonthMoney()));
                    }

                    if (lv3.getHandYearMoney() == 0.00) {
                        helper.setText(R.id.tvItemYearMoney, "0");
                    } else {
                        helper.setText(R.id.tvItemYearMoney, StringUtils.forPercentage(lv3.getHandYearMoney()));
                    }
                } else {
                    helper.setText(R.id.tv_item_money, StringUtils.formatMoney(lv3.getHandMonthMoney() / 10000))
                            .setText(R.id.tvItemYearMoney, StringUtils.formatMoney(lv3.getHandYearMoney() / 10000));
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Callback carrying a full name and a key message, held in the field set through
     * setOnLastClickListener.
     */
    public interface OnLastClickListener {
        void onClick(String fullName, String keyMsg);
    }
}
