package com.dorrito.baselib.base.mvp;

/**
 * Model处理业务的部分，比如网络请求或数据库操作等，具体的哪些操作由业务逻辑决定，在实现IBaseModel的前提下，
 * 可继续在子类添加其他业务逻辑。
 */
public interface IBaseModel {
}
