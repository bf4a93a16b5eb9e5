/*
 * Serves the feedback detail screen: it loads a record's details and submits a follow-up for it.
 * Each result or failure message is forwarded to the view only while one is attached. getInfo goes
 * through the module from createModule, while zhuiwen builds its own FeedbackModel.
 */
package com.dorrito.supplychain.module.feedback;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.bean.Entity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class FeedbackInfoPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.FeedbackInfoView>
        implements FeedbackContract.FeedbackInfoPresenter {
    @Override
    protected FeedbackContract.Model createModule() {
        // BasePresenter obtains the module through this hook; getInfo uses it through getModule().
        return new FeedbackModel();
    }

    @Override
    public void getInfo(String feedbackId) {
        getModule().getInfo(feedbackId, new INetworkCallback<List<FeedbackInfoBean>>() {
            @Override
            public void onSuccess(List<FeedbackInfoBean> bean) {
                // The request finishes asynchronously, so the view may have detached in the
                // meantime; the result is dropped in that case.
                if (isViewAttached()){
                    getView().onSuccessGetInfo(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                if (isViewAttached()){
                    getView().onError(msg);
                }
            }
        });
    }

    @Override
    public void zhuiwen(FeedbackInfoBean bean) {
        // FeedbackModel holds no fields, so this fresh instance behaves the same as the module
        // from getModule().
        FeedbackContract.Model model=new FeedbackModel();
        // A follow-up is submitted through the same feedback call as a new entry; success reaches
        // the view as onSuccessZhuiwen.
        model.feedback(bean, new INetworkCallback<Entity>() {
            @Override
            public void onSuccess(Entity bean) {
                if (isViewAttached()){
                    getView().onSuccessZhuiwen(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                if (isViewAttached()){
                    getView().onError(msg);
                }
            }
        });
    }
}
