/*
 * Collects both sides of an identity card. For each side, an image is picked from the album or
 * camera, compressed, shown, and sent to OCR, and the recognized fields are merged into one shared
 * IDCardBean. The front supplies name, number, gender, ethnic, birthday and address, and the back
 * supplies the issuing authority and both dates. A side's file is stored only after OCR returns
 * that side's key field, and the next button checks both files and those fields before calling the
 * listener. The host then reads the merged bean and both compressed files through the getters.
 */
package com.dorrito.supplychain.module.ccbloan;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dorrito.baselib.base.fragment.BaseFragment;
import com.dorrito.sdk.ocr.OCRBaiduHelper;
import com.dorrito.sdk.ocr.result.IDCardBean;
import com.dorrito.sdk.ocr.result.OnResultCallback;
import com.dorrito.supplychain.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IDCardFragment extends BaseFragment {

    private OnActionListener onActionListener;
    /**
     * Created in the constructor and updated in place by each side's OCR result. reset clears only
     * the side being replaced, so the other side's values persist.
     */
    private IDCardBean idCardBean;
    //保存压缩后的图片
    private File fileFront, fileBack;

    @BindView(R.id.tvWarnFront)
    TextView tvWarnFront;
    @BindView(R.id.ivSelectImgFront)
    ImageView ivSelectImgFront;
    @BindView(R.id.layoutSelectAlbumFront)
    RelativeLayout layoutSelectAlbumFront;
    @BindView(R.id.tvWarnBack)
    TextView tvWarnBack;
    @BindView(R.id.ivSelectImgBack)
    ImageView ivSelectImgBack;
    @BindView(R.id.layoutSelectAlbumBack)
    RelativeLayout layoutSelectAlbumBack;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdcardNo)
    TextView tvIdcardNo;
    @BindView(R.id.tvLast)
    TextView tvLast;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Starting with an empty bean lets reset call setters without a null check, even before any
     * image is picked.
     */
    public IDCardFragment() {
        idCardBean = new IDCardBean();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idcard;
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layoutSelectAlbumFront, R.id.layoutSelectAlbumBack, R.id.tvLast, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectAlbumFront:
                selectAlbum(true);
                break;
            case R.id.layoutSelectAlbumBack:
                selectAlbum(false);
                break;
            case R.id.tvLast:
                if (onActionListener != null) {
                    onActionListener.last();
                }
                break;
            case R.id.tvNext:
                // A side counts as done only when its file is set and its key fields are
                // non-empty. reset clears both together, so a new image whose OCR fails blocks
                // next until a readable image replaces it.
                if (fileFront == null || fileBack == null || idCardBean == null || TextUtils.isEmpty(idCardBean.getName()) || TextUtils.isEmpty(idCardBean.getIdNumber()) || TextUtils.isEmpty(idCardBean.getIssueAuthority())) {
                    ToastUtils.showShort(getString(R.string.verified_upload_ID_photo));
                } else {
                    if (onActionListener != null) {
                        onActionListener.next();
                    }
                }
                break;
        }
    }

    IDCardBean getIdCardBean() {
        return idCardBean;
    }

    public File getFileFront() {
        return fileFront;
    }

    public File getFileBack() {
        return fileBack;
    }

    void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    //选择图片
    private void selectAlbum(boolean isFront) {
        // The picker allows a single choice with the camera enabled, so the result list holds the
        // one chosen image and get(0) takes it.
        Widget widget = Widget.newDarkBuilder(getContext())
                .title(getString(R.string.verified_select_image)) // Title.
                .statusBarColor(getResources().getColor(R.color.colorPrimary)) // StatusBar color.
                .toolBarColor(getResources().getColor(R.color.colorAccent)) // Toolbar color.
                .build(); // Build Widget.
        Album.image(getContext())
                .singleChoice()
                .widget(widget)
                .camera(true)
                .columnCount(3)
                .onResult(result -> {
                    // isFront is captured here so the compressed file and the OCR result go to the
                    // side whose layout was tapped.
                    compress(result.get(0).getPath(), isFront);
                }).start();
    }

    //压缩选中图片
    private void compress(String path, boolean isFront) {
        // ignoreBy(100) makes Luban leave images under 100 KB uncompressed; larger images are
        // compressed before the listener receives the file.
        Luban.with(getContext())
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Every path after this ends the loading state: the OCR result, the OCR
                        // error, or a compression error each call hideLoading.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (isFront) {
                            ivSelectImgFront.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(file).into(ivSelectImgFront);
                        } else {
                            ivSelectImgBack.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(file).into(ivSelectImgBack);
                        }
                        // Clears the side's previous data before OCR runs. A failed recognition
                        // then leaves that side empty instead of keeping values from the earlier
                        // image, while the new picture stays on screen.
                        reset(isFront);
                        // Sends only the compressed file, with isFront passed along; the result
                        // arrives through this callback.
                        OCRBaiduHelper.getInstance().recognizeIDCard(getContext(), file, isFront, new OnResultCallback<IDCardBean>() {
                            @Override
                            public void onResult(IDCardBean idCardBean) {
                                hideLoading();
                                if (idCardBean == null) {
                                    if (isFront) {
                                        tvWarnFront.setVisibility(View.VISIBLE);
                                    } else {
                                        tvWarnBack.setVisibility(View.VISIBLE);
                                    }
                                    ToastUtils.showShort(getString(R.string.verified_upload_ID_photo));
                                } else {
                                    if (isFront) {
                                        // A front result without an ID number counts as a failure.
                                        // The warning shows, and fileFront stays null from reset,
                                        // so next remains blocked.
                                        if (TextUtils.isEmpty(idCardBean.getIdNumber())) {
                                            tvWarnFront.setVisibility(View.VISIBLE);
                                            ToastUtils.showShort(getString(R.string.verified_upload_ID_photo));
                                            return;
                                        }
                                        tvWarnFront.setVisibility(View.INVISIBLE);
                                        tvName.setText(idCardBean.getName());
                                        tvIdcardNo.setText(idCardBean.getIdNumber());
                                        // Guards the merge even though the constructor already
                                        // created the bean, so a cleared field cannot cause a null
                                        // dereference here.
                                        if (IDCardFragment.this.idCardBean == null) {
                                            IDCardFragment.this.idCardBean = new IDCardBean();
                                        }
                                        IDCardFragment.this.idCardBean.setName(idCardBean.getName());
                                        IDCardFragment.this.idCardBean.setIdNumber(idCardBean.getIdNumber());
                                        IDCardFragment.this.idCardBean.setGender(idCardBean.getGender());
                                        IDCardFragment.this.idCardBean.setEthnic(idCardBean.getEthnic());
                                        IDCardFragment.this.idCardBean.setBirthday(idCardBean.getBirthday());
                                        IDCardFragment.this.idCardBean.setAddress(idCardBean.getAddress());
                                        // The file is set after the fields are copied, so the
                                        // front is marked complete only once its data is stored.
                                        fileFront = file;
                                    } else {
                                        // The issuing authority is the back side's key field;
                                        // without it, fileBack stays null and the back is treated
                                        // as not uploaded.
                                        if (TextUtils.isEmpty(idCardBean.getIssueAuthority())) {
                                            tvWarnBack.setVisibility(View.VISIBLE);
                                            ToastUtils.showShort(getString(R.string.verified_upload_ID_photo));
                                            return;
                                        }
                                        tvWarnBack.setVisibility(View.INVISIBLE);
                                        if (IDCardFragment.this.idCardBean == null) {
                                            IDCardFragment.this.idCardBean = new IDCardBean();
                                        }
                                        IDCardFragment.this.idCardBean.setIssueAuthority(idCardBean.getIssueAuthority());
                                        IDCardFragment.this.idCardBean.setSignDate(idCardBean.getSignDate());
                                        IDCardFragment.this.idCardBean.setExpiryDate(idCardBean.getExpiryDate());
                                        // Set last for the same reason as fileFront: the back is
                                        // complete only after its three fields are copied.
                                        fileBack = file;
                                    }
                                }
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                hideLoading();
                                if (isFront) {
                                    tvWarnFront.setVisibility(View.VISIBLE);
                                } else {
                                    tvWarnBack.setVisibility(View.VISIBLE);
                                }
                                ToastUtils.showShort(getString(R.string.verified_upload_ID_photo));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure occurs before reset runs, so the side keeps its
                        // previous image data and file.
                        hideLoading();
                        ToastUtils.showShort(getString(R.string.verified_select_again));
                    }
                }).launch();
    }

    //重置
    private void reset(boolean isFront) {
        if (isFront) {
            tvName.setText("");
            tvIdcardNo.setText("");
            idCardBean.setName("");
            idCardBean.setIdNumber("");
            idCardBean.setGender("");
            idCardBean.setEthnic("");
            idCardBean.setBirthday("");
            idCardBean.setAddress("");
            fileFront = null;
        } else {
            idCardBean.setIssueAuthority("");
            idCardBean.setSignDate("");
            idCardBean.setExpiryDate("");
            fileBack = null;
        }
    }

    public interface OnActionListener {
        void last();

        void next();
    }

}
