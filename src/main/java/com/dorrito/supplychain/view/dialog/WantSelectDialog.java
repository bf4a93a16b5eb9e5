/*
 * Shows a dialog where the user picks one material of a model and a quantity, then hands the
 * choice to a listener. onCreateView adds one chip per material to a FlowRadioGroup and wires the
 * +/- buttons, the chip group and the confirm button, and each updates a summary line. The field
 * position holds the checked chip's index and is shared by the summary and the confirm handler.
 * setModelsBean must be called before the view is created, because onCreateView reads mModelsBean
 * at once.
 */
package com.dorrito.supplychain.view.dialog;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.want.entity.WantListData;
import com.dorrito.supplychain.view.FlowRadioGroup;

import java.util.List;

/**
 * 选择想要类型的对话框
 */
public class WantSelectDialog extends DialogFragment {
    private EditText etCount;
    /**
     * Index into the model's materials list. It starts at 0, which matches the first chip checked
     * by default.
     */
    private int position;
    private WantListData.SeriesBean.ModelsBean mModelsBean;
    private OnWantSelectListener mWantSelectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_want_select, container, false);
        TextView tvModelName = view.findViewById(R.id.tv_model_name);
        final TextView tvString = view.findViewById(R.id.tv_string);
        etCount = view.findViewById(R.id.et_count);
        Button btnSubtract = view.findViewById(R.id.btn_subtract);
        Button btnAdd = view.findViewById(R.id.btn_add);
        Button tvConfirm = view.findViewById(R.id.tv_confirm);
        final RadioButton rbStandard = view.findViewById(R.id.rb_standard);

        final FlowRadioGroup rgStandard = view.findViewById(R.id.rg_standard);
        tvModelName.setText(mModelsBean.getModelName());//设备名称
        final List<WantListData.SeriesBean.ModelsBean.MaterialsBean> materials = mModelsBean.getMaterials();//材料列表
        //动态创建RadioButton  设置背景  id 和修改内容
        for (int i = 0; i < materials.size(); i++) {
            WantListData.SeriesBean.ModelsBean.MaterialsBean bean = materials.get(i);
            RadioButton button = new RadioButton(getContext());
            // The id equals the list index, so a checkedId in the change listener can index
            // materials directly. For example, the third chip has id 2 and maps to
            // materials.get(2).
            button.setId(i);
            // An empty StateListDrawable hides the radio circle, so only the selector background
            // and text colour show which chip is selected.
            button.setButtonDrawable(new StateListDrawable());
            button.setText(bean.getColor());
            button.setBackgroundResource(R.drawable.selector_want_item);
            button.setTextAppearance(R.style.wantStandardText);//按钮内字体
            button.setTextColor(ContextCompat.getColorStateList(getContext(), R.drawable.selector_want_item_text));
            button.setPadding(25, 10, 25, 10);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 30, 30);
            button.setLayoutParams(params);
            rgStandard.addView(button);
            // The change listener is attached only after this loop, so checking the first chip
            // here does not run it. That is why the summary and the standard label are set
            // directly.
            if (i == 0) {//第一项：显示选中说明并默认选中
                tvString.setText(setTestString());
                rgStandard.check(button.getId());
                rbStandard.setText(materials.get(i).getStandard());
            }
        }


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击 +   增加 并记录个数
                // getCount returns 0 for empty text, so pressing + on an empty field gives 1.
                int i = getCount() + 1;
                String s = String.valueOf(i);
                etCount.setText(s);
                // Moves the cursor to the end of the new text.
                etCount.setSelection(s.length());
                tvString.setText(setTestString());//更新选中说明
            }
        });

        btnSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = getCount();
                // The minus button never goes below 1. Typing can still leave 0 or an empty field,
                // which the confirm handler rejects.
                if (i <= 1) {
                    return;
                }
                i--;
                String s = String.valueOf(i);
                etCount.setText(s);
                etCount.setSelection(s.length());
                tvString.setText(setTestString());
            }
        });
        rgStandard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a list index because each chip's id was set to its index.
                position = checkedId;//编号
                tvString.setText(setTestString());
                rbStandard.setText(materials.get(position).getStandard());
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mWantSelectListener != null) {
                    int count = getCount();
                    if (count <= 0) {
                        ToastUtils.showShort(getString(R.string.enter_quantity));
                        return;
                    }
                    // Writes the model name and count into the bean held in the model's own
                    // materials list, so whoever holds mModelsBean sees the change.
                    WantListData.SeriesBean.ModelsBean.MaterialsBean bean = mModelsBean.getMaterials().get(position);
                    bean.setModelName(mModelsBean.getModelName());
                    bean.setCount(count);
                    mWantSelectListener.onSelectListener(position, bean);
                    WantSelectDialog.this.dismiss();//关闭对话框
                }
            }
        });
        return view;
    }


    /**
     * Reads the quantity field. Empty text counts as 0; any other text goes through
     * Integer.parseInt, so it must be a decimal integer.
     */
    private int getCount() {
        String s = etCount.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return 0;
        } else {
            return Integer.parseInt(s);
        }
    }

    /**
     * Builds the summary from the material at position and the current count. For color "Red",
     * standard "X1" and count 2, it gives the prefix string, then "Red；X1；2", then the unit
     * string.
     */
    private String setTestString() {
        WantListData.SeriesBean.ModelsBean.MaterialsBean bean = mModelsBean.getMaterials().get(position);
        String color = bean.getColor();
        String standard = bean.getStandard();//规格型号
        int count = getCount();
        return getString(R.string.sales_selected_specifications) + color + "；" + standard + "；" + count + getString(R.string.piece_tai);
    }

    /**
     * Returns this so the setters can be chained, as in new
     * WantSelectDialog().setModelsBean(m).setWantSelectListener(l).
     */
    public WantSelectDialog setModelsBean(WantListData.SeriesBean.ModelsBean modelsBean) {
        mModelsBean = modelsBean;
        return this;
    }

    public WantSelectDialog setWantSelectListener(OnWantSelectListener wantSelectListener) {
        mWantSelectListener = wantSelectListener;
        return this;
    }

    /**
     * The dialog window exists here, so it can be centred, given a rounded background and sized to
     * 90% of the screen width. On a 1080-pixel-wide screen that is 972 pixels, with the height
     * wrapping the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_corner10dp_ffffff));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels * 0.9);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Receives the checked index and the material bean, already filled with the model name and
     * count.
     */
    public interface OnWantSelectListener {

        void onSelectListener(int position, WantListData.SeriesBean.ModelsBean.MaterialsBean data);
    }

}
