/*
 * Language picker: it reads the stored language type, checks the matching radio button, and on
 * confirm stores the chosen type, updates the app resources to it and restarts from MainActivity.
 * LANGUAGE_IDS and LANGUAGE_TYPES are parallel arrays, so index i links one radio button to one
 * language constant.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.baselib.utils.Constant;
import com.dorrito.baselib.utils.LanguageUtils;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

/**
 * 切换语言：长期存储 Constant.APP_LANGUAGE，更新资源配置后重新打开主页。
 */
public class ChangeLanguageActivity extends BaseActivity {

    /**
     * Must keep the same length and order as LANGUAGE_TYPES; for example index 2 pairs
     * rbLanguageEnglish with LANGUAGE_ENGLISH.
     */
    private static final int[] LANGUAGE_IDS = {R.id.rbLanguageSystem, R.id.rbLanguageChinese, R.id.rbLanguageEnglish,
            R.id.rbLanguageIndonesia, R.id.rbLanguageFrench, R.id.rbLanguageArabic};
    private static final int[] LANGUAGE_TYPES = {Constant.LANGUAGE_FOLLOW_SYSTEM, Constant.LANGUAGE_CHINESE_SIMPLIFIED,
            Constant.LANGUAGE_ENGLISH, Constant.LANGUAGE_INDONESIA, Constant.LANGUAGE_French, Constant.LANGUAGE_Arabic};

    private RadioGroup rgLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_setting_language));
        rgLanguage = findViewById(R.id.rgLanguage);
        // The stored value defaults to follow-system; if it matches no entry in LANGUAGE_TYPES, no
        // button is checked.
        int current = SharedPreferencesUtil.getInstance(this).getIntSp(Constant.APP_LANGUAGE, Constant.LANGUAGE_FOLLOW_SYSTEM, true);
        for (int i = 0; i < LANGUAGE_TYPES.length; i++) {
            if (LANGUAGE_TYPES[i] == current) {
                rgLanguage.check(LANGUAGE_IDS[i]);
            }
        }
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // When no button is checked, getCheckedRadioButtonId returns -1, nothing matches and
            // the click does nothing.
            for (int i = 0; i < LANGUAGE_IDS.length; i++) {
                if (LANGUAGE_IDS[i] == rgLanguage.getCheckedRadioButtonId()) {
                    SharedPreferencesUtil.getInstance(this).putSP(Constant.APP_LANGUAGE, LANGUAGE_TYPES[i], true);
                    // The preference is written and resources are updated before all activities
                    // finish, so the MainActivity started afterwards is created with the new
                    // language.
                    LanguageUtils.updateResourcesLegacy(getApplicationContext(), LANGUAGE_TYPES[i]);
                    ActivityUtils.finishAllActivities();
                    startActivity(MainActivity.class);
                    return;
                }
            }
        });
    }

    @Override
    public void initData() {
    }
}
