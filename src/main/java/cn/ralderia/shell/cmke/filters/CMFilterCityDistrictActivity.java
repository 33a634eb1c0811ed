/*
 * Lets the user pick a province, city and district on three linked wheels, then returns the chosen
 * names. onCreate parses the asset province_data.xml with a SAX handler and fills three maps keyed
 * by name: province to cities, city to districts, and district to zip code. Every time a wheel
 * changes, onChanged cascades downward: the province wheel runs updateCities, which resets the
 * city wheel and calls updateAreas, which resets the district wheel. The mCurrent* fields hold the
 * selection shared between these methods and onClick.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.model.CityModel;
import kankan.wheel.widget.model.DistrictModel;
import kankan.wheel.widget.model.ProvinceModel;
import kankan.wheel.widget.parser.ProvinceDataHandler;

public class CMFilterCityDistrictActivity extends Activity implements View.OnClickListener ,OnWheelChangedListener{
	private Button mBtnConfirm;
	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;

    /**
     * Province names in parse order; a province wheel index is used directly as an index into this
     * array.
     */
    protected String[] mProvinceDatas;
    /**
     * key - 省 values - 市
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     * key - 市 values - 区/县
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /**
     * key - 区域 values - 邮编
     */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    /**
     * These start as empty strings, so a confirm with no district chosen adds no district part to
     * the result.
     */
    protected String mCurrentDistrictName = "";
    protected String mCurrentZipCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_city_district);
		
		mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm); 
		
		mViewProvince.addOnWheelChangedListener(this);
		mViewCity.addOnWheelChangedListener(this);
		mViewDistrict.addOnWheelChangedListener(this);
		mBtnConfirm.setOnClickListener(this);
		
		// 解析省市区的XML数据
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 解析xml
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            ProvinceDataHandler handler = new ProvinceDataHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getProvinceList();
            // 初始化默认选中的省、市、区
            if (provinceList!= null && !provinceList.isEmpty()) {
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList!= null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    // Only the first province and first city are read here; these seed the
                    // starting selection before the wheels are set up.
                    if(districtList.size()>0){
	                    mCurrentDistrictName = districtList.get(0).getName();
	                    mCurrentZipCode = districtList.get(0).getZipCode();
                    }else{
                    	mCurrentDistrictName="";
                    	mCurrentZipCode="";
                    }
                }
            }
            // The maps are keyed by plain names. If two provinces have a city with the same name,
            // the city parsed later replaces the earlier district list. Districts that share a
            // name likewise share one zip entry.
            mProvinceDatas = new String[provinceList.size()];
            for (int i=0; i< provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j=0; j< cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
                    for (int k=0; k<districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipCode());
                        // 区/县对于的邮编，保存到mZipcodeDatasMap
                        mZipcodeDatasMap.put(districtList.get(k).getName(), districtList.get(k).getZipCode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
		// The province adapter must be in place before updateCities, because that method reads the
		// province wheel's current item.
		mViewProvince.setAdapter(new ArrayWheelAdapter(this, mProvinceDatas));
		mViewProvince.resetVisibleItems();
		mViewCity.resetVisibleItems();
		mViewDistrict.resetVisibleItems();
		updateCities();      
		updateAreas();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// Empty parts are skipped. For example, province "P", city "C" and an empty district
			// give "P-C".
			String str = mCurrentProviceName;
			if(!AppUtils.isNullOrEmpty(mCurrentCityName))
				str+="-"+mCurrentCityName;
			if(!AppUtils.isNullOrEmpty(mCurrentDistrictName))
				str+="-"+mCurrentDistrictName;
			
			// The result goes back on the launching intent under "result"; the zip code is not
			// included.
			Intent intent = getIntent();
			intent.putExtra("result", str);
			setResult(RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}
		
	}

	/**
     * 根据当前的市，更新区WheelView的信息
     */
	private void updateAreas() {
        // The city wheel index is looked up in the current province's city array, so updateCities
        // must already have set mCurrentProviceName and the city adapter.
        int pCurrent = mViewCity.getCurrentItem();
        String[] areas = null;
        if(mCitisDatasMap.get(mCurrentProviceName).length==0){
        	mCurrentDistrictName="";
        	mCurrentZipCode="";
        }else{
	        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
	        areas = mDistrictDatasMap.get(mCurrentCityName);
	        
	        // A city with no district entry gets a single blank row, so the district wheel is
	        // never empty.
	        if (areas == null) {
	            areas = new String[] { "" };
	            mCurrentDistrictName="";
	            mCurrentZipCode="";
	        }
	        if(areas.length==0){
	        	mCurrentDistrictName="";
	        	mCurrentZipCode="";
	        }else{
	        	mCurrentDistrictName = areas[0];
	        }
	        mViewDistrict.setAdapter(new ArrayWheelAdapter(this, areas));
		        try {
					// If selecting the first item fails, the district is cleared, so the result
					// falls back to province and city only.
					mViewDistrict.selectFirstItem();
				} catch (Exception e) {
					e.printStackTrace();
					mCurrentDistrictName="";
					mCurrentZipCode="";
				}
        }
    }
	
	 
	 /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {    //修改城市
        // The province wheel index picks the province name, then its city list drives the city
        // wheel.
        int pCurrent = mViewProvince.getCurrentItem();
        String[] cities = null;
        if(mProvinceDatas.length==0){
        	mCurrentCityName="";
        	mCurrentDistrictName="";
        	mCurrentZipCode="";
        }else{
	        mCurrentProviceName = mProvinceDatas[pCurrent];
	        cities = mCitisDatasMap.get(mCurrentProviceName);
	        
	        // A province with no city entry gets a single blank row, so the city wheel is never
	        // left without an adapter.
	        if (cities == null) {
	            cities = new String[] { "" };
	            mCurrentCityName="";
	            mCurrentDistrictName="";
	            mCurrentZipCode="";
	        }
	        if(cities.length==0){
	        	mCurrentCityName="";
	        	mCurrentDistrictName="";
	        	mCurrentZipCode="";
	        }
        	mViewCity.setAdapter(new ArrayWheelAdapter(this, cities));
	        try {
	        	mViewCity.selectFirstItem(); //让城市刷新为第一行
			} catch (Exception e) {
				e.printStackTrace();
			}
	        // Called last, after the city wheel has been reset to its first row, so the district
	        // wheel always matches the city shown.
	        updateAreas();
        }
    }

	@Override
	public final void onChanged(WheelView wheel, int oldValue) {
        // Changes are dispatched by comparing wheel identity, so each level refreshes only the
        // levels below it.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[oldValue];
            // The zip code is found by district name in the flat map, not by position.
            mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
        }
	}
}
