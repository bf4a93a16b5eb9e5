/*
 * Implements the empty model interface with a no-argument constructor and no behavior.
 */
package com.dorrito.supplychain.module.usercenter.model;

import com.dorrito.supplychain.module.usercenter.contract.ForgetPasswordContract;

/**
 * ForgetPasswordModel model
 */

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    public ForgetPasswordModel() {
    }

}
