/*
 * Shows product cards from item_topup_card in a RecyclerView and reports card clicks. The adapter
 * owns its list: setData replaces it together with a type string, addAll appends with a range
 * notification, and clear empties it. onBindViewHolder styles each card according to that type,
 * "时长卡" or "会员", and inside 会员 according to whether the goods name is "VIP". It then fills the
 * shared text fields. It also sets a click listener that passes the item and the type to the
 * listener given at construction. One type applies to every row.
 */
package com.brivofen.tuleyou.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.tuleyou.R;
import com.brivofen.tuleyou.data.bean.ProductListBean;
import com.brivofen.tuleyou.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter< ProductAdapter.MyViewHodel> {

    /**
     * Items are copied into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<ProductListBean> dataList = new ArrayList<>();
    private final Context mContext;
    /**
     * Set only by setData and read for every row during binding and clicks.
     */
    private String type;
    private SetItemClickListeren mSetItemClickListeren;

    public interface  SetItemClickListeren{
        void itemOnClick(ProductListBean item, String type);
    }

    public ProductAdapter(Context mContext, SetItemClickListeren mSetItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    public void setData(List<ProductListBean> list, String type) {
        // A null list changes nothing, neither the data nor the type.
        if (list != null) {
            this.type = type;
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void addAll(List<ProductListBean> list) {
        // Insertion starts at the old size; with 5 items and 3 added, positions 5 to 7 are
        // reported as inserted.
        int lastIndex = this.dataList.size();
        // addAll returns false for an empty list, so no notification is sent then.
        if (this.dataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void clear(){
        dataList.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attach is false because RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topup_card, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHodel holder, @SuppressLint("RecyclerView") final int position) {
        // 判断是否存在新用户容器
        if(!TextUtils.isEmpty(dataList.get(position).getLabel())){
            holder.tv_isNewUser.setVisibility(View.VISIBLE);
        }else{
            holder.tv_isNewUser.setVisibility(View.INVISIBLE);
        }
        // Each branch sets the height, backgrounds, visibility and colors it relies on, because a
        // recycled holder keeps whatever its previous bind left.
        switch (type){
            case "时长卡":
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.lla.getLayoutParams();
                Resources resources = mContext.getResources();
                // getDimension returns pixels as a float, and the cast drops the fraction.
                layoutParams.height = (int) resources.getDimension(R.dimen.dp_60);
                holder.lla.setLayoutParams(layoutParams);
                holder.ll_card.setBackgroundResource(R.drawable.bg_topup_shichang);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_old_price.setVisibility(View.VISIBLE);
                holder.tv_timeLimit.setTextColor(Color.parseColor("#ffffffff"));
                holder.tv_price.setTextColor(Color.parseColor("#22905D"));
                holder.rmb.setTextColor(Color.parseColor("#22905D"));
                holder.ljgm.setTextColor(Color.parseColor("#22905D"));
                holder.ljgm.setBackground(null);
                holder.lla.setBackground(null);
                // The points line is filled only for this type.
                holder.mark.setText("购买可获得" + dataList.get(position).getPoints() + "积分");
                break;
            case "会员":

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.lla.getLayoutParams();
                Resources resources1 = mContext.getResources();
                layoutParams1.height = (int) resources1.getDimension(R.dimen.dp_90);
                holder.lla.setLayoutParams(layoutParams1);
                holder.ll_card.setBackground(null);
                holder.mark.setVisibility(View.VISIBLE);
                String name = dataList.get(position).getGoodsName();
                holder.tv_time.setVisibility(View.GONE);
                holder.tv_old_price.setVisibility(View.GONE);
                // Only an exact "VIP" gets the VIP colors; every other name falls to the svip
                // look.
                if (name.equals("VIP")) {
                    holder.tv_timeLimit.setTextColor(Color.parseColor("#ff828CA6"));
                    holder.lla.setBackgroundResource(R.mipmap.vip_card_bg);
                    holder.mark.setTextColor(Color.parseColor("#ff828CA6"));
                } else {
                    holder.tv_timeLimit.setTextColor(Color.parseColor("#ffAC937D"));
                    holder.lla.setBackgroundResource(R.mipmap.svip_card_bg);
                    holder.mark.setTextColor(Color.parseColor("#ffAC937D"));
                }
                holder.tv_price.setTextColor(Color.parseColor("#ffFFCDAD"));
                holder.rmb.setTextColor(Color.parseColor("#ffFFCDAD"));
                holder.ljgm.setBackgroundResource(R.mipmap.czh_lj_bt);
                holder.ljgm.setTextColor(Color.parseColor("#7C4C39"));
                // The buy label is animated as the card gains or loses focus.
                holder.ll_card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        Tools.animateView(hasFocus, holder.ljgm);
                    }
                });
                break;
        }
        // Filled for both types, even where tv_time is hidden.
        holder.tv_time.setText(dataList.get(position).getGoodsName());
        // Appending "" turns the amount into a String, so it is shown as text.
        holder.tv_price.setText(dataList.get(position).getPayAmount() + "");
        holder.tv_old_price.setText("￥" + dataList.get(position).getOriginalPrice());
        // OR adds strike-through while keeping the existing paint flags.
        holder.tv_old_price.setPaintFlags(holder.tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_timeLimit.setText(dataList.get(position).getGoodsDescribe() + "");
        // The listener reports the item at the position given to this bind, along with the list's
        // type, and does nothing when no listener was supplied.
        holder.ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSetItemClickListeren!=null){
                    mSetItemClickListeren.itemOnClick(dataList.get(position), type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size.
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Finds each card's views once per inflated layout so binds reuse them.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_type;
        private final TextView tv_isNewUser;
        private final TextView tv_time;
        private final TextView rmb;
        private final TextView tv_price;
        private final TextView tv_timeLimit;
        private final TextView tv_old_price;
        private final LinearLayout ll_card;
        private final TextView ljgm;
        private final LinearLayout lla;
        private final TextView mark;

        public MyViewHodel(View view) {
            super(view);
            tv_isNewUser = view.findViewById(R.id.tv_isNewUser);
            tv_time = view.findViewById(R.id.tv_time);
            tv_price = view.findViewById(R.id.tv_price);
            tv_type = view.findViewById(R.id.tv_type);
            ll_card = view.findViewById(R.id.ll_card);
            tv_timeLimit = view.findViewById(R.id.tv_timeLimit);
            tv_old_price = view.findViewById(R.id.tv_old_price);
            rmb = view.findViewById(R.id.tv_rmb);
            // The buy label, styled per type in onBindViewHolder, is found under the id textView.
            ljgm = view.findViewById(R.id.textView);
            lla = view.findViewById(R.id.lla);
            mark = view.findViewById(R.id.mark);
        }
    }

}
