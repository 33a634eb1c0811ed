package kankan.wheel.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.CMFilterCityDistrictActivity;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	private static void drag(WheelView wheel, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void draggingTheProvinceWheelPastItsEndPicksTheLastProvinceWithItsFirstCityAndDistrict() {
		CMFilterCityDistrictActivity picker = Robolectric.buildActivity(CMFilterCityDistrictActivity.class)
				.setup().get();
		WheelView province = (WheelView) picker.findViewById(R.id.id_province);

		// Far past the end: the wheel stops on the last province.
		drag(province, 1000, 0);

		assertEquals(2, province.getCurrentItem());
		picker.findViewById(R.id.btn_confirm).performClick();
		assertEquals("浙江省-杭州市-西湖区", shadowOf(picker).getResultIntent().getStringExtra("result"));
	}
}
