/*
 * Shows DirectBank entries as item_bank rows, each with the bank name and a line joining its
 * province and belonging bank. The list is kept by reference, and its size is the item count. A
 * row tap forwards that bank's id to the optional listener.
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
import com.dalmelia.ajid.smaos.b.model.DirectBank;

import java.util.List;

/**
 * Declared with the raw ViewHolder type, so binding casts to BankViewHolder. That cast holds
 * because onCreateViewHolder only creates BankViewHolder.
 */
public class BankAdapter extends RecyclerView.Adapter {
    private List<DirectBank> list;
    private Context context;
    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnBankClickListener listener;

    public BankAdapter(Context context, List<DirectBank> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnBankClickListener(OnBankClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankViewHolder
                (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false));
    }

    /**
     * replaceAll removes every "省" in the province, so a province of "广东省" with a belongBank of
     * "B" shows "广东B". The click handler captures position at bind time and reads the list entry
     * at that position when tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BankViewHolder) holder).tv_name.setText(list.get(position).getName());
        // Drop the "province" suffix before prefixing the bank name
        ((BankViewHolder) holder).tv_bank.setText(list.get(position).getProvince().replaceAll("省", "") + list.get(position).getBelongBank());
        ((BankViewHolder) holder).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(list.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_name;
        TextView tv_bank;
        TextView tv_rate;

        public BankViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_bank = itemView.findViewById(R.id.tv_bank);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }

    /**
     * Receives the bank id, not the row position.
     */
    public interface OnBankClickListener {
        void onItemClick(int id);
    }
}
