/*
 * Lists the user's addresses with a checkbox each and lets one be chosen as the default. The
 * selection map and the chosen-item list come from the caller and are shared with it, not copied.
 * A box click rewrites the map so at most one position is true, then refreshes the list. When
 * getView binds the selected row, it posts that choice to the server, and a success reply closes
 * ASelectAddress. The map needs an entry for every position, because its Boolean values are
 * unboxed.
 */
package com.evneren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.activity.ASelectAddress;
import com.evneren.base.BaseAdapter;
import com.evneren.common.UserUntil;
import com.evneren.entity.SelectAddressEntity;
import com.evneren.meixiu.R;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressAdapter extends BaseAdapter {
    private HashMap<Integer, Boolean> isSelected;
    public static List<SelectAddressEntity.DataEntity.ListEntity> mData;

    /**
     * A click that selects a row appends that row's entry here; nothing in this class removes
     * entries from this list.
     */
    private List beSelectedData;//被选中的项

    public SelectAddressAdapter(Context context, List<SelectAddressEntity.DataEntity.ListEntity> mData,
                                HashMap<Integer, Boolean> isSelected, List beSelectedData) {
        super.initBase(context);
        SelectAddressAdapter.mData = mData;
        this.isSelected = isSelected;
        this.beSelectedData = beSelectedData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_selectaddress_item, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.address_ch_item);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.address_tv_item);
            viewHolder.tvType = (TextView) convertView.findViewById(R.id.address_tv_type);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.address_image_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final SelectAddressEntity.DataEntity.ListEntity listEntity = mData.get(position);

        viewHolder.textView.setText(listEntity.getCity() + listEntity.getAddress() + listEntity.getAddr_detail());

        viewHolder.tvType.setText(listEntity.getType());

        // A new listener is set on every bind, so the position it captures always matches the row
        // currently shown.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked;
                // The clicked row flips and all others are cleared. With row 1 selected, clicking
                // row 2 leaves only row 2 true; clicking row 2 again leaves no row true and adds
                // nothing to beSelectedData.
                if (!isSelected.get(position)) {
                    checked = true;
                } else {
                    checked = false;
                }

                for (Integer p : isSelected.keySet()) {
                    isSelected.put(p, false);
                }
                isSelected.put(position, checked);
                // Refreshing rebinds the visible rows so every box shows the new map, and that
                // rebinding sends the request below for the newly selected row.
                SelectAddressAdapter.this.notifyDataSetChanged();
                if (checked)
                    beSelectedData.add(mData.get(position));
            }
        });

        viewHolder.checkBox.setChecked(isSelected.get(position));

        // The request is sent while binding rather than on the click, so it goes out each time the
        // selected row is bound, including when it scrolls back into view.
        if (isSelected.get(position)){
            //设置默认的地址
            startLoad();
            FormEncodingBuilder builder = new FormEncodingBuilder();
            builder.add("id", listEntity.getId());
            builder.add("uid", String.valueOf(UserUntil.getId(context)));
            builder.add("code",UserUntil.getCode(context));
            // Posts id, uid and code as form fields. A reply of status 0 closes the selection
            // screen; another shows the server's message.
            Call call = getHttpCall("g=api&m=user&a=set_address",builder);
            call.enqueue(new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // A failed call only ends the loading state and shows no message.
                    stopLoad();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    stopLoad();
                    try {
                        // The body is parsed as a JSON object. A body that is not JSON only prints
                        // the stack trace, which leaves the screen open and shows no message.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.optInt("status") == 0) {
                            Toast("设置默认地址成功!");
                            ASelectAddress.context.finish();
                        } else {
                            Toast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // A row whose type text is "1" is shown ticked even when the map holds false for it; this
        // changes neither the map nor beSelectedData.
        if (viewHolder.tvType.getText().equals("1")) {
            viewHolder.checkBox.setChecked(true);
        }

        return convertView;
    }

    public static class ViewHolder {
        public CheckBox checkBox;
        public TextView textView;
        ImageView imageView;
        TextView tvType;
    }
}
