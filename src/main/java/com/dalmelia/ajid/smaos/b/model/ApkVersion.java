/*
 * Serializable holder for an app version: version code, name, description, size, the isDownload
 * flag and the edit time. Only the code, description and isDownload flag have getters, and there
 * are no setters.
 */
package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;
import java.util.Date;

public class ApkVersion implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 版本号
	 */
	private Integer versionCode;
	/**
	 * 版本名
	 */
	private String versionName;
	/**
	 * 更新说明
	 */
	private String description;
	/**
	 * 文件大小
	 */
	private String size;
	/**
	 * 是否及时更新
	 */
	private Integer isDownload;
	/**
	 * 更新时间
	 */
	private Date editTime;
	
	
	public Integer getVersionCode() {
		return versionCode;
	}
	public String getDescription() {
		return description;
	}
	public Integer getIsDownload() {
		return isDownload;
	}
	

	

	@Override
	public String toString() {
		// Prints all six fields in declaration order, for logging.
		return "ApkVersion [versionCode=" + versionCode + ", versionName="
				+ versionName + ", description=" + description + ", size="
				+ size + ", isDownload=" + isDownload + ", eidtTime="
				+ editTime + "]";
	}
	

	
}
