/*
 * Shows a list of cities loaded from the server and hands the user's choice back to the calling
 * activity as a result bundle before finishing. The intent extras "addresscity" and "selectcity"
 * pick one of three modes, and each exit path (header tap, list item tap, toolbar back, key press)
 * uses the mode to choose the result code (9, 8 or 0), the bundle keys and a "type" number. The
 * city list is fetched asynchronously, parsed into mSelectCityEntity on the OkHttp callback
 * thread, and then passed to the handler, which builds the adapter on the main thread.
 */
package com.evneren.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evneren.adapter.SelectCityAdapter;
import com.evneren.base.BaseActivity;
import com.evneren.common.UserUntil;
import com.evneren.entity.SelectCityEntity;
import com.evneren.meixiu.R;
import com.evneren.meixiu.databinding.ActivitySelectCityBinding;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySelectCity extends BaseActivity {

	private ActivitySelectCityBinding binding = null;
	/**
	 * Starts non-null and is replaced only when a response with a non-empty list parses; the
	 * handler reads it.
	 */
	private SelectCityEntity mSelectCityEntity = new SelectCityEntity();
	private SelectCityAdapter mSelectCityAdapter;
	/**
	 * Null when no extras were passed; the value "addcity" selects the mode with result code 9,
	 * and this check always runs before the mSelectcity check.
	 */
	private String mAddresscity = null;
	private String mCityName;
	private String mCityId;
	/**
	 * The value "selectcity" selects the mode with result code 8.
	 */
	private String mSelectcity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_select_city);
		initcity();
		initBar();
		initData();
		initClick();

	}

	@SuppressWarnings("deprecation")
	private void initcity() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			mAddresscity = bundle.getString("addresscity");
			mCityName = bundle.getString("cityname");
			mCityId = bundle.getString("cityid");
			mSelectcity = bundle.getString("selectcity");
		}
		// The header text comes from the stored city, not from the extras.
		binding.selectCityNameTv.setText((UserUntil.getCityName(context)));
	}

	private void initClick() {

		binding.selectCityLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The header tap has no "selectcity" branch, so that mode falls through to result
				// code 0 with the displayed header text and the stored city id.
				if (mAddresscity != null && mAddresscity.equals("addcity")) {
					Bundle bundle = new Bundle();
					bundle.putString("city", mCityName);
					bundle.putString("id", mCityId);
					bundle.putInt("type", 3);
					SetResult(9, bundle);
					finish();

				} else {
					String string = binding.selectCityNameTv.getText()
							.toString().trim();
					Bundle bundle = new Bundle();
					bundle.putString("city1", string);
					bundle.putString("id", UserUntil.getCityId(context));
					bundle.putInt("type", 1);
					SetResult(0, bundle);
					finish();
				}
			}

		});

		binding.selectCityListview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The tapped row is looked up by position in SelectCityAdapter's static
						// mData list.
						String cityName = SelectCityAdapter.mData.get(position)
								.getName();
						String cityId = SelectCityAdapter.mData.get(position)
								.getCode();
						Log(cityId + "---id1");
						Bundle bundle = new Bundle();
						// Per mode, the result is code 9 with type 1, code 8 with type 8, or code
						// 0 with the keys "city2"/"id2" and type 2.
						if (mAddresscity != null
								&& mAddresscity.equals("addcity")) {
							bundle.putString("city", cityName);
							bundle.putString("id", cityId);
							bundle.putInt("type", 1);
							SetResult(9, bundle);
							finish();
						} else if (mSelectcity != null
								&& mSelectcity.equals("selectcity")) {
							bundle.putString("city", cityName);
							bundle.putString("id", cityId);
							bundle.putInt("type", 8);
							SetResult(8, bundle);
							finish();
						} else {
							bundle.putString("city2", cityName);
							bundle.putString("id2", cityId);
							bundle.putInt("type", 2);
							SetResult(0, bundle);
							finish();
						}
						
					}
				});
	}

	private void initBar() {
		binding.toolbar.setBackgroundColor(getResources().getColor(
				R.color.app_top));
		binding.toolbar.setNavigationIcon(R.mipmap.app_back);
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// In the first two modes, back returns the name and id that came in, so the caller
				// gets its previous value again; the default mode returns an empty "city3".
				if (mAddresscity != null && mAddresscity.equals("addcity")) {
					bundle.putString("city", mCityName);
					bundle.putString("id", mCityId);
					bundle.putInt("type", 2);
					SetResult(9, bundle);
					finish();
				} else if (mSelectcity != null && mSelectcity.equals("selectcity")) {
					bundle.putString("city", mCityName);
					bundle.putString("id", mCityId);
					bundle.putInt("type", 7);
					SetResult(8, bundle);
					finish();
				} else {
					bundle.putString("city3", "");
					bundle.putInt("type", 3);
					SetResult(0, bundle);
					finish();
				}
			}

		});
	}

	/**
	 * Runs for every key code, not only back, and sets the result before passing the event on;
	 * only the first two branches call finish, and the default leaves any closing to
	 * super.onKeyDown.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Bundle bundle = new Bundle();
		if (mAddresscity != null && mAddresscity.equals("addcity")) {
			bundle.putString("city", mCityName);
			bundle.putInt("type", 2);
			bundle.putString("id", mCityId);
			SetResult(9, bundle);
			finish();
		}else if (mSelectcity != null && mSelectcity.equals("selectcity")) {
			bundle.putString("city", mCityName);
			bundle.putString("id", mCityId);
			bundle.putInt("type", 6);
			SetResult(8, bundle);
			finish();
		}  else {
			bundle.putString("city3", "");
			bundle.putInt("type", 3);
			SetResult(0, bundle);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initData() {
		startLoad();
		// The query selects the city endpoint; enqueue returns at once and the callbacks run later
		// on an OkHttp thread.
		Call call = getHttpCall("g=api&m=index&a=city");
		call.enqueue(new com.squareup.okhttp.Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				// On a network failure the loading indicator is cleared and the list stays empty.
				stopLoad();
			}

			@Override
			public void onResponse(Response response) throws IOException {
				stopLoad();

				String string = response.body().string();
				Log(string + "123456");
				try {
					JSONObject object = new JSONObject(string);
					JSONObject dataObject = object.optJSONObject("data");
					// A status of 0 counts as success; an empty "list" string shows a toast
					// instead of filling the list.
					if (object.optInt("status") == 0) {
						String list = dataObject.optString("list");
						if (list.length() < 1) {
							Toast("没有数据了！");

						} else {
							// The full response text is parsed again with fastjson into the
							// entity; message 1 moves adapter creation to the handler's thread.
							mSelectCityEntity = JSON.parseObject(string,
									SelectCityEntity.class);
							handler.sendEmptyMessage(1);
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs there and may touch the views.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each message 1 builds a new adapter from the entity's current list.
			if (msg.what == 1) {
				mSelectCityAdapter = new SelectCityAdapter(
						getApplicationContext(), mSelectCityEntity.getData()
								.getList());
				binding.selectCityListview.setAdapter(mSelectCityAdapter);
			}
		};
	};

}
