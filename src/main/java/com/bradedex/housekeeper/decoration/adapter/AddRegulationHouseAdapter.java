/*
 * The rooms to rectify: one row per AddRegulationHouseBean with the room (tap to choose it), what
 * must be changed (typed into the bean) and its photos, and an "add room" link under the last row.
 * Taps go to chooseListener with the row, the photo position and the action: 0 add a room,
 * 1 take a photo, 2 preview a photo, 3 choose the house.
 */
package com.bradedex.housekeeper.decoration.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.bean.AddRegulationHouseBean;
import com.bradedex.housekeeper.decoration.bean.ImgBean;

import java.util.ArrayList;
import java.util.List;

public class AddRegulationHouseAdapter extends RecyclerView.Adapter<AddRegulationHouseAdapter.Holder> {

    public interface chooseListener {
        void onChoose(int listPosition, int picturePosition, int operation);
    }

    private Context context;
    private List<AddRegulationHouseBean> beans;
    private chooseListener listener;

    public AddRegulationHouseAdapter(Context context, List<AddRegulationHouseBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_add_regulation_house, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final AddRegulationHouseBean bean = beans.get(position);
        holder.tvHouse.setText(bean.getHouseNo() == null || bean.getHouseNo().isEmpty()
                ? context.getString(R.string.please_choose_house) : bean.getHouseNo());
        holder.etContent.removeTextChangedListener(holder.watcher);
        holder.etContent.setText(bean.getContent());
        holder.watcher.bean = bean;
        holder.etContent.addTextChangedListener(holder.watcher);
        if (bean.getImgBeans() == null) {
            bean.setImgBeans(new ArrayList<ImgBean>());
        }
        DecorationInspectionImgAdapter images = new DecorationInspectionImgAdapter(context, bean.getImgBeans());
        images.setListener(new DecorationInspectionImgAdapter.chooseListener() {
            @Override
            public void onChoose(int picturePosition, int type) {
                if (listener == null) {
                    return;
                }
                int row = holder.getAdapterPosition();
                if (type == 1) {
                    bean.getImgBeans().remove(picturePosition);
                    notifyItemChanged(row);
                } else {
                    listener.onChoose(row, picturePosition, type == 0 ? 1 : 2);
                }
            }
        });
        holder.gridView.setAdapter(images);
        holder.tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(holder.getAdapterPosition(), 0, 3);
                }
            }
        });
        holder.tvAdd.setVisibility(position == beans.size() - 1 ? View.VISIBLE : View.GONE);
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(holder.getAdapterPosition(), 0, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvHouse;
        final EditText etContent;
        final GridView gridView;
        final TextView tvAdd;
        final ContentWatcher watcher = new ContentWatcher();

        Holder(View itemView) {
            super(itemView);
            tvHouse = itemView.findViewById(R.id.tv_house);
            etContent = itemView.findViewById(R.id.et_content);
            gridView = itemView.findViewById(R.id.gridView);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

    /**
     * Keeps the typed change request in the row's bean.
     */
    static class ContentWatcher implements TextWatcher {
        AddRegulationHouseBean bean;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (bean != null) {
                bean.setContent(s.toString());
            }
        }
    }
}
