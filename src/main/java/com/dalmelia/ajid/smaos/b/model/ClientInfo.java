/*
 * Mutable bean describing the client device and its request credentials: device ids, model, OS
 * version, channel, screen, network, app key, signature, type, version and a JSON extra string.
 * Every field has a setter, but screenSize, networkType and extra have no getters, so through this
 * class they can only be written. The class is not Serializable.
 */
package com.dalmelia.ajid.smaos.b.model;

public class ClientInfo 
{
	private String deviceId;
	private String deviceModel;
	private String osVersion;
	private String channel;
	
	private String imei;
	private String mac;
	private String screenSize;
	private String networkType;
	private String appKey;
	private String sign;
	/**
	 * The TYPE and VERSION fields are reached through getType/setType and getVersion/setVersion.
	 * Mapping done by field name therefore sees the uppercase names, while mapping done by
	 * accessor sees lowercase "type" and "version".
	 */
	private String TYPE;
	
	/**
	 * json
	 */
	private String extra;
	
	private String VERSION;
	
	/**
	 * Reads and writes the VERSION field.
	 */
	public String getVersion() {
		return VERSION;
	}
	public void setVersion(String version) {
		this.VERSION = version;
	}
	
	
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getDeviceModel() {
		return deviceModel;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setScreenSize(String screenSize) {
		this.screenSize = screenSize;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getType() {
		return TYPE;
	}
	public void setType(String type) {
		this.TYPE = type;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	
	
	
	
	
}
