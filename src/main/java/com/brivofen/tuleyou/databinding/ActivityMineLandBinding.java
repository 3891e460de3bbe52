/*
 * Gives typed access to the views of the activity_mine_land layout and to its MineActViewModle
 * variable. Every static inflate and bind method routes through ViewDataBinding, which creates the
 * concrete binding for this layout id. A caller then sets the view model through the abstract
 * setViewModel, which the concrete subclass implements. Each public view field is final and is
 * assigned once in the constructor.
 */
package com.brivofen.tuleyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.function.maintable.model.MineActViewModle;
import com.brivofen.tuleyou.function.widget.CircleImageView;

public abstract class ActivityMineLandBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvUserPhoto;

  @NonNull
  public final TextView freeSC;

  @NonNull
  public final GridView gdView;

  @NonNull
  public final RelativeLayout headerInfo;

  @NonNull
  public final ImageView imJt;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView jf;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llPh;

  @NonNull
  public final LinearLayout llSch;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tollSC;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final Button txtExit;

  @NonNull
  public final LinearLayout txtPersionCenter;

  @NonNull
  public final ImageView vip;

  /**
   * Holds the view model last passed to setViewModel. It stays null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected MineActViewModle mViewModel;

  /**
   * Receives the already-located views in a fixed order from the subclass constructor's bindings
   * array. Adding or reordering a parameter means changing that call to match; several parameters
   * share a type, so a swap would still compile.
   */
  protected ActivityMineLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvUserPhoto, TextView freeSC, GridView gdView, RelativeLayout headerInfo,
      ImageView imJt, ImageView ivDot, TextView jf, RelativeLayout layoutTop, LinearLayout llPh,
      LinearLayout llSch, LinearLayout llTip, LinearLayout llUserInfo, TextView tollSC,
      TextView tvPhone, TextView tvUserName, TextView tvVipTime, Button txtExit,
      LinearLayout txtPersionCenter, ImageView vip) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserPhoto = cvUserPhoto;
    this.freeSC = freeSC;
    this.gdView = gdView;
    this.headerInfo = headerInfo;
    this.imJt = imJt;
    this.ivDot = ivDot;
    this.jf = jf;
    this.layoutTop = layoutTop;
    this.llPh = llPh;
    this.llSch = llSch;
    this.llTip = llTip;
    this.llUserInfo = llUserInfo;
    this.tollSC = tollSC;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.tvVipTime = tvVipTime;
    this.txtExit = txtExit;
    this.txtPersionCenter = txtPersionCenter;
    this.vip = vip;
  }

  public abstract void setViewModel(@Nullable MineActViewModle viewModel);

  @Nullable
  public MineActViewModle getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMineLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. When attachToRoot is true the inflated
    // layout is added to root; otherwise root only supplies layout parameters for the layout's
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_land, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the layout's root view gets no layout
    // parameters from a parent; the overload that takes a ViewGroup supplies them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_land, null, false, component);
  }

  public static ActivityMineLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_mine_land, because the layout id
    // passed here selects the binding class.
    return (ActivityMineLandBinding)bind(component, view, R.layout.activity_mine_land);
  }
}
