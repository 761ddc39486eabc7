/*
 * Drives a résumé entry form with two growable lists of CVBean entries (education and internship),
 * two single-choice lists of CheckBean options (grade and subject), and several rows the user taps
 * to edit. Every view click goes to onClick, which does one of three things: it grows or shrinks a
 * list, opens a popup or input screen whose callback writes text back into a binding row, or
 * starts a system content picker. The picker result returns in onActivityResult, where request
 * code 1 means video and 2 means PDF, and it reveals the matching preview and re-upload views. The
 * date field holds the last birth timestamp picked.
 */
package com.qualezo.note.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.qualezo.note.activity.InputActivity;
import com.qualezo.note.adapter.CVEduAdapter;
import com.qualezo.note.adapter.CVInternshipAdapter;
import com.qualezo.note.adapter.CheckAdapter;
import com.qualezo.note.bean.CVBean;
import com.qualezo.note.bean.CheckBean;
import com.qualezo.note.popup.PopupGender;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.pop.PopDate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.FragmentBanxueCvBinding;

public class BanXueCVFragment extends BaseFragment<IBasePresenter, FragmentBanxueCvBinding> {

    private CVEduAdapter eduAdapter;
    private CVInternshipAdapter internshipAdapter;
    private CheckAdapter gradeAdapter;
    private CheckAdapter subjectAdapter;
    /**
     * Birth timestamp from the date popup. It defaults to 0 and is passed back into PopDate on
     * each opening, so the picker starts on the previous choice.
     */
    private long date;

    public BanXueCVFragment() {
    }


    /**
     * Attaches an empty Bundle so getArguments returns a bundle rather than null.
     */
    public static BanXueCVFragment getInstance() {
        Bundle args = new Bundle();
        BanXueCVFragment fragment = new BanXueCVFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // Each growable list starts with one blank CVBean. This guarantees the add and remove
        // handlers always find a last item at getItemCount() - 1.
        List<CVBean> eduList = new ArrayList<>();
        eduList.add(new CVBean());
        List<CVBean> internList = new ArrayList<>();
        internList.add(new CVBean());
        // Six grade options and five subject options, all unchecked at first.
        List<CheckBean> gradeList = new ArrayList<>();
        gradeList.add(new CheckBean(false, "一年级"));
        gradeList.add(new CheckBean(false, "二年级"));
        gradeList.add(new CheckBean(false, "三年级"));
        gradeList.add(new CheckBean(false, "四年级"));
        gradeList.add(new CheckBean(false, "五年级"));
        gradeList.add(new CheckBean(false, "六年级"));

        List<CheckBean> subjectList = new ArrayList<>();
        subjectList.add(new CheckBean(false, "数学"));
        subjectList.add(new CheckBean(false, "语文"));
        subjectList.add(new CheckBean(false, "英语"));
        subjectList.add(new CheckBean(false, "物理"));
        subjectList.add(new CheckBean(false, "化学"));


        eduAdapter = new CVEduAdapter(eduList);
        mBinding.eduRv.setAdapter(eduAdapter);

        internshipAdapter = new CVInternshipAdapter(internList);
        mBinding.internshipRv.setAdapter(internshipAdapter);

        gradeAdapter = new CheckAdapter(gradeList);
        mBinding.gradeRv.setAdapter(gradeAdapter);

        subjectAdapter = new CheckAdapter(subjectList);
        mBinding.subjectRv.setAdapter(subjectAdapter);

        mBinding.eduAdd.setOnClickListener(this);
        mBinding.eduSub.setOnClickListener(this);
        mBinding.internshipAdd.setOnClickListener(this);
        mBinding.internshipSub.setOnClickListener(this);
        mBinding.birth.setOnClickListener(this);
        mBinding.sex.setOnClickListener(this);
        // Until a birth date is chosen, the age row shows the format string filled with an empty
        // value.
        mBinding.age.setTip2(String.format(getString(R.string.cv_age_format), ""));
        mBinding.submit.setOnClickListener(this);
        mBinding.advantage.setOnClickListener(this);
        mBinding.ivVideo.setOnClickListener(this);
        mBinding.videoReUpload.setOnClickListener(this);
        mBinding.ivPdf.setOnClickListener(this);
        mBinding.pdfReUpload.setOnClickListener(this);


        // Grade and subject taps go to the field listeners below, which make each list
        // single-choice.
        gradeAdapter.setOnItemClickListener(onItemClickListener1);
        subjectAdapter.setOnItemClickListener(onItemClickListener2);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eduAdd:
                // A new blank entry is appended only when the current last entry reports itself
                // complete. Otherwise a toast asks the user to finish it. In either case the
                // remove button appears once there is more than one entry; for example, one
                // complete entry plus a tap gives two entries and a visible eduSub.
                if (eduAdapter.getData().get(eduAdapter.getItemCount() - 1).isCompleteEdu()) {
                    eduAdapter.addData(eduAdapter.getItemCount(), new CVBean());
                } else {
                    ToastUtil.showToast(R.string.complete_adjust);
                }
                if (eduAdapter.getData().size() > 1) {
                    mBinding.eduSub.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.eduSub: {
                // Removes the last entry. Once one entry remains the button is set to GONE, so it
                // can't be tapped again to empty the list.
                eduAdapter.remove(eduAdapter.getItemCount() - 1);
                if (eduAdapter.getData().size() <= 1) {
                    mBinding.eduSub.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.internshipAdd: {
                // Same grow rule as education, but completeness is checked with
                // isCompleteInternship.
                if (internshipAdapter.getData().get(internshipAdapter.getItemCount() - 1).isCompleteInternship()) {
                    internshipAdapter.addData(internshipAdapter.getItemCount(), new CVBean());
                } else {
                    ToastUtil.showToast(R.string.complete_adjust);
                }
                if (internshipAdapter.getData().size() > 1) {
                    mBinding.internshipSub.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.internshipSub: {
                // Same shrink rule as education: the button hides once a single internship entry
                // is left.
                internshipAdapter.remove(internshipAdapter.getItemCount() - 1);
                if (internshipAdapter.getData().size() <= 1) {
                    mBinding.internshipSub.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.submit: {
                ToastUtil.showToast(mBinding.submit.getText().toString());
                break;
            }
            case R.id.advantage: {
                // Opens InputActivity to edit the advantage text, and the callback writes the
                // result into the row. The current text is sent as the starting value. If the row
                // still shows the hint, an empty string is sent instead, so the hint is never
                // edited as if it were content.
                InputActivity.startActivity(requireActivity(), result -> mBinding.advantage.setTip2(result), 1,
                        TextUtils.equals(mBinding.advantage.getTip2(), getString(R.string.cv_person_advantage_hint)) ? "" : mBinding.advantage.getTip2(),
                        getString(R.string.cv_person_advantage), getString(R.string.cv_person_advantage_hint));
                break;
            }
            case R.id.birth: {
                // The callback stores the picked timestamp, shows it as a date, and fills in the
                // age. Age is the difference of the Date.getYear values; for example, 124 for now
                // and 95 for the picked date gives 29.
                new XPopup.Builder(requireContext())
                        .asCustom(new PopDate(requireContext(), 1, date).setClickListener(timestamp -> {
                            date = timestamp;
                            mBinding.birth.setTip2(Utils.convertTimestamp2Date(timestamp));
                            mBinding.age.setTip2(String.format(getString(R.string.cv_age_format), String.valueOf(new Date().getYear() - new Date(timestamp).getYear())));
                        })).show();
                break;
            }
            case R.id.sex: {
                // Dims the activity window to half alpha while the gender popup is open, and the
                // dismiss listener restores full alpha. The picked gender is written into the sex
                // row.
                WindowUtil.setBgAlpha(requireActivity(), 0.5f);
                PopupGender popupGender = new PopupGender(requireActivity());
                popupGender.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                popupGender.setOnDismissListener(() -> WindowUtil.setBgAlpha(requireActivity(), 1f));
                popupGender.setSelectGenderListener(result -> mBinding.sex.setTip2(result));
                break;
            }
            case R.id.ivVideo:
            case R.id.videoReUpload: {
                // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for a file that can be opened as
                // a stream, limited to video MIME types. Request code 1 tells onActivityResult
                // this was the video pick.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.ivPdf:
            case R.id.pdfReUpload: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 2);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel counts as a pick. The returned Intent is not read, and
        // only the preview and re-upload views are revealed.
        if (resultCode == Activity.RESULT_CANCELED) return;
        if (requestCode == 1) {
            mBinding.video.setVisibility(View.VISIBLE);
            mBinding.videoReUpload.setVisibility(View.VISIBLE);
        } else if (requestCode == 2) {
            mBinding.pdf.setVisibility(View.VISIBLE);
            mBinding.pdfReUpload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Makes the grade list single-choice by clearing every check, marking the tapped position, and
     * refreshing the whole range. The non-null payload is passed through to the adapter's
     * payload-aware bind.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener1 = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            for (CheckBean bean : gradeAdapter.getData()) {
                bean.check = false;
            }
            gradeAdapter.getData().get(position).check = true;
            gradeAdapter.notifyItemRangeChanged(0, gradeAdapter.getItemCount(), 0);
        }
    };

    /**
     * Same single-choice behaviour for the subject list, using subjectAdapter.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener2 = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            for (CheckBean bean : subjectAdapter.getData()) {
                bean.check = false;
            }
            subjectAdapter.getData().get(position).check = true;
            subjectAdapter.notifyItemRangeChanged(0, subjectAdapter.getItemCount(), 0);
        }
    };

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
