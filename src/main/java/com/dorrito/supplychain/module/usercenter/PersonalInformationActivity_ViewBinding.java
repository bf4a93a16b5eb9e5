/*
 * Binds PersonalInformationActivity's eight SuperTextView fields and its bank RecyclerView by
 * looking each id up under a root view. None of these views gets a click listener, so unbind only
 * has to null the fields. The one-argument constructor searches the activity's window, so the
 * content view must be set first.
 */
package com.dorrito.supplychain.module.usercenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dorrito.supplychain.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind call throws on it.
   */
  private PersonalInformationActivity target;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as root, so any bound id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, naming the field in the message.
    target.stvAccount = Utils.findRequiredViewAsType(source, R.id.stvAccount, "field 'stvAccount'", SuperTextView.class);
    target.stvUserName = Utils.findRequiredViewAsType(source, R.id.stvUserName, "field 'stvUserName'", SuperTextView.class);
    target.stvUserPhone = Utils.findRequiredViewAsType(source, R.id.stvUserPhone, "field 'stvUserPhone'", SuperTextView.class);
    target.stvCustomerName = Utils.findRequiredViewAsType(source, R.id.stvCustomerName, "field 'stvCustomerName'", SuperTextView.class);
    target.stvInvoiceType = Utils.findRequiredViewAsType(source, R.id.stvInvoiceType, "field 'stvInvoiceType'", SuperTextView.class);
    target.stvContactName = Utils.findRequiredViewAsType(source, R.id.stvContactName, "field 'stvContactName'", SuperTextView.class);
    target.stvContactAddress = Utils.findRequiredViewAsType(source, R.id.stvContactAddress, "field 'stvContactAddress'", SuperTextView.class);
    target.stvContactPhone = Utils.findRequiredViewAsType(source, R.id.stvContactPhone, "field 'stvContactPhone'", SuperTextView.class);
    target.recyclerViewBank = Utils.findRequiredViewAsType(source, R.id.recyclerViewBank, "field 'recyclerViewBank'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check.
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.stvAccount = null;
    target.stvUserName = null;
    target.stvUserPhone = null;
    target.stvCustomerName = null;
    target.stvInvoiceType = null;
    target.stvContactName = null;
    target.stvContactAddress = null;
    target.stvContactPhone = null;
    target.recyclerViewBank = null;
  }
}
