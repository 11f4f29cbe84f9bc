/*
 * Binds a language row holder's two views by id when it is constructed, and clears them on unbind.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.elvobex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvobex.app.R;

public class SwitchLangAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SwitchLangAdapter.MyViewHolder target;

  @UiThread
  public SwitchLangAdapter$MyViewHolder_ViewBinding(SwitchLangAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the message of that exception.
    target.mLangTv = Utils.findRequiredViewAsType(source, R.id.tv_lang, "field 'mLangTv'", TextView.class);
    target.mCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLangAdapter.MyViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLangTv = null;
    target.mCheckIv = null;
  }
}
