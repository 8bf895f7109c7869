/*
 * Adapts a caller-supplied List of TradingRecordDetail to RecyclerView rows. onCreateViewHolder
 * inflates item_transaction into a holder that finds its four TextViews once. onBindViewHolder
 * fills them from the record at that position and attaches a click handler. That handler passes
 * the record's id, a derived type and the record itself to the listener.
 */
package com.dalmelia.ajid.smaos.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * One row per trading record. A click gives type 0 for an offline order still unpaid, else 1.
 */
public class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied, and it must not be null. After the caller changes it, the
     * adapter has to be notified before rows refresh.
     */
    private List<TradingRecordDetail> list;
    private Context context;
    private TransactionClickListener listener;

    public TransactionAdapter(Context context, List<TradingRecordDetail> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Can be set or replaced at any time. The click handler reads this field when clicked, so rows
     * bound earlier use the newest listener, and clicks before one is set are ignored.
     */
    public void setClickListener(TransactionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always a TransactionViewHolder, which is why onBindViewHolder can cast without checking.
        return new TransactionViewHolder
                (LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind formats createTime with a new SimpleDateFormat in the device's default locale
        // and time zone, showing "-" when it is null.
        final TradingRecordDetail record = list.get(position);
        // A null payStatus counts as unpaid, and checking null first avoids unboxing a null value.
        boolean paid = record.getPayStatus() != null && record.getPayStatus() == 1;
        // For example, payStatus 0 or null with tradeType 2 gives 0, and payStatus 1 with
        // tradeType 2 gives 1. A null tradeType always gives 1.
        final int type = !paid && record.getTradeType() != null && record.getTradeType() == 2 ? 0 : 1;
        ((TransactionViewHolder) holder).tv_product.setText(record.getProductName());
        ((TransactionViewHolder) holder).tv_money.setText(String.valueOf(record.getMoney()));
        ((TransactionViewHolder) holder).tv_time.setText(record.getCreateTime() == null ? "-"
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(record.getCreateTime()));
        ((TransactionViewHolder) holder).tv_status.setText(paid ? "已支付" : "待支付");
        ((TransactionViewHolder) holder).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTransactionClick(record.getId(), type, record);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_product;
        TextView tv_money;
        TextView tv_time;
        TextView tv_status;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_product = itemView.findViewById(R.id.tv_product);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }

    public interface TransactionClickListener {
        void onTransactionClick(int id, int type, TradingRecordDetail tradingRecord);
    }
}
