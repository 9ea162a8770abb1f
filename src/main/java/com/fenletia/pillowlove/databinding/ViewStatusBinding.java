/*
 * Binds the view_status layout, which is inflated straight into a caller-supplied parent, so that
 * parent becomes the binding's root. bind then finds view_stub_empty, view_stub_load_error,
 * view_stub_location_error and view_stub_network_error as ViewStubs, plus view_stub_loading as a
 * CatchClickFragmentLayout, and throws on the first id that is absent.
 */
package com.fenletia.pillowlove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenletia.pillowlove.R;
import com.fenletia.pillowlove.view.CatchClickFragmentLayout;

import java.util.Objects;

public final class ViewStatusBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent the layout was inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub viewStubEmpty;

  @NonNull
  public final ViewStub viewStubLoadError;

  /**
   * The view_stub_loading id resolves to a CatchClickFragmentLayout, not a ViewStub; the typed
   * assignment in bind throws ClassCastException if a different view class carries that id.
   */
  @NonNull
  public final CatchClickFragmentLayout viewStubLoading;

  @NonNull
  public final ViewStub viewStubLocationError;

  @NonNull
  public final ViewStub viewStubNetworkError;

  private ViewStatusBinding(@NonNull View rootView, @NonNull ViewStub viewStubEmpty,
      @NonNull ViewStub viewStubLoadError, @NonNull CatchClickFragmentLayout viewStubLoading,
      @NonNull ViewStub viewStubLocationError, @NonNull ViewStub viewStubNetworkError) {
    this.rootView = rootView;
    this.viewStubEmpty = viewStubEmpty;
    this.viewStubLoadError = viewStubLoadError;
    this.viewStubLoading = viewStubLoading;
    this.viewStubLocationError = viewStubLocationError;
    this.viewStubNetworkError = viewStubNetworkError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other inflate methods here, this one requires a parent: a null parent throws
    // NullPointerException with the message parent before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's content to parent, so bind has to search from
    // parent, and another view inside parent with one of these ids could be found first.
    inflater.inflate(R.layout.view_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_stub_empty;
      ViewStub viewStubEmpty = rootView.findViewById(id);
      if (viewStubEmpty == null) {
        break missingId;
      }

      id = R.id.view_stub_load_error;
      ViewStub viewStubLoadError = rootView.findViewById(id);
      if (viewStubLoadError == null) {
        break missingId;
      }

      id = R.id.view_stub_loading;
      CatchClickFragmentLayout viewStubLoading = rootView.findViewById(id);
      if (viewStubLoading == null) {
        break missingId;
      }

      id = R.id.view_stub_location_error;
      ViewStub viewStubLocationError = rootView.findViewById(id);
      if (viewStubLocationError == null) {
        break missingId;
      }

      id = R.id.view_stub_network_error;
      ViewStub viewStubNetworkError = rootView.findViewById(id);
      if (viewStubNetworkError == null) {
        break missingId;
      }

      return new ViewStatusBinding(rootView, viewStubEmpty, viewStubLoadError, viewStubLoading,
          viewStubLocationError, viewStubNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
