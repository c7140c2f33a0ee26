/*
 * Background task that picks the favorite webcams out of the full list and shows them grouped by
 * first letter. doInBackground loads every webcam through LanriDexServices, keeps those whose id,
 * as text, is a key in the given SharedPreferences, and sorts them by Webcam's own ordering.
 * onPostExecute, on the UI thread, either fills the list or shows the empty view. It broadcasts
 * that loading finished in every case, even after a read error, and in that case leaves both views
 * as they were.
 */
package com.lanridex.android.task;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

public class LoadFavoritesWebcamsTask extends AsyncTask<Void, Integer, Boolean>{
	
	private final Activity activity;
	private final ListView stickyWebcams;
	private final TextView empty;
	private final List<Webcam> favorites = new ArrayList<Webcam>();
	private final List<Object> content = new ArrayList<Object>();
	private final SharedPreferences preferences;
	
	public LoadFavoritesWebcamsTask(Activity activity, ListView stickyWebcams, TextView empty, SharedPreferences preferences){
		this.activity = activity;
		this.stickyWebcams = stickyWebcams;
		this.empty = empty;
		this.preferences = preferences;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		
		try {	
			List<Webcam> webcams = LanriDexServices.getInstance().getWebcams(activity);	
			for(Webcam webcam : webcams){
				
				// Only the presence of the key counts; the stored value is never read.
				if(preferences.contains(String.valueOf(webcam.id))){
					favorites.add(webcam);
				}
				
			}
			
			Collections.sort(favorites);
			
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
			// content mixes header strings and Webcam objects, so names Alpha, Avon and Berg give
			// A, Alpha, Avon, B, Berg. A letter gets a header only the first time it is seen, so
			// if it comes up again after another letter, no second header is added.
			if(!favorites.isEmpty()){
				HashMap<String, Boolean> alreadyIn = new HashMap<String, Boolean>();
				for(Webcam webcam : favorites){
					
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
			} else {
				stickyWebcams.setVisibility(View.INVISIBLE);
				empty.setVisibility(View.VISIBLE);
			}
		}
		
		activity.sendBroadcast(new Intent(LanriDexConstants.WEBCAMS_FAVORITES_ACTIVITY_LOADING_IS_FINISHED));
	}
}
