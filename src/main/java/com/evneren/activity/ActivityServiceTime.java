/*
 * Lets the user pick a service day from a 30-day horizontal strip and a time slot from a
 * six-column grid, then returns the pick to the caller as a "time" extra with result code 2.
 * Picking a day overwrites year, month and day, and requestData posts them with pid. The reply
 * arrives on OkHttp's callback thread and is handed to the main thread through handler messages,
 * which refill list, the slot titles that MyRecycleViewAdapter2 shows. Tapping a slot stores hour,
 * and confirm needs both date and hour.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evneren.base.BaseActivity;
import com.evneren.base.BaseAdapter;
import com.evneren.entity.DateObject;
import com.evneren.entity.ReseverTimeEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivityServiceTimeBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityServiceTime extends BaseActivity{
    private ActivityServiceTimeBinding binding;

    /**
     * Taken when the screen is created and kept as the reference for "today" when the year of a
     * chosen day is worked out.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set to today in onCreate (month 1-based), then to each chosen day; requestData sends these
     * and its reply check compares against them.
     */
    private int year,month,day,week;
    private ArrayList<DateObject> dateList;
    private MyRecycleViewAdapter2 adapter;
    private String date;
    /**
     * Titles of open slots for the chosen day, written by the handler and read by
     * MyRecycleViewAdapter2; when it is empty the grid is empty.
     */
    private List<String> list= new ArrayList<>();
    private ReseverTimeEntity reseverTimeEntity;
    /**
     * Chosen slot title; null until a slot is tapped and set back to null on every day change, so
     * confirm needs a fresh pick after switching days.
     */
    private String hour;
    /**
     * Position in the strip that getView paints pink; 0 marks today at start.
     */
    private int selectedDay=0;
    /**
     * Sent as "pid" with every slot request; stays empty when the screen opens with no extras.
     */
    private String pid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(context,R.layout.activity_service_time);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle !=null){
            pid = bundle.getString("pid");
        }
        initBar();
        initClick();
        // These must be set before initData, which sends the first request and builds the strip
        // from them.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        week = calendar.get(Calendar.DAY_OF_WEEK);
        initData();
    }
    private void initBar(){
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.app_top));
        binding.toolbar.setNavigationIcon(R.mipmap.app_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initClick(){
        binding.horizontialListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedDay=i;
                // Only the visible children are cleared. Off-screen rows take their look from
                // getView through selectedDay.
                for (int i1 = 0; i1 < binding.horizontialListview.getChildCount(); i1++) {
                    binding.horizontialListview.getChildAt(i1).setBackgroundColor(getResources().getColor(R.color.app_white));
                }
                view.setBackground(getResources().getDrawable(R.drawable.btn_time_pinkbg));
                // The item text is read as month, "月", day, "日", then the weekday, so splitting on
                // 月 and then 日 gives the numbers: "5月12日星期三" yields month 5 and day 12.
                date = dateList.get(i).getListItem();
                String[] monthParts = date.split("月");
                String[] dayParts = monthParts[1].split("日");
                month = Integer.parseInt(monthParts[0]);
                day=Integer.parseInt(dayParts[0]);
                // The strip runs 30 days, so a month before this one lies in the next year.
                year = calendar.get(Calendar.YEAR) + (month < calendar.get(Calendar.MONTH) + 1 ? 1 : 0);
                requestData();
                hour=null;
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initData presets date to today, so in practice a tapped slot is what lets
                // confirm go through.
                if (date!=null&&hour!=null){
                    Intent intent = new Intent();
                    String[] monthParts = date.split("月");
                    String[] dayParts = monthParts[1].split("日");
                    // Built as year-M-D, a space, then the slot text. For example, day "5月12日..."
                    // gives year + "-5-12 " + slot. year is that of the chosen day.
                    intent.putExtra("time",year + "-" + monthParts[0] + "-" + dayParts[0]+" "+hour);
                    // The caller reads result code 2 and the "time" extra.
                    setResult(2, intent);
                    finish();
                }else {
                    Toast("请选择时间");
                }
            }
        });
    }
    private void initData(){
        // Sends the request for today using the fields set in onCreate, before the strip exists.
        requestData();
        dateList = new ArrayList<>();

        // Builds 30 entries from today, passing day+i and week+i as raw offsets; DateObject makes
        // the text that the listeners and getView parse.
        for (int i = 0; i < 30; i++) {
            DateObject dateObject = new DateObject(year, month ,day+i,week+i);
            dateList.add(dateObject);
        }
        binding.horizontialListview.setAdapter(mAdapter);
        // Presets today as the chosen day, matching selectedDay 0, so confirm works without a tap
        // on the strip.
        date = dateList.get(0).getListItem();
    }
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only the row at selectedDay gets the pink background; other rows keep the layout's
            // look.
            View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontallistviewitem, null);
            if (position==selectedDay){
                retval.setBackground(getResources().getDrawable(R.drawable.btn_time_pinkbg));
            }
            TextView title1 = (TextView) retval.findViewById(R.id.textview1);
            TextView title2 = (TextView) retval.findViewById(R.id.textview2);
            String[] dayAndWeek=dateList.get(position).getListItem().split("日");
            // The first two rows show fixed labels for today and tomorrow; later rows show the
            // weekday part with 星期 swapped for 周 and 天 for 日, so "5月14日星期天" shows "周日" above
            // "5/14".
            if(position==0){
                title1.setText("今天");
            }else if(position==1){
                title1.setText("明天");
            }else {
                if(dayAndWeek[1].contains("星期")){
                    dayAndWeek[1]=dayAndWeek[1].replace("星期","周");
                }
                if(dayAndWeek[1].contains("天")){
                    dayAndWeek[1]=dayAndWeek[1].replace("天","日");
                }
                title1.setText(dayAndWeek[1]);
            }
            String[] monthAndDay = dayAndWeek[0].split("月");
            title2.setText(monthAndDay[0] + "/" + monthAndDay[1]);

            return retval;
        }
    };
    public void requestData(){
        startLoad();
        String url = "g=api&m=index&a=obtain";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Captured at send time and compared in onResponse against the fields, which a later day
        // tap may have changed.
        final String time = year+"-"+month+"-"+day;
        builder.add("time",time);
        builder.add("pid",pid);
        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("请求数据失败");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                Log(responseData);
                // The loader stops before the staleness check, so dropped replies still stop it.
                stopLoad();
                // A reply for a day that is no longer the chosen one is dropped.
                if (!time.equals(year+"-"+month+"-"+day)) {
                    return;
                }
                try {
                    // A reply that is not valid JSON only logs the exception; the grid keeps its
                    // old content.
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optInt("status") == 0) {
                        // An empty "list" value shows a toast, and message 2 empties the grid of
                        // the previous day's slots.
                        if (jsonObject.optJSONObject("data").get("list").toString().equals("")) {
                            Toast("没有数据哦");
                            handler.sendEmptyMessage(2);
                        } else {
                            reseverTimeEntity = com.alibaba.fastjson.JSONObject.parseObject(responseData, ReseverTimeEntity.class);
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        // A non-zero status shows the server's "message" and leaves the grid as it
                        // was.
                        Toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Created on the main thread while the activity is built, so handleMessage runs there and may
     * touch views; message 1 rebuilds list from reseverTimeEntity.
     */
    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if (list.size()>0){
                        list.clear();
                    }
                    // Keeps only the titles of entries whose status is 1, in server order.
                    for (int i = 0; i <reseverTimeEntity.getData().getList().size() ; i++) {
                        if (reseverTimeEntity.getData().getList().get(i).getStatus()==1){
                        list.add(reseverTimeEntity.getData().getList().get(i).getTitle());
                            }
                    }
                    binding.recyclerview2.setHasFixedSize(true);
                    // A new six-column layout manager is set on every message 1.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
                    binding.recyclerview2.setLayoutManager(gridLayoutManager);
                    // The adapter is made on the first reply; later replies only notify it, since
                    // it reads list directly.
                    if (adapter==null){
                    adapter = new MyRecycleViewAdapter2();
                    binding.recyclerview2.setAdapter(adapter);
                        }else {
                        adapter.notifyDataSetChanged();
                }
                    break;
                case 2:
                    list.clear();
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
        public class MyRecycleViewAdapter2 extends RecyclerView.Adapter<MyRecycleViewAdapter2.MyViewHolder> {

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(ActivityServiceTime.this).inflate(R.layout.myrecycelviewitem, parent, false));
            }

            @Override
            public void onBindViewHolder(final MyRecycleViewAdapter2.MyViewHolder holder, int position) {
                // Count and text both come from list, so the grid follows whatever the handler
                // last put there.
                holder.tv.setText(list.get(position));
                holder.tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log(binding.recyclerview2.getChildCount());
                        // Only attached children are reset to white before the tapped slot gets
                        // the app_top color.
                        for (int i = 0; i < binding.recyclerview2.getChildCount(); i++) {
                            TextView tv1 = (TextView) binding.recyclerview2.getChildAt(i).findViewById(R.id.myrecycle_textview);
                            tv1.setBackgroundColor(getResources().getColor(R.color.app_white));
                        }
                        holder.tv.setBackgroundColor(getResources().getColor(R.color.app_top));
                        // The slot text is stored as it is and goes after the space in the "time"
                        // extra.
                        hour=holder.tv.getText().toString();
                    }
                });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;

            public MyViewHolder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.myrecycle_textview);
            }
        }
    }

}
