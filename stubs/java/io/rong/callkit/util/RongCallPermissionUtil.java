/* Stand-in for RongCloud callkit's RongCallPermissionUtil: the permissions an audio call needs, answered as granted. */
package io.rong.callkit.util;

import android.content.Context;
import android.widget.Toast;

import io.rong.callkit.util.permission.PermissionType;

public class RongCallPermissionUtil {

    public static PermissionType[] getAudioCallPermissions() {
        return new PermissionType[]{PermissionType.AudioRecord};
    }

    /** Always true: no call is ever placed here, so nothing would be recorded. */
    public static boolean checkPermissions(Context context, String[] permissions) {
        return true;
    }

    public static void showRequestPermissionFailedAlter(Context context, String[] permissions, int[] grantResults) {
        if (context != null) {
            Toast.makeText(context, "需要录音权限才能进行语音通话", Toast.LENGTH_SHORT).show();
        }
    }
}
