package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable login record. Only the phone model and the login time are readable; id, userId and
 * remark appear only in toString.
 */
public class LoginRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	
	private Integer userId;
	
	private String phoneModel;
	
	private Date loginTime;
	
	private String remark;
	
	/**
	 * No setters exist, so these values come only from field-level population.
	 */
	public String getPhoneModel() {
		return phoneModel;
	}
	public Date getLoginTime() {
		return loginTime;
	}
	
	@Override
	public String toString() {
		return "LoginRecord [id=" + id + ", userId=" + userId + ", phoneModel="
				+ phoneModel + ", loginTime=" + loginTime + ", remark="
				+ remark + "]";
	}
	
	

}
