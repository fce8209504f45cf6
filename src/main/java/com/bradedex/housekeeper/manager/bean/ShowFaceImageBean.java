/*
 * Holds an image URL string and an int isUserFace flag, each with a plain getter and setter. The
 * flag reads 0 until set.
 */
package com.bradedex.housekeeper.manager.bean;

public class ShowFaceImageBean {

	private String imgUrl;
	private int isUserFace;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getIsUserFace() {
		return isUserFace;
	}

	public void setIsUserFace(int isUserFace) {
		this.isUserFace = isUserFace;
	}
}
