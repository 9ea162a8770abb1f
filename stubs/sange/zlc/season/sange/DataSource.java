// Stand-in for Sange's DataSource (zlc.season.sange.DataSource): a list of items that keeps the attached RecyclerView adapters in step by diffing (notifySubmitList).
package zlc.season.sange;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds a list of Differ items and, after each change, copies it and diffs the copy against the
 * copy taken at the previous change, using DiffUtil on the calling thread. The result goes to each
 * attached adapter that is still alive. Adapters are held weakly and dropped once collected, and
 * the snapshot still advances when none remain. Passing true to notifySubmitList sends
 * notifyDataSetChanged instead of a diff.
 */
public class DataSource<T extends Differ> {
    private final List<T> items = new ArrayList<>();
    /** The list as the attached adapters last saw it. */
    private List<T> shown = new ArrayList<>();
    private final List<WeakReference<RecyclerView.Adapter<?>>> adapters = new ArrayList<>();

    /** Lets [adapter] read this list; every change from now on is reported to it. */
    public void attach(RecyclerView.Adapter<?> adapter) {
        adapters.add(new WeakReference<>(adapter));
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int itemSize() {
        return items.size();
    }

    public void addItem(T item) {
        items.add(item);
        notifySubmitList();
    }

    public void addItems(List<? extends T> list) {
        items.addAll(list);
        notifySubmitList();
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifySubmitList();
    }

    public void setItem(T oldItem, T newItem) {
        int position = indexOf(oldItem);
        if (position >= 0) setItem(position, newItem);
    }

    public void removeItem(T item) {
        int position = indexOf(item);
        if (position >= 0) removeItemAt(position);
    }

    public void removeItemAt(int position) {
        items.remove(position);
        notifySubmitList();
    }

    public void clearAll() {
        items.clear();
        notifySubmitList();
    }

    /** Reports the changes since the last submit to the adapters, found by diffing. */
    public void notifySubmitList() {
        notifySubmitList(false);
    }

    /** With [initial] the adapters redraw the whole list instead of getting a diff. */
    public void notifySubmitList(boolean initial) {
        List<T> oldList = shown;
        List<T> newList = new ArrayList<>(items);
        shown = newList;
        List<RecyclerView.Adapter<?>> live = liveAdapters();
        if (live.isEmpty()) return;
        if (initial) {
            for (RecyclerView.Adapter<?> adapter : live) adapter.notifyDataSetChanged();
            return;
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).areItemsTheSame(newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).areContentsTheSame(newList.get(newPosition));
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                return oldList.get(oldPosition).getChangePayload(newList.get(newPosition));
            }
        });
        for (RecyclerView.Adapter<?> adapter : live) result.dispatchUpdatesTo(adapter);
    }

    @NonNull
    private List<RecyclerView.Adapter<?>> liveAdapters() {
        List<RecyclerView.Adapter<?>> live = new ArrayList<>();
        for (Iterator<WeakReference<RecyclerView.Adapter<?>>> it = adapters.iterator(); it.hasNext(); ) {
            RecyclerView.Adapter<?> adapter = it.next().get();
            if (adapter == null) it.remove();
            else live.add(adapter);
        }
        return live;
    }

    /** The same object first, else an equal one. */
    private int indexOf(T item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) return i;
        }
        return items.indexOf(item);
    }
}
