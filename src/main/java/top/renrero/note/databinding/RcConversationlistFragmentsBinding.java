/*
 * Binds the conversation list fragment layout, exposing its LinearLayout root, a RecyclerView, a
 * SmartRefreshLayout and a notice container typed only as View. Inflating passes through bind,
 * which requires all three children. It checks the list, then the notice container, then the
 * refresh layout, and throws a NullPointerException naming the first one not found.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

import top.renrero.note.R;

public final class RcConversationlistFragmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcConversationList;

  /**
   * Held as a plain View, so any view type with this ID satisfies bind, and callers must cast it
   * themselves to use subtype features.
   */
  @NonNull
  public final View rcConversationlistNoticeContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private RcConversationlistFragmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcConversationList,
      @NonNull View rcConversationlistNoticeContainer, @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcConversationList = rcConversationList;
    this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_conversationlist_fragments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistFragmentsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the RecyclerView is found but the notice
    // container is not, the exception names rc_conversationlist_notice_container and rc_refresh is
    // never searched.
    missingId: {
      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_container;
      View rcConversationlistNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      return new RcConversationlistFragmentsBinding((LinearLayout) rootView, rcConversationList,
          rcConversationlistNoticeContainer, rcRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
