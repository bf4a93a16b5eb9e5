/*
 * Shows the signed-in user's profile. initView fills the account rows from a UserBean passed in
 * the Intent under "userBean" and the customer and contact rows from the user info stored in
 * SharedPreferencesUtil. When the customer has an invoice type code, it also asks the InvoiceType
 * dictionary for that code's display name. initData requests the customer's bank relations by
 * company and customer id and feeds them into a RecyclerView whose adapter initView builds. Phone
 * and bank numbers are shown masked, and each row's checkbox switches between the masked and the
 * full value.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.CommonAdapter;
import com.dorrito.supplychain.adapter.ViewHolder;
import com.dorrito.supplychain.bean.DictionaryBean;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.module.usercenter.entity.PersonalInformationEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 个人信息页面
 */
public class PersonalInformationActivity extends BaseActivity {


  @BindView(R.id.stvAccount)
  SuperTextView stvAccount;
  @BindView(R.id.stvUserName)
  SuperTextView stvUserName;
  @BindView(R.id.stvUserPhone)
  SuperTextView stvUserPhone;
  @BindView(R.id.stvCustomerName)
  SuperTextView stvCustomerName;
  @BindView(R.id.stvInvoiceType)
  SuperTextView stvInvoiceType;
  @BindView(R.id.stvContactName)
  SuperTextView stvContactName;
  @BindView(R.id.stvContactAddress)
  SuperTextView stvContactAddress;
  @BindView(R.id.stvContactPhone)
  SuperTextView stvContactPhone;
  @BindView(R.id.recyclerViewBank)
  RecyclerView recyclerViewBank;

  /**
   * Built in initView; initData's callback uses it, so initView must have run before that response
   * arrives.
   */
  private CommonAdapter<PersonalInformationEntity> mAdapter;
  /**
   * The same list instance is given to the adapter and later appended to by initData.
   */
  private List<PersonalInformationEntity> dataList = new ArrayList<>();
  private UserBean userBean;
  /**
   * Stored so the asynchronous dictionary callback can match it against each entry's data value.
   */
  private String invoiceType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_information);
    ButterKnife.bind(this);
    setWhite(true);
  }

  @Override
  public void initView() {
    customActionBar.setCenterTitleText(getString(R.string.personal_information));
    // Without this extra, the account, name and phone rows stay unset.
    userBean = (UserBean) getIntent().getSerializableExtra("userBean");
    if (userBean != null) {
      stvAccount.setRightString(userBean.getAcount());
      stvUserName.setRightString(userBean.getFullName());
      String phone = userBean.getPhone();
      // Only an 11-character number is masked and gets the toggle. For example, 13812345678 keeps
      // characters 0 to 2 and 9 to 10, giving 138******78.
      if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
        phone = phone.substring(0, 3) + "******" + phone.substring(9);
        stvUserPhone.setRightString(phone);
        String finalPhone = phone;
        // When checked, the row shows the full number read again from userBean; when unchecked, it
        // rebuilds the same mask.
        stvUserPhone.setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
          stvUserPhone.setCbChecked(isChecked);
          String mPhone = userBean.getPhone();
          if (!TextUtils.isEmpty(finalPhone)) {
            if (mPhone.length() >= 11) {
              if (isChecked) {
                stvUserPhone.setRightString(mPhone);
              } else {
                mPhone = mPhone.substring(0, 3) + "******" + mPhone.substring(9);
                stvUserPhone.setRightString(mPhone);
              }
            } else {
              // A number under 11 characters is shown unmasked.
              stvUserPhone.setRightString(mPhone);
            }
          }
        });
      } else {
        // Any other phone gets no toggle: the checkbox is collapsed to zero width, and a non-empty
        // number is shown in full.
        CheckBox checkBox = stvUserPhone.getCheckBox();
        ViewGroup.LayoutParams layoutParams = checkBox.getLayoutParams();
        layoutParams.width = 0;
        checkBox.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(phone)) {
          stvUserPhone.setRightString(phone);
        }
      }
    }
    // Customer fields come from stored user info, not from the Intent; without it, those rows stay
    // blank.
    UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
    if (userInfo != null) {
      CustomerEntity customerEntity = userInfo.getCustomerEntity();
      if (customerEntity != null) {
        stvCustomerName.setRightString(customerEntity.getFullName());
        stvContactName.setRightString(customerEntity.getLinkUserName());
        stvContactAddress.setRightString(customerEntity.getLinkAddress());
        stvContactPhone.setRightString(customerEntity.getLinkTel());
        //发票类型
        invoiceType = customerEntity.getInvoiceType();
        // The dictionary is fetched only when there is a code to look up, which also keeps
        // invoiceType non-null for the equals call in its callback.
        if (!TextUtils.isEmpty(invoiceType)) {
          getInvoiceTypeDictionary();
        }
      }
    }
    mAdapter = new CommonAdapter<PersonalInformationEntity>(getContext(), R.layout.item_personal_information, dataList) {
      @Override
      public void convert(ViewHolder holder, PersonalInformationEntity data, int position) {
        SuperTextView stvAccountName = holder.getView(R.id.stvAccountName);
        SuperTextView stvBankAccounts = holder.getView(R.id.stvBankAccounts);
        stvAccountName.setRightString(data.getFullName());
        String bankAccounts = data.getCode();
        if (!TextUtils.isEmpty(bankAccounts)) {
          StringBuilder stringBuilder = new StringBuilder();
          // Every character but the last four becomes '*'. For example, the 16-digit
          // 6222020012345678 gives twelve stars followed by 5678.
          for (int i = 0; i < bankAccounts.length() - 4; i++) {
            stringBuilder.append("*");
          }
          bankAccounts = stringBuilder + bankAccounts.substring(bankAccounts.length() - 4);
          stvBankAccounts.setRightString(bankAccounts);
          // Toggling reads the code again from the same entity, showing it whole when checked and
          // masking it the same way when unchecked.
          stvBankAccounts.setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            stvBankAccounts.setCbChecked(isChecked);
            String mbankAccounts = data.getCode();
            if (isChecked) {
              stvBankAccounts.setRightString(mbankAccounts);
            } else {
              StringBuilder mstringBuilder = new StringBuilder();
              for (int i = 0; i < mbankAccounts.length() - 4; i++) {
                mstringBuilder.append("*");
              }
              mbankAccounts = mstringBuilder + mbankAccounts.substring(mbankAccounts.length() - 4);
              stvBankAccounts.setRightString(mbankAccounts);
            }
          });
        } else {
          // With no number, the toggle checkbox is collapsed to zero width.
          CheckBox checkBox = stvBankAccounts.getCheckBox();
          ViewGroup.LayoutParams layoutParams = checkBox.getLayoutParams();
          layoutParams.width = 0;
          checkBox.setLayoutParams(layoutParams);
        }
      }
    };
    recyclerViewBank.setAdapter(mAdapter);
    recyclerViewBank.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override
  public void initData() {
    // Fetches bank relations for the stored company and customer ids; the entity is a JSON array
    // string, parsed into PersonalInformationEntity items.
    RetrofitUtil.createApi(APIInterface.class)
            .getCustomerbankrelationbycustomerid(SharedPreferencesUtil.getCompanyId(), SharedPreferencesUtil.getCustomerId())
            .enqueue(new NetCallBack<String>() {
              @Override
              public void getData(DataObject<String> object) {
                List<PersonalInformationEntity> list = JSONObject.parseArray(object.getEntity(), PersonalInformationEntity.class);
                if (list != null) {
                  // Results are appended to the list rather than replacing it, and then the
                  // adapter is refreshed.
                  dataList.addAll(list);
                  mAdapter.update(dataList);
                }
              }

              @Override
              public void error(Response<DataObject<String>> response) {
                // Failure only shows the response's HTTP message as a toast.
                showToastShort(response.message());
              }
            });
  }

  /**
   * 获取发票类型字典
   */
  private void getInvoiceTypeDictionary() {
    // Loads the InvoiceType dictionary and shows the name of the entry whose data value equals
    // invoiceType; with no match, the row is left unchanged.
    RetrofitUtil.createApi(APIInterface.class)
            .getDatadictionaryDetailListByCode("InvoiceType")
            .enqueue(new NetCallBack<String>() {
              @Override
              public void getData(DataObject<String> object) {
                List<DictionaryBean> list = JSONObject.parseArray(object.getEntity(), DictionaryBean.class);
                if (list == null) {
                  return;
                }
                for (DictionaryBean dictionaryBean : list) {
                  if (dictionaryBean == null) {
                    continue;
                  }
                  // Every entry is checked, so if several share the value, the last one's name is
                  // shown.
                  if (invoiceType.equals(dictionaryBean.getDataValue())) {
                    stvInvoiceType.setRightString(dictionaryBean.getDataName());
                  }
                }
              }

              @Override
              public void error(Response<DataObject<String>> response) {
                showToastShort(response.message());
              }
            });
  }


}
