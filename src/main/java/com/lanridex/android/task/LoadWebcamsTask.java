/*
 * Background task that loads every webcam, sorts the list in place by Webcam's own ordering, and
 * fills a list view grouped under first-letter headers. Reading and sorting happen off the UI
 * thread. onPostExecute builds the adapter content and always broadcasts that loading finished,
 * leaving the list untouched if reading failed.
 */
package com.lanridex.android.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ListView;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.adapter.WebcamsAdapter;
import com.lanridex.android.bo.Webcam;
import com.lanridex.android.service.LanriDexServices;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LoadWebcamsTask extends AsyncTask<Void, Integer, Boolean>{

	private final Activity activity;
	private final ListView stickyWebcams;
	/**
	 * Not final: it is assigned only in doInBackground, and onPostExecute reads it only when that
	 * step succeeded.
	 */
	private List<Webcam> webcams;
	private final List<Object> content = new ArrayList<Object>();
	
	public LoadWebcamsTask(Activity activity, ListView stickyWebcams){
		this.activity = activity;
		this.stickyWebcams = stickyWebcams;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		
		try {	
			webcams = LanriDexServices.getInstance().getWebcams(activity);	
			Collections.sort(webcams);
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
			HashMap<String, Boolean> alreadyIn = new HashMap<String, Boolean>();
			// Each first letter becomes a header string placed before the first webcam starting
			// with it, so content interleaves Strings and Webcams, for example A, Alpha, Avon, B,
			// Berg.
			for(Webcam webcam : webcams){
				if(!alreadyIn.containsKey(String.valueOf(webcam.name.charAt(0)))){
					alreadyIn.put(String.valueOf(webcam.name.charAt(0)), true);
					content.add(String.valueOf(webcam.name.charAt(0)));
				}
				content.add(webcam);
			}
			
			WebcamsAdapter adapter = new WebcamsAdapter(activity, content);
			stickyWebcams.setAdapter(adapter);
			stickyWebcams.setEnabled(true);
			adapter.notifyDataSetChanged();
		}
		
		activity.sendBroadcast(new Intent(LanriDexConstants.WEBCAMS_ACTIVITY_LOADING_IS_FINISHED));
	}
}
