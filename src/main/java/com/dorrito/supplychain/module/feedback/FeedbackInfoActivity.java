/*
 * Shows one feedback entry with its author, type, text, images and reply, and lets the user send a
 * zhuiwen on it. initData reads the feedbackId and type extras and asks the presenter for the
 * entry. onSuccessGetInfo fills the views from index 0 of the reply, stores its type, and shows a
 * second entry as the zhuiwen with its own reply. Sending a zhuiwen builds a bean from feedbackId,
 * the stored type and the typed text; onSuccessZhuiwen then clears the image lists and loads the
 * entry again. Tapping a grid image switches to a full-size view until that view is tapped.
 */
package com.dorrito.supplychain.module.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.view.SpaceItemDecoration;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反馈详情
 */
public class FeedbackInfoActivity extends BaseMVPActivity<FeedbackInfoPresenter> implements FeedbackContract.FeedbackInfoView {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.textview0)
    TextView textview0;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.groupImgs)
    Group groupImgs;
    @BindView(R.id.groupReply)
    Group groupReply;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.layoutZhuiwen)
    LinearLayout layoutZhuiwen;
    @BindView(R.id.groupZhuiwen)
    Group groupZhuiwen;
    @BindView(R.id.tvZhuiwen)
    TextView tvZhuiwen;
    @BindView(R.id.groupZhuiwenReply)
    Group groupZhuiwenReply;
    @BindView(R.id.tvZhuiwenReply)
    TextView tvZhuiwenReply;
    @BindView(R.id.recyclerViewImgs)
    RecyclerView recyclerViewImgs;
    @BindView(R.id.ivVoucherImgLarge)
    ImageView ivVoucherImgLarge;
    @BindView(R.id.layoutVoucherImgLarge)
    LinearLayout layoutVoucherImgLarge;

    private CommonRecycleViewAdapter<String> adapter;

    private List<String> imgsUrlList = new ArrayList<>();// 图片地址列表，展示使用
    private List<String> aliImgsUrlList = new ArrayList<>(); // 自用列表
    private String feedbackId; // 反馈信息id
    /**
     * Read from the type extra; only the value "feedback" hides the author row and allows the
     * zhuiwen button layout.
     */
    private String mark; // 来源标记，feedback-我的反馈
    /**
     * Set from the first entry in onSuccessGetInfo; it stays null until a load has returned that
     * entry.
     */
    private String type; // 反馈类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_info);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected FeedbackInfoPresenter createPresenter() {
        return new FeedbackInfoPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.feedback_info_title));

        // The span count of 3 is also the divisor used to size each tile.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerViewImgs.setLayoutManager(gridLayoutManager);
        // 添加item的间距
        recyclerViewImgs.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(10)));

        adapter = new CommonRecycleViewAdapter<String>(getContext(), R.layout.griditem_feedback_img, imgsUrlList) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                // The item layout has an add tile; it is hidden because this grid only shows
                // images.
                holder.getView(R.id.flAdd).setVisibility(View.GONE);

                ImageView ivImg = holder.getView(R.id.ivImg);
                ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
                // Each tile is square: one column's width minus three 10dp gaps, twice the padding
                // and twice the left margin. Example: a 1080px grid at 3px per dp gives 360 - 90 =
                // 270px when there is no padding or margin.
                lp.width = lp.height = gridLayoutManager.getWidth() / gridLayoutManager.getSpanCount() - SizeUtils.dp2px(10) * 3 - ivImg.getPaddingLeft() * 2 - ((ViewGroup.MarginLayoutParams) lp).leftMargin * 2;

                // 加载已上传图片
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_default)
                        .error(R.mipmap.ic_default)
                        .centerInside();
                // Stored image values are paths, appended to the base address from MetaDataUtils.
                String allImgUrl = MetaDataUtils.getSTART_URL() + s;
                Glide.with(getContext()).load(allImgUrl).apply(options).into(ivImg);
            }
        };
        // Hides the action bar and the navigation bar while the full-size image is shown; the
        // ivVoucherImgLarge click restores both, so the two must stay paired.
        adapter.setOnItemClickListener((view, position) -> {
            customActionBar.setVisibility(View.GONE);
            BarUtils.setNavBarVisibility((Activity) getContext(), false);

            layoutVoucherImgLarge.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(MetaDataUtils.getSTART_URL() + imgsUrlList.get(position)).into(ivVoucherImgLarge);
        });

        recyclerViewImgs.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // feedbackId 传递
            feedbackId = bundle.getString("feedbackId");
            // 此处为了区分反馈和消息跳转而来的详情页
            // 从我的反馈进入时，无需显示反馈人名称
            mark = bundle.getString("type");

            // Without an id, no request is made and the views keep their layout defaults.
            if (!TextUtils.isEmpty(feedbackId)) {
                showLoading();
                presenter.getInfo(feedbackId);
            }
        }
    }

    @OnClick({R.id.btnZhuiwen, R.id.ivVoucherImgLarge})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnZhuiwen) { // 弹出追问输入框
            View contentViewDialog = LayoutInflater.from(getContext()).inflate(R.layout.layout_feedback_zhuiwen, null);
            EditText etContent = (EditText) contentViewDialog.findViewById(R.id.etContent);
            // autoDismiss is off so that an empty input leaves the dialog open with a toast; the
            // positive and negative handlers dismiss it themselves.
            new MaterialDialog.Builder(getContext())
                    .customView(contentViewDialog, true)
                    .title(getString(R.string.feedback_info_zhuiwen))
                    .autoDismiss(false)
                    .positiveText(R.string.m_main_common_submit)
                    .onPositive((dialog1, which) -> {
                        // 校验输入内容
                        String content = etContent.getEditableText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            showToastShort(getString(R.string.feedback_content_tip_short));
                            return;
                        }

                        FeedbackInfoBean bean = new FeedbackInfoBean();
                        bean.setParentId(feedbackId);
                        // type is the value stored from the last loaded entry, so it is null if
                        // the details never loaded.
                        bean.setType(type);
                        bean.setContent(content);

                        showLoading();
                        presenter.zhuiwen(bean);

                        // The dialog closes right after the request is sent; the result arrives
                        // later in onSuccessZhuiwen.
                        dialog1.dismiss();
                    })
                    .negativeText(R.string.x_common_cancel)
                    .onNegative((dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .show();
        } else if (view.getId() == R.id.ivVoucherImgLarge) { // 关闭大图展示
            customActionBar.setVisibility(View.VISIBLE);
            BarUtils.setNavBarVisibility((Activity) getContext(), true);

            layoutVoucherImgLarge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessGetInfo(List<FeedbackInfoBean> list) {
        hideLoading();
        // A null or empty reply shows the empty view and leaves all detail views as they were.
        if (list == null || list.size() == 0) {
            showEmptyView();
            return;
        }

        FeedbackInfoBean originalFeedback = list.get(0);
        if (originalFeedback != null) {
            type = originalFeedback.getType();
            // Entries opened from the history list hide the author label, divider and name.
            if ("feedback".equals(mark)) {
                textview0.setVisibility(View.GONE);
                view0.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            }

            tvName.setText(StringUtils.null2Length0(originalFeedback.getCreateUserName()));
            tvType.setText(StringUtils.null2Length0(originalFeedback.getTypeStr()));
            tvContent.setText(StringUtils.null2Length0(originalFeedback.getContent()));

            if (!TextUtils.isEmpty(originalFeedback.getImg())) {
                groupImgs.setVisibility(View.VISIBLE);
                // Img holds comma-separated paths; for example, a,b gives two tiles. split drops
                // trailing empty parts, so a trailing comma adds no tile.
                List<String> imgs = Arrays.asList(originalFeedback.getImg().split(","));
                // Both lists are appended to, so a reload must clear them first, as
                // onSuccessZhuiwen does.
                imgsUrlList.addAll(imgs);
                aliImgsUrlList.addAll(imgs);
                adapter.update(imgsUrlList);
            }
            if (!TextUtils.isEmpty(originalFeedback.getReplyContent())) {
                groupReply.setVisibility(View.VISIBLE);
                tvReply.setText(originalFeedback.getReplyContent());

                // The zhuiwen button layout appears only when the entry has a reply and the screen
                // was opened from the history list.
                if ("feedback".equals(mark)) {
                    layoutZhuiwen.setVisibility(View.VISIBLE);
                }
            }
        }
        // 如果有追问信息
        if (list.size() == 2 && list.get(1) != null) {
            layoutZhuiwen.setVisibility(View.GONE);
            groupZhuiwen.setVisibility(View.VISIBLE);
            FeedbackInfoBean followUp = list.get(1);
            tvZhuiwen.setText(StringUtils.null2Length0(followUp.getContent()));
            // The zhuiwen reply row stays hidden until that entry has a non-empty reply.
            if (!TextUtils.isEmpty(followUp.getReplyContent())) {
                groupZhuiwenReply.setVisibility(View.VISIBLE);
                tvZhuiwenReply.setText(followUp.getReplyContent());
            }
        }
    }

    @Override
    public void onSuccessZhuiwen(Entity entity) {
        // Code 1 is treated as success. Either way the details are reloaded, and the loading
        // indicator shown before sending is hidden when they arrive.
        if (entity.getCode() == 1) {
            showToastShort(getString(R.string.m_main_common_success));
        } else {
            showToastShort(getString(R.string.m_main_common_fail));
        }

        // 重新加载详情信息
        imgsUrlList.clear();
        aliImgsUrlList.clear();
        presenter.getInfo(feedbackId);
    }
}
