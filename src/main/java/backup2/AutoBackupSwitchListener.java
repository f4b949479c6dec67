/*
 * Each toggle writes the switch's checked state as a boolean into the default SPUtils store under
 * "key_backup_auto", replacing whatever value was stored there before.
 */
package backup2;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.main.carservice.utilities.item.backup.UtilitiesBackupView;

public final class AutoBackupSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int backupViewDefaultState = UtilitiesBackupView.DEFAULT_STATE;
        SPUtils.getInstance().put("key_backup_auto", isChecked);
    }
}
