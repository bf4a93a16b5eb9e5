/*
 * Implements the empty submit model interface; it holds no state and makes no requests.
 */
package com.dorrito.supplychain.module.usercenter.model;

import com.dorrito.supplychain.module.usercenter.contract.ForgetPasswordSubmitContract;

/**
 * ForgetPasswordSubmitModel model
 */

public class ForgetPasswordSubmitModel implements ForgetPasswordSubmitContract.Model {


    public ForgetPasswordSubmitModel() {
    }

}
