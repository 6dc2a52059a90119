/*
 * Robolectric tests for MainActivity's gyroscope-compatibility screen, each starting a fresh
 * activity through launch() and then clicking buttons and checking the text, colour and visibility
 * of views. With no sensor registered, the test button is expected to report "not compatible".
 * Adding a gyroscope to the shadow SensorManager before the click should flip the result to
 * "compatible". The buy test checks the intent the activity starts instead of any view.
 */
package com.syretec.gyrotest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts MainActivity from the manifest's launcher intent. */
	private MainActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Checks that the launcher intent resolves to MainActivity, so a manifest change fails
		// here rather than silently launching another screen.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// setup() drives the activity through create, start, resume and visible, so views are laid
		// out and clicks reach their listeners.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void startShowsPromptWithTicksHidden() {
		MainActivity activity = launch();
		TextView prompt = activity.findViewById(R.id.textView1);
		assertEquals(activity.getString(R.string.testcompat), prompt.getText().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.ticOk).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.ticFail).getVisibility());
	}

	@Test
	public void testWithoutGyroscopeShowsNotCompatible() {
		MainActivity activity = launch();
		activity.findViewById(R.id.btntest).performClick();
		TextView result = activity.findViewById(R.id.textView1);
		assertEquals(activity.getString(R.string.notcompatible), result.getText().toString());
		assertEquals(activity.getColor(R.color.red), result.getCurrentTextColor());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ticFail).getVisibility());
		// The failure path must not start any other activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void testWithGyroscopeShowsCompatible() {
		MainActivity activity = launch();
		// The sensor is registered after launch and before the click, so this test relies on the
		// sensor lookup happening when the button is clicked.
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		activity.findViewById(R.id.btntest).performClick();
		TextView result = activity.findViewById(R.id.textView1);
		assertEquals(activity.getString(R.string.compatible), result.getText().toString());
		assertEquals(activity.getColor(R.color.darkgreen), result.getCurrentTextColor());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ticOk).getVisibility());
		TextView buy = activity.findViewById(R.id.btnbuy);
		// After a successful check, the buy button's text colour is expected to be black.
		assertEquals(activity.getColor(R.color.black), buy.getCurrentTextColor());
	}

	@Test
	public void buyOpensShopPage() {
		MainActivity activity = launch();
		activity.findViewById(R.id.btnbuy).performClick();
		// The shadow records the started intent instead of opening a browser, so its action and
		// data can be read back.
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, shop.getAction());
		assertEquals("http://www.glasses-shop.example/producto/black-edition-2/", shop.getDataString());
	}
}
