/*
 * Feeds a RecyclerView with network debug entries, one row per item in the NetworkModelList. Each
 * row shows the callback and the time, and shows the info and additional lines only when their
 * values are non-null. setNetworkList swaps the list and redraws every row.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.android.R;
import com.calldorado.ui.debug_dialog_items.model.NetworkModelList;

public class NetworkDebugAdapter extends RecyclerView.Adapter<NetworkDebugAdapter.NetworkViewHolder> {

    private Context context;
    private NetworkModelList networkList;

    public NetworkDebugAdapter(Context context, NetworkModelList networkList) {
        this.context = context;
        this.networkList = networkList;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return networkList == null ? 0 : networkList.size();
    }

    @Override
    public NetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = (LayoutInflater.from(context).inflate(R.layout.cdo_item_debug_network, parent, false));
        return new NetworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NetworkViewHolder holder, int position) {
        holder.callbackText.setText("Callback: " + networkList.get(position).DAG());

        // A null value hides its line with GONE, which also frees its space. Holders are reused,
        // so each bind sets visibility both ways and a previous row's state does not carry over.
        if (networkList.get(position).Qmq() != null) {
            holder.setVisible(holder.infoText, true);
            holder.infoText.setText("Network info: " + networkList.get(position).Qmq());
        } else {
            holder.setVisible(holder.infoText, false);
        }

        if (networkList.get(position).hSr() != null) {
            holder.setVisible(holder.additionalText, true);
            holder.additionalText.setText("Additional info: " + networkList.get(position).hSr());
        } else {
            holder.setVisible(holder.additionalText, false);
        }

        holder.timestampText.setText("Time: " + networkList.get(position).qHQ());
    }

    public void setNetworkList(NetworkModelList networkList) {
        this.networkList = networkList;

        // notifyDataSetChanged rebinds every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public NetworkModelList getNetworkList() {
        return networkList;
    }

    public class NetworkViewHolder extends RecyclerView.ViewHolder {

        private TextView callbackText;
        private TextView infoText;
        private TextView additionalText;
        private TextView timestampText;

        public NetworkViewHolder(View itemView) {
            super(itemView);

            callbackText = (itemView.findViewById(R.id.item_debug_network_callback_tv));
            infoText = (itemView.findViewById(R.id.item_debug_network_info_tv));
            additionalText = (itemView.findViewById(R.id.item_debug_network_additional_tv));
            timestampText = (itemView.findViewById(R.id.item_debug_network_timestamp_tv));
        }

        public void setVisible(View v, boolean visible) {
            // A view missing from the layout comes back from findViewById as null and is ignored
            // here.
            if (v != null) {
                if (visible) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }
}
