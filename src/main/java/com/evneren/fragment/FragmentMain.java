/*
 * Home screen: it locates the device, matches the located city against the server's city list, and
 * loads index data and a paged grid of hot services for the stored city. Network replies arrive on
 * OkHttp callbacks and reach the views through the handler as message 1 (index data), 2 (grid
 * page) or 9 (city list). The city id kept through UserUntil is the shared state: initData and
 * requestData read it, and judgeCity uses it to choose between reloading and a dialog that opens
 * the city picker. The picker returns through onActivityResult with request code 8 or 9, and every
 * onResume restarts both requests at page 0.
 */
package com.evneren.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.evneren.activity.ActivityActivityDiscounts;
import com.evneren.activity.ActivityActivityNew;
import com.evneren.activity.ActivityMasterScreen;
import com.evneren.activity.ActivitySearch;
import com.evneren.activity.ActivitySelectCity;
import com.evneren.activity.ActivityServiceDetails;
import com.evneren.activity.ActivityServiceScreen;
import com.evneren.adapter.MainGridAdapter;
import com.evneren.base.BaseFragment;
import com.evneren.common.CommonUntil;
import com.evneren.common.UserUntil;
import com.evneren.custom.CustomDialog;
import com.evneren.custom.ImageCycleViewMain;
import com.evneren.entity.HotEntity;
import com.evneren.entity.MainEntity;
import com.evneren.entity.SelectCityEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.FragmentMainBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseFragment, which supplies the context field and the getHttpCall, StartActivity,
 * StartActivityForResult, LoadImage, startLoad, stopLoad, Toast and Log helpers used unqualified
 * below.
 */
public class FragmentMain extends BaseFragment {
    private FragmentMainBinding binding;
    /**
     * Stays null until an index request succeeds; the tile click handlers, initInfo, initCycle and
     * the carousel listener all read it.
     */
    private MainEntity mainEntity;
    /**
     * Holds the latest grid page response; initGrid copies its list into list.
     */
    private HotEntity hotentity;
    private MainGridAdapter adapter;
    /**
     * The last city id taken either from a name match in message 9 or from a picker result.
     */
    private String mCityId;
    /**
     * Starts as an empty instance and is replaced by the parsed city list before message 9 is
     * sent.
     */
    private SelectCityEntity mSelectCityEntity = new SelectCityEntity();
    /**
     * The one list the grid adapter is built over; item clicks index into it by position.
     */
    private List<HotEntity.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page counter sent as "p"; onResume and judgeCity reset it to 0, and load-more advances it.
     */
    private int page = 0;
    /**
     * 定位接口
     */
    public LocationClient mLocationClient = null;
    /**
     * Registered in initDataCity before the client starts, so the first fix reaches it.
     */
    public BDLocationListener myListener = new MyLocationListener();
    private String mCityName;
    /**
     * Code of the located city found in message 9, passed to the picker as "cityid".
     */
    private String mCityIdLoc;
    /**
     * The located name up to its first 市, passed to the picker as "cityname" and stored via
     * UserUntil.setCityName.
     */
    private String mCityNamecity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map SDK is initialised with the application context each time the view is created,
        // before the layout is inflated.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Banner height is half the screen width minus 50, e.g. a width of 1080 gives 540 - 50 =
        // 490.
        linearParams.height = CommonUntil.getScreenWidth(context) / 2 - 50;
        binding.cycleview.setLayoutParams(linearParams);
        // Made visible at start; initData hides it when a load begins, and judgeCity or a failed
        // fix shows it again.
        binding.views.setVisibility(View.VISIBLE);
        // Location lookup starts before the views and clicks are set up; its result comes back
        // later on the listener.
        initDataCity();
        initView();
        initClick();
    }

    private void initDataCity() {
        // The client is created, the listener registered and the options set before start, so the
        // first result uses these options.
        mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        initLocation();
        // The loading indicator shown here ends in the city-list callbacks or in the
        // failed-location branch.
        startLoad();
        mLocationClient.start();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Address data is requested because onReceiveLocation reads the city name from the result.
        option.setIsNeedAddress(true);
        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * 集成refresh控件刷新   加载更多
     */

    private void initView() {
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.tvAddress.setText(mCityName);
        // Enables the load-more gesture that calls onRefreshLoadMore below.
        binding.refresh.setLoadMore(true);
        // Pull-to-refresh has no action here; full reloads come from onResume and judgeCity.
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advanced before the request, so the first load-more asks for page = 1 after
                // onResume has loaded page = 0.
                page++;
                requestData();
            }
        });
    }

    /**
     * Sends the current page for the stored city. Failure ends both the loading indicator and
     * the load-more spinner.
     */
    public void requestData() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The city comes from the stored id, so the grid follows whatever city was last stored.
        builder.add("city", UserUntil.getCityId(context));
        builder.add("p", "" + page);
        builder.add("ishot", "1");
        // The fixed "page" field is separate from the counter sent as "p".
        builder.add("page", "4");

        // The call runs asynchronously; view work is handed to the handler instead of being done
        // here.
        Call call = getHttpCall("g=api&m=service&a=index", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                binding.refresh.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Status is compared as the string "0"; any other status, or a parse failure
                    // caught below, leaves the grid unchanged.
                    if (jsonObject.opt("status").equals("0")) {
                        hotentity = JSON.parseObject(jsonObject.toString(), HotEntity.class);
                        if (hotentity.getData().getList().size() != 0 || page == 0) {
                            // An empty page 0 reaches the grid, which it empties; an empty later
                            // page only ends the load-more spinner and leaves the grid unchanged.
                            handler.sendEmptyMessage(2);
                        } else {
                            binding.refresh.finishRefreshLoadMore();
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    public void initData() {
        // Hides the views block once an index load for a stored city begins.
        if (binding.views.getVisibility() == View.VISIBLE) {
            binding.views.setVisibility(View.GONE);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("city", UserUntil.getCityId(context));
        // Index data depends only on the stored city id; no page is sent.
        Call call = getHttpCall("g=api&m=index", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Only a "0" status stores the parsed index and sends message 1; otherwise the
                    // previous mainEntity stays.
                    if (jsonObject.opt("status").equals("0")) {
                        mainEntity = JSON.parseObject(jsonObject.toString(), MainEntity.class);
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so
     * handleMessage runs on that thread rather than on the OkHttp callback thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 follows a successful index reply: the carousel and the tiles are refilled
            // from mainEntity.
            if (msg.what == 1) {
                initCycle();
                initInfo();
            }
            // Message 2 ends the load-more spinner, then merges hotentity into the grid according
            // to page.
            if (msg.what == 2) {
                binding.refresh.finishRefreshLoadMore();
                initGrid();
            }
            if (msg.what == 9) {
                // Every entry whose name contains the shown address matches, and the last match
                // wins, both for the stored city id and for mCityIdLoc. An empty address (a name
                // without 市 was never shown) matches none. No match leaves the stored id empty, so
                // judgeCity offers another city.
                UserUntil.setCityId(context, "");
                for (int j = 0; j < mSelectCityEntity.getData().getList().size(); j++) {
                    if (binding.tvAddress.getText().toString().trim().length() > 0 && mSelectCityEntity.getData().getList().get(j).getName().contains(binding.tvAddress.getText().toString().trim())) {
                        mCityId = mSelectCityEntity.getData().getList().get(j).getCode();
                        UserUntil.setCityId(context, mCityId);
                    }
                }
                for (int i = 0; i < mSelectCityEntity.getData().getList().size(); i++) {
                    if (binding.tvAddress.getText().toString().trim().length() > 0 && mSelectCityEntity.getData().getList().get(i).getName().contains(binding.tvAddress.getText().toString().trim())) {
                        mCityIdLoc = mSelectCityEntity.getData().getList().get(i).getCode();
                    }
                }
                judgeCity();
            }
        }
    };

    private void initClick() {
        // Opens the picker with request code 9, passing the located name and id; the reply is
        // handled in onActivityResult.
        binding.relLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("addresscity", "addcity");
                bundle.putString("cityname", mCityNamecity);
                bundle.putString("cityid", mCityIdLoc);
                StartActivityForResult(ActivitySelectCity.class, bundle, 9);
            }
        });
        // Search needs no data from this screen, so it opens with no extras.
        binding.relSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivitySearch.class);
            }
        });
        // These handlers read mainEntity, which is set only after the index request succeeds and
        // message 1 is sent; until then their taps do nothing.
        binding.title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mainEntity.getData().getCategory().get(0).getId());
                bundle.putString("title", mainEntity.getData().getCategory().get(0).getTitle());
                StartActivity(ActivityServiceScreen.class, bundle);
            }
        });
        binding.title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mainEntity.getData().getCategory().get(1).getId());
                bundle.putString("title", mainEntity.getData().getCategory().get(1).getTitle());
                StartActivity(ActivityServiceScreen.class, bundle);
            }
        });
        binding.title3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mainEntity.getData().getCategory().get(2).getId());
                bundle.putString("title", mainEntity.getData().getCategory().get(2).getTitle());
                StartActivity(ActivityServiceScreen.class, bundle);
            }
        });
        // Reads the first category's id and title like title1, but opens the master screen
        // instead.
        binding.title4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mainEntity.getData().getCategory().get(0).getId());
                bundle.putString("title", mainEntity.getData().getCategory().get(0).getTitle());
                StartActivity(ActivityMasterScreen.class, bundle);
            }
        });
        // The first activity entry opens the new-activity screen, the second opens the discounts
        // screen.
        binding.activity1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mainEntity.getData().getActivity().get(0).getId());
                bundle.putString("title", mainEntity.getData().getActivity().get(0).getTitle());
                StartActivity(ActivityActivityNew.class, bundle);
            }
        });
        binding.activity2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainEntity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", mainEntity.getData().getActivity().get(1).getId());
                bundle.putString("title", mainEntity.getData().getActivity().get(1).getTitle());
                StartActivity(ActivityActivityDiscounts.class, bundle);
            }
        });
        // position maps straight to list because the adapter is built over that list.
        binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("title", list.get(position).getTitle());
                StartActivity(ActivityServiceDetails.class, bundle);
            }
        });
    }


    /**
     * 顶部轮播
     */
    private void initCycle() {
        // Each carousel entry becomes a map with id, image, url and sort, handed to the cycle view
        // with the listener below.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mainEntity.getData().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("id", mainEntity.getData().getCarousel().get(i).getId());
            map.put("image", mainEntity.getData().getCarousel().get(i).getImage());
            map.put("url", mainEntity.getData().getCarousel().get(i).getUrl());
            map.put("sort", mainEntity.getData().getCarousel().get(i).getSort());
            list.add(map);
        }
        binding.cycleview.setImageResources(list, mAdCycleViewListener);
    }

    /**
     * Image loading is delegated to LoadImage, and taps are resolved against mainEntity's carousel
     * by position.
     */
    private ImageCycleViewMain.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewMain.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            // An empty pid means the slide links to no service, so the tap is ignored; otherwise
            // the pid is sent as the service id.
            if (!mainEntity.getData().getCarousel().get(position).getPid().equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mainEntity.getData().getCarousel().get(position).getPid());
                StartActivity(ActivityServiceDetails.class, bundle);
            }
        }
    };

    /**
     * 数据
     */
    private void initInfo() {
        // Expects at least three categories and two activities in the response, since these
        // positions are read directly.
        binding.tvTitle1.setText(mainEntity.getData().getCategory().get(0).getTitle());
        binding.tvTitle2.setText(mainEntity.getData().getCategory().get(1).getTitle());
        binding.tvTitle3.setText(mainEntity.getData().getCategory().get(2).getTitle());
        // The fourth tile uses fixed text and a bundled image; only its click reads category data.
        binding.tvTitle4.setText("大师");
        binding.tvActivity1Tv1.setText(mainEntity.getData().getActivity().get(0).getTitle());
        binding.tvActivity1Tv2.setText(mainEntity.getData().getActivity().get(0).getExplain());
        binding.tvActivity2Tv1.setText(mainEntity.getData().getActivity().get(1).getTitle());
        binding.tvActivity2Tv2.setText(mainEntity.getData().getActivity().get(1).getExplain());
        LoadImage(binding.ivTitle1, mainEntity.getData().getCategory().get(0).getCategory_picture());
        LoadImage(binding.ivTitle2, mainEntity.getData().getCategory().get(1).getCategory_picture());
        LoadImage(binding.ivTitle3, mainEntity.getData().getCategory().get(2).getCategory_picture());
        binding.ivTitle4.setImageResource(R.mipmap.dashi);
        LoadImage(binding.ivActivity1Iv1, mainEntity.getData().getActivity().get(0).getImg());
        LoadImage(binding.ivActivity2Iv2, mainEntity.getData().getActivity().get(1).getImg());
    }


    /**
     * Page 0 replaces the list and creates the adapter over it; later pages append to that same
     * list, so notifying the adapter is enough.
     */
    private void initGrid() {
        // Page 0 empties the shared list so a city change or resume does not keep old items.
        if (page == 0) {
            list.clear();
        }
        // An empty list gets a new adapter, which also covers a later page arriving after an empty
        // page 0; e.g. page 0 with 6 items builds the adapter, then page 1 with 6 items grows the
        // list to 12.
        if (list.size() == 0) {
            for (int i = 0; i < hotentity.getData().getList().size(); i++) {
                list.add(hotentity.getData().getList().get(i));
            }
            adapter = new MainGridAdapter(context, list);
            binding.gridview.setAdapter(adapter);
        } else {
            for (int i = 0; i < hotentity.getData().getList().size(); i++) {
                list.add(hotentity.getData().getList().get(i));
                // The adapter is notified after each appended item, over the same list instance it
                // was built with.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8 comes from the "not open" and failed-location dialogs, code 9 from tapping the
        // location bar.
        switch (requestCode) {
            case 8:
                if (data != null) {
                    // Each check uses its own value as the default, so with no "type" extra all
                    // three pass and the city is applied three times; with type 8 only the first
                    // passes, since the other two read 8.
                    if (data.getIntExtra("type", 8) == 8) {
                        getCityMessage(data);
                        judgeCity();
                    }
                    if (data.getIntExtra("type", 7) == 7) {
                        getCityMessage(data);
                        judgeCity();
                    }
                    if (data.getIntExtra("type", 6) == 6) {
                        getCityMessage(data);
                        judgeCity();
                    }
                }
                break;
            case 9:
                if (data != null) {
                    // Same pattern: a missing "type" runs all three branches, while type 2 passes
                    // only the second check.
                    if (data.getIntExtra("type", 1) == 1) {
                        getCityMessage(data);
                        judgeCity();
                    }
                    if (data.getIntExtra("type", 2) == 2) {
                        getCityMessage(data);
                        judgeCity();
                    }
                    if (data.getIntExtra("type", 3) == 3) {
                        getCityMessage(data);
                        judgeCity();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getCityMessage(Intent data) {
        // Overwrites both the shown name and the stored id, so the next judgeCity and both
        // requests use the picked city.
        String CityName = data.getStringExtra("city");
        mCityId = data.getStringExtra("id");
        binding.tvAddress.setText(CityName);
        UserUntil.setCityId(context, mCityId);
    }

    /**
     * 是否开通
     */
    private void judgeCity() {
        // In the loading branch the two requests' callbacks call stopLoad; the dialog branch does
        // not.
        startLoad();
        // An empty stored id means the city is not served, so the views block is shown and a
        // dialog offers the picker.
        if (UserUntil.getCityId(context).equals("")) {
            if (binding.views.getVisibility() == View.GONE) {
                binding.views.setVisibility(View.VISIBLE);
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage("该城市暂未开通！")
                    .setTitle("")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putString("selectcity", "selectcity");
                            // The picker opens with code 8, whose result reruns getCityMessage and
                            // judgeCity.
                            StartActivityForResult(ActivitySelectCity.class, bundle, 8);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            builder.create().show();
        } else {
            // A served city restarts at page 0 and reissues both requests, the same steps as
            // onResume.
            page = 0;
            initData();
            requestData();
        }
    }


    /**
     * 实现定位回调
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            String CityName = location.getCity();
            if (CommonUntil.isEmpty(CityName)) {
                if (binding.views.getVisibility() == View.GONE) {
                    binding.views.setVisibility(View.VISIBLE);
                }
                binding.tvAddress.setText("定位失败");
                // Updates stop on failure, so the dialog is shown once rather than on every later
                // fix.
                mLocationClient.stop();
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("定位失败！请检查网络")
                        .setTitle("")
                        .setNegativeButton("检查网络", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system settings screen and leaves the dialog open.
                                startActivity(new Intent(
                                        Settings.ACTION_SETTINGS));
                            }
                        })
                        .setPositiveButton("手动选择", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Bundle bundle = new Bundle();
                                bundle.putString("selectcity", "selectcity");
                                StartActivityForResult(ActivitySelectCity.class, bundle, 8);
                                dialog.dismiss();
                            }
                        }).create();
                builder.create().show();
                stopLoad();
            } else {
                // Keeps the text before the first 市, e.g. "杭州市" becomes "杭州". Location updates
                // stop once a city name has come, with or without 市.
                if (CityName.contains("市")) {
                    int index = CityName.indexOf("市");
                    mCityName = CityName.substring(0, index);
                    mCityNamecity = CityName.substring(0, index);
                    binding.tvAddress.setText(mCityName);
                    UserUntil.setCityName(context, mCityNamecity);
                }
                mLocationClient.stop();
                // The city list request sends no form fields.
                Call call = getHttpCall("g=api&m=index&a=city");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        stopLoad();
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        stopLoad();
                        String string = response.body().string();
                        Log(string + "---123");
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            JSONObject data = jsonObject.optJSONObject("data");
                            // Here status is read as an int; an empty "list" string shows a toast
                            // and sends no message, so no city is matched.
                            if (jsonObject.optInt("status") == 0) {
                                String list = data.optString("list");
                                if (list.length() < 1) {
                                    Toast("没有数据了！");
                                } else {
                                    // The whole reply is parsed, then matching against the shown
                                    // name happens in message 9 on the handler's thread.
                                    mSelectCityEntity = JSON.parseObject(string, SelectCityEntity.class);
                                    handler.sendEmptyMessage(9);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 0, so the grid restarts after returning from any screen
        // this fragment opened.
        page = 0;
        initData();
        requestData();
    }

    /**
     * The location client, still running when no fix has come, stops with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLocationClient is only created in onActivityCreated, so it can still be null when the
        // fragment is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
