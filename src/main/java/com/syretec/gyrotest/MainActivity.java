/*
 * Checks whether the device reports a gyroscope and shows the result, and opens a web page from a
 * second button. onCreate must run first, because it binds the sensor manager and views that
 * testGyro later uses. testGyro serves as the click handler for both buttons and branches on the
 * clicked view's id.
 */
package com.syretec.gyrotest;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity {

	TextView textbox;
	SensorManager myManager;
	Button btnTest;
	Button btnBuy;
	ImageView imageticFail;
	ImageView imageticOk;
	
	/**
	 * Set to "yes" or "no" by each gyro check, and stays empty until the first one.
	 */
	String compatible = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		 myManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	     textbox = findViewById(R.id.textView1);
	     btnTest = findViewById(R.id.btntest);
	     btnBuy = findViewById(R.id.btnbuy);
		 imageticFail = findViewById(R.id.ticFail);
		 imageticOk= findViewById(R.id.ticOk);
		
		
	}

	
	/**
	 * Any view id other than the two buttons falls through the switch and does nothing.
	 */
	public void testGyro(View v) {
		
		int id = v.getId();
		
		switch (id) {
		
		// A non-null default gyroscope counts as compatible, and the buy button text turns black
		// only then.
		case R.id.btntest:
			// código para compatibilidad gyro
			 if (myManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null){
			      // success! we have an gyro
				 	compatible = "yes";
				 	textbox.setText(R.string.compatible);
				 	textbox.setTextColor(getResources().getColor(R.color.darkgreen));
				 	Log.i("myapp", "Gyro found from SensorManager");
				 	imageticOk.setVisibility(View.VISIBLE);
				 	btnBuy.setTextColor(getResources().getColor(R.color.black));
			 	
			      } else{
			      // gyro not supported in this device
			    	compatible = "no";	 
					Log.i("myapp", "Gyro  NOT found from SensorManager");
					textbox.setText(R.string.notcompatible);
					textbox.setTextColor(getResources().getColor(R.color.red));
					imageticFail.setVisibility(View.VISIBLE);
			      }

			break;
			
		case R.id.btnbuy:
			// código para comprar gafas
			 String url = "http://www.glasses-shop.example/producto/black-edition-2/";
			 // ACTION_VIEW with this URI lets the system choose an app to show the page;
			 // startActivity throws ActivityNotFoundException if none can.
			 Intent i = new Intent(Intent.ACTION_VIEW);
			 i.setData(Uri.parse(url));
			 startActivity(i);
			break;
		}
	}


}
