/*
 * Connects the fragment_banxue_cv layout, whose root is a NestedScrollView, to 24 typed child
 * views: ItemSetting, ItemSettingEdit and CheckableTextView widgets, RecyclerViews, ImageViews,
 * TextViews and a Button. inflate builds the tree from the layout resource and passes the root to
 * bind. bind checks every child in declaration order and passes all of them to the private
 * constructor. Because bind throws on the first missing ID, a returned binding always has every
 * field set, and callers may use the fields without null checks.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.widget.ItemSettingEdit;

import top.renrero.note.R;

public final class FragmentBanxueCvBinding implements ViewBinding {
  /**
   * The scrolling container of the whole form. getRoot returns it with its declared type, so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ItemSetting advantage;

  @NonNull
  public final ItemSetting age;

  @NonNull
  public final ItemSettingEdit bank;

  @NonNull
  public final ItemSettingEdit bankNo;

  @NonNull
  public final ItemSetting birth;

  @NonNull
  public final CheckableTextView eduAdd;

  @NonNull
  public final RecyclerView eduRv;

  @NonNull
  public final CheckableTextView eduSub;

  @NonNull
  public final ItemSettingEdit email;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final CheckableTextView internshipAdd;

  @NonNull
  public final RecyclerView internshipRv;

  @NonNull
  public final CheckableTextView internshipSub;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ItemSettingEdit name;

  @NonNull
  public final ImageView pdf;

  @NonNull
  public final TextView pdfReUpload;

  @NonNull
  public final ItemSettingEdit phone;

  @NonNull
  public final ItemSetting sex;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final Button submit;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView videoReUpload;

  /**
   * Private so that bind is the only way to create a binding. Its 25 parameters must stay in the
   * same order as the call in bind: several share a type, such as ivPdf and ivVideo, so a swap
   * would still compile.
   */
  private FragmentBanxueCvBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemSetting advantage, @NonNull ItemSetting age, @NonNull ItemSettingEdit bank,
      @NonNull ItemSettingEdit bankNo, @NonNull ItemSetting birth,
      @NonNull CheckableTextView eduAdd, @NonNull RecyclerView eduRv,
      @NonNull CheckableTextView eduSub, @NonNull ItemSettingEdit email,
      @NonNull RecyclerView gradeRv, @NonNull CheckableTextView internshipAdd,
      @NonNull RecyclerView internshipRv, @NonNull CheckableTextView internshipSub,
      @NonNull ImageView ivPdf, @NonNull ImageView ivVideo, @NonNull ItemSettingEdit name,
      @NonNull ImageView pdf, @NonNull TextView pdfReUpload, @NonNull ItemSettingEdit phone,
      @NonNull ItemSetting sex, @NonNull RecyclerView subjectRv, @NonNull Button submit,
      @NonNull ImageView video, @NonNull TextView videoReUpload) {
    this.rootView = rootView;
    this.advantage = advantage;
    this.age = age;
    this.bank = bank;
    this.bankNo = bankNo;
    this.birth = birth;
    this.eduAdd = eduAdd;
    this.eduRv = eduRv;
    this.eduSub = eduSub;
    this.email = email;
    this.gradeRv = gradeRv;
    this.internshipAdd = internshipAdd;
    this.internshipRv = internshipRv;
    this.internshipSub = internshipSub;
    this.ivPdf = ivPdf;
    this.ivVideo = ivVideo;
    this.name = name;
    this.pdf = pdf;
    this.pdfReUpload = pdfReUpload;
    this.phone = phone;
    this.sex = sex;
    this.subjectRv = subjectRv;
    this.submit = submit;
    this.video = video;
    this.videoReUpload = videoReUpload;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBanxueCvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBanxueCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the root take the parent's layout
    // params without being added twice. addView below attaches it when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_banxue_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBanxueCvBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the code after the labeled block can name it. After a
    // break it holds the first missing ID. For example, if advantage through eduSub exist but
    // email does not, the message names R.id.email and gradeRv onward are never searched.
    int id;
    missingId: {
      id = R.id.advantage;
      // The assignment casts the generic result, so a view that has this ID but is not an
      // ItemSetting throws ClassCastException here rather than breaking out.
      ItemSetting advantage = ViewBindings.findChildViewById(rootView, id);
      if (advantage == null) {
        break missingId;
      }

      id = R.id.age;
      ItemSetting age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.bank;
      ItemSettingEdit bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bankNo;
      ItemSettingEdit bankNo = ViewBindings.findChildViewById(rootView, id);
      if (bankNo == null) {
        break missingId;
      }

      id = R.id.birth;
      ItemSetting birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
        break missingId;
      }

      id = R.id.eduAdd;
      CheckableTextView eduAdd = ViewBindings.findChildViewById(rootView, id);
      if (eduAdd == null) {
        break missingId;
      }

      id = R.id.eduRv;
      RecyclerView eduRv = ViewBindings.findChildViewById(rootView, id);
      if (eduRv == null) {
        break missingId;
      }

      id = R.id.eduSub;
      CheckableTextView eduSub = ViewBindings.findChildViewById(rootView, id);
      if (eduSub == null) {
        break missingId;
      }

      id = R.id.email;
      ItemSettingEdit email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.internshipAdd;
      CheckableTextView internshipAdd = ViewBindings.findChildViewById(rootView, id);
      if (internshipAdd == null) {
        break missingId;
      }

      id = R.id.internshipRv;
      RecyclerView internshipRv = ViewBindings.findChildViewById(rootView, id);
      if (internshipRv == null) {
        break missingId;
      }

      id = R.id.internshipSub;
      CheckableTextView internshipSub = ViewBindings.findChildViewById(rootView, id);
      if (internshipSub == null) {
        break missingId;
      }

      // ivPdf, pdf, ivVideo and video share the ImageView type, so only their IDs tell them apart,
      // and the type check cannot catch a swapped ID among them.
      id = R.id.ivPdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.name;
      ItemSettingEdit name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pdf;
      ImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.pdfReUpload;
      TextView pdfReUpload = ViewBindings.findChildViewById(rootView, id);
      if (pdfReUpload == null) {
        break missingId;
      }

      id = R.id.phone;
      ItemSettingEdit phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sex;
      ItemSetting sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.subjectRv;
      RecyclerView subjectRv = ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoReUpload;
      TextView videoReUpload = ViewBindings.findChildViewById(rootView, id);
      if (videoReUpload == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all 24 lookups succeed; a root of another
      // type throws ClassCastException here.
      return new FragmentBanxueCvBinding((NestedScrollView) rootView, advantage, age, bank, bankNo,
          birth, eduAdd, eduRv, eduSub, email, gradeRv, internshipAdd, internshipRv, internshipSub,
          ivPdf, ivVideo, name, pdf, pdfReUpload, phone, sex, subjectRv, submit, video,
          videoReUpload);
    }
    // Resolves the numeric ID to its full resource name, in package:id/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
