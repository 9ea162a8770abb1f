/*
 * Holds typed references to the item_message layout, whose root is a SwipeMenuLayout. inflate
 * builds the tree and hands it to bind. bind resolves ten children by id in a fixed order and
 * throws on the first one missing. The remaining reference, swipe, is not looked up but taken as
 * the root itself, so swipe and getRoot return the same object. The binding object exists only
 * after all lookups and casts succeed.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.SwipeMenuLayout;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LinearLayout flGift;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final ImageView ivVip;

  /**
   * The same instance as rootView, since bind assigns the cast root rather than searching for a
   * child.
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ItemMessageBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull LinearLayout flGift, @NonNull ImageView ivHeader, @NonNull ImageView ivRealPerson,
      @NonNull ImageView ivVip, @NonNull SwipeMenuLayout swipe, @NonNull TextView tvDelete,
      @NonNull TextView tvLastMsg, @NonNull TextView tvNick, @NonNull TextView tvNum,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cl = cl;
    this.flGift = flGift;
    this.ivHeader = ivHeader;
    this.ivRealPerson = ivRealPerson;
    this.ivVip = ivVip;
    this.swipe = swipe;
    this.tvDelete = tvDelete;
    this.tvLastMsg = tvLastMsg;
    this.tvNick = tvNick;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false attach, leaving the swipe row detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view by
    // hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so any break reports the first missing child. For a layout
    // lacking only iv_vip, the first four searches pass and the fifth exits with id = R.id.iv_vip.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl_gift;
      LinearLayout flGift = rootView.findViewById(id);
      if (flGift == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_real_person;
      ImageView ivRealPerson = rootView.findViewById(id);
      if (ivRealPerson == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // No id lookup happens here; the root is cast directly. Because this cast sits between the
      // iv_vip and tv_delete lookups, a root that is not a SwipeMenuLayout throws
      // ClassCastException after the first five children were found and before the rest are
      // searched.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = rootView.findViewById(id);
      if (tvLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only if all ten lookups returned views; rootView and swipe are passed as the same
      // object.
      return new ItemMessageBinding((SwipeMenuLayout) rootView, cl, flGift, ivHeader, ivRealPerson,
          ivVip, swipe, tvDelete, tvLastMsg, tvNick, tvNum, tvTime);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
