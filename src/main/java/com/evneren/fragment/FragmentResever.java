/*
 * Shows a booking screen: it fetches one appointment payload, fills a date line, a motto and three
 * category tiles from it, and slides the tile panel up into view. onActivityCreated builds the
 * animations, starts the load indicator, wires the tile taps and sends the request. The OkHttp
 * callback parses the reply into entity on a worker thread and posts message 1 to handler. The
 * handler copies the list into the title, type and image arrays and updates the views. The tile
 * click listeners read those arrays, so they act only after that message has run.
 */
package com.evneren.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evneren.activity.ActivityReseverDetail;
import com.evneren.base.BaseFragment;
import com.evneren.common.CommonUntil;
import com.evneren.entity.ReseverEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentReseverBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentResever extends BaseFragment {
    public View view;
    private FragmentReseverBinding binding;
    /**
     * animationin slides the panel from the bottom of the screen up to its resting offset, and
     * animationout runs the reverse path; both are played on reseverLayout.
     */
    private TranslateAnimation animationin, animationout;
    private ReseverEntity entity;
    /**
     * Parallel arrays indexed by list position: the title, the id that is passed on as the detail
     * "type", and the category picture URL. They stay null until the first successful load.
     */
    private String[] title,type,image;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resever, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initBar must build animationin before any reply can reach the handler, which starts it;
        // startLoad runs before requestData so the indicator is up before either callback calls
        // stopLoad.
        super.onActivityCreated(savedInstanceState);
        initBar();
        startLoad();
        initClick();
        initData();
    }
    public void initBar(){
        binding.reserveToolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        // Offsets are computed once, from the heights these views have when initBar runs, and are
        // never recomputed. The resting position is the combined height of reserveFragment and
        // reseverLayout; the off-screen position is the full screen height.
        animationout = new TranslateAnimation(0, 0, binding.reserveFragment.getHeight() + binding.reseverLayout.getHeight(), CommonUntil.getScreenHeight(context));
        animationin = new TranslateAnimation(0, 0, CommonUntil.getScreenHeight(context), binding.reserveFragment.getHeight() + binding.reseverLayout.getHeight());
        animationin.setDuration(400);
        // fillAfter keeps the panel at its end offset after the 400 ms slide instead of snapping
        // back to its layout position.
        animationin.setFillAfter(true);
        animationin.setFillEnabled(true);
        animationin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    public void initData(){
        requestData();
    }
    public void initClick(){
        // type and title are filled only by the handler after a successful load. The three
        // listeners read indices 0 to 2; until then (type is null) their taps do nothing.
        binding.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == null) {
                    return;
                }
                Intent intent = new Intent(context, ActivityReseverDetail.class);
                intent.putExtra("type",type[0]);
                intent.putExtra("title",title[0]);
                startActivity(intent);
            }
        });
        binding.lin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == null) {
                    return;
                }
                Intent intent = new Intent(context,ActivityReseverDetail.class);
                intent.putExtra("type",type[1]);
                intent.putExtra("title",title[1]);
                startActivity(intent);
            }
        });
        binding.lin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == null) {
                    return;
                }
                Intent intent = new Intent(context,ActivityReseverDetail.class);
                intent.putExtra("type",type[2]);
                intent.putExtra("title",title[2]);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when a transaction hides or shows this fragment: hiding slides the panel down off
        // screen, and showing slides it back up.
        if(hidden){
            binding.reseverLayout.startAnimation(animationout);
        }else{
            binding.reseverLayout.startAnimation(animationin);
        }
    }
    public void requestData(){
        // Query string handed to getHttpCall; this request sends no form body.
        String url = "g=api&m=appointment";
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Runs on OkHttp's worker thread, so no view is touched here; all UI work is
                // handed to handler.
                String responseData = response.body().string();
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    // optInt gives 0 when "status" is absent, so a reply without that key is also
                    // treated as success.
                    if (jsonObject.optInt("status") == 0) {

                            // org.json only checks the status; fastjson then maps the full body
                            // into entity, and the handler reads it once message 1 arrives.
                            entity = com.alibaba.fastjson.JSONObject.parseObject(responseData,ReseverEntity.class);
                            handler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast("请求数据失败");
                }
            }
        });
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * which is how the network callback gets its results onto that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The arrays are reallocated on every message and sized to the current list, so a
            // shorter list leaves no stale entries behind.
            title = new String[entity.getData().getList().size()];
             type = new String[entity.getData().getList().size()];
            image = new String[entity.getData().getList().size()];
            if(msg.what==1){
                for(int i = 0; i<entity.getData().getList().size(); i++){
                    title[i] = entity.getData().getList().get(i).getTitle();
                    type[i]=entity.getData().getList().get(i).getId();
                    image[i] = entity.getData().getList().get(i).getCategory_picture();
                }
                binding.tv1.setText(entity.getData().getMonth()+" "+entity.getData().getDay());
                binding.tv2.setText(entity.getData().getMotto());
                // Letter spacing is measured in ems, so 5.0f adds five ems between letters of the
                // motto.
                binding.tv2.setLetterSpacing(5.0f);
                // Indices 0 to 2 are read without a size check, so the list must hold at least
                // three items; with only two, title[2] throws ArrayIndexOutOfBoundsException.
                binding.title1.setText(title[0]);
                binding.title2.setText(title[1]);
                binding.title3.setText(title[2]);

                LoadImage(binding.imageview1,image[0]);
                LoadImage(binding.imageview2,image[1]);
                LoadImage(binding.imageview3,image[2]);
                // The panel slides in only after its text and images are set, so it arrives with
                // the tiles already filled.
                binding.reseverLayout.startAnimation(animationin);
            }
        }
    };
}
