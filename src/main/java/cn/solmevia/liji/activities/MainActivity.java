/*
 * Hosts three tab fragments in one container and switches between them from a three-button bottom
 * bar. Each fragment is created on first selection and added under a tag equal to its index; after
 * that it is only hidden or shown. initVariable looks those tags up first, so a recreated activity
 * reuses restored fragments instead of adding duplicates. Every switch hides all known fragments,
 * shows or adds the chosen one, then restyles the bar. onCreate also starts an update check, and
 * two back presses within two seconds exit the process.
 */
package cn.solmevia.liji.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.solmevia.liji.R;
import cn.solmevia.liji.base.BaseActivity;
import cn.solmevia.liji.fragments.HomeFragment;
import cn.solmevia.liji.fragments.PersonalFragment;
import cn.solmevia.liji.fragments.QuestionFragment;
import cn.solmevia.liji.utils.CommonUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    //功能模块
    private static final int HOME = 0;//Feeds
    /**
     * The tab constants are fragment tags and also positions in the bar arrays, so they must stay
     * 0, 1 and 2 with PERSONAL last.
     */
    private static final int QUESTION = 1;//Question
    private static final int PERSONAL = 2;//个人


    @InjectView(R.id.iv_home)
    ImageView ivHome;
    @InjectView(R.id.tv_home)
    TextView tvHome;
    @InjectView(R.id.ll_home)
    LinearLayout llHome;


    @InjectView(R.id.iv_question)
    ImageView ivQuestion;
    @InjectView(R.id.tv_question)
    TextView tvQuestion;
    @InjectView(R.id.ll_question)
    LinearLayout llQuestion;


    @InjectView(R.id.iv_personal)
    ImageView ivPersonal;
    @InjectView(R.id.tv_personal)
    TextView tvPersonal;
    @InjectView(R.id.ll_personal)
    LinearLayout llPersonal;

    //布局
    private HomeFragment homeFragment;
    private QuestionFragment questionFragment;
    private PersonalFragment personalFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check the version
        CommonUtils.checkUpdate(MainActivity.this, false);


    }

    @Override
    protected void initVariable() {
        // 重建时取回已恢复的fragment, 不再重复添加
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(HOME));
        questionFragment = (QuestionFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(QUESTION));
        personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(PERSONAL));
        // Runs each time initVariable does, so the home tab is selected on every start, including
        // after recreation.
        showFragment(HOME);

        super.initVariable();
    }

    @Override
    protected void initLayoutAndView() {


        setContentView(R.layout.activity_main);
    }

    @Override
    protected void addListener() {
        llHome.setOnClickListener(this);
        llQuestion.setOnClickListener(this);
        llPersonal.setOnClickListener(this);

    }


    /**
     * 展示 fragment
     *
     * @param index 第几个按钮
     */
    private void showFragment(int index) {
        // The hide runs as its own committed transaction, queued ahead of the show/add transaction
        // built next.
        hideAllFragments();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case HOME: // Feed

                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag is String.valueOf(0), i.e. "0", the same string initVariable
                    // searches for after recreation.
                    ft.add(R.id.center, homeFragment, String.valueOf(HOME));
                } else {
                    ft.show(homeFragment);
                }


                break;
            case QUESTION: // Question
                if (questionFragment == null) {
                    questionFragment = new QuestionFragment();
                    ft.add(R.id.center, questionFragment, String.valueOf(QUESTION));
                } else {
                    ft.show(questionFragment);
                }
                break;

            case PERSONAL:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    ft.add(R.id.center, personalFragment, String.valueOf(PERSONAL));
                } else {
                    ft.show(personalFragment);
                }
                // An index outside 0..2 matches no case: an empty transaction commits and every
                // tab is styled off.
                break;
        }

        ft.commit();
        changeBottomButtonStyle(index);
    }

    /**
     * 改变点击底部导航按钮导航键所有按钮的样式
     */
    private void changeBottomButtonStyle(int index) {
        // These arrays run in parallel and are indexed by the tab constants, so their order must
        // match HOME, QUESTION, PERSONAL.
        LinearLayout[] llArrays = {llHome, llQuestion, llPersonal};
        ImageView[] ivArrays = {ivHome, ivQuestion, ivPersonal};
        TextView[] tvArrays = {tvHome, tvQuestion, tvPersonal};
        int[] ivOnArrays = {R.mipmap.main_home_on, R.mipmap.main_question_on, R.mipmap.main_personal_on};
        int[] ivOffArrays = {R.mipmap.main_home_off, R.mipmap.main_question_off, R.mipmap.main_personal_off};

        // Example: index 1 gives the question tab the selected background, main_question_on and
        // the theme color, while home and personal get no background, their off icons and gray
        // text.
        for (int i = 0; i <= PERSONAL; i++) {
            if (i == index) {
                llArrays[i].setBackgroundResource(R.mipmap.main_select_bg);
                ivArrays[i].setImageResource(ivOnArrays[index]);
                tvArrays[i].setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                // Resource id 0 removes any background set by an earlier selection.
                llArrays[i].setBackgroundResource(0);
                ivArrays[i].setImageResource(ivOffArrays[i]);
                tvArrays[i].setTextColor(getResources().getColor(R.color.text_gray_color));
            }
        }

    }


    /**
     * 隐藏所有fragment
     */
    private void hideAllFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) ft.hide(homeFragment);
        if (questionFragment != null) ft.hide(questionFragment);
        if (personalFragment != null) ft.hide(personalFragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

        // Only the three bar containers are registered, and any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.ll_home:
                showFragment(HOME);

                break;
            case R.id.ll_question:

                showFragment(QUESTION);
                break;


            case R.id.ll_personal:
                showFragment(PERSONAL);
                break;
        }


    }


    // 退出的时间
    long exitTime;

    /**
     * Turns back into a double-press exit, while every other key keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the hint. A second press
            // within 2000 ms exits; a later press just restarts the window.
            if (System.currentTimeMillis() - exitTime > 2 * 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // finish closes this screen, then System.exit ends the whole process.
                System.exit(0);
            }
            // Returning true consumes the back press so the default back handling never runs.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
