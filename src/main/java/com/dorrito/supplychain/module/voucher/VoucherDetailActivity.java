/*
 * Shows one voucher's details. initView reads the serialized row that the history list put under
 * "voucherBean" and fills in the time, money type, amounts and remark. It also loads the voucher
 * image from a base URL plus the row's relative image path. Tapping the thumbnail opens a
 * full-screen overlay with the same image and hides the action bar and navigation bar; tapping the
 * overlay restores both.
 */
package com.dorrito.supplychain.module.voucher;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.StringUtils;
import com.dorrito.supplychain.utils.WeakHandler;

/**
 * 凭证详情
 */
public class VoucherDetailActivity extends BaseActivity {

  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.tvSubmitMoney)
  TextView tvSubmitMoney;
  @BindView(R.id.tvConfirmMoney)
  TextView tvConfirmMoney;
  @BindView(R.id.tvRemark)
  TextView tvRemark;
  @BindView(R.id.ivVoucher)
  ImageView ivVoucher;
  @BindView(R.id.tvMoneyType)
  TextView tvMoneyType;
  /** 阿里完整路径 */
  private String aliImgUrl;
  @BindView(R.id.layoutVoucherImgLarge)
  LinearLayout layoutVoucherImgLarge;
  @BindView(R.id.ivVoucherImgLarge)
  ImageView ivVoucherImgLarge;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voucher_detail);
    ButterKnife.bind(this);
  }

  /**
   * Runs on the main thread. Every message first hides the loading indicator; only what == 0 with
   * a non-empty "aliImgUrl" string in its data loads that URL into the thumbnail.
   */
  private WeakHandler weakHandler = new WeakHandler(msg -> {

    hideLoading();
    switch (msg.what) {
      case 0://加载图片
        if (null != msg.getData() && !TextUtils.isEmpty(msg.getData().getString("aliImgUrl"))) {

          //加载占位图
          RequestOptions options = new RequestOptions()
              .placeholder(R.mipmap.ic_default)
              .error(R.mipmap.ic_default)//加载错误之后的错误图
              .centerInside();//设置图片填充ImageView请求的大小
          Glide.with(getContext()).load(msg.getData().getString("aliImgUrl"))
              .apply(options).into(ivVoucher);
        }

        break;
      default:
        break;
    }
    return true;
  });

  @Override
  public void initView() {

    customActionBar.setCenterTitleText(getString(R.string.voucher_detail));
    Bundle bundle = getIntent().getExtras();
    // The extras must carry the row under "voucherBean". If the row is absent nothing is filled
    // and aliImgUrl stays null, which later disables the full-screen preview.
    VoucherListBean.RowsBean voucherBean = (VoucherListBean.RowsBean) bundle
        .getSerializable("voucherBean");

    if (null != voucherBean) {
      String createDate = voucherBean.getCreateDate();
      // Turns a timestamp shaped like "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm:ss" by
      // replacing every "T"; a missing time shows blank.
      tvTime.setText(TextUtils.isEmpty(createDate) ? "" : createDate.replace("T", " "));

      int billType = voucherBean.getBillType();
      // Any bill type other than 0, 7 or 8 leaves the label text from the layout unchanged.
      switch (billType) {
        //7-收汇回款（应收账款）8-实收保证金（应收账款） 0：其他
        case 0:
          tvMoneyType.setText(getString(R.string.voucher_money_type_0));
          break;
        case 7:
          tvMoneyType.setText(getString(R.string.voucher_money_type_7));
          break;
        case 8:
          tvMoneyType.setText(getString(R.string.voucher_money_type_8));
          break;
      }

      tvSubmitMoney.setText(StringUtils.formatMoney(voucherBean.getVoucherMoney()));
      tvConfirmMoney.setText(StringUtils.formatMoney(voucherBean.getInMoney()));
      tvRemark.setText(voucherBean.getDescription());

      //加载占位图
      RequestOptions options = new RequestOptions()
          .placeholder(R.mipmap.ic_default)
          .error(R.mipmap.ic_default)//加载错误之后的错误图
          .centerInside();//设置图片填充ImageView请求的大小
      // The stored image path is relative, so it is prefixed with the configured start URL. The
      // same full string is later reused by the full-screen view.
      aliImgUrl = MetaDataUtils.getSTART_URL() + voucherBean.getIMG();
      Glide.with(getContext()).load(aliImgUrl)
          .apply(options).into(ivVoucher);
    }
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.ivVoucher, R.id.layoutVoucherImgLarge})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ivVoucher) {
      //查看大图
      if (!TextUtils.isEmpty(aliImgUrl)) {
        customActionBar.setVisibility(View.GONE);
        // getContext() is cast to Activity because the navigation-bar helper takes an Activity.
        BarUtils.setNavBarVisibility(((Activity) getContext()), false);
        layoutVoucherImgLarge.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(aliImgUrl).into(ivVoucherImgLarge);
      }

    } else if (view.getId() == R.id.layoutVoucherImgLarge) {

      customActionBar.setVisibility(View.VISIBLE);
      BarUtils.setNavBarVisibility(((Activity) getContext()), true);
      layoutVoucherImgLarge.setVisibility(View.GONE);
    }

  }
}
