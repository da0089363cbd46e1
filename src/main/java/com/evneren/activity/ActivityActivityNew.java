/*
 * Shows up to three categories of new-user offers for the user's city, each with a picture, a
 * title and its own item list. initData posts the city id to the newpeople endpoint. When status
 * is the string "0", it parses the reply into newsEntity and sends message 1. The handler reveals
 * one section per category and fills picture, title and list by index. Each of the three list
 * click handlers reads the same category index as its section, building the title and id bundle
 * for ActivityServiceDetails.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evneren.adapter.AcitivtyNewsAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.ActivityNewsEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.AcitivtyActivityNewsBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

public class ActivityActivityNew extends BaseActivity {
    private AcitivtyActivityNewsBinding binding;
    /**
     * Holds the categories, each carrying its own item list. It stays null until the first
     * successful reply.
     */
    private ActivityNewsEntity newsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.acitivty_activity_news);
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        binding.listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // listview1 is filled from category 0's items, so position indexes that inner
                // list.
                bundle.putString("title",newsEntity.getData().getList().get(0).getList().get(position).getTitle());
                bundle.putString("id",newsEntity.getData().getList().get(0).getList().get(position).getId());
                StartActivity(ActivityServiceDetails.class,bundle);
            }
        });
        binding.listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // listview2 is backed by category 1, so position indexes that category's items.
                bundle.putString("title",newsEntity.getData().getList().get(1).getList().get(position).getTitle());
                bundle.putString("id",newsEntity.getData().getList().get(1).getList().get(position).getId());
                StartActivity(ActivityServiceDetails.class,bundle);
            }
        });
        binding.listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // listview3 is backed by category 2, so position indexes that category's items.
                bundle.putString("title",newsEntity.getData().getList().get(2).getList().get(position).getTitle());
                bundle.putString("id",newsEntity.getData().getList().get(2).getList().get(position).getId());
                StartActivity(ActivityServiceDetails.class,bundle);
            }
        });

    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Callers must pass extras containing "title". Without extras, bundle is null here.
        binding.tvTitle.setText(bundle.getString("title"));
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        startLoad();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("city", UserUntil.getCityId(context));
        Call call = getHttpCall("g=api&m=index&a=newpeople", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure only hides the loader, with no toast.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Only the string "0" passes. A numeric status fails the equals check, and a
                    // missing one throws into the catch below.
                    if (jsonObject.opt("status").equals("0")){
                        newsEntity = JSON.parseObject(jsonObject.toString(), ActivityNewsEntity.class);
                        handler.sendEmptyMessage(1);
                    }else{
                        Toast(jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    // Parse errors and a missing status both end in this generic toast.
                    Toast("请求数据失败");
                }
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Sections are made visible for 1, 2, or 3 and more categories. With 0 no branch
                // changes visibility.
                if (newsEntity.getData().getList().size()==0){

                }if (newsEntity.getData().getList().size()==1){
                    binding.activity1.setVisibility(View.VISIBLE);
                }if (newsEntity.getData().getList().size()==2){
                    binding.activity1.setVisibility(View.VISIBLE);
                    binding.activity2.setVisibility(View.VISIBLE);
                }if (newsEntity.getData().getList().size()>=3){
                    binding.activity1.setVisibility(View.VISIBLE);
                    binding.activity2.setVisibility(View.VISIBLE);
                    binding.activity3.setVisibility(View.VISIBLE);
                }
                // Only indexes 0 to 2 have a case, so categories past the third are never shown.
                for (int i = 0; i < newsEntity.getData().getList().size(); i++) {
                    // For example, with 2 categories i=0 fills the first picture, title and list
                    // and i=1 fills the second, while the third set is left untouched.
                    switch (i) {
                        case 0:
                            // Each section's picture comes from its category's category_picture
                            // value and goes to the matching ImageView.
                            LoadImage(binding.iv1, newsEntity.getData().getList().get(i).getCategory_picture());
                            binding.tv1.setText(newsEntity.getData().getList().get(i).getTitle());
                            // Each adapter gets its category's inner item list, the same list the
                            // matching click handler indexes by position.
                            AcitivtyNewsAdapter adapter1 = new AcitivtyNewsAdapter(context, newsEntity.getData().getList().get(i).getList());
                            binding.listview1.setAdapter(adapter1);
                            break;
                        case 1:
                            LoadImage(binding.iv2, newsEntity.getData().getList().get(i).getCategory_picture());
                            binding.tv2.setText(newsEntity.getData().getList().get(i).getTitle());
                            AcitivtyNewsAdapter adapter2 = new AcitivtyNewsAdapter(context, newsEntity.getData().getList().get(i).getList());
                            binding.listview2.setAdapter(adapter2);
                            break;
                        case 2:
                            LoadImage(binding.iv3, newsEntity.getData().getList().get(i).getCategory_picture());
                            binding.tv3.setText(newsEntity.getData().getList().get(i).getTitle());
                            AcitivtyNewsAdapter adapter3 = new AcitivtyNewsAdapter(context, newsEntity.getData().getList().get(i).getList());
                            binding.listview3.setAdapter(adapter3);
                            break;
                    }
                }
            }
        }
    };
}
