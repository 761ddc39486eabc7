/*
 * Holds typed references to a phone-number entry field, a title bar and a list for the
 * add-friend-by-phone layout. inflate builds the tree and passes it to bind. bind finds the three
 * children by id and returns a binding only when all exist; otherwise it throws with the missing
 * id's name.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityAddFriendByPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAddFriendByPhone;

  @NonNull
  public final LayoutTitleActivity layoutTitleAddFriendByPhone;

  /**
   * Only the reference is held; nothing here configures the list.
   */
  @NonNull
  public final RecyclerView rvAddFriendByPhone;

  private ActivityAddFriendByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAddFriendByPhone,
      @NonNull LayoutTitleActivity layoutTitleAddFriendByPhone,
      @NonNull RecyclerView rvAddFriendByPhone) {
    this.rootView = rootView;
    this.etAddFriendByPhone = etAddFriendByPhone;
    this.layoutTitleAddFriendByPhone = layoutTitleAddFriendByPhone;
    this.rvAddFriendByPhone = rvAddFriendByPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attachment, if requested, happens in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_friend_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendByPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup jumps past the constructor to the error path, so later views are not
    // searched. If the entry field is missing, id stays R.id.et_add_friend_by_phone and neither
    // the title bar nor the list is looked up.
    missingId: {
      id = R.id.et_add_friend_by_phone;
      EditText etAddFriendByPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddFriendByPhone == null) {
        break missingId;
      }

      id = R.id.layout_title_add_friend_by_phone;
      LayoutTitleActivity layoutTitleAddFriendByPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAddFriendByPhone == null) {
        break missingId;
      }

      id = R.id.rv_add_friend_by_phone;
      RecyclerView rvAddFriendByPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvAddFriendByPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it is checked only after the
      // three children are found.
      return new ActivityAddFriendByPhoneBinding((ConstraintLayout) rootView, etAddFriendByPhone,
          layoutTitleAddFriendByPhone, rvAddFriendByPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
