/*
 * Lets the user pick a place and returns its detailed address to the caller as the "result" extra.
 * Once fine-location permission is granted, one AMap location fix is taken and a nearby "生活服务" POI
 * search of up to 40 items is run around it. Typing text replaces this with a keyword POI search.
 * Both searches report back through onPoiSearched, which fills the shared mList behind the
 * adapter. The query field holds the latest keyword query, and results from any other query are
 * dropped. The progress dialog is shown while locating or searching and dismissed in the
 * callbacks.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.qualezo.note.adapter.SearchPlaceAdapter;
import com.qualezo.note.bean.LocationBean;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.HLog;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySearchPlaceBinding;

public class SearchPlaceActivity extends BaseActivity<IBasePresenter, ActivitySearchPlaceBinding> implements AMapLocationListener,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    //搜索列表的位置list
    private List<LocationBean> mList;
    private SearchPlaceAdapter mAdapter;
    //高德地图的当前位置
    private LocationBean currentBean;
    /**
     * Latest keyword query, set by searchAddress and compared in onPoiSearched; it stays null
     * until the first keyword search, so before then nearby-search results are accepted.
     */
    private PoiSearch.Query query;
    /**
     * Searcher for the latest keyword query; the nearby search in onLocationChanged uses its own
     * local PoiSearch instead.
     */
    private PoiSearch poiSearch;
    //高德地图接口类
    private AMapLocationClient mLocationClient;
    /**
     * Built once in initData with a loading layout and no outside-touch cancel; shown by
     * initLocate and searchAddress, dismissed in the location and POI callbacks.
     */
    private AlertDialog progressDialog;

    /**
     * The caller gets RESULT_OK in onActivityResult under requestCode, with the chosen address in
     * the "result" extra.
     */
    public static void startActivity(Activity mActivity,int requestCode){
        Intent intent = new Intent(mActivity,SearchPlaceActivity.class);
        mActivity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list is created empty here and the same instance is later filled and cleared, so the
        // adapter and this field keep pointing at one list.
        mList = new ArrayList<>();
        mAdapter = new SearchPlaceAdapter(mList);
        mBinding.rvSearchPlace.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSearchPlace.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The loading view is inflated with a null parent, so the dialog supplies its own layout
        // parameters.
        progressDialog = new AlertDialog.Builder(mContext,R.style.ProgressDialog)
                .setView(LayoutInflater.from(mContext).inflate(R.layout.api_request_loading,null))
                .create();
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The color argument is ignored; the status bar always uses color_f3f5f8.
     */
    @Override
    void setStatusBarColor(int color) {
        //状态的背景颜色
        super.setStatusBarColor(ContextCompat.getColor(this, R.color.color_f3f5f8));
    }

    @Override
    public void setListener() {
        super.setListener();
        //用户点击取消按钮
        mBinding.tvSearchCancel.setOnClickListener(view -> finish());
        //用户点击列表的item直接退出
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only getAddressDetail is returned; for POI results that is the snippet, for example
            // a POI "Cafe" with snippet "12 Main Rd" returns "12 Main Rd".
            Intent intent = new Intent();
            intent.putExtra("result",mList.get(position).getAddressDetail());
            setResult(RESULT_OK,intent);
            finish();
        });
        //申请定位权限，允许后开始定位
        setPermissionList(new PermissionListener() {
            @Override
            public void onAllow(int requestCode) {
                // 申请定位权限成功后调用
                initLocate();
            }

            @Override
            public void onRefuse(int requestCode) {

            }

            @Override
            public void onRefuseAndDoNotAsk(int requestCode) {

            }
        });
        // Request code 0 is passed back to the listener; only onAllow does anything, so a refusal
        // leaves the list empty until the user types.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},0);
        //输入框输入地址进行搜索
        mBinding.etSearchPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //获取当前编辑框输入的内容，高德根据这个内容进行搜索
                String key = s.toString();
                // Clearing the box to empty starts no search and leaves the current list in place.
                if (key.length() > 0){
                    //未获得定位权限时定位客户端尚未创建
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                    }
                    // Each keystroke starts a new search for page 1 and replaces the query field,
                    // so typing "a" then "ab" makes a late "a" result get dropped in
                    // onPoiSearched.
                    searchAddress(key,1);
                    //输入框文字变化后进行搜索的时候需要清空列表数据
                    cleanRecyclerView();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //清空搜索数据的显示列表
    private void cleanRecyclerView(){
        // Recreates the list only if it is null, otherwise clears it in place so the adapter keeps
        // the same instance.
        if (mList == null){
            mList = new ArrayList<>();
        }else {
            mList.clear();
        }
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called only after permission is granted; creates the client here, which is why the text
     * watcher checks mLocationClient for null.
     */
    private void initLocate() {
        progressDialog.show();
        // The listener is this activity, so the fix arrives in onLocationChanged.
        mLocationClient = new AMapLocationClient(this);
        AMapLocationListener mLocationListener = this;
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //获取定位客户端实例的时候，设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式，AMapLocationMode.Battery_Saving：低功耗模式；AMapLocationMode.Device_Sensors：仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //连续定位的间隔
        mLocationOption.setInterval(2000);
        //设置单次精确定位模式，不会在位置变动的时候重新请求定位数据
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * 高德地图定位回调接口
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Any exception from dismissing the dialog is swallowed so that the callback still goes on
        // to stop locating.
        try {
            progressDialog.dismiss();
        }catch (Exception exception){}
        // Locating stops on the first callback, success or not, so at most one nearby search runs
        // per permission grant.
        mLocationClient.stopLocation();
        if (aMapLocation != null) {
            // An error code other than 0 only logs the code and message; the list stays as it was.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                // Coordinates are stored as strings by concatenation, so 39.9 becomes "39.9".
                currentBean = new LocationBean();
                currentBean.setProvince(aMapLocation.getProvince());
                currentBean.setDistrict(aMapLocation.getDistrict());
                currentBean.setCity(aMapLocation.getCity());
                currentBean.setLon(longitude+"");
                currentBean.setLat(latitude+"");
                currentBean.setAddressDetail(aMapLocation.getDescription());
                currentBean.setAddress(aMapLocation.getAoiName());
                currentBean.setName(aMapLocation.getAoiName());
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                // Empty keyword and city with the type "生活服务"; the search area comes only from the
                // bound set below.
                PoiSearch.Query aroundQuery = new PoiSearch.Query("", "生活服务", "");
                //设置每页最多返回多少条poi item
                aroundQuery.setPageSize(40);
                PoiSearch poiSearch = new PoiSearch(this, aroundQuery);
                //设置搜索区域
                PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude),10*1000);
                // The bound is a circle around the fix with radius 10*1000, i.e. 10000.
                poiSearch.setBound(searchBound);
                //设置搜索的监听
                poiSearch.setOnPoiSearchListener(this);
                //使用poiSearch去执行异步搜索的方法，使用onPoiSearched方法去查看结果
                poiSearch.searchPOIAsyn();
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表
                HLog.e("mapErrorlocation Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results are appended, not replaced. cleanRecyclerView runs before keyword searches, but
        // the nearby search appends onto whatever is already listed. Results of an earlier keyword
        // query are dropped, and a missing result only closes the dialog.
        if (poiResult != null && query != null && !query.equals(poiResult.getQuery())) {
            return;
        }
        // A null result and a result with no POI list are treated alike: only the dialog is
        // closed.
        List<PoiItem> list = poiResult == null ? null : poiResult.getPois();
        if (list == null) {
            try {
                progressDialog.dismiss();
            }catch (Exception exception){}
            return;
        }
        // Each PoiItem becomes a LocationBean; both address detail and name come from the snippet,
        // while the title goes to address.
        for (int m = 0;m<list.size();m++){
            PoiItem item = list.get(m);
            LatLonPoint point = item.getLatLonPoint();
            LocationBean bean = new LocationBean();
            bean.setLat(point.getLatitude()+"");
            bean.setLon(point.getLongitude()+"");
            bean.setAddress(item.getTitle());
            bean.setAddressDetail(item.getSnippet());
            bean.setCity(item.getCityName());
            bean.setDistrict(item.getAdName());
            bean.setProvince(item.getProvinceName());
            bean.setName(item.getSnippet());
            mList.add(bean);
        }
        // The adapter is only refreshed when the list holds at least one entry.
        if (mList != null && mList.size() > 0){
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        }
        try {
            progressDialog.dismiss();
        }catch (Exception exception){}
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Shows the dialog, then builds and starts an asynchronous keyword search whose result comes
     * back to onPoiSearched.
     */
    private void searchAddress(String address,int page) {
        try {
            progressDialog.show();
        }catch (Exception exception){}
        //查询条件   Query(search中输入的关键字，poiType,类型)
        //第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(address, "", "");
        //设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // Page number comes from the caller; the text watcher always passes 1, so only the first
        // 20 matches are listed.
        query.setPageNum(page);//设置查询页码
        // City limiting is switched on while the city argument above is an empty string.
        query.setCityLimit(true);
        //此方法将初始化一个poiSearch的对象，用于poi查询，query为poi查询参数
        poiSearch = new PoiSearch(this, query);
        //设置查询的监听，传入PoiSearch.OnPoiSearchListener的实例对象
        poiSearch.setOnPoiSearchListener(this);
        //使用poiSearch去执行异步搜索的方法，使用onPoiSearched方法去查看结果
        poiSearch.searchPOIAsyn();
    }

    /**
     * Returns no presenter; nothing in this activity uses mPresenter.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
