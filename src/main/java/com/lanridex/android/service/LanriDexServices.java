/*
 * Loads the webcam list bundled as a JSON asset and turns it into Webcam objects with Jackson. One
 * lazily created instance is shared through getInstance. getWebcams opens the asset, getString
 * reads it into a single string and closes the stream, and the shared ObjectMapper parses that
 * string.
 */
package com.lanridex.android.service;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.bo.Webcam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

public final class LanriDexServices{

	private static volatile LanriDexServices services = null;
	/**
	 * One Jackson mapper is reused by every call, and a configured mapper can be shared across
	 * threads.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();
	
	private LanriDexServices(){}
	
	public static LanriDexServices getInstance(){
		
		// Double-checked locking: the outer test skips the lock once the instance exists, the
		// inner test stops two threads that both saw null from each creating one, and volatile
		// makes the finished object visible to other threads.
		if(services == null){
			synchronized (LanriDexServices.class) {
				 if (services == null){
					 services = new LanriDexServices();
				 }
			}
		}
		
		return(services);
	}
	
	public List<Webcam> getWebcams(Context context) throws UnsupportedEncodingException, IOException{
		InputStream inputStream = context.getAssets().open("webcams.json");
		// The anonymous TypeReference subclass keeps the generic type List<Webcam>, so Jackson
		// builds Webcam elements rather than plain maps.
		return deserializeJson(inputStream, new TypeReference<List<Webcam>>(){});
	}
	
	private <ContentType> ContentType deserializeJson(InputStream inputstream, Class<ContentType> valueType) 
			throws UnsupportedEncodingException, IOException {
		String json = getString(inputstream);
		return(objectMapper.readValue(json, valueType));
	}
	
	private <ContentType> ContentType deserializeJson(InputStream inputstream, TypeReference<?> valueTypereference) 
			throws UnsupportedEncodingException, IOException {
		String json = getString(inputstream);
		return(objectMapper.readValue(json, valueTypereference));
	}
	
	// Joins the lines of the stream without their line breaks
	private String getString(InputStream inputstream) throws UnsupportedEncodingException, IOException{
		StringWriter writer = new StringWriter();
		String line;
		// Naming the charset by a string is what can throw UnsupportedEncodingException.
		InputStreamReader reader = new InputStreamReader(inputstream, LanriDexConstants.UTF8);
		BufferedReader buffer = new BufferedReader(reader, 8192);
		try{
			while((line = buffer.readLine()) != null){
				writer.write(line);
			}
		}finally{
			// Closes the reader and the stream under it
			buffer.close();
		}
		return(writer.toString());
	}
}
