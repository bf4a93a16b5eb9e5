/*
 * Empty model; the allot contract's Model declares no methods of its own.
 */
package com.dorrito.supplychain.module.subsidy.model;

import com.dorrito.supplychain.module.subsidy.contract.SubsidyAllotContract;

public class SubsidyAllotModel implements SubsidyAllotContract.Model {
}
