/*
 * Binds the live_custom_control_floating_view layout, which has a RelativeLayout root. The binding
 * holds two RelativeLayout children (floatClose and floatSwitch), an ENDownloadView named loading
 * and a FrameLayout surfaceContainer. inflate delegates to bind, which checks the four children in
 * a fixed order, throws on the first one absent, and otherwise builds the binding. Callers then
 * read the final public fields.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

import top.renrero.note.R;

public final class LiveCustomControlFloatingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatClose;

  @NonNull
  public final RelativeLayout floatSwitch;

  /**
   * The field type is ENDownloadView, so the view with id loading must be that class. Otherwise
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  private LiveCustomControlFloatingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatClose, @NonNull RelativeLayout floatSwitch,
      @NonNull ENDownloadView loading, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatSwitch = floatSwitch;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCustomControlFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCustomControlFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, and addView attaches it only when asked.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_custom_control_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCustomControlFloatingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // id is updated before each lookup so that a break carries the failing id. With float_close
      // and float_switch present but loading missing, the message names loading.
      id = R.id.float_close;
      RelativeLayout floatClose = ViewBindings.findChildViewById(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.float_switch;
      RelativeLayout floatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (floatSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all four children are found, so a
      // missing child is reported before a wrong root type.
      return new LiveCustomControlFloatingViewBinding((RelativeLayout) rootView, floatClose,
          floatSwitch, loading, surfaceContainer);
    }
    // Reached only through a break. The captured id becomes a full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
