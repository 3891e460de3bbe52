/*
 * Binds the top-up center screen's layout to a TopupCenterViewModel. The constructor looks up
 * every view through the static id table, passes them to the superclass and schedules a first
 * bind. A dirty-bit mask, guarded by the instance lock, records what changed: setViewModel sets
 * 0x1 and invalidateAll sets 0x2, and both then request a rebind. executeBindings takes and clears
 * the mask, then reads the back and feedback click commands from the view model and attaches them
 * to txtPersionCenter and ivService. No observable fields are tracked, so the view model is the
 * only input.
 */
package com.brivofen.tuleyou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivofen.tuleyou.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityTopupCenterBindingImpl extends ActivityTopupCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array that mapBindings fills; slots 0 to
        // 2 have no id entry here, and slot 0 is read back as the root layout in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.header_info, 4);
        sViewsWithIds.put(R.id.ll_userInfo, 5);
        sViewsWithIds.put(R.id.cv_user_photo, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.vip, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.tv_vip_time, 10);
        sViewsWithIds.put(R.id.jf, 11);
        sViewsWithIds.put(R.id.toll_SC, 12);
        sViewsWithIds.put(R.id.free_SC, 13);
        sViewsWithIds.put(R.id.ll_topup_tab1, 14);
        sViewsWithIds.put(R.id.ll_topup_tab1_text, 15);
        sViewsWithIds.put(R.id.ll_topup_tab1_rect, 16);
        sViewsWithIds.put(R.id.ll_topup_tab2, 17);
        sViewsWithIds.put(R.id.ll_topup_tab2_text, 18);
        sViewsWithIds.put(R.id.ll_topup_tab2_rect, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.ll_hy, 21);
        sViewsWithIds.put(R.id.im_qr, 22);
        sViewsWithIds.put(R.id.tip_db, 23);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTopupCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the bindings array size, one more than the highest slot (23) used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTopupCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivofen.tuleyou.function.widget.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // The tags that let mapping find these views are cleared once the views are held in
        // fields.
        this.ivService.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtPersionCenter.setTag(null);
        setRootTag(root);
        // Schedules the first bind even if setViewModel is never called; in that case both click
        // commands are bound as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, but the result is still caught by
                // executeBindings' 0x3 test.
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
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged; any other
        // id is rejected by returning false.
        if (1 == variableId) {
            setViewModel((com.brivofen.tuleyou.function.details.model.TopupCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivofen.tuleyou.function.details.model.TopupCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings; views are not updated inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.tuleyou.function.details.model.TopupCenterViewModel viewModel = mViewModel;
        BindingCommand viewModelBackOnClickCommand = null;
        BindingCommand viewModelFeedbackOnClickCommand = null;

        // 0x3 covers both view-model replacement (0x1) and full invalidation (0x2); after
        // invalidateAll, 0x2 & 0x3 = 0x2, so the commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves both commands null, and null is what gets bound to the
                // clicks.
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.feedbackOnClickCommand
                    viewModelFeedbackOnClickCommand = viewModel.feedbackOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.ivService, viewModelFeedbackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.txtPersionCenter, viewModelBackOnClickCommand, false);
        }
    }
}
