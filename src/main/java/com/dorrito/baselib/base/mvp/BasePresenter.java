/*
 * Holds the presenter's view through a weak reference and creates the model lazily on the first
 * getModule call, then caches it for later calls.
 */
package com.dorrito.baselib.base.mvp;

import java.lang.ref.WeakReference;

/**
 * Presenter基类
 * View只以弱引用持有，detachView之后getView返回null，所以回调前需先判断isViewAttached。
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {
	/**
	 * Cleared and set to null by detachView; getView then returns null, as it also does once the
	 * view has been garbage collected.
	 */
	private WeakReference<V> viewRef;
	private M module;

	/**
	 * 创建Model
	 */
	protected abstract M createModule();

	/**
	 * Model在第一次使用时创建
	 */
	public M getModule() {
		if (module == null) {
			module = createModule();
		}
		return module;
	}

	public V getView() {
		return viewRef == null ? null : viewRef.get();
	}

	public boolean isViewAttached() {
		return getView() != null;
	}

	public void attachView(V view) {
		viewRef = new WeakReference<>(view);
	}

	public void detachView() {
		if (viewRef != null) {
			viewRef.clear();
			viewRef = null;
		}
	}
}
