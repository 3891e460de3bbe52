/*
 * Implements the mine-land binding: it locates the layout's views once, then wires two click
 * commands from MineActViewModle onto llTip and txtPersionCenter. Pending work is kept in a
 * dirty-flag word guarded by the object's lock. setViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears the bits and reapplies the
 * commands. No observable fields are watched, so only setViewModel or invalidateAll start a new
 * pass.
 */
package com.brivofen.tuleyou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.function.maintable.model.MineActViewModle;
import com.brivofen.tuleyou.function.widget.CircleImageView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityMineLandBindingImpl extends ActivityMineLandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 19 of the bindings array hold views found by id. Slots 0 to 2 are the root
        // and the two views that carry binding expressions, which mapBindings finds by their tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.header_info, 4);
        sViewsWithIds.put(R.id.ll_userInfo, 5);
        sViewsWithIds.put(R.id.cv_user_photo, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.llPh, 8);
        sViewsWithIds.put(R.id.vip, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_vip_time, 11);
        sViewsWithIds.put(R.id.jf, 12);
        sViewsWithIds.put(R.id.ll_sch, 13);
        sViewsWithIds.put(R.id.toll_SC, 14);
        sViewsWithIds.put(R.id.free_SC, 15);
        sViewsWithIds.put(R.id.iv_dot, 16);
        sViewsWithIds.put(R.id.gd_view, 17);
        sViewsWithIds.put(R.id.im_jt, 18);
        sViewsWithIds.put(R.id.txt_exit, 19);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMineLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 sizes the bindings array for slots 0 through 19, so any slot number above
        // 19 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMineLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[6]
            , (TextView) bindings[15]
            , (GridView) bindings[17]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (Button) bindings[19]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[9]
            );
        // Clears the tags used to locate the bound views, then tags the root so a later lookup of
        // this root finds this binding.
        this.llTip.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPersionCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 the viewModel variable. Assigning
                // here drops any pending 0x1 bit, but executeBindings tests both bits together, so
                // the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((MineActViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineActViewModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock after the model is stored, so a pass that already
            // cleared the flags will be followed by another pass for the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (local field count 0), so no field change asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineActViewModle viewModel = mViewModel;
        // Mask 0x3 covers both bits: flags of 0x1 after setViewModel and 0x2 after invalidateAll
        // both reach the command binding.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.tipOnClickCommand
            BindingCommand android_databinding_Observable_getTipOnClickCommand = null;
            // read viewModel.backClickCommand
            BindingCommand android_databinding_Observable_getBackClickCommand = null;

            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null view model both commands stay null and are still passed to
                    // ViewAdapter for the two views.
                    if (viewModel != null) {
                        // read viewModel.tipOnClickCommand
                        android_databinding_Observable_getTipOnClickCommand = viewModel.tipOnClickCommand;
                        // read viewModel.backClickCommand
                        android_databinding_Observable_getBackClickCommand = viewModel.backClickCommand;
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.llTip, android_databinding_Observable_getTipOnClickCommand, false);
            ViewAdapter.onClickCommand(this.txtPersionCenter, android_databinding_Observable_getBackClickCommand, false);
        }
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
