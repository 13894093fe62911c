/*
 * Preference screen built from R.xml.settings and bound to the shared-preferences file named by
 * BI.SHARED_PREFS_NAME.
 */
package com.baidu.borui.liuyisan.tfboysbizhidaquan.bizhi;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.baidu.borui.liuyisan.tfboysbizhidaquan.R;

/*壁纸设置界面，写入BI读取的偏好设置*/
@SuppressWarnings("deprecation")
public class BISettings extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The name is set before addPreferencesFromResource, so the inflated preferences use this
		// file and not the default one.
		getPreferenceManager().setSharedPreferencesName(BI.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
