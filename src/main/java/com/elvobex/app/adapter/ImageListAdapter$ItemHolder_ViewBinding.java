/*
 * Finds the ImageView with id iv_image in an item view and stores it on an
 * ImageListAdapter.ItemHolder; unbind clears that reference again.
 */
package com.elvobex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvobex.app.R;

public class ImageListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ItemHolder target;

  @UiThread
  public ImageListAdapter$ItemHolder_ViewBinding(ImageListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the view is missing or is not an ImageView, so the
    // error names the field instead of failing later.
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ItemHolder target = this.target;
    // A second unbind call throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIv = null;
  }
}
