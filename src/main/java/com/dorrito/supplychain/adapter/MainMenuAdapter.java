/*
 * Binds home-screen menu sections, each with a title and a nested grid of icon entries. The
 * constructor's type picks which name fields are shown, and the section's category code picks the
 * grid's column count. Taps on a grid entry pass that entry's code and bean to a
 * MenuClickListener. Two flags, fanli and duizhang, decide whether the unread marker appears on
 * entries coded F-1 and D-1. Their setters rebind every section, so the nested adapters are
 * rebuilt and read the new values.
 */
package com.dorrito.supplychain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.MenuStatementBean;

import java.util.List;

/**
 * 功能 首页表格
 */

public class MainMenuAdapter extends CommonAdapter<MenuStatementBean>{
    private List<MenuStatementBean> mList;
    private Context mContext;
    private MenuClickListener menuClickListener;
    /**
     * Both flags start false, so no unread marker shows until a setter turns one on.
     */
    private boolean fanli = false;
    private boolean duizhang = false;
    /**
     * Fixed at construction: 0 shows module and menu names; any other value shows category and
     * full names.
     */
    private int type;

    public MainMenuAdapter(Context context, int layoutID, List<MenuStatementBean> list,int type) {
        super(context, layoutID, list);
        this.mList = list;
        this.mContext = context;
        this.type = type;
    }


    @Override
    public void convert(ViewHolder holder, MenuStatementBean statement, final int poision) {
        if(type == 0){
            holder.setText(R.id.tv_menu_name, statement.getModuleName());

        }else{
            holder.setText(R.id.tv_menu_name, statement.getCategoryName());
        }

         /*菜单下的小图标和 小文本*/
        CommonAdapter<MenuStatementBean.ItemBean> adapter = new CommonAdapter<MenuStatementBean.ItemBean>(mContext,R.layout.view_topicon,statement.getItem()) {
            @Override
            public void convert(ViewHolder holder, MenuStatementBean.ItemBean itemBean, int position) {
                holder.setImageResource(R.id.top_icon, itemBean.getIcon());
                if(type == 0){
                    holder.setText(R.id.bottom_text, itemBean.getMenuName());
                }else{
                    holder.setText(R.id.bottom_text, itemBean.getFullName());
                }
                //需要判断小图标是否来显示 已读和未读
                if(TextUtils.equals("D-1",itemBean.getCode()) && duizhang){
                    holder.getView(R.id.iv_isread).setVisibility(View.VISIBLE);
                }else if(TextUtils.equals("F-1",itemBean.getCode()) && fanli){
                    holder.getView(R.id.iv_isread).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_isread).setVisibility(View.GONE);
                }

            }
        };
        RecyclerView recyclerView = holder.getView(R.id.rv_menu);
        recyclerView.setAdapter(adapter);
        String category = statement.getCategory();
        // Categories "1" and "2" get 5 columns, "3" and "5" get 4, and "4" gets 3 plus divider
        // lines. Any other category leaves whatever layout manager the view already has.
        if(TextUtils.equals("1",category) || TextUtils.equals("2",category)){
            ((RecyclerView) holder.getView(R.id.rv_menu)).setLayoutManager(new GridLayoutManager(mContext,5));
        }else if(TextUtils.equals("3",category) || TextUtils.equals("5",category)){
            ((RecyclerView) holder.getView(R.id.rv_menu)).setLayoutManager(new GridLayoutManager(mContext,4));
        }else if(TextUtils.equals("4",category)){
            ((RecyclerView) holder.getView(R.id.rv_menu)).setLayoutManager(new GridLayoutManager(mContext,3));
            ((RecyclerView) holder.getView(R.id.rv_menu)).addItemDecoration(new GridDividerItemDecoration(mContext,3));
        }
        // The position comes from the nested adapter, so it indexes statement.getItem() directly.
        // menuClickListener must be set before any tap, because it is called without a null check.
        adapter.setOnItemClickListener((view, position) -> menuClickListener.onMenuClick(statement.getItem().get(position).getCode(),statement.getItem().get(position)));


    }
    public void setMenuClickListener(MenuClickListener menuClickListener){
        this.menuClickListener = menuClickListener;
    }

    public interface MenuClickListener{
        void onMenuClick(String code,MenuStatementBean.ItemBean itemBean);
    }
    /**
     * notifyDataSetChanged rebinds every section, which recreates the inner adapters so the new
     * fanli value is read.
     */
    public void setRedMsgFanli(boolean fanli){
        this.fanli = fanli;
        notifyDataSetChanged();
    }
    /**
     * Same rebind path as setRedMsgFanli, but this one controls the marker on entries coded D-1.
     */
    public void setRedMsgDuizhang(boolean duizhang){
        this.duizhang = duizhang;
        notifyDataSetChanged();
    }

}
