/*
 * Keeps one local list of the user's shipping addresses, which the server load fills and each
 * delete shrinks. Every change to that list goes through showAddresses, which picks between the
 * list and the empty view and rebinds all rows. A failed or refused load leaves a tap-to-retry on
 * the loading view. A refused delete keeps the row and shows the server's message instead.
 */
package com.pelmevex.app21751.activity.My.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.databinding.ActivityMyShippingAddressBinding;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.wallet.ShippingAddressEntity;
import com.squareup.okhttp.Request;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The signed-in user's shipping addresses, each row its receiver, phone and address, or the empty view when
 * there are none. 管理 / 完成 switch the delete mode, in which a row's menu deletes its address on the
 * server. The SwipeMenuRecyclerView stand-in leaves the swipe menu out, so each row carries its delete item,
 * shown in delete mode.
 */
public class ManageShippingAddressActivity extends BaseActivity {
    private ActivityMyShippingAddressBinding binding;
    /**
     * The single copy of the addresses that the adapter reads; getData replaces its contents and
     * delete removes from it, and both then call showAddresses.
     */
    private final List<ShippingAddressEntity.ShippingAddressData> addresses = new ArrayList<>();
    private final AddressAdapter adapter = new AddressAdapter();
    /**
     * Read at every row bind; false at start, so delete items stay hidden until the manage button
     * is pressed.
     */
    private boolean deleting;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityMyShippingAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlidrCanBack();
        binding.rlFinish.setOnClickListener(v -> finish());
        TextView manageText = binding.rlManage.findViewById(R.id.tv_manage);
        binding.rlManage.setOnClickListener(v -> {
            // All rows are rebound because the flag is read only at bind time; without this, rows
            // already on screen would keep the old state.
            deleting = !deleting;
            manageText.setText(deleting ? R.string.shipping_address_done : R.string.shipping_address_manage);
            adapter.notifyDataSetChanged();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        loadingView.showLoading();
        new ApiRequest<ShippingAddressEntity>().getShippingAddresses(new JsonCallback<ShippingAddressEntity>() {
            @Override
            public void onError(Request request, Exception e, int responseCode) {
                loadingView.showFailed(responseCode);
                // A tap on the failure view runs the whole load again, loading indicator included.
                loadingView.setOnFailedClickListener(v -> getData());
            }

            @Override
            public void onSuccess(ShippingAddressEntity entity) {
                if (entity.getRet() != 0) {
                    // A non-zero ret is shown with its code and gets the same retry as a failed
                    // request.
                    loadingView.showFailed(false, entity.getRet());
                    loadingView.setOnFailedClickListener(v -> getData());
                    return;
                }
                loadingView.dismissLoadingView();
                // Cleared before filling, so a retry does not duplicate rows; a null data field
                // leaves the list empty.
                addresses.clear();
                if (entity.getData() != null) {
                    addresses.addAll(entity.getData());
                }
                showAddresses();
            }
        });
    }

    /** The list, or the empty view (inflated from its stub the first time) when there is nothing in it. */
    private void showAddresses() {
        boolean empty = addresses.isEmpty();
        // Exactly one of the empty view and the list is visible at a time.
        binding.vsEmptyAddress.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void delete(ShippingAddressEntity.ShippingAddressData address) {
        new ApiRequest<BaseResultEntity>().deleteShippingAddress(address.getId(), new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity t) {
                if (t.getRet() == 0) {
                    // Removed only after the server accepts the delete, using the object the row
                    // was bound with; if it was the last address, showAddresses then brings up the
                    // empty view.
                    addresses.remove(address);
                    showAddresses();
                } else {
                    // On a non-zero ret the row stays in place and the server's text is shown.
                    Toast.makeText(ManageShippingAddressActivity.this, t.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The row's content layout is inflated in onCreateContentView, and the holder is built around
     * the view handed to onCompatCreateViewHolder.
     */
    private class AddressAdapter extends SwipeMenuAdapter<AddressHolder> {
        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipping_address, parent, false);
        }

        @Override
        public AddressHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            return new AddressHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(AddressHolder holder, int position) {
            ShippingAddressEntity.ShippingAddressData address = addresses.get(position);
            holder.nameText.setText(address.getName());
            holder.phoneText.setText(address.getMobile());
            holder.addressText.setText(address.getAddress());
            holder.deleteText.setVisibility(deleting ? View.VISIBLE : View.GONE);
            // The listener captures this row's address, so a tap deletes the address bound here
            // even if positions shift before the response arrives.
            holder.deleteText.setOnClickListener(v -> delete(address));
        }

        @Override
        public int getItemCount() {
            // Zero rows when there are no addresses; the empty view covers that case.
            return addresses.size();
        }
    }

    private static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView phoneText;
        final TextView addressText;
        final TextView deleteText;

        AddressHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            phoneText = view.findViewById(R.id.tv_phone);
            addressText = view.findViewById(R.id.tv_address);
            deleteText = view.findViewById(R.id.tv_delete);
        }
    }
}
