/*
 * Gives typed access to the views of the activity_topup_center layout and to its
 * TopupCenterViewModel variable. Each inflate and bind factory goes through ViewDataBinding with
 * this layout's id. The concrete subclass passes in the view fields and implements setViewModel.
 */
package com.brivofen.tuleyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.function.details.model.TopupCenterViewModel;
import com.brivofen.tuleyou.function.widget.CircleImageView;

public abstract class ActivityTopupCenterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvUserPhoto;

  @NonNull
  public final TextView freeSC;

  @NonNull
  public final RelativeLayout headerInfo;

  @NonNull
  public final ImageView imQr;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView jf;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llHy;

  @NonNull
  public final LinearLayout llTopupTab1;

  /**
   * Both tab rectangles are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View llTopupTab1Rect;

  @NonNull
  public final TextView llTopupTab1Text;

  @NonNull
  public final LinearLayout llTopupTab2;

  @NonNull
  public final View llTopupTab2Rect;

  @NonNull
  public final TextView llTopupTab2Text;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * recyclerView is the only list view in this layout, and this class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipDb;

  @NonNull
  public final TextView tollSC;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipTime;

  /**
   * txtPersionCenter is a RelativeLayout here but a LinearLayout in ActivityMineLandBinding, so
   * code handling both screens cannot treat the field as one type.
   */
  @NonNull
  public final RelativeLayout txtPersionCenter;

  @NonNull
  public final ImageView vip;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  @Bindable
  protected TopupCenterViewModel mViewModel;

  /**
   * Views arrive in the alphabetical order of their field names. The subclass must pass them in
   * exactly this order, because many share a type and a swap would still compile.
   */
  protected ActivityTopupCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cvUserPhoto, TextView freeSC, RelativeLayout headerInfo, ImageView imQr,
      ImageView ivService, TextView jf, RelativeLayout layoutTop, LinearLayout llHy,
      LinearLayout llTopupTab1, View llTopupTab1Rect, TextView llTopupTab1Text,
      LinearLayout llTopupTab2, View llTopupTab2Rect, TextView llTopupTab2Text,
      LinearLayout llUserInfo, RecyclerView recyclerView, TextView tipDb, TextView tollSC,
      TextView tvPhone, TextView tvUserName, TextView tvVipTime, RelativeLayout txtPersionCenter,
      ImageView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUserPhoto = cvUserPhoto;
    this.freeSC = freeSC;
    this.headerInfo = headerInfo;
    this.imQr = imQr;
    this.ivService = ivService;
    this.jf = jf;
    this.layoutTop = layoutTop;
    this.llHy = llHy;
    this.llTopupTab1 = llTopupTab1;
    this.llTopupTab1Rect = llTopupTab1Rect;
    this.llTopupTab1Text = llTopupTab1Text;
    this.llTopupTab2 = llTopupTab2;
    this.llTopupTab2Rect = llTopupTab2Rect;
    this.llTopupTab2Text = llTopupTab2Text;
    this.llUserInfo = llUserInfo;
    this.recyclerView = recyclerView;
    this.tipDb = tipDb;
    this.tollSC = tollSC;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.tvVipTime = tvVipTime;
    this.txtPersionCenter = txtPersionCenter;
    this.vip = vip;
  }

  public abstract void setViewModel(@Nullable TopupCenterViewModel viewModel);

  @Nullable
  public TopupCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTopupCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent, keeping the
    // caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopupCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_topup_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopupCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopupCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_topup_center, null, false, component);
  }

  public static ActivityTopupCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopupCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_topup_center; the cast holds only because that
    // layout id selects this binding class.
    return (ActivityTopupCenterBinding)bind(component, view, R.layout.activity_topup_center);
  }
}
