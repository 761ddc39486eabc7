/*
 * Holds the views of the wrong-topic screen: a title bar, a tab row and a ViewPager2 for the
 * pages. Both inflate overloads finish in bind, which resolves the three children in order and
 * stops at the first one it cannot find. On success it returns a binding whose fields are all
 * non-null; on failure it throws a NullPointerException that carries the resource name of the
 * missing view.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

/**
 * Holds the views of activity_assist_wrong_topic (the wrong-topic book screen), each looked up once by ID.
 */
public final class ActivityAssistWrongTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot; its ConstraintLayout type comes from the cast in bind, which throws
   * ClassCastException on any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleWrongTopic;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAssistWrongTopicBinding(@NonNull ConstraintLayout rootView,
          @NonNull LayoutTitleActivity layoutTitleWrongTopic, @NonNull TabLayout tabLayout,
          @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTitleWrongTopic = layoutTitleWrongTopic;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistWrongTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistWrongTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes the layout params; it is added below only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_assist_wrong_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistWrongTopicBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.layout_title_wrong_topic;
      LayoutTitleActivity layoutTitleWrongTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleWrongTopic == null) {
        break missingId;
      }

      // Reached only when the title bar was found; each later lookup runs only after every earlier
      // one has succeeded.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAssistWrongTopicBinding((ConstraintLayout) rootView, layoutTitleWrongTopic,
          tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
