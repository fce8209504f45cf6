/*
 * Holds one meter's settings, filled by Gson from the JSON keys given in @SerializedName and
 * exposed only through getters. Every field is a String, including ratio and reading values.
 */
package com.bradedex.housekeeper.energy.bean;

import com.google.gson.annotations.SerializedName;

public class MeterInfo{

	@SerializedName("meterCode")
	private String meterCode;

	@SerializedName("meterAddress")
	private String meterAddress;

	@SerializedName("meterGateway")
	private String meterGateway;

	@SerializedName("meterPort")
	private String meterPort;

	@SerializedName("meterModel")
	private String meterModel;

	@SerializedName("meterType")
	private String meterType;

	/**
	 * ctRatio, ptRatio and initRead stay strings, so callers that compute with them must parse
	 * them and handle null or empty values.
	 */
	@SerializedName("ctRatio")
	private String ctRatio;

	@SerializedName("password")
	private String password;

	@SerializedName("readingNumber")
	private String readingNumber;

	@SerializedName("ptRatio")
	private String ptRatio;

	@SerializedName("initRead")
	private String initRead;

	public String getMeterCode(){
		return meterCode;
	}

	public String getMeterAddress(){
		return meterAddress;
	}

	public String getMeterGateway(){
		return meterGateway;
	}

	public String getMeterPort(){
		return meterPort;
	}

	public String getMeterModel(){
		return meterModel;
	}

	public String getMeterType(){
		return meterType;
	}

	public String getCtRatio(){
		return ctRatio;
	}

	public String getPassword(){
		return password;
	}

	public String getReadingNumber(){
		return readingNumber;
	}

	public String getPtRatio(){
		return ptRatio;
	}

	public String getInitRead(){
		return initRead;
	}
}
