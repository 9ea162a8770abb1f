/*
 * Resolves the six named child views of item_me_visitor once and keeps them as final fields next
 * to the ConstraintLayout root. inflate creates the tree and forwards it to bind, which searches
 * for each child in turn. bind returns a binding only if all six are present and otherwise throws
 * for the first absent id. The object then keeps the same views for its lifetime.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;

public final class ItemMeVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vLocation;

  @NonNull
  public final View vName;

  private ItemMeVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull View vLocation, @NonNull View vName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.vLocation = vLocation;
    this.vName = vName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose and then calls addView only when asked; a true attachToParent
    // with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_me_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeVisitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before each search, so it identifies whichever lookup caused the
    // break. For a layout missing only tv_num, three lookups pass and the fourth exits with id =
    // R.id.tv_num.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_location;
      View vLocation = rootView.findViewById(id);
      if (vLocation == null) {
        break missingId;
      }

      id = R.id.v_name;
      View vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the root cast fails with ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ItemMeVisitorBinding((ConstraintLayout) rootView, ivHeader, tvLocation, tvName,
          tvNum, vLocation, vName);
    }
    // Maps the numeric id to its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
