/*
 * Shows the confirmation step: business licence fields and the card holder's name and number
 * passed in through setData, plus a phone number the user types. Whenever the fragment resumes
 * while visible or becomes unhidden, loadData copies the held beans into the text views. setData
 * must therefore run before the fragment is shown for the values to appear. The confirm button
 * validates the displayed ID number and the phone before calling the listener's submit, and the
 * host then reads the phone through getPhoneNumber.
 */
package com.dorrito.supplychain.module.ccbloan;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrito.baselib.base.fragment.BaseFragment;
import com.dorrito.sdk.ocr.result.BusinessLicenseBean;
import com.dorrito.sdk.ocr.result.IDCardBean;
import com.dorrito.supplychain.R;

public class ConfirmFragment extends BaseFragment {

    /**
     * Null until the host sets it; while null, both buttons do nothing beyond validation and
     * toasts.
     */
    private OnActionListener onActionListener;
    /**
     * Either bean may be null; loadData then leaves the matching views with whatever text they
     * already held.
     */
    private BusinessLicenseBean businessLicenseBean;
    private IDCardBean idCardBean;

    @BindView(R.id.tvCreditCode)
    TextView tvCreditCode;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvLegalPersonName)
    TextView tvLegalPersonName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdcardNo)
    TextView tvIdcardNo;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvLast)
    TextView tvLast;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_submit;
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for a hidden fragment, so this skips refreshing it; onHiddenChanged
        // covers the later show.
        if (isVisible()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @OnClick({R.id.tvLast, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLast:
                if (onActionListener != null) {
                    onActionListener.last();
                }
                break;
            case R.id.tvConfirm:

                // Checks the text shown in tvIdcardNo, not idCardBean, so a number that never
                // reached the view fails as empty input and stops here.
                if (!RegexUtils.isIDCard18Exact(tvIdcardNo.getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.verified_illegal_ID));
                    return;
                }
                // An empty phone and a malformed phone get separate messages, and only a number
                // passing isMobileExact reaches submit. For example, "  " trims to empty and shows
                // the enter-phone prompt.
                if (TextUtils.isEmpty(etPhone.getEditableText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.verified_enter_phone_number));
                } else if (!RegexUtils.isMobileExact(etPhone.getEditableText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.verified_illegal_phone_number));
                } else {
                    if (onActionListener != null) {
                        onActionListener.submit();
                    }
                }
                break;
        }
    }

    void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    void setData(BusinessLicenseBean businessLicenseBean, IDCardBean idCardBean) {
        this.businessLicenseBean = businessLicenseBean;
        this.idCardBean = idCardBean;
    }

    /**
     * Trimmed the same way as during validation, so the host gets the exact string that passed. It
     * needs the bound view, because unbind sets etPhone to null.
     */
    String getPhoneNumber() {
        return etPhone.getEditableText().toString().trim();
    }

    private void loadData() {
        if (businessLicenseBean != null) {
            tvCreditCode.setText(businessLicenseBean.getCreditCode());
            tvCompanyName.setText(businessLicenseBean.getCompanyName());
            tvLegalPersonName.setText(businessLicenseBean.getLegalPersonName());
        }
        if (idCardBean != null) {
            tvName.setText(idCardBean.getName());
            tvIdcardNo.setText(idCardBean.getIdNumber());
        }
    }

    public interface OnActionListener {
        void last();

        void submit();
    }

}
