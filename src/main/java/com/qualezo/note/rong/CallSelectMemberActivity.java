/*
 * Builds a multiple-choice list of the group members who are not yet in the call. Their ids are
 * kept in mMemberIds in the same order as the shown names, so a checked row index maps straight to
 * an id. Every row click recounts the checked rows to update the counter text and enable the OK
 * button. OK returns the checked ids as the activity result.
 */
package com.qualezo.note.rong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.UserInfo;
import top.renrero.note.databinding.ActivityCallSelectMember2Binding;

/**
 * 群语音通话选择成员。
 * Extras in: "allObserver" (the group's member ids), "invitedMembers" (ids already in the call,
 * not offered again), "groupId", "conversationType", "mediaType".
 * Result (RESULT_OK): "invited" (the picked ids) and "observers" (none are picked as observers here).
 */
public class CallSelectMemberActivity extends AppCompatActivity {
    private ActivityCallSelectMember2Binding mBinding;
    /**
     * Runs parallel to the adapter's names: row i of the list shows the name of mMemberIds.get(i).
     */
    private final List<String> mMemberIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCallSelectMember2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        String groupId = intent.getStringExtra("groupId");
        // A missing member list yields an empty screen with OK disabled.
        ArrayList<String> all = intent.getStringArrayListExtra("allObserver");
        ArrayList<String> invited = intent.getStringArrayListExtra("invitedMembers");
        List<String> names = new ArrayList<>();
        if (all != null) {
            for (String id : all) {
                // Each id is looked up with contains, so duplicates in the invited list do no
                // harm. Example: all [a, b, c] with invited [b] shows a and c, and checking row 1
                // selects c.
                if (invited != null && invited.contains(id)) {
                    continue;
                }
                mMemberIds.add(id);
                // Names are resolved once, here, from RongUserInfoManager; a name that becomes
                // known later is not shown until the screen is opened again.
                names.add(displayName(groupId, id));
            }
        }

        ListView listView = mBinding.calkitListViewSelectMember;
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // The list toggles the row's checked state before calling this listener, so updateSelected
        // sees the new state.
        listView.setOnItemClickListener((parent, view, position, id) -> updateSelected());
        mBinding.callkitBtnOk.setOnClickListener(v -> finishWithSelection());
        // Called once at start, so the counter reads 0 and OK is disabled before any click.
        updateSelected();
    }

    /** The member's group nickname, else the cached user name, else the id. */
    private String displayName(String groupId, String userId) {
        GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(groupId, userId);
        if (groupUserInfo != null && groupUserInfo.getNickname() != null && !groupUserInfo.getNickname().isEmpty()) {
            return groupUserInfo.getNickname();
        }
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (userInfo != null && userInfo.getName() != null && !userInfo.getName().isEmpty()) {
            return userInfo.getName();
        }
        return userId;
    }

    /**
     * Walks every row index against the list's checked state, so the result follows the order of
     * mMemberIds rather than the order of clicks.
     */
    private ArrayList<String> selectedIds() {
        ArrayList<String> selected = new ArrayList<>();
        ListView listView = mBinding.calkitListViewSelectMember;
        for (int i = 0; i < mMemberIds.size(); i++) {
            if (listView.isItemChecked(i)) {
                selected.add(mMemberIds.get(i));
            }
        }
        return selected;
    }

    private void updateSelected() {
        int count = selectedIds().size();
        mBinding.callkitConferenceSelectedNumber.setText("已选择 " + count + " 人");
        mBinding.callkitBtnOk.setEnabled(count > 0);
    }

    private void finishWithSelection() {
        ArrayList<String> selected = selectedIds();
        // OK is disabled at zero, so this guard matters only if a click arrives anyway; the
        // activity then stays open with no result set.
        if (selected.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("invited", selected);
        // The observers extra is always present and always holds an empty list.
        data.putStringArrayListExtra("observers", new ArrayList<>());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
