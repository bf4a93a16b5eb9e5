// Stand-in for the hnhy DropDownView (library not served): shows the chosen name, a tap lists the names.
package com.hnhy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DropDownView extends AppCompatTextView {
    private final List<Map<String, String>> dataList = new ArrayList<>();

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(getContext(), this);
            for (int i = 0; i < dataList.size(); i++) menu.getMenu().add(0, i, i, getNameByPosition(i));
            menu.setOnMenuItemClickListener(item -> {
                setSelectName(getNameByPosition(item.getItemId()));
                return true;
            });
            menu.show();
        });
    }

    /** Each entry's "name" is what is shown and chosen. */
    public void setupDataList(List<Map<String, String>> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
    }

    public void setSelectName(String name) {
        setText(name);
    }

    public String getSelectName() {
        return getText().toString();
    }

    public String getNameByPosition(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position).get("name") : null;
    }

    public int getPositionByName(String name) {
        for (int i = 0; i < dataList.size(); i++) {
            if (name != null && name.equals(dataList.get(i).get("name"))) return i;
        }
        return -1;
    }
}
