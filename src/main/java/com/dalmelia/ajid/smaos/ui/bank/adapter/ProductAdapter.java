/*
 * Shows ProductItem entries as item_product rows. Each row has the product name, one fixed bank
 * name shared by all rows, a minimum-amount-and-term line, and the rate as a percentage. The list
 * is kept by reference and sets the item count. A row tap forwards the product id to the optional
 * listener.
 */
package com.dalmelia.ajid.smaos.ui.bank.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.b.model.ProductItem;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    private List<ProductItem> list;
    private Context context;
    private OnProductClickListener listener;
    /**
     * Given once in the constructor and shown unchanged on every row.
     */
    private String bankName;

    public ProductAdapter(Context context, List<ProductItem> list, String bankName) {
        this.context = context;
        this.list = list;
        this.bankName = bankName;
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder
                (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    /**
     * The amount gets ".00" and "起投，" before the term: a startingMoney of 5000 with a limitTime of
     * "90天" gives "5000.00起投，90天". The rate is a fraction multiplied by 100 and shown with two
     * decimals: 0.045 gives 4.5, shown as "4.50%". As in BankAdapter, the raw holder is cast to
     * the only type onCreateViewHolder makes.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).tv_name.setText(list.get(position).getName());
        ((ProductViewHolder) holder).tv_bankHead.setText(bankName);
        ((ProductViewHolder) holder).tv_time.setText(list.get(position).getStartingMoney() + ".00起投，" + list.get(position).getLimitTime());
        ((ProductViewHolder) holder).tv_rate.setText(String.format("%.2f", list.get(position).getRate().floatValue() * 100.0F) + "%");
        ((ProductViewHolder) holder).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the product id; nothing happens if no listener is set.
                    listener.onItemClick(list.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_name;
        TextView tv_bankHead;
        TextView tv_time;
        TextView tv_rate;

        public ProductViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_bankHead = itemView.findViewById(R.id.tv_bank_head);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }

    /**
     * Receives the product id, not the row position.
     */
    public interface OnProductClickListener {
        void onItemClick(int id);
    }
}
