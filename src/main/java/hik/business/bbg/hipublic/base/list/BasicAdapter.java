/*
 * Keeps an internal list of items and serves it to an AdapterView, building every row from one
 * layout that subclasses supply and filling it through bindViewHolder. The mutators change the
 * list but call notifyDataSetChanged only when notifyOnChange is on, and it starts off, so callers
 * either enable it or notify by hand after edits. getView inflates a row once, stores its
 * ViewHolder in the view tag, and reuses both when the list recycles the row.
 */
package hik.business.bbg.hipublic.base.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * The adapter owns this list: the constructor and setData copy items into it, so later changes
     * to the caller's list don't reach the adapter.
     */
    private final List<T> data = new ArrayList<>();
    private final LayoutInflater inflater;
    private boolean notifyOnChange;

    public BasicAdapter(Context context) {
        this(context, null);
    }

    public BasicAdapter(Context context, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }
    }

    public void clear() {
        this.data.clear();
        refreshUIIfNeed();
    }

    public void add(T value) {
        if (value != null) {
            this.data.add(value);
            refreshUIIfNeed();
        }
    }

    public void addAll(List<T> values) {
        if (values != null && !values.isEmpty()) {
            this.data.addAll(values);
            refreshUIIfNeed();
        }
    }

    public void remove(T object) {
        this.data.remove(object);
        refreshUIIfNeed();
    }

    public void insert(int index, T value) {
        if (index >= 0 && index <= this.data.size()) {
            this.data.add(index, value);
            refreshUIIfNeed();
        }
    }

    public void setData(List<T> data) {
        this.data.clear();
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }

        refreshUIIfNeed();
    }

    private void refreshUIIfNeed() {
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, so edits made through it skip refreshUIIfNeed and need a
     * manual notifyDataSetChanged.
     */
    public List<T> getData() {
        return data;
    }

    public boolean isNotifyOnChange() {
        return notifyOnChange;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public T getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id shifts whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T object = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(provideLayoutRes(), parent, false);
            holder = ViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            // Only the holder set as the tag above is read back here, so subclasses must not
            // replace a row's tag.
            holder = (ViewHolder) convertView.getTag();
        }

        bindViewHolder(holder, position, object);
        return convertView;
    }

    protected abstract int provideLayoutRes();

    protected abstract void bindViewHolder(ViewHolder holder, int position, T item);
}
