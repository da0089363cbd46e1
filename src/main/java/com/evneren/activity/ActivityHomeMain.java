/*
 * Hosts the main screen's four tabs as fragments in the tabcontent container, each with a normal
 * and a selected icon. Every tab change goes through switchFragment. It updates the icons and adds
 * the fragment under its index tag on first use, or shows it if it is already there. It then hides
 * the fragment named by hideTag and stores the new index there. Tab clicks, onCreate and one-shot
 * preference flags read in onResume all call it, and the order and my tabs open only while
 * UserUntil.isLogin returns true. The back key must be pressed twice within two seconds to close
 * the app.
 */
package com.evneren.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.evneren.base.BaseActivity;
import com.evneren.common.LSharePreference;
import com.evneren.common.UserUntil;
import com.evneren.fragment.FragmentMain;
import com.evneren.fragment.FragmentMy;
import com.evneren.fragment.FragmentOrder;
import com.evneren.fragment.FragmentResever;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityHomemainBinding;

import java.util.Timer;
import java.util.TimerTask;

//主界面
public class ActivityHomeMain extends BaseActivity {
    private ActivityHomemainBinding binding;
    //声明界面
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    //装fragment的数组
    private Fragment[] fragments; //fragment的集合
    /**
     * Holds the tag of the tab now shown, "0" to "3", which is the same string the fragment was
     * added under. It is null until init's first switchFragment, and onSaveInstanceState saves it.
     */
    private String hideTag; //选择tag
    /**
     * image, imageSelected, imageViews and fragments share tab order, so index i means the same
     * tab in each; a new tab needs an entry in all four.
     */
    private int[] image;//正常的数组
    private int[] imageSelected;//点击之后的数组
    private ImageView[] imageViews; // 图标集合

    //声明fragment
    private FragmentMain fragmentMain = new FragmentMain();
    private FragmentResever fragmentResever = new FragmentResever();
    private FragmentOrder fragmentOrder = new FragmentOrder();
    private FragmentMy fragmentMy = new FragmentMy();

    /**
     * Static, so it belongs to the class rather than to this instance; the timer in onKeyDown sets
     * it back to false 2000 ms after the first back press.
     */
    private static Boolean isExit = false;
    public static ActivityHomeMain homeMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_homemain);
        this.homeMain=this;
        // init comes before the restore check because it fills the arrays that switchFragment
        // indexes and, through switchFragment(0), sets hideTag to "0".
        init();
        // A recreated screen gets its tab fragments back as they were, the one that was shown
        // still visible: it is selected again, so that the first tab is hidden under it.
        if (savedInstanceState != null && !"0".equals(savedInstanceState.getString("hideTag", "0"))) {
            switchFragment(Integer.parseInt(savedInstanceState.getString("hideTag")));
        }
        // Listeners are attached only after init has run switchFragment once, so hideTag is never
        // null when they compare against it.
        initClick();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("hideTag", hideTag);
    }

    private void init() {
        //初始化fragments
        fragments = new Fragment[]{fragmentMain, fragmentResever, fragmentOrder, fragmentMy};
        //正常的图片
        image = new int[]{R.mipmap.main_tab_main, R.mipmap.main_tab_reserve, R.mipmap.main_tab_ord, R.mipmap.main_tab_my};
        //点击后的图片数组
        imageSelected = new int[]{R.mipmap.main_tab_main_selected, R.mipmap.main_tab_reserve_selected, R.mipmap.main_tab_ord_selected, R.mipmap.main_tab_my_selected};
        //图片集合
        imageViews = new ImageView[]{binding.main, binding.reserve, binding.order, binding.my};
        switchFragment(0);
    }

    private void initClick() {
        //首页
        binding.relmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the tab already shown would show and then hide the same fragment in
                // one transaction, leaving it hidden, so the current tab is skipped.
                if (!hideTag.equals("0")) {
                    switchFragment(0);
                }
            }
        });
        //预约
        binding.relreserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hideTag.equals("1")) {
                    switchFragment(1);
                }
            }
        });
        //订单
        binding.relorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    if (!hideTag.equals("2")) {
                        switchFragment(2);
                    }
                }
            }
        });
        //我的
        binding.relmy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)){
                if (!hideTag.equals("3")) {
                    switchFragment(3);
                }
                }
            }
        });
    }

    //切换fragment
    public void switchFragment(int position) {
        setColor(position);
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Tags are the tab index as a string. If no fragment is held under the tag, the one from
        // fragments is added; otherwise the manager's own instance is shown, which after
        // recreation is the restored one rather than the field.
        Fragment tagFragment = mFragmentManager.findFragmentByTag("" + position);
        if (tagFragment == null) {
            mFragmentTransaction.add(R.id.tabcontent, fragments[position], "" + position);
        } else {
            mFragmentTransaction.show(tagFragment);
        }
        // hideTag still names the previous tab here, so it is read before being overwritten below.
        tagFragment = mFragmentManager.findFragmentByTag(hideTag);
        if (tagFragment != null) {
            mFragmentTransaction.hide(tagFragment);
        }
        hideTag = "" + position;
        mFragmentTransaction.commit();
    }

    //设置颜色
    private void setColor(int position) {
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setBackgroundResource(image[i]);
        }
        imageViews[position].setBackgroundResource(imageSelected[position]);
    }

    //从其他页面跳转回来时切换到指定页
    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is a one-shot request and is cleared before acting. When the requested tab is
        // already shown, the method returns at once and later flags stay set until the next
        // resume. Otherwise each set flag switches in turn and the last one wins: from tab 1 with
        // isMain and isMy set, it ends on tab 3.
        if (LSharePreference.getInstance(this).getBoolean("isMain")) {
            LSharePreference.getInstance(this).setBoolean("isMain", false);
            if (hideTag.equals("0")) {
                return;
            }else{
                switchFragment(0);
            }
        }

        if (LSharePreference.getInstance(this).getBoolean("isResever")){
            LSharePreference.getInstance(this).setBoolean("isResever", false);
            if (hideTag.equals("1")) {
                return;
            }else{
                switchFragment(1);
            }
        }
        if (LSharePreference.getInstance(this).getBoolean("isOrder")){
            LSharePreference.getInstance(this).setBoolean("isOrder",false);
            if (hideTag.equals("2")){
                return;
            }else{
                switchFragment(2);
            }
        }
        if (LSharePreference.getInstance(this).getBoolean("isMy")){
            LSharePreference.getInstance(this).setBoolean("isMy",false);
            if (hideTag.equals("3")){
                return;
            }else {
                switchFragment(3);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only arms isExit and shows a prompt; a second press within 2000
            // ms finishes and calls System.exit(0), ending the process.
            if (!isExit) {
                isExit = true;
                Toast("再按一次退出程序");
                Timer tExit = new Timer();
                tExit.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            } else {

                finish();
                System.exit(0);
            }
        }
        // super.onKeyDown is never called, for back or any other key, so the default back handling
        // that starts there does not run.
        return false;
    }

}
