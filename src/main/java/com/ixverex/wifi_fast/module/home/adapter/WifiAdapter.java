package com.ixverex.wifi_fast.module.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.darklycoder.wifitool.lib.WiFiCipherType;
import com.darklycoder.wifitool.lib.WiFiConnectType;
import com.ixverex.wifi_fast.module.home.adapter.OnCellClickListener;
import com.activity.tracker.ThrottleTimer;
import com.darklycoder.wifitool.lib.info.WiFiScanInfo;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder> {

    private List<WiFiScanInfo> wifiList;
    private OnCellClickListener onRecycleViewCellClickListener;

    @Override
    public int getItemCount() {
        int count = 0;
        if (wifiList != null) {
            Intrinsics.checkNotNull(wifiList);
            count = wifiList.size();
        }
        return count;
    }

    public final OnCellClickListener getOnRecycleViewCellClickListener() {
        return onRecycleViewCellClickListener;
    }

    public final void setData(List<WiFiScanInfo> data) {
        AppPrefs.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        wifiList = data;
        notifyDataSetChanged();
    }

    public final void setOnRecycleViewCellClickListener(OnCellClickListener listener) {
        onRecycleViewCellClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<WiFiScanInfo> list = wifiList;
        WiFiScanInfo wifiScanInfo = list == null ? null : list.get(position);
        if (wifiScanInfo == null) {
            return;
        }
        String wifiName = wifiScanInfo.scanResult.SSID;
        viewHolder.getTvWifiName().setText(wifiName);
        boolean secure = wifiScanInfo.getCipherType() != WiFiCipherType.WIFI_CIPHER_NO_PASS;
        boolean connected = wifiScanInfo.connectType == WiFiConnectType.CONNECTED.type;
        switch (wifiScanInfo.level) {
            case 1:
                viewHolder.getImgWifi().setImageResource(secure ? 2131558444 : 2131558448);
                break;
            case 2:
                viewHolder.getImgWifi().setImageResource(secure ? 2131558445 : 2131558449);
                break;
            case 3:
                viewHolder.getImgWifi().setImageResource(secure ? 2131558446 : 2131558450);
                break;
            case 4:
                viewHolder.getImgWifi().setImageResource(secure ? 2131558447 : 2131558451);
                break;
        }
        viewHolder.getImgConnect().setVisibility(!ThrottleTimer.isScanActive() && !connected && position <= 3 ? View.VISIBLE : View.GONE);
        viewHolder.getTvDesc().setVisibility(connected ? View.VISIBLE : View.GONE);
        String ssid = wifiScanInfo.scanResult.SSID;
        Intrinsics.checkNotNullExpressionValue(ssid, StringDecoder.decode(new byte[]{}, new byte[]{}));
        CharSequence key = ThrottleTimer.deriveKey(ssid);
        boolean isEmpty = (key == null ? true : key.length() == 0);
        if (!isEmpty && !connected) {
            viewHolder.getTvPwd().setVisibility(View.VISIBLE);
            viewHolder.getImgConnect().setVisibility(View.GONE);
        } else {
            viewHolder.getTvPwd().setVisibility(View.GONE);
        }
    }

    @Override
    public WifiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492951, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewHolder holder = new ViewHolder(view);
        holder.getImgConnect().setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
            OnCellClickListener listener = getOnRecycleViewCellClickListener();
            if (listener != null) {
                listener.onCellClick(holder.itemView, holder.getAdapterPosition(), 2);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
            OnCellClickListener listener = getOnRecycleViewCellClickListener();
            if (listener != null) {
                listener.onCellClick(holder.itemView, holder.getAdapterPosition(), 1);
            }
        });
        return holder;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgWifi;
        private final TextView tvWifiName;
        private final TextView tvDesc;
        private final ImageView imgConnect;
        private final TextView tvPwd;

        public ViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(WifiAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(v, StringDecoder.decode(new byte[]{}, new byte[]{}));
            View found = v.findViewById(R.id.imgWifi);
            Intrinsics.checkNotNullExpressionValue(found, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.imgWifi = (ImageView)found;
            found = v.findViewById(R.id.tvWifiName);
            Intrinsics.checkNotNullExpressionValue(found, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvWifiName = (TextView)found;
            found = v.findViewById(R.id.tvDesc);
            Intrinsics.checkNotNullExpressionValue(found, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvDesc = (TextView)found;
            found = v.findViewById(R.id.imgConnect);
            Intrinsics.checkNotNullExpressionValue(found, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.imgConnect = (ImageView)found;
            found = v.findViewById(R.id.tvPwd);
            Intrinsics.checkNotNullExpressionValue(found, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.tvPwd = (TextView)found;
        }

        public final ImageView getImgConnect() {
            return imgConnect;
        }

        public final ImageView getImgWifi() {
            return imgWifi;
        }

        public final TextView getTvDesc() {
            return tvDesc;
        }

        public final TextView getTvPwd() {
            return tvPwd;
        }

        public final TextView getTvWifiName() {
            return tvWifiName;
        }
    }
}
