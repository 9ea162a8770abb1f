package io.custom.multiImageLibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.custom.multiImageLibrary.imp.ImageAddClickListener;
import io.custom.multiImageLibrary.imp.ImageDeleteClickListener;
import io.custom.multiImageLibrary.imp.ImageInfo;
import io.custom.multiImageLibrary.imp.ImageItemClickListener;
import io.custom.multiImageLibrary.imp.ImageViewLoader;

/**
 * 多图上传控件: a grid of square image cells over the caller's own list of ImageInfo, which it
 * edits in place. With showAdd the list ends in one "add" placeholder (isLastAddViewData), drawn as
 * a "+" cell; new images go in before it, and it never moves or gets deleted. Configure with the
 * setters, then call show().
 */
public class UploadMultiImageView extends RecyclerView {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private boolean drag;
    private int columns = 3;
    private boolean showAdd = true;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private ImageItemClickListener imageItemClickListener;
    private ImageDeleteClickListener deleteClickListener;
    private ImageViewLoader imageViewLoader;
    private ImageAddClickListener addClickListener;
    private final ItemTouchHelper dragHelper = new ItemTouchHelper(new DragCallback());

    public UploadMultiImageView(@NonNull Context context) {
        this(context, null);
    }

    public UploadMultiImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    /** The list shown; the view adds, removes and reorders its items. */
    public UploadMultiImageView setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    /** Long-press drag to reorder the images. */
    public UploadMultiImageView setDrag(boolean drag) {
        this.drag = drag;
        return this;
    }

    public UploadMultiImageView setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public UploadMultiImageView setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public UploadMultiImageView setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public UploadMultiImageView setImageItemClickListener(ImageItemClickListener listener) {
        this.imageItemClickListener = listener;
        return this;
    }

    /** Without one, the delete button removes the image at once. */
    public UploadMultiImageView setDeleteClickListener(ImageDeleteClickListener listener) {
        this.deleteClickListener = listener;
        return this;
    }

    public UploadMultiImageView setImageViewLoader(ImageViewLoader loader) {
        this.imageViewLoader = loader;
        return this;
    }

    public UploadMultiImageView setAddClickListener(ImageAddClickListener listener) {
        this.addClickListener = listener;
        return this;
    }

    /** Applies the settings: puts the add placeholder last (or drops it) and shows the list. */
    public UploadMultiImageView show() {
        int add = addIndex();
        if (add >= 0) {
            imageInfoList.remove(add);
        }
        if (showAdd) {
            imageInfoList.add(new AddItem());
        }
        setLayoutManager(new GridLayoutManager(getContext(), columns));
        setAdapter(new ImageAdapter());
        dragHelper.attachToRecyclerView(drag ? this : null);
        return this;
    }

    /** Appends the images, before the add placeholder when there is one. */
    public void addNewData(List<? extends ImageInfo> list) {
        int add = addIndex();
        imageInfoList.addAll(add >= 0 ? add : imageInfoList.size(), list);
        refresh();
    }

    public void deleteItem(int position) {
        if (position < 0 || position >= imageInfoList.size() || imageInfoList.get(position).isLastAddViewData()) {
            return;
        }
        imageInfoList.remove(position);
        refresh();
    }

    private void refresh() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private int addIndex() {
        for (int i = 0; i < imageInfoList.size(); i++) {
            if (imageInfoList.get(i).isLastAddViewData()) {
                return i;
            }
        }
        return -1;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static class AddItem implements ImageInfo {
        @Override
        public Object getImagePath() {
            return null;
        }

        @Override
        public boolean isLastAddViewData() {
            return true;
        }
    }

    /** A cell as tall as it is wide. */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class CellHolder extends ViewHolder {
        final ImageView image;

        CellHolder(SquareLayout cell, ImageView image) {
            super(cell);
            this.image = image;
        }
    }

    private class ImageAdapter extends Adapter<CellHolder> {

        @Override
        public int getItemCount() {
            return imageInfoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return imageInfoList.get(position).isLastAddViewData() ? TYPE_ADD : TYPE_IMAGE;
        }

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareLayout cell = new SquareLayout(context);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            if (viewType == TYPE_ADD) {
                TextView plus = new TextView(context);
                plus.setText("+");
                plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                plus.setTextColor(Color.parseColor("#999999"));
                plus.setBackgroundColor(Color.parseColor("#EEEEEE"));
                plus.setGravity(Gravity.CENTER);
                cell.addView(plus, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setOnClickListener(v -> {
                    if (addClickListener != null) {
                        addClickListener.ImageAddClick();
                    }
                });
                return new CellHolder(cell, null);
            }
            ImageView image = new ImageView(context);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.parseColor("#99000000"));
            delete.setGravity(Gravity.CENTER);
            cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.END | Gravity.TOP));
            CellHolder holder = new CellHolder(cell, image);
            image.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != NO_POSITION && imageItemClickListener != null) {
                    imageItemClickListener.ImageItemClick(position);
                }
            });
            delete.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position == NO_POSITION) {
                    return;
                }
                if (deleteClickListener != null) {
                    deleteClickListener.ImageDeleteClick(UploadMultiImageView.this, position);
                } else {
                    deleteItem(position);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            if (holder.image == null) {
                return;
            }
            holder.image.setScaleType(scaleType);
            if (imageViewLoader != null) {
                imageViewLoader.displayImage(getContext(), imageInfoList.get(position).getImagePath(), holder.image);
            }
        }
    }

    /** Image cells move among themselves; the add cell stays where it is. */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() == TYPE_ADD) {
                return 0;
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            if (target.getItemViewType() == TYPE_ADD) {
                return false;
            }
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            imageInfoList.add(to, imageInfoList.remove(from));
            recyclerView.getAdapter().notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }
    }
}
