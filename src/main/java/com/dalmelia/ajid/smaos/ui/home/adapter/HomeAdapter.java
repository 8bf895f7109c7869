/*
 * Shows products in a RecyclerView split into two numbered groups. The constructor counts products
 * with status 0, and that many leading positions form the first group while the rest form the
 * second. getItemViewType uses the count to pick a head, center, footer or plain row layout.
 * bindItem numbers each row within its group, fills in name, availability and rate, and forwards
 * taps with the product id to an optional ItemClickListener.
 */
package com.dalmelia.ajid.smaos.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.util.MoneyFormatter;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    private List<ProductItem> list;
    private Context context;
    private ItemClickListener listener;
    /**
     * Counted once in the constructor; it is not recomputed if the list, held by reference,
     * changes later.
     */
    private int headCount=0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder returns an ItemHolder for every view type.
        bindItem((HomeAdapter.ItemHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public HomeAdapter(Context context, List<ProductItem> list) {
        this.context = context;
        this.list = list;
        //计算status为0的数目
        for(ProductItem product:list){
           if(product.getStatus()==0){
               headCount++;
           }
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. Position 0 always gets the head layout, even when headCount
        // is 0 or there is one item, and position headCount gets the center layout even if it is
        // also last. With 5 items and headCount 2 the types are 0, 3, 1, 3, 2.
        if(position==0){
            return 0;
        }else if(position==headCount){
            return 1;
        }else if(position==list.size()-1){
            return 2;
        }else{
            return 3;
        }
    }

    @NonNull
    public HomeAdapter.ItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0, 1 or 2 gets the plain item layout. Every inflated layout needs
        // tv_position, tv_name, tv_bank and tv_num, because bindItem uses them without null
        // checks.
        if(viewType==0){
            return new HomeAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_head, parent, false));
        }else if(viewType==1){
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_center, parent, false));
        }else if(viewType==2){
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_footer, parent, false));
        }
        return new HomeAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    public void bindItem(@NonNull HomeAdapter.ItemHolder holder, final int position) {
        // Numbering restarts for the second group. With headCount 3, position 1 shows 2 and
        // position 4 shows 4+1-3 = 2. The sum is computed before the string is appended because
        // the expression is evaluated left to right.
        if(position<=headCount-1){
            holder.tvPosition.setText(position+1+"");
        }else{
            holder.tvPosition.setText(position+1-headCount+"");
        }
        holder.tv_name.setText(list.get(position).getName());
        // Text is set only for isSell values 1, 2 or 3; null or any other value leaves the view's
        // current text in place.
        if(list.get(position).getIsSell()!=null){
            switch (list.get(position).getIsSell()) {
                case 1:
                    // The limit money is truncated to an int before formatting.
                    holder.tvBank.setText("份额" +
                            MoneyFormatter.formatMoney(list.get(position).getLimitMoney().intValue()) + "元");
                    break;
                case 2:
                    holder.tvBank.setText("暂未开放");
                    break;
                case 3:
                    holder.tvBank.setText("已结束");
                    break;
            }
        }
        // The rate is a fraction: 0.0825 becomes 8.25 and is shown as "8.25%".
        holder.tvNum.setText(String.format("%.2f",(list.get(position).getRate().floatValue()*100.0F))+"%");
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so setListener can be called after rows
                // are bound.
                if(listener!=null){
                    listener.onItemClick(list.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvPosition;
        TextView tv_name;
        TextView tvBank;
        TextView tvNum;
        TextView tvBankHead;
        View view;

        public ItemHolder(View view) {
            super(view);
            this.view=view;
            tvPosition = view.findViewById(R.id.tv_position);
            tv_name = view.findViewById(R.id.tv_name);
            tvBank = view.findViewById(R.id.tv_bank);
            tvBankHead=view.findViewById(R.id.tv_bank_head);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int id);
    }
}
