/*
 * Background task that loads every webcam and puts one marker per webcam on a map. doInBackground
 * appends the parsed webcams to the list passed in by the caller, so the caller's list ends up
 * holding them too. onPostExecute then builds the markers on the UI thread. A finished-loading
 * broadcast is sent whether or not the read succeeded.
 */
package com.lanridex.android.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.R;
import com.lanridex.android.bo.Webcam;
import com.lanridex.android.service.LanriDexServices;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class LoadWebcamsMapTask extends AsyncTask<Void, Integer, Boolean>{

	private final Activity activity;
	private final GoogleMap map;
	private final List<Webcam> webcams;
	
	public LoadWebcamsMapTask(Activity activity, GoogleMap map, List<Webcam> webcams){
		this.activity = activity;
		this.map = map;
		this.webcams = webcams;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		
		try {	
			webcams.addAll(LanriDexServices.getInstance().getWebcams(activity));	
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return(false);
		} catch (IOException e) {
			e.printStackTrace();
			return(false);
		}
		
		return(true);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		
		if(result){
			for(Webcam webcam : webcams){
				LatLng position = new LatLng(webcam.latitude, webcam.longitude);
				MarkerOptions marker = new MarkerOptions();
				
				// The title is the name, plus the description on a second line only when it is
				// non-null and non-empty. For example, Berg with the description North face gives
				// Berg and North face on two lines.
				StringBuilder title = new StringBuilder(webcam.name);
				
				if(webcam.description != null && !webcam.description.isEmpty()){
					title.append("\n").append(webcam.description);
				}
				
				marker.position(position);
				marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_webcam));
				marker.title(title.toString());
				// The snippet holds the webcam id as text, not descriptive text.
				marker.snippet(String.valueOf(webcam.id));
				map.addMarker(marker);
			}
		}
		
		activity.sendBroadcast(new Intent(LanriDexConstants.WEBCAMS_MAP_ACTIVITY_LOADING_IS_FINISHED));
	}
}
